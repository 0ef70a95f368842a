/*
 * Runs the HrCommunicationDetail queries and writes against one RoomDatabase. The constructor
 * prepares an insert-or-replace adapter shared by both saveHrMessage overloads, plus two reusable
 * statements for the status update and the partial delete. Each write runs the adapter or a
 * borrowed statement inside its own begin, mark-successful, end transaction. Reads come as
 * LiveData or Flow results that re-run their SELECT whenever the HrCommunicationDetail table
 * changes, plus one blocking call that runs at once. Every read maps cursor rows to
 * HrCommunicationDetail the same way, turning the integer isAnonymous column back into a boolean.
 */
package com.velrivex.samaya.data.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.velrivex.samaya.data.db.CysaDex.HrCommunicationDetail;

import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings("unchecked")
public final class HrCommunicationDetailDao_Impl implements HrCommunicationDetailDao {
  /**
   * Database all statements run on, and the source of the invalidation tracker behind the
   * observable queries.
   */
  public final RoomDatabase __db;

  /**
   * Binds nine fields into INSERT OR REPLACE, so saving an entity that clashes with an existing
   * key or unique constraint overwrites that row; both saveHrMessage overloads use it.
   */
  public final EntityInsertionAdapter<HrCommunicationDetail> __insertionAdapterOfHrCommunicationDetail;

  /**
   * Borrowed by alterAskHrStatus through acquire and returned with release after each call.
   */
  public final SharedSQLiteStatement __preparedStmtOfAlterAskHrStatus;

  /**
   * Borrowed by deleteAllAskHrData through acquire and returned with release after each call.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAllAskHrData;

  public HrCommunicationDetailDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHrCommunicationDetail = new EntityInsertionAdapter<HrCommunicationDetail>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `HrCommunicationDetail` (`mobileId`,`type`,`isAnonymous`,`message`,`attachedFile`,`createdDate`,`status`,`hrAttachedFile`,`hrAttachedMessage`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement prepare, HrCommunicationDetail entity) {
        // Null strings are bound as SQL NULL. Parameter indexes 1 to 9 must stay in step with the
        // column list in createQuery.
        if (entity.getMobileId() == null) {
          prepare.bindNull(1);
        } else {
          prepare.bindString(1, entity.getMobileId());
        }
        if (entity.getType() == null) {
          prepare.bindNull(2);
        } else {
          prepare.bindString(2, entity.getType());
        }
        final int _tmp;
        // The boolean is stored as 1 for true and 0 for false; the readers below treat any
        // non-zero value as true.
        _tmp = entity.isAnonymous() ? 1 : 0;
        prepare.bindLong(3, _tmp);
        if (entity.getMessage() == null) {
          prepare.bindNull(4);
        } else {
          prepare.bindString(4, entity.getMessage());
        }
        if (entity.getAttachedFile() == null) {
          prepare.bindNull(5);
        } else {
          prepare.bindString(5, entity.getAttachedFile());
        }
        if (entity.getCreatedDate() == null) {
          prepare.bindNull(6);
        } else {
          prepare.bindString(6, entity.getCreatedDate());
        }
        if (entity.getStatus() == null) {
          prepare.bindNull(7);
        } else {
          prepare.bindString(7, entity.getStatus());
        }
        if (entity.getHrAttachedFile() == null) {
          prepare.bindNull(8);
        } else {
          prepare.bindString(8, entity.getHrAttachedFile());
        }
        if (entity.getHrAttachedMessage() == null) {
          prepare.bindNull(9);
        } else {
          prepare.bindString(9, entity.getHrAttachedMessage());
        }
      }
    };
    // The single ? takes askHrId; this text must match the update declared on alterAskHrStatus.
    this.__preparedStmtOfAlterAskHrStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE HrCommunicationDetail SET status = 'SUBMITTED' WHERE mobileId=?";
        return _query;
      }
    };
    // The status filter here must match the delete declared on deleteAllAskHrData.
    this.__preparedStmtOfDeleteAllAskHrData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM HrCommunicationDetail where status != 'DATA_READY_TO_SYNC'";
        return _query;
      }
    };
  }

  @Override
  public void saveHrMessage(final HrCommunicationDetail hrCommunicationDetail) {
    // Fails fast if this blocking call runs inside a coroutine-based transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The insert is committed only after setTransactionSuccessful; if it throws, endTransaction
      // rolls it back.
      __insertionAdapterOfHrCommunicationDetail.insert(hrCommunicationDetail);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveHrMessage(final List<HrCommunicationDetail> hrCommunicationDetail) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows share one transaction. If the fourth of ten throws, none of the ten remain. An
      // empty list commits with nothing written.
      __insertionAdapterOfHrCommunicationDetail.insert(hrCommunicationDetail);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void alterAskHrStatus(final String askHrId) {
    __db.assertNotSuspendingTransaction();
    // Borrowed before binding and returned in finally after endTransaction, so the statement goes
    // back even if the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfAlterAskHrStatus.acquire();
    // A null id is bound as NULL, which matches no row, so the call then changes nothing.
    if (askHrId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, askHrId);
    }
    __db.beginTransaction();
    try {
      // Sets status to SUBMITTED on each row with this mobileId; the count of changed rows is not
      // used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfAlterAskHrStatus.release(_stmt);
    }
  }

  @Override
  public void deleteAllAskHrData() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAskHrData.acquire();
    __db.beginTransaction();
    try {
      // Deletes every row whose status is not DATA_READY_TO_SYNC, and rows with a NULL status
      // survive too. For example, rows with statuses SUBMITTED, DATA_READY_TO_SYNC and NULL leave
      // two rows behind.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllAskHrData.release(_stmt);
    }
  }

  @Override
  public LiveData<List<HrCommunicationDetail>> getHrListMessage() {
    final String _sql = "SELECT * FROM HrCommunicationDetail ORDER BY createdDate DESC";
    // No parameters; this query object is reused on each re-run and released only when the
    // callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches only HrCommunicationDetail, without an outer transaction. Each change re-runs call
    // and posts a fresh newest-first list to active observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"HrCommunicationDetail"}, false, new Callable<List<HrCommunicationDetail>>() {
      @Override
      public List<HrCommunicationDetail> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on every run, so the column order of SELECT *
          // does not matter; a missing column throws.
          final int _cursorIndexOfMobileId = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIsAnonymous = CursorUtil.getColumnIndexOrThrow(_cursor, "isAnonymous");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfAttachedFile = CursorUtil.getColumnIndexOrThrow(_cursor, "attachedFile");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfHrAttachedFile = CursorUtil.getColumnIndexOrThrow(_cursor, "hrAttachedFile");
          final int _cursorIndexOfHrAttachedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "hrAttachedMessage");
          // Presized to the row count; no rows gives an empty list.
          final List<HrCommunicationDetail> _result = new java.util.ArrayList<HrCommunicationDetail>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HrCommunicationDetail _item;
            final String _tmpMobileId;
            _tmpMobileId = _cursor.getString(_cursorIndexOfMobileId);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final boolean _tmpIsAnonymous;
            final int _tmp;
            // Any non-zero integer reads as true, so both 1 and 2 give true and only 0 gives
            // false.
            _tmp = _cursor.getInt(_cursorIndexOfIsAnonymous);
            _tmpIsAnonymous = _tmp != 0;
            final String _tmpMessage;
            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            final String _tmpAttachedFile;
            _tmpAttachedFile = _cursor.getString(_cursorIndexOfAttachedFile);
            final String _tmpCreatedDate;
            _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final String _tmpHrAttachedFile;
            _tmpHrAttachedFile = _cursor.getString(_cursorIndexOfHrAttachedFile);
            final String _tmpHrAttachedMessage;
            _tmpHrAttachedMessage = _cursor.getString(_cursorIndexOfHrAttachedMessage);
            // Constructor arguments are passed in the same nine-field order that the insert binds
            // them.
            _item = new HrCommunicationDetail(_tmpMobileId,_tmpType,_tmpIsAnonymous,_tmpMessage,_tmpAttachedFile,_tmpCreatedDate,_tmpStatus,_tmpHrAttachedFile,_tmpHrAttachedMessage);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is freed even when mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<HrCommunicationDetail> getHrDetailsReadyToSync(final String status) {
    final String _sql = "SELECT * FROM HrCommunicationDetail where status =?";
    // One parameter, bound below before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null status binds NULL, and status = NULL is never true, so the result is then an empty
    // list.
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    // The query runs at once on the calling thread, and its result is a plain list, not an
    // observable.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMobileId = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIsAnonymous = CursorUtil.getColumnIndexOrThrow(_cursor, "isAnonymous");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfAttachedFile = CursorUtil.getColumnIndexOrThrow(_cursor, "attachedFile");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfHrAttachedFile = CursorUtil.getColumnIndexOrThrow(_cursor, "hrAttachedFile");
      final int _cursorIndexOfHrAttachedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "hrAttachedMessage");
      final List<HrCommunicationDetail> _result = new java.util.ArrayList<HrCommunicationDetail>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HrCommunicationDetail _item;
        final String _tmpMobileId;
        _tmpMobileId = _cursor.getString(_cursorIndexOfMobileId);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final boolean _tmpIsAnonymous;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAnonymous);
        _tmpIsAnonymous = _tmp != 0;
        final String _tmpMessage;
        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        final String _tmpAttachedFile;
        _tmpAttachedFile = _cursor.getString(_cursorIndexOfAttachedFile);
        final String _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        final String _tmpHrAttachedFile;
        _tmpHrAttachedFile = _cursor.getString(_cursorIndexOfHrAttachedFile);
        final String _tmpHrAttachedMessage;
        _tmpHrAttachedMessage = _cursor.getString(_cursorIndexOfHrAttachedMessage);
        _item = new HrCommunicationDetail(_tmpMobileId,_tmpType,_tmpIsAnonymous,_tmpMessage,_tmpAttachedFile,_tmpCreatedDate,_tmpStatus,_tmpHrAttachedFile,_tmpHrAttachedMessage);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the observable queries, this one-shot query releases its statement as soon as the
      // cursor is closed.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<HrCommunicationDetail>> getAllHrMessage() {
    // Same rows as getHrListMessage but with no ORDER BY, so the row order is whatever SQLite
    // returns.
    final String _sql = "SELECT * FROM HrCommunicationDetail";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"HrCommunicationDetail"}, false, new Callable<List<HrCommunicationDetail>>() {
      @Override
      public List<HrCommunicationDetail> call() throws Exception {
        // Same row mapping as getHrListMessage; a change to one mapping needs the same change in
        // the others.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMobileId = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIsAnonymous = CursorUtil.getColumnIndexOrThrow(_cursor, "isAnonymous");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfAttachedFile = CursorUtil.getColumnIndexOrThrow(_cursor, "attachedFile");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfHrAttachedFile = CursorUtil.getColumnIndexOrThrow(_cursor, "hrAttachedFile");
          final int _cursorIndexOfHrAttachedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "hrAttachedMessage");
          final List<HrCommunicationDetail> _result = new java.util.ArrayList<HrCommunicationDetail>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HrCommunicationDetail _item;
            final String _tmpMobileId;
            _tmpMobileId = _cursor.getString(_cursorIndexOfMobileId);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final boolean _tmpIsAnonymous;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsAnonymous);
            _tmpIsAnonymous = _tmp != 0;
            final String _tmpMessage;
            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            final String _tmpAttachedFile;
            _tmpAttachedFile = _cursor.getString(_cursorIndexOfAttachedFile);
            final String _tmpCreatedDate;
            _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final String _tmpHrAttachedFile;
            _tmpHrAttachedFile = _cursor.getString(_cursorIndexOfHrAttachedFile);
            final String _tmpHrAttachedMessage;
            _tmpHrAttachedMessage = _cursor.getString(_cursorIndexOfHrAttachedMessage);
            _item = new HrCommunicationDetail(_tmpMobileId,_tmpType,_tmpIsAnonymous,_tmpMessage,_tmpAttachedFile,_tmpCreatedDate,_tmpStatus,_tmpHrAttachedFile,_tmpHrAttachedMessage);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<HrCommunicationDetail>> getHrCommunicationDetails() {
    final String _sql = "SELECT * FROM HrCommunicationDetail ORDER BY createdDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Emits a new newest-first list each time the HrCommunicationDetail table changes while the
    // Flow is collected; false means no outer transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"HrCommunicationDetail"}, new Callable<List<HrCommunicationDetail>>() {
      @Override
      public List<HrCommunicationDetail> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMobileId = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIsAnonymous = CursorUtil.getColumnIndexOrThrow(_cursor, "isAnonymous");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfAttachedFile = CursorUtil.getColumnIndexOrThrow(_cursor, "attachedFile");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfHrAttachedFile = CursorUtil.getColumnIndexOrThrow(_cursor, "hrAttachedFile");
          final int _cursorIndexOfHrAttachedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "hrAttachedMessage");
          final List<HrCommunicationDetail> _result = new java.util.ArrayList<HrCommunicationDetail>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HrCommunicationDetail _item;
            final String _tmpMobileId;
            _tmpMobileId = _cursor.getString(_cursorIndexOfMobileId);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final boolean _tmpIsAnonymous;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsAnonymous);
            _tmpIsAnonymous = _tmp != 0;
            final String _tmpMessage;
            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            final String _tmpAttachedFile;
            _tmpAttachedFile = _cursor.getString(_cursorIndexOfAttachedFile);
            final String _tmpCreatedDate;
            _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final String _tmpHrAttachedFile;
            _tmpHrAttachedFile = _cursor.getString(_cursorIndexOfHrAttachedFile);
            final String _tmpHrAttachedMessage;
            _tmpHrAttachedMessage = _cursor.getString(_cursorIndexOfHrAttachedMessage);
            _item = new HrCommunicationDetail(_tmpMobileId,_tmpType,_tmpIsAnonymous,_tmpMessage,_tmpAttachedFile,_tmpCreatedDate,_tmpStatus,_tmpHrAttachedFile,_tmpHrAttachedMessage);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<HrCommunicationDetail> fetchAskToHrMessage(final String mobileId) {
    final String _sql = "SELECT * FROM HrCommunicationDetail WHERE mobileId=?";
    // The mobileId is bound once here, so every re-run of the LiveData looks up the same id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mobileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mobileId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"HrCommunicationDetail"}, false, new Callable<HrCommunicationDetail>() {
      @Override
      public HrCommunicationDetail call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMobileId = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIsAnonymous = CursorUtil.getColumnIndexOrThrow(_cursor, "isAnonymous");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfAttachedFile = CursorUtil.getColumnIndexOrThrow(_cursor, "attachedFile");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfHrAttachedFile = CursorUtil.getColumnIndexOrThrow(_cursor, "hrAttachedFile");
          final int _cursorIndexOfHrAttachedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "hrAttachedMessage");
          final HrCommunicationDetail _result;
          // Only the first matching row is mapped; any further rows with the same mobileId are
          // ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpMobileId;
            _tmpMobileId = _cursor.getString(_cursorIndexOfMobileId);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final boolean _tmpIsAnonymous;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsAnonymous);
            _tmpIsAnonymous = _tmp != 0;
            final String _tmpMessage;
            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            final String _tmpAttachedFile;
            _tmpAttachedFile = _cursor.getString(_cursorIndexOfAttachedFile);
            final String _tmpCreatedDate;
            _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final String _tmpHrAttachedFile;
            _tmpHrAttachedFile = _cursor.getString(_cursorIndexOfHrAttachedFile);
            final String _tmpHrAttachedMessage;
            _tmpHrAttachedMessage = _cursor.getString(_cursorIndexOfHrAttachedMessage);
            _result = new HrCommunicationDetail(_tmpMobileId,_tmpType,_tmpIsAnonymous,_tmpMessage,_tmpAttachedFile,_tmpCreatedDate,_tmpStatus,_tmpHrAttachedFile,_tmpHrAttachedMessage);
          } else {
            // When no row matches, null is posted to observers rather than an exception being
            // thrown.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The bound query lives as long as the callable and is released only when the callable is
        // finalized.
        _statement.release();
      }
    });
  }
}
