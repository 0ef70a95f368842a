/*
 * Stores and reads geofence rows in the GeofenceDetails table of one RoomDatabase. The constructor
 * builds two reusable SQL pieces: an insert-or-replace adapter and a shared delete statement. Each
 * write method runs one of them inside its own begin, mark-successful, end transaction. The read
 * method returns a LiveData that re-runs the SELECT whenever the GeofenceDetails table is reported
 * changed. The write methods block the calling thread, while the LiveData query runs only when
 * observed.
 */
package com.velrivex.samaya.data.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.velrivex.samaya.data.db.punch.GeofenceDetails;

import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public final class GeofenceDetailDao_Impl implements GeofenceDetailDao {
  /**
   * Database every statement here runs on; it also supplies the invalidation tracker that drives
   * the LiveData query.
   */
  public final RoomDatabase __db;

  /**
   * Binds one GeofenceDetails into the nine-column INSERT OR REPLACE, so a row that clashes with
   * an existing key or unique constraint overwrites that row instead of failing.
   */
  public final EntityInsertionAdapter<GeofenceDetails> __insertionAdapterOfGeofenceDetails;

  /**
   * One compiled DELETE that callers borrow with acquire and hand back with release, so repeated
   * clears reuse it.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAllGeofenceDetails;

  public GeofenceDetailDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGeofenceDetails = new EntityInsertionAdapter<GeofenceDetails>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `GeofenceDetails` (`affiliateId`,`affiliateName`,`employeeGroupId`,`id`,`latitude`,`longitude`,`name`,`organizationId`,`radius`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement prepare, GeofenceDetails entity) {
        // Each nullable Integer or String is checked before binding, because bindLong on a null
        // Integer would throw on unboxing; a null becomes SQL NULL. Parameter indexes 1 to 9
        // follow the column list in createQuery, so the two must change together.
        if (entity.getAffiliateId() == null) {
          prepare.bindNull(1);
        } else {
          prepare.bindLong(1, entity.getAffiliateId());
        }
        if (entity.getAffiliateName() == null) {
          prepare.bindNull(2);
        } else {
          prepare.bindString(2, entity.getAffiliateName());
        }
        if (entity.getEmployeeGroupId() == null) {
          prepare.bindNull(3);
        } else {
          prepare.bindLong(3, entity.getEmployeeGroupId());
        }
        // id, latitude, longitude and radius are primitives, so they are always bound and never
        // NULL.
        prepare.bindLong(4, entity.getId());
        prepare.bindDouble(5, entity.getLatitude());
        prepare.bindDouble(6, entity.getLongitude());
        if (entity.getName() == null) {
          prepare.bindNull(7);
        } else {
          prepare.bindString(7, entity.getName());
        }
        if (entity.getOrganizationId() == null) {
          prepare.bindNull(8);
        } else {
          prepare.bindLong(8, entity.getOrganizationId());
        }
        prepare.bindLong(9, entity.getRadius());
      }
    };
    this.__preparedStmtOfDeleteAllGeofenceDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM GeofenceDetails";
        return _query;
      }
    };
  }

  @Override
  public void insertGeofenceDetails(final List<GeofenceDetails> geofenceDetails) {
    // Fails fast if this blocking call is made inside a coroutine-based transaction.
    __db.assertNotSuspendingTransaction();
    // The whole list goes in one transaction. If the third of five rows throws, endTransaction
    // finds no success mark and rolls back the first two as well. An empty list commits with no
    // rows written.
    __db.beginTransaction();
    try {
      __insertionAdapterOfGeofenceDetails.insert(geofenceDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllGeofenceDetails() {
    __db.assertNotSuspendingTransaction();
    // The statement is borrowed before the transaction and returned in finally after
    // endTransaction, so it goes back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllGeofenceDetails.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllGeofenceDetails.release(_stmt);
    }
  }

  @Override
  public LiveData<List<GeofenceDetails>> fetchGeofenceDetails() {
    final String _sql = "SELECT * FROM GeofenceDetails";
    // No bind arguments; the same query object is reused on every re-run and released only when
    // the callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches only the GeofenceDetails table, and the false flag runs the query without an outer
    // transaction. Each change re-runs call and posts a fresh list to active observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"GeofenceDetails"}, false, new Callable<List<GeofenceDetails>>() {
      @Override
      public List<GeofenceDetails> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are found by name on each run, so the table's column order does not
          // matter; a missing column throws instead of reading the wrong field.
          final int _cursorIndexOfAffiliateId = CursorUtil.getColumnIndexOrThrow(_cursor, "affiliateId");
          final int _cursorIndexOfAffiliateName = CursorUtil.getColumnIndexOrThrow(_cursor, "affiliateName");
          final int _cursorIndexOfEmployeeGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeGroupId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
          final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
          // Presized to the row count; an empty table yields an empty list, not null.
          final List<GeofenceDetails> _result = new java.util.ArrayList<GeofenceDetails>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final com.velrivex.samaya.data.db.punch.GeofenceDetails _item;
            final Integer _tmpAffiliateId;
            // isNull is checked first so that a NULL affiliate, group or organization id reads
            // back as null rather than as a number.
            if (_cursor.isNull(_cursorIndexOfAffiliateId)) {
              _tmpAffiliateId = null;
            } else {
              _tmpAffiliateId = _cursor.getInt(_cursorIndexOfAffiliateId);
            }
            final String _tmpAffiliateName;
            _tmpAffiliateName = _cursor.getString(_cursorIndexOfAffiliateName);
            final Integer _tmpEmployeeGroupId;
            if (_cursor.isNull(_cursorIndexOfEmployeeGroupId)) {
              _tmpEmployeeGroupId = null;
            } else {
              _tmpEmployeeGroupId = _cursor.getInt(_cursorIndexOfEmployeeGroupId);
            }
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final Integer _tmpOrganizationId;
            if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
              _tmpOrganizationId = null;
            } else {
              _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
            }
            final int _tmpRadius;
            _tmpRadius = _cursor.getInt(_cursorIndexOfRadius);
            _item = new com.velrivex.samaya.data.db.punch.GeofenceDetails(_tmpAffiliateId,_tmpAffiliateName,_tmpEmployeeGroupId,_tmpId,_tmpLatitude,_tmpLongitude,_tmpName,_tmpOrganizationId,_tmpRadius);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if a column read throws.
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
