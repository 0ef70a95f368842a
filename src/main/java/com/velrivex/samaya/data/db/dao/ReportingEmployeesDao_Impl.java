/*
 * Persists ReportingEmployees rows in the Room database and reads them back as observable data.
 * The constructor builds two reusable statements on the shared __db: an insert that replaces
 * conflicting rows, and a delete that clears the table. saveReportingEmployees and
 * deleteAllReportingEmployees each run their statement inside one transaction.
 * fetchAllReportingEmployees returns LiveData whose query runs again whenever the invalidation
 * tracker reports a write to the ReportingEmployees table. The 18 columns are mapped by position
 * on write and by name on read, so both sides must track the entity's fields.
 */
package com.velrivex.samaya.data.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velrivex.samaya.data.db.manager.ReportingEmployees;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;

public final class ReportingEmployeesDao_Impl implements ReportingEmployeesDao {
  /**
   * Database used for transactions and queries; its invalidation tracker drives the LiveData
   * returned by fetchAllReportingEmployees.
   */
  public final RoomDatabase __db;

  /**
   * Holds the compiled insert statement and binds one entity into it per row, so a whole list
   * reuses one statement.
   */
  public final EntityInsertionAdapter<ReportingEmployees> __insertionAdapterOfReportingEmployees;

  /**
   * Pooled delete statement; each call acquires it and must release it afterwards.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAllReportingEmployees;

  public ReportingEmployeesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReportingEmployees = new EntityInsertionAdapter<ReportingEmployees>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any existing row that conflicts on the table's key or unique
        // constraints before inserting, so saving the same employee twice leaves a single, updated
        // row.
        return "INSERT OR REPLACE INTO `ReportingEmployees` (`accountNo`,`branchId`,`departmentId`,`departmentName`,`email`,`employeeId`,`gender`,`mobileUser`,`name`,`profilePic`,`isSelected`,`punchInTime`,`punchOutTime`,`workLocation`,`status`,`date`,`lateBy`,`earlyLogout`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder indices 1 to 18 follow the column order in createQuery, so reordering either
      // side without the other writes values into the wrong columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, ReportingEmployees value) {
        stmt.bindLong(1, value.getAccountNo());
        stmt.bindLong(2, value.getBranchId());
        stmt.bindLong(3, value.getDepartmentId());
        // Nullable strings are bound as SQL NULL because Android's SQLite bindString rejects a
        // null value.
        if (value.getDepartmentName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDepartmentName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmail());
        }
        if (value.getEmployeeId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEmployeeId());
        }
        if (value.getGender() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getGender());
        }
        final int _tmp;
        // Booleans are stored as INTEGER 1 or 0, and reading treats any nonzero value as true.
        _tmp = value.getMobileUser() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        if (value.getName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getName());
        }
        if (value.getProfilePic() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getProfilePic());
        }
        final int _tmp_1;
        _tmp_1 = value.isSelected() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        if (value.getPunchInTime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPunchInTime());
        }
        if (value.getPunchOutTime() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPunchOutTime());
        }
        if (value.getWorkLocation() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getWorkLocation());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getStatus());
        }
        if (value.getDate() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDate());
        }
        if (value.getLateBy() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLateBy());
        }
        if (value.getEarlyLogout() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getEarlyLogout());
        }
      }
    };
    this.__preparedStmtOfDeleteAllReportingEmployees = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause this removes every row, whatever the employee or date.
        final String query = "DELETE FROM ReportingEmployees";
        return query;
      }
    };
  }

  @Override
  public void saveReportingEmployees(List<ReportingEmployees> reportingEmployees) {
    __db.assertNotSuspendingTransaction();
    // The whole list is written in one transaction: if any row fails, endTransaction in the
    // finally block runs without setTransactionSuccessful and every row is rolled back. An empty
    // list commits nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfReportingEmployees.insert(reportingEmployees);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllReportingEmployees() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released only after endTransaction, so the pooled
    // statement is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllReportingEmployees.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllReportingEmployees.release(_stmt);
    }
  }

  @Override
  public LiveData<List<ReportingEmployees>> fetchAllReportingEmployees() {
    // Sorted by name ascending, so rows with a NULL name come first in SQLite ordering.
    final String _sql = "SELECT * FROM ReportingEmployees ORDER BY name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Registers on the ReportingEmployees table: while the LiveData is active, each write to that
    // table re-runs the Callable and posts a new list. The false flag means the query is not
    // wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ReportingEmployees"}, false, new Callable<List<ReportingEmployees>>() {
      @Override
      public List<ReportingEmployees> call() {
        // The false flag returns the cursor as is rather than a copied cursor, and null means no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by column name once per run, so SELECT * column order does not
          // matter, but a missing column throws IllegalArgumentException.
          final int _cursorIndexOfAccountNo = CursorUtil.getColumnIndexOrThrow(_cursor, "accountNo");
          final int _cursorIndexOfBranchId = CursorUtil.getColumnIndexOrThrow(_cursor, "branchId");
          final int _cursorIndexOfDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentId");
          final int _cursorIndexOfDepartmentName = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentName");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeId");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfMobileUser = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileUser");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfProfilePic = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePic");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfPunchInTime = CursorUtil.getColumnIndexOrThrow(_cursor, "punchInTime");
          final int _cursorIndexOfPunchOutTime = CursorUtil.getColumnIndexOrThrow(_cursor, "punchOutTime");
          final int _cursorIndexOfWorkLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "workLocation");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfLateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "lateBy");
          final int _cursorIndexOfEarlyLogout = CursorUtil.getColumnIndexOrThrow(_cursor, "earlyLogout");
          // Presized to the row count; an empty table yields an empty list, never null.
          final List<ReportingEmployees> _result = new ArrayList<ReportingEmployees>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ReportingEmployees _item;
            final long _tmpAccountNo;
            // getLong returns 0 for a NULL column, so a NULL id reads back as 0.
            _tmpAccountNo = _cursor.getLong(_cursorIndexOfAccountNo);
            final long _tmpBranchId;
            _tmpBranchId = _cursor.getLong(_cursorIndexOfBranchId);
            final long _tmpDepartmentId;
            _tmpDepartmentId = _cursor.getLong(_cursorIndexOfDepartmentId);
            final String _tmpDepartmentName;
            _tmpDepartmentName = _cursor.getString(_cursorIndexOfDepartmentName);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpEmployeeId;
            _tmpEmployeeId = _cursor.getString(_cursorIndexOfEmployeeId);
            final String _tmpGender;
            _tmpGender = _cursor.getString(_cursorIndexOfGender);
            final boolean _tmpMobileUser;
            final int _tmp;
            // Converts the stored integer back to a boolean: 1 gives true, 0 gives false.
            _tmp = _cursor.getInt(_cursorIndexOfMobileUser);
            _tmpMobileUser = _tmp != 0;
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpProfilePic;
            _tmpProfilePic = _cursor.getString(_cursorIndexOfProfilePic);
            final boolean _tmpIsSelected;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp_1 != 0;
            final String _tmpPunchInTime;
            _tmpPunchInTime = _cursor.getString(_cursorIndexOfPunchInTime);
            final String _tmpPunchOutTime;
            _tmpPunchOutTime = _cursor.getString(_cursorIndexOfPunchOutTime);
            final String _tmpWorkLocation;
            _tmpWorkLocation = _cursor.getString(_cursorIndexOfWorkLocation);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            final String _tmpLateBy;
            _tmpLateBy = _cursor.getString(_cursorIndexOfLateBy);
            final String _tmpEarlyLogout;
            _tmpEarlyLogout = _cursor.getString(_cursorIndexOfEarlyLogout);
            // Arguments are passed positionally and must match the ReportingEmployees
            // constructor's parameter order.
            _item = new ReportingEmployees(_tmpAccountNo,_tmpBranchId,_tmpDepartmentId,_tmpDepartmentName,_tmpEmail,_tmpEmployeeId,_tmpGender,_tmpMobileUser,_tmpName,_tmpProfilePic,_tmpIsSelected,_tmpPunchInTime,_tmpPunchOutTime,_tmpWorkLocation,_tmpStatus,_tmpDate,_tmpLateBy,_tmpEarlyLogout);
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
}
