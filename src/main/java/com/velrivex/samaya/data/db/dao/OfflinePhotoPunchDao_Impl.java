/*
 * Saves, removes and lists rows of the OfflinePhotoPunch table through suspending calls that hand
 * each database job to Room's coroutine executor. The constructor prepares a REPLACE-style insert,
 * whose binder maps each entity field to one of ten numbered placeholders, and a shared delete
 * keyed on photoUrl. The three methods reuse these objects and the one RoomDatabase. Writes run
 * inside an explicit transaction, while the fetch runs without one. The delete statement, the
 * query and its cursor are released in finally blocks.
 */
package com.velrivex.samaya.data.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velrivex.samaya.data.db.punch.OfflinePhotoPunch;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.room.util.CursorUtil;

public final class OfflinePhotoPunchDao_Impl implements OfflinePhotoPunchDao {
  /**
   * Database handle shared by both prepared objects and all three methods; every transaction here
   * begins and ends on it.
   */
  public final RoomDatabase __db;

  /**
   * Built once per DAO and its compiled INSERT reused, so the column order in createQuery must
   * match the indexes used in bind.
   */
  public final EntityInsertionAdapter<OfflinePhotoPunch> __insertionAdapterOfOfflinePhotoPunch;

  /**
   * One reusable compiled DELETE; each use must acquire it before binding and release it
   * afterwards so later calls can reuse it.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteOfflinePhotoPunch;

  public OfflinePhotoPunchDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOfflinePhotoPunch = new EntityInsertionAdapter<OfflinePhotoPunch>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that clashes with an existing one on a unique or primary key
        // constraint replace it instead of raising an error.
        return "INSERT OR REPLACE INTO `OfflinePhotoPunch` (`photoUrl`,`employeeAccountNo`,`location`,`locationLatitude`,`locationLongitude`,`deviceDirection`,`punchTimeString`,`employeeId`,`syncStatus`,`timeZoneId`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfflinePhotoPunch value) {
        // Nullable text fields bind SQL NULL rather than passing null to bindString, which rejects
        // a null value.
        if (value.getPhotoUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPhotoUrl());
        }
        // The account number is a primitive long, so it binds directly with no null branch.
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
    this.__preparedStmtOfDeleteOfflinePhotoPunch = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM OfflinePhotoPunch WHERE photoUrl=?";
        return _query;
      }
    };
  }

  @Override
  public Object insertOfflinePhotoPunch(final OfflinePhotoPunch offlinePhotoPunch,
      Continuation<? super Unit> continuation) throws Exception {
    // The true flag sends the work to Room's transaction executor; the returned Object is Unit or
    // the coroutine suspension marker while the insert runs off the caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful must run before endTransaction or the insert is rolled back;
        // the finally ends the transaction even when insert throws.
        __db.beginTransaction();
        try {
          __insertionAdapterOfOfflinePhotoPunch.insert(offlinePhotoPunch);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Matches the given path against the photoUrl column, so it must be the exact string stored as
   * photoUrl; zero matching rows is not an error.
   */
  @Override
  public Object deleteOfflinePhotoPunch(final String photoFilePath, Continuation<? super Unit> continuation)
      throws Exception {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOfflinePhotoPunch.acquire();
        int _argIndex = 1;
        // A null path binds NULL, and because photoUrl = NULL is never true in SQL, the delete
        // then removes nothing.
        if (photoFilePath == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, photoFilePath);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Releasing inside finally, after endTransaction, hands the shared statement back even
          // when the delete throws.
          __preparedStmtOfDeleteOfflinePhotoPunch.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * The query is acquired before the callable and released inside it, so the callable owns the
   * pooled query once it runs.
   */
  @Override
  public Object fetchOfflinePhotoPunches(Continuation<? super List<OfflinePhotoPunch>> continuation)
      throws Exception {
    final String _sql = "SELECT * FROM OfflinePhotoPunch";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag runs this read outside a transaction.
    return CoroutinesRoom.execute(__db, false, new Callable<List<OfflinePhotoPunch>>() {
      @Override
      public List<OfflinePhotoPunch> call() throws Exception {
        // The false flag reads from the live cursor without copying it first, and null means no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once by name, and a missing column throws here, before
          // any row is read.
          final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUrl");
          final int _cursorIndexOfEmployeeAccountNo = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeAccountNo");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "locationLatitude");
          final int _cursorIndexOfLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "locationLongitude");
          final int _cursorIndexOfDeviceDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceDirection");
          final int _cursorIndexOfPunchTimeString = CursorUtil.getColumnIndexOrThrow(_cursor, "punchTimeString");
          final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeId");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final int _cursorIndexOfTimeZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZoneId");
          // getCount sizes the list up front; an empty table yields an empty list, never null.
          final List<OfflinePhotoPunch> _result = new ArrayList<OfflinePhotoPunch>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OfflinePhotoPunch _item;
            final String _tmpPhotoUrl;
            _tmpPhotoUrl = _cursor.getString(_cursorIndexOfPhotoUrl);
            final long _tmpEmployeeAccountNo;
            // A NULL account number reads as 0, since Android's SQLite cursor has no null result
            // for getLong.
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
            // Arguments follow the OfflinePhotoPunch constructor order; swapping two String
            // columns would still compile but misplace data.
            _item = new OfflinePhotoPunch(_tmpPhotoUrl,_tmpEmployeeAccountNo,_tmpLocation,_tmpLocationLatitude,_tmpLocationLongitude,_tmpDeviceDirection,_tmpPunchTimeString,_tmpEmployeeId,_tmpSyncStatus,_tmpTimeZoneId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and then releasing the query in finally returns both even when row
          // mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
