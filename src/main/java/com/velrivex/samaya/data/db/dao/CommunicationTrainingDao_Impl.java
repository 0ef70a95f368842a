/*
 * Implementation of CommunicationTrainingDao over the CommunicationTrainingDetail table. Writes
 * run synchronously on the caller's thread inside a transaction, using one shared insertion
 * adapter or one of two reusable delete statements built in the constructor. Reads bind their
 * arguments up front and return LiveData from the database's invalidation tracker, whose Callable
 * re-runs the query whenever the table changes while it is observed. Each run maps every row
 * column by column into a CommunicationTrainingDetail, turning the three date columns into Dates
 * through DateConverter.
 */
package com.velrivex.samaya.data.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.velrivex.samaya.data.db.CysaDex.CommunicationTrainingDetail;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CommunicationTrainingDao_Impl implements CommunicationTrainingDao {
    /**
     * Every statement below is built against this database, and every write uses its transaction
     * methods.
     */
    public final RoomDatabase __db;
    /**
     * Built once in the constructor and shared by both save methods.
     */
    public final EntityInsertionAdapter<CommunicationTrainingDetail> __insertionAdapterOfCommunicationTrainingDetail;
    /**
     * A SharedSQLiteStatement hands out a compiled statement through acquire() and takes it back
     * through release(), so each delete method must release what it acquired.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAllCommunicationDetails;
    public final SharedSQLiteStatement __preparedStmtOfDeleteCommunicationTraining;

    /**
     * Only creates the statement holders; no SQL is compiled or run until a DAO method first uses
     * one of them.
     */
    public CommunicationTrainingDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfCommunicationTrainingDetail = new EntityInsertionAdapter<CommunicationTrainingDetail>(roomDatabase) {
            @Override
            public String createQuery() {
                // OR REPLACE means a row that clashes with an existing one on a unique or primary
                // key replaces it instead of aborting the save; bind() fills the nine placeholders
                // in this column order.
                return "INSERT OR REPLACE INTO `CommunicationTrainingDetail` (`id`,`title`,`message`,`createdDate`,`expiryDate`,`attachment`,`url`,`type`,`lastUpdated`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, CommunicationTrainingDetail communicationTrainingDetail) {
                // Each column binds NULL when its value is null, because bindString does not
                // accept null; the placeholder numbers 1 to 9 must follow the INSERT column list
                // exactly.
                if (communicationTrainingDetail.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, communicationTrainingDetail.getId());
                }
                if (communicationTrainingDetail.getTitle() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, communicationTrainingDetail.getTitle());
                }
                if (communicationTrainingDetail.getMessage() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, communicationTrainingDetail.getMessage());
                }
                // Dates are stored as text from DateConverter.fromDate, for example in yyyy-MM-dd
                // HH:mm:ss form in the device's default time zone; a null Date comes back as null
                // and is stored as NULL.
                String _tmp = DateConverter.fromDate(communicationTrainingDetail.getCreatedDate());
                if (_tmp == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, _tmp);
                }
                // expiryDate is written in the same text form that the read queries compare
                // against CURRENT_DATE.
                String _tmp_1 = DateConverter.fromDate(communicationTrainingDetail.getExpiryDate());
                if (_tmp_1 == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, _tmp_1);
                }
                if (communicationTrainingDetail.getAttachment() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, communicationTrainingDetail.getAttachment());
                }
                if (communicationTrainingDetail.getUrl() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, communicationTrainingDetail.getUrl());
                }
                if (communicationTrainingDetail.getType() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, communicationTrainingDetail.getType());
                }
                String _tmp_2 = DateConverter.fromDate(communicationTrainingDetail.getLastUpdated());
                if (_tmp_2 == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, _tmp_2);
                }
            }
        };
        this.__preparedStmtOfDeleteCommunicationTraining = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM CommunicationTrainingDetail where id =?";
            }
        };
        this.__preparedStmtOfDeleteAllCommunicationDetails = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // No WHERE clause, so this removes every row in the table.
                return "DELETE FROM CommunicationTrainingDetail";
            }
        };
    }

    @Override
    public void saveCommunicationTrainingDetail(CommunicationTrainingDetail communicationTrainingDetail) {
        // Fails fast when the current thread is inside a suspending transaction, which this
        // blocking transaction must not be mixed into.
        this.__db.assertNotSuspendingTransaction();
        // The transaction is ended in finally; setTransactionSuccessful is reached only if the
        // insert returns normally, so an exception rolls the row back.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfCommunicationTrainingDetail.insert(communicationTrainingDetail);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void saveCommunicationTrainingDetails(List<CommunicationTrainingDetail> communicationTrainingDetail) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // All rows go in through one transaction, so a failure on any row rolls back the whole
            // list; an empty list commits without changing anything.
            this.__insertionAdapterOfCommunicationTrainingDetail.insert(communicationTrainingDetail);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public LiveData<List<CommunicationTrainingDetail>> fetchCommunicationTrainingDetailsByType(String type) {
        // expiryDate holds yyyy-MM-dd HH:mm:ss text and CURRENT_DATE gives YYYY-MM-DD text, so >=
        // is a string comparison: an entry expiring at any time on the current date still passes,
        // because its longer string sorts after the bare date it starts with. A NULL expiryDate
        // never compares true, so such rows are left out. Text in this format also sorts in time
        // order, which is why ORDER BY createdDate DESC puts the newest first.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM CommunicationTrainingDetail where type =? AND expiryDate >= CURRENT_DATE ORDER BY createdDate DESC", 1);
        // A null type binds NULL, and type = NULL is never true in SQL, so the result is an empty
        // list rather than every type.
        if (type == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, type);
        }
        // Only CommunicationTrainingDetail is observed, so any write to that table, including the
        // saves and deletes here, triggers a re-query; false means the query is not wrapped in a
        // transaction.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"CommunicationTrainingDetail"}, false, new Callable<List<CommunicationTrainingDetail>>() {
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public List<CommunicationTrainingDetail> call() throws ParseException {
                // false means the cursor is not copied into memory first, and null means no
                // cancellation signal.
                Cursor _cursor = DBUtil.query(CommunicationTrainingDao_Impl.this.__db, _statement, false, null);
                try {
                    // Column positions are looked up by name on each run, so the mapping does not
                    // depend on the order SELECT * returns; a missing column throws instead of
                    // reading the wrong one.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
                    int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
                    int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryDate");
                    int _cursorIndexOfAttachment = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment");
                    int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
                    // Capacity is preset from the row count; no rows gives an empty list, never
                    // null.
                    ArrayList<CommunicationTrainingDetail> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        String _tmpId = _cursor.getString(_cursorIndexOfId);
                        String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        String _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                        // toDate returns null for a NULL column and throws ParseException for text
                        // it cannot read as yyyy-MM-dd HH:mm:ss, which is why call() declares that
                        // exception.
                        Date _tmpCreatedDate = DateConverter.toDate(_cursor.getString(_cursorIndexOfCreatedDate));
                        Date _tmpExpiryDate = DateConverter.toDate(_cursor.getString(_cursorIndexOfExpiryDate));
                        String _tmpAttachment = _cursor.getString(_cursorIndexOfAttachment);
                        String _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        String _tmpType = _cursor.getString(_cursorIndexOfType);
                        // Arguments follow the constructor's order, which is also the column order
                        // of the INSERT.
                        _result.add(new CommunicationTrainingDetail(_tmpId, _tmpTitle, _tmpMessage, _tmpCreatedDate, _tmpExpiryDate, _tmpAttachment, _tmpUrl, _tmpType, DateConverter.toDate(_cursor.getString(_cursorIndexOfLastUpdated))));
                    }
                    return _result;
                } finally {
                    // Closed in finally so the cursor is freed even when a date fails to parse.
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public LiveData<List<CommunicationTrainingDetail>> searchCommunicationTraining(String query, String type) {
        // query reaches LIKE unchanged, so the caller supplies the wildcards: %safety% matches any
        // title containing safety, while plain safety matches only a title equal to it, ignoring
        // ASCII case as SQLite's LIKE does. The type, expiry and ordering rules are the same as in
        // fetchCommunicationTrainingDetailsByType.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM CommunicationTrainingDetail WHERE title LIKE ? AND type =? AND expiryDate >= CURRENT_DATE ORDER BY createdDate DESC", 2);
        // A null query binds NULL, and LIKE NULL is never true, so nothing matches.
        if (query == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, query);
        }
        if (type == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, type);
        }
        // Same observed table and statement lifetime as the by-type query; only the two bound
        // arguments differ.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"CommunicationTrainingDetail"}, false, new Callable<List<CommunicationTrainingDetail>>() {
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public List<CommunicationTrainingDetail> call() throws ParseException {
                // Row mapping is the same as in fetchCommunicationTrainingDetailsByType, column
                // for column.
                Cursor _cursor = DBUtil.query(CommunicationTrainingDao_Impl.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
                    int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
                    int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryDate");
                    int _cursorIndexOfAttachment = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment");
                    int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
                    ArrayList<CommunicationTrainingDetail> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        String _tmpId = _cursor.getString(_cursorIndexOfId);
                        String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        String _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                        Date _tmpCreatedDate = DateConverter.toDate(_cursor.getString(_cursorIndexOfCreatedDate));
                        Date _tmpExpiryDate = DateConverter.toDate(_cursor.getString(_cursorIndexOfExpiryDate));
                        String _tmpAttachment = _cursor.getString(_cursorIndexOfAttachment);
                        String _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        String _tmpType = _cursor.getString(_cursorIndexOfType);
                        _result.add(new CommunicationTrainingDetail(_tmpId, _tmpTitle, _tmpMessage, _tmpCreatedDate, _tmpExpiryDate, _tmpAttachment, _tmpUrl, _tmpType, DateConverter.toDate(_cursor.getString(_cursorIndexOfLastUpdated))));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public LiveData<List<CommunicationTrainingDetail>> fetchCommunicationTrainingDetail() {
        // No filter or ordering: expired rows and rows of every type are included, and row order
        // is whatever SQLite returns.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM CommunicationTrainingDetail", 0);
        // The statement has no placeholders, so nothing needs binding before the LiveData is
        // built.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"CommunicationTrainingDetail"}, false, new Callable<List<CommunicationTrainingDetail>>() {
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public List<CommunicationTrainingDetail> call() throws ParseException {
                Cursor _cursor = DBUtil.query(CommunicationTrainingDao_Impl.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
                    int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
                    int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryDate");
                    int _cursorIndexOfAttachment = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment");
                    int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
                    ArrayList<CommunicationTrainingDetail> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        String _tmpId = _cursor.getString(_cursorIndexOfId);
                        String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        String _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                        Date _tmpCreatedDate = DateConverter.toDate(_cursor.getString(_cursorIndexOfCreatedDate));
                        Date _tmpExpiryDate = DateConverter.toDate(_cursor.getString(_cursorIndexOfExpiryDate));
                        String _tmpAttachment = _cursor.getString(_cursorIndexOfAttachment);
                        String _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        String _tmpType = _cursor.getString(_cursorIndexOfType);
                        _result.add(new CommunicationTrainingDetail(_tmpId, _tmpTitle, _tmpMessage, _tmpCreatedDate, _tmpExpiryDate, _tmpAttachment, _tmpUrl, _tmpType, DateConverter.toDate(_cursor.getString(_cursorIndexOfLastUpdated))));
                    }
                    return _result;
                } finally {
                    // Closed in finally, as in the other reads, so a failed parse does not leave
                    // the cursor open.
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public void deleteCommunicationTraining(String id) {
        this.__db.assertNotSuspendingTransaction();
        // Acquired before the transaction and returned in finally after it ends, so the next
        // delete can reuse the compiled statement.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteCommunicationTraining.acquire();
        // A null id binds NULL; id = NULL matches no row, so the call deletes nothing.
        if (id == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, id);
        }
        this.__db.beginTransaction();
        try {
            // The number of rows deleted, which may be zero, is not used.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Release runs after endTransaction and even if the delete threw.
            this.__preparedStmtOfDeleteCommunicationTraining.release(_stmt);
        }
    }

    @Override
    public void deleteAllCommunicationDetails() {
        this.__db.assertNotSuspendingTransaction();
        // Same acquire and release pattern as deleteCommunicationTraining, with nothing to bind.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAllCommunicationDetails.acquire();
        this.__db.beginTransaction();
        try {
            // Empties the table; any observed LiveData from the queries above re-runs and delivers
            // an empty list.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAllCommunicationDetails.release(_stmt);
        }
    }

    @Override
    public LiveData<CommunicationTrainingDetail> fetchCommunicationTrainingById(String id) {
        // Matches the exact id with no expiry or type filter, so an expired entry is still
        // returned.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM CommunicationTrainingDetail WHERE id=?", 1);
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"CommunicationTrainingDetail"}, false, new Callable<CommunicationTrainingDetail>() {
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public CommunicationTrainingDetail call() throws ParseException {
                // Stays null when no row matches, so observers get null for an unknown or deleted
                // id.
                CommunicationTrainingDetail _result = null;
                Cursor _cursor = DBUtil.query(CommunicationTrainingDao_Impl.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
                    int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
                    int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryDate");
                    int _cursorIndexOfAttachment = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment");
                    int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
                    // Only the first row is read; any further rows with the same id are ignored.
                    if (_cursor.moveToFirst()) {
                        String _tmpId = _cursor.getString(_cursorIndexOfId);
                        String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        String _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                        Date _tmpCreatedDate = DateConverter.toDate(_cursor.getString(_cursorIndexOfCreatedDate));
                        Date _tmpExpiryDate = DateConverter.toDate(_cursor.getString(_cursorIndexOfExpiryDate));
                        String _tmpAttachment = _cursor.getString(_cursorIndexOfAttachment);
                        String _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        String _tmpType = _cursor.getString(_cursorIndexOfType);
                        _result = new CommunicationTrainingDetail(_tmpId, _tmpTitle, _tmpMessage, _tmpCreatedDate, _tmpExpiryDate, _tmpAttachment, _tmpUrl, _tmpType, DateConverter.toDate(_cursor.getString(_cursorIndexOfLastUpdated)));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }
}
