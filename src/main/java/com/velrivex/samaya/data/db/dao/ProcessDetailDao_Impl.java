/*
 * Stores and reads ProcessDetail rows in SQLite through Room: a batch insert-or-replace, a delete
 * and three observable reads, all keyed by account number and processing-date string, plus a
 * blocking count. The constructor prepares a reusable insert adapter and a shared delete statement
 * against the one RoomDatabase it is given, and every method works against that database. Writes
 * and the count run on the caller's thread. The three LiveData reads bind their arguments once and
 * hand a Callable to Room's invalidation tracker, which re-runs it whenever the ProcessDetail
 * table changes while the LiveData is observed. The insert's column list, the bind indices and the
 * cursor-to-constructor order all follow the same 39-column sequence, so a column added to one
 * must be added to all three.
 */
package com.velrivex.samaya.data.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.velrivex.samaya.data.db.employee.ProcessDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Holds only the three final fields set in the constructor. Every query object other than the
 * shared delete statement is acquired per call and released either by the method itself or by its
 * Callable.
 */
public final class ProcessDetailDao_Impl implements ProcessDetailDao {
    /**
     * The database that every statement in this class compiles against and every transaction
     * begins on; the LiveData Callables also reach it through the enclosing instance.
     */
    public final RoomDatabase __db;

    /**
     * Binds one ProcessDetail into the 39-placeholder insert and executes it once per list
     * element; it is built once here and reused by every insertProcessDetails call.
     */
    public final EntityInsertionAdapter<ProcessDetail> __insertionAdapterOfProcessDetail;

    /**
     * Compiled DELETE reused across calls: acquire hands it out and release returns it, so callers
     * bind and run it rather than compiling new SQL for each delete.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteProcessDetailForProcessingDate;

    /**
     * Builds both write helpers once, tied to the given database, so later calls only bind values
     * and execute.
     */
    public ProcessDetailDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Anonymous adapter whose createQuery supplies the SQL and whose bind copies one entity's
        // fields into the statement; insert(List) calls bind for each element before running the
        // insert.
        this.__insertionAdapterOfProcessDetail = new EntityInsertionAdapter<ProcessDetail>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE makes a row that clashes with an existing key or unique
                // constraint delete the old row and take its place instead of failing, so
                // re-inserting a record for the same key overwrites it. The columns are listed
                // alphabetically by name, and the 39 placeholders must equal both the column count
                // and the highest index used in bind.
                return "INSERT OR REPLACE INTO `ProcessDetail` (`accountNo`,`actualWorkHours`,`affiliateId`,`approvedOt`,`attendanceStatusCode`,`branchId`,`breakInLateBy`,`breakInTime`,`breakOutEarlyBy`,`breakOutTime`,`cameLateBy`,`categoryId`,`creationTime`,`customMasterMenuIds`,`departmentId`,`designationId`,`employeeId`,`fixedWorkHours`,`inPunchTime`,`initialAttendanceStatusCode`,`lastUpdated`,`leftEarlyBy`,`localBreakInTime`,`localBreakOutTime`,`localInPunchTime`,`localOutPunchTime`,`organizationId`,`ot`,`outPunchTime`,`presentCount`,`processingDate`,`shiftEndTime`,`shiftId`,`shiftInTime`,`shiftOutTime`,`shiftStartTime`,`specialOt`,`whBasedOnWHPolicy`,`workLocation`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Placeholder indices are 1-based and follow the column list: accountNo is 1,
            // actualWorkHours 2, and so on up to workLocation at 39. String fields go through
            // bindString, Long ids through bindLong and presentCount through bindDouble, each
            // after a null test that routes to bindNull.
            @Override
            public void bind(SupportSQLiteStatement statement, ProcessDetail value) {
                // accountNo is a primitive long, so it is bound with no null test and every
                // inserted row carries some account number, zero included.
                long _tmp;
                _tmp = value.getAccountNo();
                statement.bindLong(1, _tmp);
                // A null String is stored as SQL NULL rather than as text; bindString is reached
                // only after the getter has returned a non-null value.
                if (value.getActualWorkHours() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getActualWorkHours());
                }
                // Long ids are unboxed into a local before bindLong. The null test above keeps a
                // null id from throwing on unboxing, and it stores NULL rather than 0, so a later
                // read sees null again.
                if (value.getAffiliateId() == null) {
                    statement.bindNull(3);
                } else {
                    long _tmp_1;
                    _tmp_1 = value.getAffiliateId();
                    statement.bindLong(3, _tmp_1);
                }
                if (value.getApprovedOt() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getApprovedOt());
                }
                if (value.getAttendanceStatusCode() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getAttendanceStatusCode());
                }
                if (value.getBranchId() == null) {
                    statement.bindNull(6);
                } else {
                    long _tmp_2;
                    _tmp_2 = value.getBranchId();
                    statement.bindLong(6, _tmp_2);
                }
                if (value.getBreakInLateBy() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getBreakInLateBy());
                }
                if (value.getBreakInTime() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getBreakInTime());
                }
                if (value.getBreakOutEarlyBy() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getBreakOutEarlyBy());
                }
                if (value.getBreakOutTime() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getBreakOutTime());
                }
                if (value.getCameLateBy() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getCameLateBy());
                }
                if (value.getCategoryId() == null) {
                    statement.bindNull(12);
                } else {
                    long _tmp_3;
                    _tmp_3 = value.getCategoryId();
                    statement.bindLong(12, _tmp_3);
                }
                if (value.getCreationTime() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.getCreationTime());
                }
                if (value.getCustomMasterMenuIds() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.getCustomMasterMenuIds());
                }
                if (value.getDepartmentId() == null) {
                    statement.bindNull(15);
                } else {
                    long _tmp_4;
                    _tmp_4 = value.getDepartmentId();
                    statement.bindLong(15, _tmp_4);
                }
                if (value.getDesignationId() == null) {
                    statement.bindNull(16);
                } else {
                    long _tmp_5;
                    _tmp_5 = value.getDesignationId();
                    statement.bindLong(16, _tmp_5);
                }
                if (value.getEmployeeId() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, value.getEmployeeId());
                }
                if (value.getFixedWorkHours() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, value.getFixedWorkHours());
                }
                if (value.getInPunchTime() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, value.getInPunchTime());
                }
                if (value.getInitialAttendanceStatusCode() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, value.getInitialAttendanceStatusCode());
                }
                if (value.getLastUpdated() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, value.getLastUpdated());
                }
                if (value.getLeftEarlyBy() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, value.getLeftEarlyBy());
                }
                if (value.getLocalBreakInTime() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, value.getLocalBreakInTime());
                }
                if (value.getLocalBreakOutTime() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, value.getLocalBreakOutTime());
                }
                if (value.getLocalInPunchTime() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, value.getLocalInPunchTime());
                }
                if (value.getLocalOutPunchTime() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, value.getLocalOutPunchTime());
                }
                if (value.getOrganizationId() == null) {
                    statement.bindNull(27);
                } else {
                    long _tmp_6;
                    _tmp_6 = value.getOrganizationId();
                    statement.bindLong(27, _tmp_6);
                }
                if (value.getOt() == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, value.getOt());
                }
                if (value.getOutPunchTime() == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, value.getOutPunchTime());
                }
                // presentCount is the only floating-point column; a value such as 0.5 is bound as
                // a REAL at index 30 and read back with getDouble.
                if (value.getPresentCount() == null) {
                    statement.bindNull(30);
                } else {
                    double _tmp_7;
                    _tmp_7 = value.getPresentCount();
                    statement.bindDouble(30, _tmp_7);
                }
                // processingDate, at index 31, is stored as text. The delete and every read match
                // it with = or BETWEEN on that text, so the same string format must be used when
                // inserting and when querying.
                if (value.getProcessingDate() == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindString(31, value.getProcessingDate());
                }
                if (value.getShiftEndTime() == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindString(32, value.getShiftEndTime());
                }
                if (value.getShiftId() == null) {
                    statement.bindNull(33);
                } else {
                    long _tmp_8;
                    _tmp_8 = value.getShiftId();
                    statement.bindLong(33, _tmp_8);
                }
                if (value.getShiftInTime() == null) {
                    statement.bindNull(34);
                } else {
                    statement.bindString(34, value.getShiftInTime());
                }
                if (value.getShiftOutTime() == null) {
                    statement.bindNull(35);
                } else {
                    statement.bindString(35, value.getShiftOutTime());
                }
                if (value.getShiftStartTime() == null) {
                    statement.bindNull(36);
                } else {
                    statement.bindString(36, value.getShiftStartTime());
                }
                if (value.getSpecialOt() == null) {
                    statement.bindNull(37);
                } else {
                    statement.bindString(37, value.getSpecialOt());
                }
                if (value.getWhBasedOnWHPolicy() == null) {
                    statement.bindNull(38);
                } else {
                    statement.bindString(38, value.getWhBasedOnWHPolicy());
                }
                // workLocation is the last placeholder, at 39. Any column added to the INSERT
                // needs a matching index here and a matching read in each cursor loop below.
                if (value.getWorkLocation() == null) {
                    statement.bindNull(39);
                } else {
                    statement.bindString(39, value.getWorkLocation());
                }
            }
        };
        // Built the same way as the insert adapter, so repeated deletes reuse one compiled
        // statement.
        this.__preparedStmtOfDeleteProcessDetailForProcessingDate = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Both conditions must hold, so only one account's rows for one processing date
                // are removed; other accounts' rows for the same date stay.
                return "DELETE FROM ProcessDetail WHERE accountNo = ? AND processingDate=?";
            }
        };
    }

    /**
     * Writes the whole list inside one transaction. If binding or inserting any element throws,
     * setTransactionSuccessful is never reached, and endTransaction rolls back every row already
     * inserted from this list. An empty list opens and commits a transaction that changes nothing.
     */
    @Override
    public void insertProcessDetails(List<ProcessDetail> processDetailList) {
        // Rejects a blocking call made from inside a suspending Room transaction, before any
        // transaction is opened here.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Runs the shared INSERT OR REPLACE once per element in list order, so if two elements
            // share a key, the later one is what remains.
            this.__insertionAdapterOfProcessDetail.insert(processDetailList);
            // Marks success only after every element has gone in, so that endTransaction commits
            // instead of rolling back.
            this.__db.setTransactionSuccessful();
        } finally {
            // Placed in finally so the transaction is closed on both the success path and the
            // exception path, rather than leaving the database inside an unfinished transaction.
            this.__db.endTransaction();
        }
    }

    /**
     * Removes every row whose accountNo and processingDate both equal the arguments, binding
     * before the transaction and executing inside it.
     */
    @Override
    public void deleteProcessDetailForProcessingDate(long accountNo, String processingDate) {
        this.__db.assertNotSuspendingTransaction();
        // Takes the shared compiled DELETE. It has to be handed back with release on every path,
        // which the finally below does.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteProcessDetailForProcessingDate.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, accountNo);
        _argIndex = 2;
        // A null date binds SQL NULL. Since processingDate = NULL is never true in SQL, such a
        // call deletes nothing.
        if (processingDate == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, processingDate);
        }
        // The arguments are bound before the transaction opens; only the execution itself runs
        // inside it.
        this.__db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows removed, but that number is dropped
            // here, so callers cannot tell zero deletions from several.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            // Ends the transaction first and then returns the statement, both in finally, so a
            // failing delete neither leaves the transaction open nor keeps the shared statement
            // checked out.
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteProcessDetailForProcessingDate.release(_stmt);
        }
    }

    /**
     * Runs no query at call time. It binds the two arguments and returns a LiveData that queries
     * when observed and again after each change to the ProcessDetail table. The list holds every
     * matching row and is empty, not null, when none match.
     */
    @Override
    public LiveData<List<ProcessDetail>> fetchProcessDetailForPressedDate(long accountNo,
                                                                          String processingDate) {
        // The double space before accountNo has no effect on the SQL; the filter is the same as
        // the one in fetchProcessDetailByDate.
        final String _sql = "SELECT * FROM ProcessDetail WHERE  accountNo = ? AND processingDate =?";
        // Takes a pooled query sized for two arguments. It stays bound for the life of the
        // returned LiveData because every re-run reuses it, and it is given back only from
        // finalize below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, accountNo);
        _argIndex = 2;
        // As in the delete, a null date binds SQL NULL and matches no row, so the LiveData emits
        // an empty list.
        if (processingDate == null) {
            _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, processingDate);
        }
        // The table array tells the invalidation tracker which table to watch, and false means the
        // Callable does not have to run inside a transaction. Each time ProcessDetail is written
        // while the LiveData is active, call() runs again on a background executor and the new
        // list is posted to observers.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"ProcessDetail"}, false, new Callable<List<ProcessDetail>>() {
            @Override
            public List<ProcessDetail> call() throws Exception {
                // false asks DBUtil.query not to copy the cursor into memory first, and null means
                // there is no cancellation signal. The cursor belongs to this method, which closes
                // it in the finally.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up once per run, not once per row.
                    // getColumnIndexOrThrow throws if a name is absent, so a table missing any of
                    // these 39 columns makes the query fail rather than read the wrong column.
                    final int _cursorIndexOfAccountNo = CursorUtil.getColumnIndexOrThrow(_cursor, "accountNo");
                    final int _cursorIndexOfActualWorkHours = CursorUtil.getColumnIndexOrThrow(_cursor, "actualWorkHours");
                    final int _cursorIndexOfAffiliateId = CursorUtil.getColumnIndexOrThrow(_cursor, "affiliateId");
                    final int _cursorIndexOfApprovedOt = CursorUtil.getColumnIndexOrThrow(_cursor, "approvedOt");
                    final int _cursorIndexOfAttendanceStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "attendanceStatusCode");
                    final int _cursorIndexOfBranchId = CursorUtil.getColumnIndexOrThrow(_cursor, "branchId");
                    final int _cursorIndexOfBreakInLateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "breakInLateBy");
                    final int _cursorIndexOfBreakInTime = CursorUtil.getColumnIndexOrThrow(_cursor, "breakInTime");
                    final int _cursorIndexOfBreakOutEarlyBy = CursorUtil.getColumnIndexOrThrow(_cursor, "breakOutEarlyBy");
                    final int _cursorIndexOfBreakOutTime = CursorUtil.getColumnIndexOrThrow(_cursor, "breakOutTime");
                    final int _cursorIndexOfCameLateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "cameLateBy");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
                    final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTime");
                    final int _cursorIndexOfCustomMasterMenuIds = CursorUtil.getColumnIndexOrThrow(_cursor, "customMasterMenuIds");
                    final int _cursorIndexOfDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentId");
                    final int _cursorIndexOfDesignationId = CursorUtil.getColumnIndexOrThrow(_cursor, "designationId");
                    final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeId");
                    final int _cursorIndexOfFixedWorkHours = CursorUtil.getColumnIndexOrThrow(_cursor, "fixedWorkHours");
                    final int _cursorIndexOfInPunchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "inPunchTime");
                    final int _cursorIndexOfInitialAttendanceStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "initialAttendanceStatusCode");
                    final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
                    final int _cursorIndexOfLeftEarlyBy = CursorUtil.getColumnIndexOrThrow(_cursor, "leftEarlyBy");
                    final int _cursorIndexOfLocalBreakInTime = CursorUtil.getColumnIndexOrThrow(_cursor, "localBreakInTime");
                    final int _cursorIndexOfLocalBreakOutTime = CursorUtil.getColumnIndexOrThrow(_cursor, "localBreakOutTime");
                    final int _cursorIndexOfLocalInPunchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "localInPunchTime");
                    final int _cursorIndexOfLocalOutPunchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "localOutPunchTime");
                    final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
                    final int _cursorIndexOfOt = CursorUtil.getColumnIndexOrThrow(_cursor, "ot");
                    final int _cursorIndexOfOutPunchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "outPunchTime");
                    final int _cursorIndexOfPresentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "presentCount");
                    final int _cursorIndexOfProcessingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "processingDate");
                    final int _cursorIndexOfShiftEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftEndTime");
                    final int _cursorIndexOfShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftId");
                    final int _cursorIndexOfShiftInTime = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftInTime");
                    final int _cursorIndexOfShiftOutTime = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftOutTime");
                    final int _cursorIndexOfShiftStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftStartTime");
                    final int _cursorIndexOfSpecialOt = CursorUtil.getColumnIndexOrThrow(_cursor, "specialOt");
                    final int _cursorIndexOfWhBasedOnWHPolicy = CursorUtil.getColumnIndexOrThrow(_cursor, "whBasedOnWHPolicy");
                    final int _cursorIndexOfWorkLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "workLocation");
                    // Presized to the row count, so adding rows never has to grow the list. Zero
                    // rows give an empty list, and that empty list is what observers receive.
                    final List<ProcessDetail> _result = new ArrayList<ProcessDetail>(_cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits each row once
                    // and the loop stops when it returns false.
                    while (_cursor.moveToNext()) {
                        final ProcessDetail _item;
                        final long _tmpAccountNo;
                        // accountNo is read with no null test because the entity field it fills is
                        // a primitive long.
                        _tmpAccountNo = _cursor.getLong(_cursorIndexOfAccountNo);
                        final String _tmpActualWorkHours;
                        // String columns need no null test, because Cursor.getString returns null
                        // for a NULL cell and that null passes straight into the entity.
                        _tmpActualWorkHours = _cursor.getString(_cursorIndexOfActualWorkHours);
                        final Long _tmpAffiliateId;
                        // Nullable Long columns are tested with isNull first because getLong has
                        // no way to signal NULL. Without the test, a missing id would come back as
                        // a number instead of null.
                        if (_cursor.isNull(_cursorIndexOfAffiliateId)) {
                            _tmpAffiliateId = null;
                        } else {
                            _tmpAffiliateId = _cursor.getLong(_cursorIndexOfAffiliateId);
                        }
                        final String _tmpApprovedOt;
                        _tmpApprovedOt = _cursor.getString(_cursorIndexOfApprovedOt);
                        final String _tmpAttendanceStatusCode;
                        _tmpAttendanceStatusCode = _cursor.getString(_cursorIndexOfAttendanceStatusCode);
                        final Long _tmpBranchId;
                        if (_cursor.isNull(_cursorIndexOfBranchId)) {
                            _tmpBranchId = null;
                        } else {
                            _tmpBranchId = _cursor.getLong(_cursorIndexOfBranchId);
                        }
                        final String _tmpBreakInLateBy;
                        _tmpBreakInLateBy = _cursor.getString(_cursorIndexOfBreakInLateBy);
                        final String _tmpBreakInTime;
                        _tmpBreakInTime = _cursor.getString(_cursorIndexOfBreakInTime);
                        final String _tmpBreakOutEarlyBy;
                        _tmpBreakOutEarlyBy = _cursor.getString(_cursorIndexOfBreakOutEarlyBy);
                        final String _tmpBreakOutTime;
                        _tmpBreakOutTime = _cursor.getString(_cursorIndexOfBreakOutTime);
                        final String _tmpCameLateBy;
                        _tmpCameLateBy = _cursor.getString(_cursorIndexOfCameLateBy);
                        final Long _tmpCategoryId;
                        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                            _tmpCategoryId = null;
                        } else {
                            _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                        }
                        final String _tmpCreationTime;
                        _tmpCreationTime = _cursor.getString(_cursorIndexOfCreationTime);
                        final String _tmpCustomMasterMenuIds;
                        _tmpCustomMasterMenuIds = _cursor.getString(_cursorIndexOfCustomMasterMenuIds);
                        final Long _tmpDepartmentId;
                        if (_cursor.isNull(_cursorIndexOfDepartmentId)) {
                            _tmpDepartmentId = null;
                        } else {
                            _tmpDepartmentId = _cursor.getLong(_cursorIndexOfDepartmentId);
                        }
                        final Long _tmpDesignationId;
                        if (_cursor.isNull(_cursorIndexOfDesignationId)) {
                            _tmpDesignationId = null;
                        } else {
                            _tmpDesignationId = _cursor.getLong(_cursorIndexOfDesignationId);
                        }
                        final String _tmpEmployeeId;
                        _tmpEmployeeId = _cursor.getString(_cursorIndexOfEmployeeId);
                        final String _tmpFixedWorkHours;
                        _tmpFixedWorkHours = _cursor.getString(_cursorIndexOfFixedWorkHours);
                        final String _tmpInPunchTime;
                        _tmpInPunchTime = _cursor.getString(_cursorIndexOfInPunchTime);
                        final String _tmpInitialAttendanceStatusCode;
                        _tmpInitialAttendanceStatusCode = _cursor.getString(_cursorIndexOfInitialAttendanceStatusCode);
                        final String _tmpLastUpdated;
                        _tmpLastUpdated = _cursor.getString(_cursorIndexOfLastUpdated);
                        final String _tmpLeftEarlyBy;
                        _tmpLeftEarlyBy = _cursor.getString(_cursorIndexOfLeftEarlyBy);
                        final String _tmpLocalBreakInTime;
                        _tmpLocalBreakInTime = _cursor.getString(_cursorIndexOfLocalBreakInTime);
                        final String _tmpLocalBreakOutTime;
                        _tmpLocalBreakOutTime = _cursor.getString(_cursorIndexOfLocalBreakOutTime);
                        final String _tmpLocalInPunchTime;
                        _tmpLocalInPunchTime = _cursor.getString(_cursorIndexOfLocalInPunchTime);
                        final String _tmpLocalOutPunchTime;
                        _tmpLocalOutPunchTime = _cursor.getString(_cursorIndexOfLocalOutPunchTime);
                        final Long _tmpOrganizationId;
                        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
                            _tmpOrganizationId = null;
                        } else {
                            _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
                        }
                        final String _tmpOt;
                        _tmpOt = _cursor.getString(_cursorIndexOfOt);
                        final String _tmpOutPunchTime;
                        _tmpOutPunchTime = _cursor.getString(_cursorIndexOfOutPunchTime);
                        final Double _tmpPresentCount;
                        if (_cursor.isNull(_cursorIndexOfPresentCount)) {
                            _tmpPresentCount = null;
                        } else {
                            _tmpPresentCount = _cursor.getDouble(_cursorIndexOfPresentCount);
                        }
                        final String _tmpProcessingDate;
                        _tmpProcessingDate = _cursor.getString(_cursorIndexOfProcessingDate);
                        final String _tmpShiftEndTime;
                        _tmpShiftEndTime = _cursor.getString(_cursorIndexOfShiftEndTime);
                        final Long _tmpShiftId;
                        if (_cursor.isNull(_cursorIndexOfShiftId)) {
                            _tmpShiftId = null;
                        } else {
                            _tmpShiftId = _cursor.getLong(_cursorIndexOfShiftId);
                        }
                        final String _tmpShiftInTime;
                        _tmpShiftInTime = _cursor.getString(_cursorIndexOfShiftInTime);
                        final String _tmpShiftOutTime;
                        _tmpShiftOutTime = _cursor.getString(_cursorIndexOfShiftOutTime);
                        final String _tmpShiftStartTime;
                        _tmpShiftStartTime = _cursor.getString(_cursorIndexOfShiftStartTime);
                        final String _tmpSpecialOt;
                        _tmpSpecialOt = _cursor.getString(_cursorIndexOfSpecialOt);
                        final String _tmpWhBasedOnWHPolicy;
                        _tmpWhBasedOnWHPolicy = _cursor.getString(_cursorIndexOfWhBasedOnWHPolicy);
                        final String _tmpWorkLocation;
                        _tmpWorkLocation = _cursor.getString(_cursorIndexOfWorkLocation);
                        // Arguments are positional and follow the INSERT column order exactly.
                        // Swapping two String columns here would still compile but would put each
                        // value into the other field.
                        _item = new ProcessDetail(_tmpAccountNo,_tmpActualWorkHours,_tmpAffiliateId,_tmpApprovedOt,_tmpAttendanceStatusCode,_tmpBranchId,_tmpBreakInLateBy,_tmpBreakInTime,_tmpBreakOutEarlyBy,_tmpBreakOutTime,_tmpCameLateBy,_tmpCategoryId,_tmpCreationTime,_tmpCustomMasterMenuIds,_tmpDepartmentId,_tmpDesignationId,_tmpEmployeeId,_tmpFixedWorkHours,_tmpInPunchTime,_tmpInitialAttendanceStatusCode,_tmpLastUpdated,_tmpLeftEarlyBy,_tmpLocalBreakInTime,_tmpLocalBreakOutTime,_tmpLocalInPunchTime,_tmpLocalOutPunchTime,_tmpOrganizationId,_tmpOt,_tmpOutPunchTime,_tmpPresentCount,_tmpProcessingDate,_tmpShiftEndTime,_tmpShiftId,_tmpShiftInTime,_tmpShiftOutTime,_tmpShiftStartTime,_tmpSpecialOt,_tmpWhBasedOnWHPolicy,_tmpWorkLocation);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even when a column lookup or a read
                    // throws; the bound query itself is kept for the next re-run.
                    _cursor.close();
                }
            }

            // Releases the pooled query when the Callable is garbage-collected, which can only
            // happen once the LiveData holding it is no longer referenced. Releasing it any
            // earlier would let the pool hand it to another query while re-runs still rely on its
            // bound arguments.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Observable list of one account's rows whose processingDate lies between startDate and
     * endDate, with both ends included.
     */
    @Override
    public LiveData<List<ProcessDetail>> fetchProcessDetailForMonth(long accountNo,
                                                                    String startDate, String endDate) {
        // BETWEEN is inclusive, and with text bound on both sides it compares strings in string
        // order. Stored values "b" and "c" fall within bounds "a" and "c", while "d" does not. The
        // range therefore follows calendar order only if the stored text sorts the same way.
        final String _sql = "SELECT * FROM ProcessDetail WHERE accountNo = ? AND processingDate BETWEEN ? AND ?";
        // Three arguments this time: the account, the lower bound and the upper bound, at indices
        // 1, 2 and 3.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, accountNo);
        _argIndex = 2;
        // A null bound makes the BETWEEN test NULL, which WHERE treats as false, so a null
        // startDate or endDate yields an empty list, not an open-ended range.
        if (startDate == null) {
            _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, startDate);
        }
          // The index moves to 3 whether or not startDate was null, which keeps endDate in the
          // upper-bound slot.
          _argIndex = 3;
        if (endDate == null) {
            _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, endDate);
        }
        // Watches the same single table as the per-date read, so any write to ProcessDetail, even
        // for another account or another range, re-runs this query and emits a fresh list.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"ProcessDetail"}, false, new Callable<List<ProcessDetail>>() {
            @Override
            public List<ProcessDetail> call() throws Exception {
                // Each re-run opens a new cursor on the same bound query, so each emission
                // reflects the table as it was at that run.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfAccountNo = CursorUtil.getColumnIndexOrThrow(_cursor, "accountNo");
                    final int _cursorIndexOfActualWorkHours = CursorUtil.getColumnIndexOrThrow(_cursor, "actualWorkHours");
                    final int _cursorIndexOfAffiliateId = CursorUtil.getColumnIndexOrThrow(_cursor, "affiliateId");
                    final int _cursorIndexOfApprovedOt = CursorUtil.getColumnIndexOrThrow(_cursor, "approvedOt");
                    final int _cursorIndexOfAttendanceStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "attendanceStatusCode");
                    final int _cursorIndexOfBranchId = CursorUtil.getColumnIndexOrThrow(_cursor, "branchId");
                    final int _cursorIndexOfBreakInLateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "breakInLateBy");
                    final int _cursorIndexOfBreakInTime = CursorUtil.getColumnIndexOrThrow(_cursor, "breakInTime");
                    final int _cursorIndexOfBreakOutEarlyBy = CursorUtil.getColumnIndexOrThrow(_cursor, "breakOutEarlyBy");
                    final int _cursorIndexOfBreakOutTime = CursorUtil.getColumnIndexOrThrow(_cursor, "breakOutTime");
                    final int _cursorIndexOfCameLateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "cameLateBy");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
                    final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTime");
                    final int _cursorIndexOfCustomMasterMenuIds = CursorUtil.getColumnIndexOrThrow(_cursor, "customMasterMenuIds");
                    final int _cursorIndexOfDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentId");
                    final int _cursorIndexOfDesignationId = CursorUtil.getColumnIndexOrThrow(_cursor, "designationId");
                    final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeId");
                    final int _cursorIndexOfFixedWorkHours = CursorUtil.getColumnIndexOrThrow(_cursor, "fixedWorkHours");
                    final int _cursorIndexOfInPunchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "inPunchTime");
                    final int _cursorIndexOfInitialAttendanceStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "initialAttendanceStatusCode");
                    final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
                    final int _cursorIndexOfLeftEarlyBy = CursorUtil.getColumnIndexOrThrow(_cursor, "leftEarlyBy");
                    final int _cursorIndexOfLocalBreakInTime = CursorUtil.getColumnIndexOrThrow(_cursor, "localBreakInTime");
                    final int _cursorIndexOfLocalBreakOutTime = CursorUtil.getColumnIndexOrThrow(_cursor, "localBreakOutTime");
                    final int _cursorIndexOfLocalInPunchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "localInPunchTime");
                    final int _cursorIndexOfLocalOutPunchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "localOutPunchTime");
                    final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
                    final int _cursorIndexOfOt = CursorUtil.getColumnIndexOrThrow(_cursor, "ot");
                    final int _cursorIndexOfOutPunchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "outPunchTime");
                    final int _cursorIndexOfPresentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "presentCount");
                    final int _cursorIndexOfProcessingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "processingDate");
                    final int _cursorIndexOfShiftEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftEndTime");
                    final int _cursorIndexOfShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftId");
                    final int _cursorIndexOfShiftInTime = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftInTime");
                    final int _cursorIndexOfShiftOutTime = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftOutTime");
                    final int _cursorIndexOfShiftStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftStartTime");
                    final int _cursorIndexOfSpecialOt = CursorUtil.getColumnIndexOrThrow(_cursor, "specialOt");
                    final int _cursorIndexOfWhBasedOnWHPolicy = CursorUtil.getColumnIndexOrThrow(_cursor, "whBasedOnWHPolicy");
                    final int _cursorIndexOfWorkLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "workLocation");
                    // A reversed range, where startDate sorts after endDate, matches nothing and
                    // leaves this list empty.
                    final List<ProcessDetail> _result = new ArrayList<ProcessDetail>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ProcessDetail _item;
                        final long _tmpAccountNo;
                        _tmpAccountNo = _cursor.getLong(_cursorIndexOfAccountNo);
                        final String _tmpActualWorkHours;
                        _tmpActualWorkHours = _cursor.getString(_cursorIndexOfActualWorkHours);
                        final Long _tmpAffiliateId;
                        if (_cursor.isNull(_cursorIndexOfAffiliateId)) {
                            _tmpAffiliateId = null;
                        } else {
                            _tmpAffiliateId = _cursor.getLong(_cursorIndexOfAffiliateId);
                        }
                        final String _tmpApprovedOt;
                        _tmpApprovedOt = _cursor.getString(_cursorIndexOfApprovedOt);
                        final String _tmpAttendanceStatusCode;
                        _tmpAttendanceStatusCode = _cursor.getString(_cursorIndexOfAttendanceStatusCode);
                        final Long _tmpBranchId;
                        if (_cursor.isNull(_cursorIndexOfBranchId)) {
                            _tmpBranchId = null;
                        } else {
                            _tmpBranchId = _cursor.getLong(_cursorIndexOfBranchId);
                        }
                        final String _tmpBreakInLateBy;
                        _tmpBreakInLateBy = _cursor.getString(_cursorIndexOfBreakInLateBy);
                        final String _tmpBreakInTime;
                        _tmpBreakInTime = _cursor.getString(_cursorIndexOfBreakInTime);
                        final String _tmpBreakOutEarlyBy;
                        _tmpBreakOutEarlyBy = _cursor.getString(_cursorIndexOfBreakOutEarlyBy);
                        final String _tmpBreakOutTime;
                        _tmpBreakOutTime = _cursor.getString(_cursorIndexOfBreakOutTime);
                        final String _tmpCameLateBy;
                        _tmpCameLateBy = _cursor.getString(_cursorIndexOfCameLateBy);
                        final Long _tmpCategoryId;
                        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                            _tmpCategoryId = null;
                        } else {
                            _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                        }
                        final String _tmpCreationTime;
                        _tmpCreationTime = _cursor.getString(_cursorIndexOfCreationTime);
                        final String _tmpCustomMasterMenuIds;
                        _tmpCustomMasterMenuIds = _cursor.getString(_cursorIndexOfCustomMasterMenuIds);
                        final Long _tmpDepartmentId;
                        if (_cursor.isNull(_cursorIndexOfDepartmentId)) {
                            _tmpDepartmentId = null;
                        } else {
                            _tmpDepartmentId = _cursor.getLong(_cursorIndexOfDepartmentId);
                        }
                        final Long _tmpDesignationId;
                        if (_cursor.isNull(_cursorIndexOfDesignationId)) {
                            _tmpDesignationId = null;
                        } else {
                            _tmpDesignationId = _cursor.getLong(_cursorIndexOfDesignationId);
                        }
                        final String _tmpEmployeeId;
                        _tmpEmployeeId = _cursor.getString(_cursorIndexOfEmployeeId);
                        final String _tmpFixedWorkHours;
                        _tmpFixedWorkHours = _cursor.getString(_cursorIndexOfFixedWorkHours);
                        final String _tmpInPunchTime;
                        _tmpInPunchTime = _cursor.getString(_cursorIndexOfInPunchTime);
                        final String _tmpInitialAttendanceStatusCode;
                        _tmpInitialAttendanceStatusCode = _cursor.getString(_cursorIndexOfInitialAttendanceStatusCode);
                        final String _tmpLastUpdated;
                        _tmpLastUpdated = _cursor.getString(_cursorIndexOfLastUpdated);
                        final String _tmpLeftEarlyBy;
                        _tmpLeftEarlyBy = _cursor.getString(_cursorIndexOfLeftEarlyBy);
                        final String _tmpLocalBreakInTime;
                        _tmpLocalBreakInTime = _cursor.getString(_cursorIndexOfLocalBreakInTime);
                        final String _tmpLocalBreakOutTime;
                        _tmpLocalBreakOutTime = _cursor.getString(_cursorIndexOfLocalBreakOutTime);
                        final String _tmpLocalInPunchTime;
                        _tmpLocalInPunchTime = _cursor.getString(_cursorIndexOfLocalInPunchTime);
                        final String _tmpLocalOutPunchTime;
                        _tmpLocalOutPunchTime = _cursor.getString(_cursorIndexOfLocalOutPunchTime);
                        final Long _tmpOrganizationId;
                        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
                            _tmpOrganizationId = null;
                        } else {
                            _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
                        }
                        final String _tmpOt;
                        _tmpOt = _cursor.getString(_cursorIndexOfOt);
                        final String _tmpOutPunchTime;
                        _tmpOutPunchTime = _cursor.getString(_cursorIndexOfOutPunchTime);
                        final Double _tmpPresentCount;
                        // presentCount is the one Double column. The isNull test keeps a NULL cell
                        // from becoming 0.0, so callers can tell an unset count from a zero one.
                        if (_cursor.isNull(_cursorIndexOfPresentCount)) {
                            _tmpPresentCount = null;
                        } else {
                            _tmpPresentCount = _cursor.getDouble(_cursorIndexOfPresentCount);
                        }
                        final String _tmpProcessingDate;
                        _tmpProcessingDate = _cursor.getString(_cursorIndexOfProcessingDate);
                        final String _tmpShiftEndTime;
                        _tmpShiftEndTime = _cursor.getString(_cursorIndexOfShiftEndTime);
                        final Long _tmpShiftId;
                        if (_cursor.isNull(_cursorIndexOfShiftId)) {
                            _tmpShiftId = null;
                        } else {
                            _tmpShiftId = _cursor.getLong(_cursorIndexOfShiftId);
                        }
                        final String _tmpShiftInTime;
                        _tmpShiftInTime = _cursor.getString(_cursorIndexOfShiftInTime);
                        final String _tmpShiftOutTime;
                        _tmpShiftOutTime = _cursor.getString(_cursorIndexOfShiftOutTime);
                        final String _tmpShiftStartTime;
                        _tmpShiftStartTime = _cursor.getString(_cursorIndexOfShiftStartTime);
                        final String _tmpSpecialOt;
                        _tmpSpecialOt = _cursor.getString(_cursorIndexOfSpecialOt);
                        final String _tmpWhBasedOnWHPolicy;
                        _tmpWhBasedOnWHPolicy = _cursor.getString(_cursorIndexOfWhBasedOnWHPolicy);
                        final String _tmpWorkLocation;
                        _tmpWorkLocation = _cursor.getString(_cursorIndexOfWorkLocation);
                        // Built in the same positional order as in the other two readers, so a
                        // change to the ProcessDetail constructor must be mirrored in all three.
                        _item = new ProcessDetail(_tmpAccountNo,_tmpActualWorkHours,_tmpAffiliateId,_tmpApprovedOt,_tmpAttendanceStatusCode,_tmpBranchId,_tmpBreakInLateBy,_tmpBreakInTime,_tmpBreakOutEarlyBy,_tmpBreakOutTime,_tmpCameLateBy,_tmpCategoryId,_tmpCreationTime,_tmpCustomMasterMenuIds,_tmpDepartmentId,_tmpDesignationId,_tmpEmployeeId,_tmpFixedWorkHours,_tmpInPunchTime,_tmpInitialAttendanceStatusCode,_tmpLastUpdated,_tmpLeftEarlyBy,_tmpLocalBreakInTime,_tmpLocalBreakOutTime,_tmpLocalInPunchTime,_tmpLocalOutPunchTime,_tmpOrganizationId,_tmpOt,_tmpOutPunchTime,_tmpPresentCount,_tmpProcessingDate,_tmpShiftEndTime,_tmpShiftId,_tmpShiftInTime,_tmpShiftOutTime,_tmpShiftStartTime,_tmpSpecialOt,_tmpWhBasedOnWHPolicy,_tmpWorkLocation);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Same late release as in the per-date read: the three-argument query stays bound
            // until the Callable is collected.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Observable single row for one account and date. It uses the same filter as
     * fetchProcessDetailForPressedDate, but only the first matching row is turned into an entity,
     * and null is emitted when there is none.
     */
    @Override
    public LiveData<ProcessDetail> fetchProcessDetailByDate(final long accountNo,
                                                            final String processingDate) {
        // There is no ORDER BY, so if several rows match, SQLite decides which one comes first.
        final String _sql = "SELECT * FROM ProcessDetail WHERE accountNo = ? AND processingDate = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, accountNo);
        _argIndex = 2;
        if (processingDate == null) {
            _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, processingDate);
        }
        // Typed as Callable<ProcessDetail> rather than a list, so observers get one entity or null
        // on each change to the table.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"ProcessDetail"}, false, new Callable<ProcessDetail>() {
            @Override
            public ProcessDetail call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfAccountNo = CursorUtil.getColumnIndexOrThrow(_cursor, "accountNo");
                    final int _cursorIndexOfActualWorkHours = CursorUtil.getColumnIndexOrThrow(_cursor, "actualWorkHours");
                    final int _cursorIndexOfAffiliateId = CursorUtil.getColumnIndexOrThrow(_cursor, "affiliateId");
                    final int _cursorIndexOfApprovedOt = CursorUtil.getColumnIndexOrThrow(_cursor, "approvedOt");
                    final int _cursorIndexOfAttendanceStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "attendanceStatusCode");
                    final int _cursorIndexOfBranchId = CursorUtil.getColumnIndexOrThrow(_cursor, "branchId");
                    final int _cursorIndexOfBreakInLateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "breakInLateBy");
                    final int _cursorIndexOfBreakInTime = CursorUtil.getColumnIndexOrThrow(_cursor, "breakInTime");
                    final int _cursorIndexOfBreakOutEarlyBy = CursorUtil.getColumnIndexOrThrow(_cursor, "breakOutEarlyBy");
                    final int _cursorIndexOfBreakOutTime = CursorUtil.getColumnIndexOrThrow(_cursor, "breakOutTime");
                    final int _cursorIndexOfCameLateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "cameLateBy");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
                    final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTime");
                    final int _cursorIndexOfCustomMasterMenuIds = CursorUtil.getColumnIndexOrThrow(_cursor, "customMasterMenuIds");
                    final int _cursorIndexOfDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentId");
                    final int _cursorIndexOfDesignationId = CursorUtil.getColumnIndexOrThrow(_cursor, "designationId");
                    final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeId");
                    final int _cursorIndexOfFixedWorkHours = CursorUtil.getColumnIndexOrThrow(_cursor, "fixedWorkHours");
                    final int _cursorIndexOfInPunchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "inPunchTime");
                    final int _cursorIndexOfInitialAttendanceStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "initialAttendanceStatusCode");
                    final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
                    final int _cursorIndexOfLeftEarlyBy = CursorUtil.getColumnIndexOrThrow(_cursor, "leftEarlyBy");
                    final int _cursorIndexOfLocalBreakInTime = CursorUtil.getColumnIndexOrThrow(_cursor, "localBreakInTime");
                    final int _cursorIndexOfLocalBreakOutTime = CursorUtil.getColumnIndexOrThrow(_cursor, "localBreakOutTime");
                    final int _cursorIndexOfLocalInPunchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "localInPunchTime");
                    final int _cursorIndexOfLocalOutPunchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "localOutPunchTime");
                    final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
                    final int _cursorIndexOfOt = CursorUtil.getColumnIndexOrThrow(_cursor, "ot");
                    final int _cursorIndexOfOutPunchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "outPunchTime");
                    final int _cursorIndexOfPresentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "presentCount");
                    final int _cursorIndexOfProcessingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "processingDate");
                    final int _cursorIndexOfShiftEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftEndTime");
                    final int _cursorIndexOfShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftId");
                    final int _cursorIndexOfShiftInTime = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftInTime");
                    final int _cursorIndexOfShiftOutTime = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftOutTime");
                    final int _cursorIndexOfShiftStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftStartTime");
                    final int _cursorIndexOfSpecialOt = CursorUtil.getColumnIndexOrThrow(_cursor, "specialOt");
                    final int _cursorIndexOfWhBasedOnWHPolicy = CursorUtil.getColumnIndexOrThrow(_cursor, "whBasedOnWHPolicy");
                    final int _cursorIndexOfWorkLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "workLocation");
                    final ProcessDetail _result;
                    // moveToFirst returns false on an empty result, which sends control to the
                    // null branch. When it returns true, only this first row is read and any later
                    // rows are ignored.
                    if (_cursor.moveToFirst()) {
                        final long _tmpAccountNo;
                        _tmpAccountNo = _cursor.getLong(_cursorIndexOfAccountNo);
                        final String _tmpActualWorkHours;
                        _tmpActualWorkHours = _cursor.getString(_cursorIndexOfActualWorkHours);
                        final Long _tmpAffiliateId;
                        if (_cursor.isNull(_cursorIndexOfAffiliateId)) {
                            _tmpAffiliateId = null;
                        } else {
                            _tmpAffiliateId = _cursor.getLong(_cursorIndexOfAffiliateId);
                        }
                        final String _tmpApprovedOt;
                        _tmpApprovedOt = _cursor.getString(_cursorIndexOfApprovedOt);
                        final String _tmpAttendanceStatusCode;
                        _tmpAttendanceStatusCode = _cursor.getString(_cursorIndexOfAttendanceStatusCode);
                        final Long _tmpBranchId;
                        if (_cursor.isNull(_cursorIndexOfBranchId)) {
                            _tmpBranchId = null;
                        } else {
                            _tmpBranchId = _cursor.getLong(_cursorIndexOfBranchId);
                        }
                        final String _tmpBreakInLateBy;
                        _tmpBreakInLateBy = _cursor.getString(_cursorIndexOfBreakInLateBy);
                        final String _tmpBreakInTime;
                        _tmpBreakInTime = _cursor.getString(_cursorIndexOfBreakInTime);
                        final String _tmpBreakOutEarlyBy;
                        _tmpBreakOutEarlyBy = _cursor.getString(_cursorIndexOfBreakOutEarlyBy);
                        final String _tmpBreakOutTime;
                        _tmpBreakOutTime = _cursor.getString(_cursorIndexOfBreakOutTime);
                        final String _tmpCameLateBy;
                        _tmpCameLateBy = _cursor.getString(_cursorIndexOfCameLateBy);
                        final Long _tmpCategoryId;
                        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                            _tmpCategoryId = null;
                        } else {
                            _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                        }
                        final String _tmpCreationTime;
                        _tmpCreationTime = _cursor.getString(_cursorIndexOfCreationTime);
                        final String _tmpCustomMasterMenuIds;
                        _tmpCustomMasterMenuIds = _cursor.getString(_cursorIndexOfCustomMasterMenuIds);
                        final Long _tmpDepartmentId;
                        if (_cursor.isNull(_cursorIndexOfDepartmentId)) {
                            _tmpDepartmentId = null;
                        } else {
                            _tmpDepartmentId = _cursor.getLong(_cursorIndexOfDepartmentId);
                        }
                        final Long _tmpDesignationId;
                        if (_cursor.isNull(_cursorIndexOfDesignationId)) {
                            _tmpDesignationId = null;
                        } else {
                            _tmpDesignationId = _cursor.getLong(_cursorIndexOfDesignationId);
                        }
                        final String _tmpEmployeeId;
                        _tmpEmployeeId = _cursor.getString(_cursorIndexOfEmployeeId);
                        final String _tmpFixedWorkHours;
                        _tmpFixedWorkHours = _cursor.getString(_cursorIndexOfFixedWorkHours);
                        final String _tmpInPunchTime;
                        _tmpInPunchTime = _cursor.getString(_cursorIndexOfInPunchTime);
                        final String _tmpInitialAttendanceStatusCode;
                        _tmpInitialAttendanceStatusCode = _cursor.getString(_cursorIndexOfInitialAttendanceStatusCode);
                        final String _tmpLastUpdated;
                        _tmpLastUpdated = _cursor.getString(_cursorIndexOfLastUpdated);
                        final String _tmpLeftEarlyBy;
                        _tmpLeftEarlyBy = _cursor.getString(_cursorIndexOfLeftEarlyBy);
                        final String _tmpLocalBreakInTime;
                        _tmpLocalBreakInTime = _cursor.getString(_cursorIndexOfLocalBreakInTime);
                        final String _tmpLocalBreakOutTime;
                        _tmpLocalBreakOutTime = _cursor.getString(_cursorIndexOfLocalBreakOutTime);
                        final String _tmpLocalInPunchTime;
                        _tmpLocalInPunchTime = _cursor.getString(_cursorIndexOfLocalInPunchTime);
                        final String _tmpLocalOutPunchTime;
                        _tmpLocalOutPunchTime = _cursor.getString(_cursorIndexOfLocalOutPunchTime);
                        final Long _tmpOrganizationId;
                        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
                            _tmpOrganizationId = null;
                        } else {
                            _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
                        }
                        final String _tmpOt;
                        _tmpOt = _cursor.getString(_cursorIndexOfOt);
                        final String _tmpOutPunchTime;
                        _tmpOutPunchTime = _cursor.getString(_cursorIndexOfOutPunchTime);
                        final Double _tmpPresentCount;
                        if (_cursor.isNull(_cursorIndexOfPresentCount)) {
                            _tmpPresentCount = null;
                        } else {
                            _tmpPresentCount = _cursor.getDouble(_cursorIndexOfPresentCount);
                        }
                        final String _tmpProcessingDate;
                        _tmpProcessingDate = _cursor.getString(_cursorIndexOfProcessingDate);
                        final String _tmpShiftEndTime;
                        _tmpShiftEndTime = _cursor.getString(_cursorIndexOfShiftEndTime);
                        final Long _tmpShiftId;
                        if (_cursor.isNull(_cursorIndexOfShiftId)) {
                            _tmpShiftId = null;
                        } else {
                            _tmpShiftId = _cursor.getLong(_cursorIndexOfShiftId);
                        }
                        final String _tmpShiftInTime;
                        _tmpShiftInTime = _cursor.getString(_cursorIndexOfShiftInTime);
                        final String _tmpShiftOutTime;
                        _tmpShiftOutTime = _cursor.getString(_cursorIndexOfShiftOutTime);
                        final String _tmpShiftStartTime;
                        _tmpShiftStartTime = _cursor.getString(_cursorIndexOfShiftStartTime);
                        final String _tmpSpecialOt;
                        _tmpSpecialOt = _cursor.getString(_cursorIndexOfSpecialOt);
                        final String _tmpWhBasedOnWHPolicy;
                        _tmpWhBasedOnWHPolicy = _cursor.getString(_cursorIndexOfWhBasedOnWHPolicy);
                        final String _tmpWorkLocation;
                        _tmpWorkLocation = _cursor.getString(_cursorIndexOfWorkLocation);
                        // Same positional mapping as in the list readers, applied to the single
                        // row.
                        _result = new ProcessDetail(_tmpAccountNo,_tmpActualWorkHours,_tmpAffiliateId,_tmpApprovedOt,_tmpAttendanceStatusCode,_tmpBranchId,_tmpBreakInLateBy,_tmpBreakInTime,_tmpBreakOutEarlyBy,_tmpBreakOutTime,_tmpCameLateBy,_tmpCategoryId,_tmpCreationTime,_tmpCustomMasterMenuIds,_tmpDepartmentId,_tmpDesignationId,_tmpEmployeeId,_tmpFixedWorkHours,_tmpInPunchTime,_tmpInitialAttendanceStatusCode,_tmpLastUpdated,_tmpLeftEarlyBy,_tmpLocalBreakInTime,_tmpLocalBreakOutTime,_tmpLocalInPunchTime,_tmpLocalOutPunchTime,_tmpOrganizationId,_tmpOt,_tmpOutPunchTime,_tmpPresentCount,_tmpProcessingDate,_tmpShiftEndTime,_tmpShiftId,_tmpShiftInTime,_tmpShiftOutTime,_tmpShiftStartTime,_tmpSpecialOt,_tmpWhBasedOnWHPolicy,_tmpWorkLocation);
                    } else {
                        // No match is reported as a null value in the LiveData, so observers must
                        // handle null.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releases the two-argument query once the Callable is collected, as the list readers
            // do.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Blocking count of the rows for one account and date. It returns the number of matches rather
     * than a flag, so two matching rows give 2, and callers testing for presence should compare
     * the result against 0.
     */
    @Override
    public int isProcessDetailPresent(long accountNo, String processingDate) {
        // COUNT(*) with no GROUP BY returns exactly one row even when nothing matches, holding 0
        // in that case.
        final String _sql = "SELECT COUNT(*) FROM ProcessDetail WHERE accountNo = ? AND processingDate =?";
        // The query is local to this call and is released in the finally below rather than kept,
        // since nothing re-runs it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, accountNo);
        _argIndex = 2;
        // A null date gives a count of 0 for the same reason as elsewhere: = NULL matches nothing.
        if (processingDate == null) {
            _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, processingDate);
        }
        // The check comes after binding but before the query runs, so a call from inside a
        // suspending transaction fails here without touching the database.
        this.__db.assertNotSuspendingTransaction();
        // Runs on the calling thread and blocks it until SQLite answers, unlike the LiveData reads
        // above.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // Column 0 is the count, read by position because the aggregate has no declared name
            // to look up.
            if(_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                // A fallback for a cursor with no rows, which the aggregate query does not
                // produce; it keeps the result defined as 0.
                _result = 0;
            }
            return _result;
        } finally {
            // The cursor is closed first, then the query is returned to the pool, and both happen
            // on every exit, including an exception from getInt.
            _cursor.close();
            _statement.release();
        }
    }
}
