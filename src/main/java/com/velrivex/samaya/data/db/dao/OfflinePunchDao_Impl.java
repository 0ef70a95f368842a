/*
 * Reads and writes OfflinePunchRecord rows in the OfflinePunches table synchronously on the
 * calling thread. The constructor prepares four reusable pieces bound to the one RoomDatabase: a
 * REPLACE-style insert, a delete by entity id, and shared DELETE statements keyed on a long id and
 * on punchTimeString. Each write first asserts it is not inside a coroutine transaction, then
 * wraps its single statement in begin, mark-successful and end, so a thrown error rolls it back.
 * The three readers run a pooled query, map each cursor row through the same ten-column layout,
 * and release cursor and query in finally.
 */
package com.velrivex.samaya.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velrivex.samaya.data.db.punch.OfflinePunchRecord;

import java.util.ArrayList;
import java.util.List;

import androidx.room.util.CursorUtil;

public final class OfflinePunchDao_Impl implements OfflinePunchDao {
  /**
   * Shared by all adapters and methods; every transaction here begins and ends on this one handle.
   */
  public final RoomDatabase __db;

  /**
   * Its compiled INSERT is reused across calls, so the column list in createQuery and the indexes
   * in bind must stay in step.
   */
  public final EntityInsertionAdapter<OfflinePunchRecord> __insertionAdapterOfOfflinePunchRecord;

  /**
   * Deletes by the record's id alone; the other fields of the passed record are never bound.
   */
  public final EntityDeletionOrUpdateAdapter<OfflinePunchRecord> __deletionAdapterOfOfflinePunchRecord;

  /**
   * Single reusable DELETE keyed on id; acquire and release bracket each use.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteOfflinePunchById;

  /**
   * Deletes every row whose punchTimeString equals the argument as exact text.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteOfflinePunchForParticularDate;

  public OfflinePunchDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOfflinePunchRecord = new EntityInsertionAdapter<OfflinePunchRecord>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE turns a unique or primary key clash into delete-then-insert, so saving a
        // clashing record overwrites the stored row instead of failing.
        return "INSERT OR REPLACE INTO `OfflinePunches` (`id`,`employeeAccountNo`,`location`,`locationLatitude`,`locationLongitude`,`deviceDirection`,`punchTimeString`,`employeeId`,`syncStatus`,`timeZoneId`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfflinePunchRecord value) {
        // Each nullable field binds SQL NULL instead of passing null to bindString, which rejects
        // null.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // employeeAccountNo is a primitive long and always binds a number.
        stmt.bindLong(2, value.getEmployeeAccountNo());
        if (value.getLocation() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLocation());
        }
        if (value.getLocationLatitude() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLocationLatitude());
        }
        if (value.getLocationLongitude() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLocationLongitude());
        }
        if (value.getDeviceDirection() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDeviceDirection());
        }
        if (value.getPunchTimeString() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPunchTimeString());
        }
        if (value.getEmployeeId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEmployeeId());
        }
        if (value.getSyncStatus() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSyncStatus());
        }
        if (value.getTimeZoneId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTimeZoneId());
        }
      }
    };
    this.__deletionAdapterOfOfflinePunchRecord = new EntityDeletionOrUpdateAdapter<OfflinePunchRecord>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `OfflinePunches` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfflinePunchRecord value) {
        // A record with a null id binds NULL, which matches no row because id = NULL is never true
        // in SQL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteOfflinePunchById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from OfflinePunches where id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOfflinePunchForParticularDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM OfflinePunches where punchTimeString=?";
        return _query;
      }
    };
  }

  @Override
  public void saveOfflinePunch(OfflinePunchRecord offlinePunchRecord) {
    // This call blocks the caller's thread, so it refuses to run from inside a suspending Room
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOfflinePunchRecord.insert(offlinePunchRecord);
      // Without this mark, endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs even if insert throws, so the connection is never left inside an open transaction.
      __db.endTransaction();
    }
  }

  /**
   * All records go in one transaction: if any insert throws, none are kept; an empty list leaves
   * the table unchanged.
   */
  @Override
  public void saveOfflinePunch(List<OfflinePunchRecord> offlinePunchRecords) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOfflinePunchRecord.insert(offlinePunchRecords);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Matches only on the record's id; a record whose id is not stored deletes nothing and does not
   * throw.
   */
  @Override
  public void deleteOfflinePunch(OfflinePunchRecord offlinePunchRecord) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the affected row count, which this method discards.
      __deletionAdapterOfOfflinePunchRecord.handle(offlinePunchRecord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row whose id equals the given number; no match is not an error.
   */
  @Override
  public void deleteOfflinePunchById(long id) {
    __db.assertNotSuspendingTransaction();
    // acquire returns the shared compiled statement, or a fresh one when the shared one is already
    // in use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOfflinePunchById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally, after endTransaction, so the shared statement comes back even when
      // the delete throws.
      __preparedStmtOfDeleteOfflinePunchById.release(_stmt);
    }
  }

  /**
   * Clears all rows for one punchTimeString by exact text equality, so the argument must use the
   * same format as the stored value.
   */
  @Override
  public void deleteOfflinePunchForParticularDate(String punchTimeString) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOfflinePunchForParticularDate.acquire();
    int _argIndex = 1;
    // A null date binds NULL and removes nothing, since punchTimeString = NULL is never true.
    if (punchTimeString == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, punchTimeString);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOfflinePunchForParticularDate.release(_stmt);
    }
  }

  /**
   * Returns every stored record in the order SQLite yields them, or an empty list when the table
   * is empty.
   */
  @Override
  public List<OfflinePunchRecord> getAllOfflinePunches() {
    final String _sql = "SELECT * FROM OfflinePunches";
    // Pooled query with zero bind arguments; it must be released exactly once, which the finally
    // does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false flag reads from the live cursor without copying, and null means no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by name before any row is read, so a missing column throws before
      // mapping starts.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEmployeeAccountNo = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeAccountNo");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "locationLatitude");
      final int _cursorIndexOfLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "locationLongitude");
      final int _cursorIndexOfDeviceDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceDirection");
      final int _cursorIndexOfPunchTimeString = CursorUtil.getColumnIndexOrThrow(_cursor, "punchTimeString");
      final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeId");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final int _cursorIndexOfTimeZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZoneId");
      final List<OfflinePunchRecord> _result = new ArrayList<OfflinePunchRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OfflinePunchRecord _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final long _tmpEmployeeAccountNo;
        // Android's SQLite cursor returns 0 for a NULL value here, because getLong has no null
        // result.
        _tmpEmployeeAccountNo = _cursor.getLong(_cursorIndexOfEmployeeAccountNo);
        final String _tmpLocation;
        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        final String _tmpLocationLatitude;
        _tmpLocationLatitude = _cursor.getString(_cursorIndexOfLocationLatitude);
        final String _tmpLocationLongitude;
        _tmpLocationLongitude = _cursor.getString(_cursorIndexOfLocationLongitude);
        final String _tmpDeviceDirection;
        _tmpDeviceDirection = _cursor.getString(_cursorIndexOfDeviceDirection);
        final String _tmpPunchTimeString;
        _tmpPunchTimeString = _cursor.getString(_cursorIndexOfPunchTimeString);
        final String _tmpEmployeeId;
        _tmpEmployeeId = _cursor.getString(_cursorIndexOfEmployeeId);
        final String _tmpSyncStatus;
        _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
        final String _tmpTimeZoneId;
        _tmpTimeZoneId = _cursor.getString(_cursorIndexOfTimeZoneId);
        // Arguments follow the OfflinePunchRecord constructor order; swapping two String columns
        // would still compile but misfile data.
        _item = new OfflinePunchRecord(_tmpId,_tmpEmployeeAccountNo,_tmpLocation,_tmpLocationLatitude,_tmpLocationLongitude,_tmpDeviceDirection,_tmpPunchTimeString,_tmpEmployeeId,_tmpSyncStatus,_tmpTimeZoneId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same ten-column mapping as getAllOfflinePunches, filtered by exact text match on
   * punchTimeString.
   */
  @Override
  public List<OfflinePunchRecord> getAllOfflinePunchesForParticularDate(String punchTimeString) {
    final String _sql = "SELECT * FROM OfflinePunches where punchTimeString =?";
    // The 1 reserves the single bind slot used by the placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null date binds NULL, which matches no row, so the result is an empty list.
    if (punchTimeString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, punchTimeString);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEmployeeAccountNo = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeAccountNo");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "locationLatitude");
      final int _cursorIndexOfLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "locationLongitude");
      final int _cursorIndexOfDeviceDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceDirection");
      final int _cursorIndexOfPunchTimeString = CursorUtil.getColumnIndexOrThrow(_cursor, "punchTimeString");
      final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeId");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final int _cursorIndexOfTimeZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZoneId");
      final List<OfflinePunchRecord> _result = new ArrayList<OfflinePunchRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OfflinePunchRecord _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final long _tmpEmployeeAccountNo;
        _tmpEmployeeAccountNo = _cursor.getLong(_cursorIndexOfEmployeeAccountNo);
        final String _tmpLocation;
        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        final String _tmpLocationLatitude;
        _tmpLocationLatitude = _cursor.getString(_cursorIndexOfLocationLatitude);
        final String _tmpLocationLongitude;
        _tmpLocationLongitude = _cursor.getString(_cursorIndexOfLocationLongitude);
        final String _tmpDeviceDirection;
        _tmpDeviceDirection = _cursor.getString(_cursorIndexOfDeviceDirection);
        final String _tmpPunchTimeString;
        _tmpPunchTimeString = _cursor.getString(_cursorIndexOfPunchTimeString);
        final String _tmpEmployeeId;
        _tmpEmployeeId = _cursor.getString(_cursorIndexOfEmployeeId);
        final String _tmpSyncStatus;
        _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
        final String _tmpTimeZoneId;
        _tmpTimeZoneId = _cursor.getString(_cursorIndexOfTimeZoneId);
        _item = new OfflinePunchRecord(_tmpId,_tmpEmployeeAccountNo,_tmpLocation,_tmpLocationLatitude,_tmpLocationLongitude,_tmpDeviceDirection,_tmpPunchTimeString,_tmpEmployeeId,_tmpSyncStatus,_tmpTimeZoneId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first matching row, or null when none matches; a missing id never throws.
   */
  @Override
  public OfflinePunchRecord getOfflinePunchById(String id) {
    final String _sql = "SELECT * FROM OfflinePunches where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEmployeeAccountNo = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeAccountNo");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "locationLatitude");
      final int _cursorIndexOfLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "locationLongitude");
      final int _cursorIndexOfDeviceDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceDirection");
      final int _cursorIndexOfPunchTimeString = CursorUtil.getColumnIndexOrThrow(_cursor, "punchTimeString");
      final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeId");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final int _cursorIndexOfTimeZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZoneId");
      final OfflinePunchRecord _result;
      // Only the first row is read; any later rows with the same id are ignored.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final long _tmpEmployeeAccountNo;
        _tmpEmployeeAccountNo = _cursor.getLong(_cursorIndexOfEmployeeAccountNo);
        final String _tmpLocation;
        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        final String _tmpLocationLatitude;
        _tmpLocationLatitude = _cursor.getString(_cursorIndexOfLocationLatitude);
        final String _tmpLocationLongitude;
        _tmpLocationLongitude = _cursor.getString(_cursorIndexOfLocationLongitude);
        final String _tmpDeviceDirection;
        _tmpDeviceDirection = _cursor.getString(_cursorIndexOfDeviceDirection);
        final String _tmpPunchTimeString;
        _tmpPunchTimeString = _cursor.getString(_cursorIndexOfPunchTimeString);
        final String _tmpEmployeeId;
        _tmpEmployeeId = _cursor.getString(_cursorIndexOfEmployeeId);
        final String _tmpSyncStatus;
        _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
        final String _tmpTimeZoneId;
        _tmpTimeZoneId = _cursor.getString(_cursorIndexOfTimeZoneId);
        _result = new OfflinePunchRecord(_tmpId,_tmpEmployeeAccountNo,_tmpLocation,_tmpLocationLatitude,_tmpLocationLongitude,_tmpDeviceDirection,_tmpPunchTimeString,_tmpEmployeeId,_tmpSyncStatus,_tmpTimeZoneId);
      } else {
        // An empty cursor yields null, so callers must handle a null result.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally also happens when a column
      // lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
