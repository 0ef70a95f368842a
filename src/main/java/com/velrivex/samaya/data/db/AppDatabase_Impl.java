/*
 * Defines the seven-table SQLite schema for offline punches, reporting employees, daily attendance
 * detail, geofences, photo punches, training messages and HR messages, and checks an existing file
 * against it when opened. createOpenHelper wraps a RoomOpenHelper delegate whose callbacks create,
 * drop, open and validate the tables, and hands it to the configured SQLite helper factory.
 * createInvalidationTracker names the same seven tables so observers can be told when they change.
 * clearAllTables empties them in one transaction and then compacts the file. The DAO accessors
 * build each DAO lazily and at most once, passing this database to it.
 */
package com.velrivex.samaya.data.db;

import android.content.Context;

import com.velrivex.samaya.data.db.dao.CommunicationTrainingDao;
import com.velrivex.samaya.data.db.dao.CommunicationTrainingDao_Impl;
import com.velrivex.samaya.data.db.dao.GeofenceDetailDao;
import com.velrivex.samaya.data.db.dao.GeofenceDetailDao_Impl;
import com.velrivex.samaya.data.db.dao.HrCommunicationDetailDao;
import com.velrivex.samaya.data.db.dao.HrCommunicationDetailDao_Impl;
import com.velrivex.samaya.data.db.dao.OfflinePhotoPunchDao;
import com.velrivex.samaya.data.db.dao.OfflinePhotoPunchDao_Impl;
import com.velrivex.samaya.data.db.dao.OfflinePunchDao;
import com.velrivex.samaya.data.db.dao.OfflinePunchDao_Impl;
import com.velrivex.samaya.data.db.dao.ProcessDetailDao;
import com.velrivex.samaya.data.db.dao.ProcessDetailDao_Impl;
import com.velrivex.samaya.data.db.dao.ReportingEmployeesDao;
import com.velrivex.samaya.data.db.dao.ReportingEmployeesDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Concrete database that supplies the open helper, the invalidation tracker, table clearing and
 * one cached DAO per table to the abstract AppDatabase.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cached DAO instances, null until first requested. They are volatile so that the unlocked null
   * check in each accessor sees a fully built object once another thread has published it.
   */
  public volatile OfflinePunchDao _offlinePunchDao;

  public volatile ReportingEmployeesDao _reportingEmployeesDao;

  public volatile ProcessDetailDao _processDetailDao;

  public volatile GeofenceDetailDao _geofenceDetailDao;

  public volatile OfflinePhotoPunchDao _offlinePhotoPunchDao;

  public volatile CommunicationTrainingDao _communicationTrainingDao;

  public volatile HrCommunicationDetailDao _hrCommunicationDetailDao;

  /**
   * Builds the open helper in two steps. First it wraps the schema delegate and its two hash
   * strings in a RoomOpenHelper. Then it passes that as the callback to the factory in the
   * configuration. The result is what the base class uses to open the file.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Schema version 7 is passed here. RoomOpenHelper uses it to decide between create, migrate
    // and validate. The two strings after the delegate are the expected identity hashes, and the
    // first must match the value written into room_master_table below.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(7) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Columns declared NOT NULL here must agree with the notNull flags in onValidateSchema.
        // For example, location is NOT NULL here but nullable in OfflinePhotoPunch, so the two
        // tables cannot share one column list.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OfflinePunches` (`id` TEXT NOT NULL, `employeeAccountNo` INTEGER NOT NULL, `location` TEXT NOT NULL, `locationLatitude` TEXT NOT NULL, `locationLongitude` TEXT NOT NULL, `deviceDirection` TEXT NOT NULL, `punchTimeString` TEXT NOT NULL, `employeeId` TEXT NOT NULL, `syncStatus` TEXT NOT NULL, `timeZoneId` TEXT, PRIMARY KEY(`id`))");
        // Keyed by accountNo alone, so inserting a second row with the same account number
        // collides with the first rather than adding a row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ReportingEmployees` (`accountNo` INTEGER NOT NULL, `branchId` INTEGER NOT NULL, `departmentId` INTEGER NOT NULL, `departmentName` TEXT, `email` TEXT, `employeeId` TEXT NOT NULL, `gender` TEXT, `mobileUser` INTEGER NOT NULL, `name` TEXT NOT NULL, `profilePic` TEXT, `isSelected` INTEGER NOT NULL, `punchInTime` TEXT, `punchOutTime` TEXT, `workLocation` TEXT, `status` TEXT, `date` TEXT, `lateBy` TEXT, `earlyLogout` TEXT, PRIMARY KEY(`accountNo`))");
        // The primary key is processingDate, not accountNo. Two rows with the same processingDate
        // but different accountNo therefore collide on the key, so this table holds at most one
        // row per date.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProcessDetail` (`accountNo` INTEGER NOT NULL, `actualWorkHours` TEXT, `affiliateId` INTEGER, `approvedOt` TEXT, `attendanceStatusCode` TEXT NOT NULL, `branchId` INTEGER, `breakInLateBy` TEXT, `breakInTime` TEXT, `breakOutEarlyBy` TEXT, `breakOutTime` TEXT, `cameLateBy` TEXT, `categoryId` INTEGER, `creationTime` TEXT, `customMasterMenuIds` TEXT, `departmentId` INTEGER, `designationId` INTEGER, `employeeId` TEXT, `fixedWorkHours` TEXT, `inPunchTime` TEXT, `initialAttendanceStatusCode` TEXT, `lastUpdated` TEXT, `leftEarlyBy` TEXT, `localBreakInTime` TEXT, `localBreakOutTime` TEXT, `localInPunchTime` TEXT, `localOutPunchTime` TEXT, `organizationId` INTEGER, `ot` TEXT, `outPunchTime` TEXT, `presentCount` REAL, `processingDate` TEXT NOT NULL, `shiftEndTime` TEXT, `shiftId` INTEGER, `shiftInTime` TEXT, `shiftOutTime` TEXT, `shiftStartTime` TEXT, `specialOt` TEXT, `whBasedOnWHPolicy` TEXT, `workLocation` TEXT, PRIMARY KEY(`processingDate`))");
        // Keyed by the integer id. Latitude and longitude are REAL and radius is INTEGER, and all
        // three are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GeofenceDetails` (`affiliateId` INTEGER, `affiliateName` TEXT, `employeeGroupId` INTEGER, `id` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `name` TEXT NOT NULL, `organizationId` INTEGER, `radius` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by photoUrl, so each stored photo path identifies at most one pending punch.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OfflinePhotoPunch` (`photoUrl` TEXT NOT NULL, `employeeAccountNo` INTEGER NOT NULL, `location` TEXT, `locationLatitude` TEXT NOT NULL, `locationLongitude` TEXT NOT NULL, `deviceDirection` TEXT NOT NULL, `punchTimeString` TEXT NOT NULL, `employeeId` TEXT NOT NULL, `syncStatus` TEXT NOT NULL, `timeZoneId` TEXT, PRIMARY KEY(`photoUrl`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CommunicationTrainingDetail` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `message` TEXT, `createdDate` TEXT, `expiryDate` TEXT, `attachment` TEXT, `url` TEXT, `type` TEXT NOT NULL, `lastUpdated` TEXT, PRIMARY KEY(`id`))");
        // Keyed by the text mobileId. The isAnonymous flag is stored as an INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HrCommunicationDetail` (`mobileId` TEXT NOT NULL, `type` TEXT NOT NULL, `isAnonymous` INTEGER NOT NULL, `message` TEXT NOT NULL, `attachedFile` TEXT, `createdDate` TEXT NOT NULL, `status` TEXT NOT NULL, `hrAttachedFile` TEXT, `hrAttachedMessage` TEXT, PRIMARY KEY(`mobileId`))");
        // Bookkeeping table that RoomOpenHelper reads on open to compare the stored identity hash
        // with the one it expects.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE under a fixed id keeps a single row. Creating the tables again
        // overwrites the stored hash instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7fb69601e738f0160bf60683a3e4f0dc')");
      }

      // Drops all seven tables. IF EXISTS lets this run against a partly built file without
      // failing on a table that is absent.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // The drop order has no constraint behind it, because no table declares foreign keys. The
        // ForeignKey sets in onValidateSchema are all empty.
        _db.execSQL("DROP TABLE IF EXISTS `OfflinePunches`");
        _db.execSQL("DROP TABLE IF EXISTS `ReportingEmployees`");
        _db.execSQL("DROP TABLE IF EXISTS `ProcessDetail`");
        _db.execSQL("DROP TABLE IF EXISTS `GeofenceDetails`");
        _db.execSQL("DROP TABLE IF EXISTS `OfflinePhotoPunch`");
        _db.execSQL("DROP TABLE IF EXISTS `CommunicationTrainingDetail`");
        _db.execSQL("DROP TABLE IF EXISTS `HrCommunicationDetail`");
        // The size is read once before the loop, so the loop walks the list as it stood when the
        // drop began.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Callbacks have no work here; a null entry still fails fast
            if ((RoomDatabase.Callback) mCallbacks.get(_i) == null) {
              throw new NullPointerException();
            }
          }
        }
      }

      // Runs after createAllTables on a brand-new file. Apart from the null check, it does no
      // setup of its own.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Callbacks have no work here; a null entry still fails fast
            if ((RoomDatabase.Callback) mCallbacks.get(_i) == null) {
              throw new NullPointerException();
            }
          }
        }
      }

      // Runs on every successful open, after any create or migrate step.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection before anything else, so that later calls on this database,
        // including the callbacks' onOpen below, use this handle.
        mDatabase = _db;
        // Sets up the invalidation tracker on this connection before the user callbacks run, so a
        // callback that reads or observes tables finds the tracker ready.
        internalInitInvalidationTracker(_db);
        // Unlike the create and drop paths, here each callback's onOpen is invoked in list order
        // with the opened database.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      // Removes any FTS content-sync triggers before a migration runs, so that statements in the
      // migration are not blocked by them.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty because nothing needs to run after a migration. The schema check is done
      // separately in onValidateSchema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares each table as found in the file against its expected shape, in the same order as
      // createAllTables. It returns a failure for the first table that differs, so later tables
      // are not checked once one mismatch is found.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The initial capacity matches the column count: 10 for OfflinePunches, 18 for
        // ReportingEmployees, 39 for ProcessDetail and 9 for each of the 9-column tables.
        final HashMap<String, TableInfo.Column> _columnsOfflinePunches = new HashMap<String, TableInfo.Column>(10);
        // In each Column, the boolean is the not-null flag and the following int is the column's
        // position in the primary key, where 0 means not part of it. Here id is position 1 of a
        // single-column key.
        _columnsOfflinePunches.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsOfflinePunches.put("employeeAccountNo", new TableInfo.Column("employeeAccountNo", "INTEGER", true, 0, null, 1));
        _columnsOfflinePunches.put("location", new TableInfo.Column("location", "TEXT", true, 0, null, 1));
        _columnsOfflinePunches.put("locationLatitude", new TableInfo.Column("locationLatitude", "TEXT", true, 0, null, 1));
        _columnsOfflinePunches.put("locationLongitude", new TableInfo.Column("locationLongitude", "TEXT", true, 0, null, 1));
        _columnsOfflinePunches.put("deviceDirection", new TableInfo.Column("deviceDirection", "TEXT", true, 0, null, 1));
        _columnsOfflinePunches.put("punchTimeString", new TableInfo.Column("punchTimeString", "TEXT", true, 0, null, 1));
        _columnsOfflinePunches.put("employeeId", new TableInfo.Column("employeeId", "TEXT", true, 0, null, 1));
        _columnsOfflinePunches.put("syncStatus", new TableInfo.Column("syncStatus", "TEXT", true, 0, null, 1));
        _columnsOfflinePunches.put("timeZoneId", new TableInfo.Column("timeZoneId", "TEXT", false, 0, null, 1));
        // Empty sets state that the table must have no foreign keys and no indices. An index added
        // to the file without being added here would make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfflinePunches = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfflinePunches = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOfflinePunches = new TableInfo("OfflinePunches", _columnsOfflinePunches, _foreignKeysOfflinePunches, _indicesOfflinePunches);
        // Reads the table's actual columns, keys and indices from the open file, so the comparison
        // reflects what is on disk rather than what createAllTables intended.
        final TableInfo _existingOfflinePunches = TableInfo.read(_db, "OfflinePunches");
        // Equality covers the name, columns, foreign keys and indices. The message names the
        // entity class and prints both expected and found shapes, so a mismatch can be diagnosed
        // from the log alone.
        if (! _infoOfflinePunches.equals(_existingOfflinePunches)) {
          return new RoomOpenHelper.ValidationResult(false, "OfflinePunches(com.velrivex.samaya.data.db.punch.OfflinePunchRecord).\n"
                  + " Expected:\n" + _infoOfflinePunches + "\n"
                  + " Found:\n" + _existingOfflinePunches);
        }
        // Eighteen columns. Only accountNo carries a primary-key position, which matches the
        // CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsReportingEmployees = new HashMap<String, TableInfo.Column>(18);
        _columnsReportingEmployees.put("accountNo", new TableInfo.Column("accountNo", "INTEGER", true, 1, null, 1));
        _columnsReportingEmployees.put("branchId", new TableInfo.Column("branchId", "INTEGER", true, 0, null, 1));
        _columnsReportingEmployees.put("departmentId", new TableInfo.Column("departmentId", "INTEGER", true, 0, null, 1));
        _columnsReportingEmployees.put("departmentName", new TableInfo.Column("departmentName", "TEXT", false, 0, null, 1));
        _columnsReportingEmployees.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsReportingEmployees.put("employeeId", new TableInfo.Column("employeeId", "TEXT", true, 0, null, 1));
        _columnsReportingEmployees.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, 1));
        _columnsReportingEmployees.put("mobileUser", new TableInfo.Column("mobileUser", "INTEGER", true, 0, null, 1));
        _columnsReportingEmployees.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsReportingEmployees.put("profilePic", new TableInfo.Column("profilePic", "TEXT", false, 0, null, 1));
        _columnsReportingEmployees.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, 1));
        _columnsReportingEmployees.put("punchInTime", new TableInfo.Column("punchInTime", "TEXT", false, 0, null, 1));
        _columnsReportingEmployees.put("punchOutTime", new TableInfo.Column("punchOutTime", "TEXT", false, 0, null, 1));
        _columnsReportingEmployees.put("workLocation", new TableInfo.Column("workLocation", "TEXT", false, 0, null, 1));
        _columnsReportingEmployees.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        _columnsReportingEmployees.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
        _columnsReportingEmployees.put("lateBy", new TableInfo.Column("lateBy", "TEXT", false, 0, null, 1));
        _columnsReportingEmployees.put("earlyLogout", new TableInfo.Column("earlyLogout", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReportingEmployees = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReportingEmployees = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReportingEmployees = new TableInfo("ReportingEmployees", _columnsReportingEmployees, _foreignKeysReportingEmployees, _indicesReportingEmployees);
        final TableInfo _existingReportingEmployees = TableInfo.read(_db, "ReportingEmployees");
        if (! _infoReportingEmployees.equals(_existingReportingEmployees)) {
          return new RoomOpenHelper.ValidationResult(false, "ReportingEmployees(com.velrivex.samaya.data.db.manager.ReportingEmployees).\n"
                  + " Expected:\n" + _infoReportingEmployees + "\n"
                  + " Found:\n" + _existingReportingEmployees);
        }
        // Thirty-nine columns. accountNo is NOT NULL but has key position 0, because the key lives
        // on processingDate further down.
        final HashMap<String, TableInfo.Column> _columnsProcessDetail = new HashMap<String, TableInfo.Column>(39);
        _columnsProcessDetail.put("accountNo", new TableInfo.Column("accountNo", "INTEGER", true, 0, null, 1));
        _columnsProcessDetail.put("actualWorkHours", new TableInfo.Column("actualWorkHours", "TEXT", false, 0, null, 1));
        _columnsProcessDetail.put("affiliateId", new TableInfo.Column("affiliateId", "INTEGER", false, 0, null, 1));
        _columnsProcessDetail.put("approvedOt", new TableInfo.Column("approvedOt", "TEXT", false, 0, null, 1));
        _columnsProcessDetail.put("attendanceStatusCode", new TableInfo.Column("attendanceStatusCode", "TEXT", true, 0, null, 1));
        _columnsProcessDetail.put("branchId", new TableInfo.Column("branchId", "INTEGER", false, 0, null, 1));
        _columnsProcessDetail.put("breakInLateBy", new TableInfo.Column("breakInLateBy", "TEXT", false, 0, null, 1));
        _columnsProcessDetail.put("breakInTime", new TableInfo.Column("breakInTime", "TEXT", false, 0, null, 1));
        _columnsProcessDetail.put("breakOutEarlyBy", new TableInfo.Column("breakOutEarlyBy", "TEXT", false, 0, null, 1));
        _columnsProcessDetail.put("breakOutTime", new TableInfo.Column("breakOutTime", "TEXT", false, 0, null, 1));
        _columnsProcessDetail.put("cameLateBy", new TableInfo.Column("cameLateBy", "TEXT", false, 0, null, 1));
        _columnsProcessDetail.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", false, 0, null, 1));
        _columnsProcessDetail.put("creationTime", new TableInfo.Column("creationTime", "TEXT", false, 0, null, 1));
        _columnsProcessDetail.put("customMasterMenuIds", new TableInfo.Column("customMasterMenuIds", "TEXT", false, 0, null, 1));
        _columnsProcessDetail.put("departmentId", new TableInfo.Column("departmentId", "INTEGER", false, 0, null, 1));
        _columnsProcessDetail.put("designationId", new TableInfo.Column("designationId", "INTEGER", false, 0, null, 1));
        _columnsProcessDetail.put("employeeId", new TableInfo.Column("employeeId", "TEXT", false, 0, null, 1));
        _columnsProcessDetail.put("fixedWorkHours", new TableInfo.Column("fixedWorkHours", "TEXT", false, 0, null, 1));
        _columnsProcessDetail.put("inPunchTime", new TableInfo.Column("inPunchTime", "TEXT", false, 0, null, 1));
        _columnsProcessDetail.put("initialAttendanceStatusCode", new TableInfo.Column("initialAttendanceStatusCode", "TEXT", false, 0, null, 1));
        _columnsProcessDetail.put("lastUpdated", new TableInfo.Column("lastUpdated", "TEXT", false, 0, null, 1));
        _columnsProcessDetail.put("leftEarlyBy", new TableInfo.Column("leftEarlyBy", "TEXT", false, 0, null, 1));
        _columnsProcessDetail.put("localBreakInTime", new TableInfo.Column("localBreakInTime", "TEXT", false, 0, null, 1));
        _columnsProcessDetail.put("localBreakOutTime", new TableInfo.Column("localBreakOutTime", "TEXT", false, 0, null, 1));
        _columnsProcessDetail.put("localInPunchTime", new TableInfo.Column("localInPunchTime", "TEXT", false, 0, null, 1));
        _columnsProcessDetail.put("localOutPunchTime", new TableInfo.Column("localOutPunchTime", "TEXT", false, 0, null, 1));
        _columnsProcessDetail.put("organizationId", new TableInfo.Column("organizationId", "INTEGER", false, 0, null, 1));
        _columnsProcessDetail.put("ot", new TableInfo.Column("ot", "TEXT", false, 0, null, 1));
        _columnsProcessDetail.put("outPunchTime", new TableInfo.Column("outPunchTime", "TEXT", false, 0, null, 1));
        _columnsProcessDetail.put("presentCount", new TableInfo.Column("presentCount", "REAL", false, 0, null, 1));
        // Position 1 marks processingDate as the whole primary key. Moving the key to another
        // column would need the same change in createAllTables, or validation would fail.
        _columnsProcessDetail.put("processingDate", new TableInfo.Column("processingDate", "TEXT", true, 1, null, 1));
        _columnsProcessDetail.put("shiftEndTime", new TableInfo.Column("shiftEndTime", "TEXT", false, 0, null, 1));
        _columnsProcessDetail.put("shiftId", new TableInfo.Column("shiftId", "INTEGER", false, 0, null, 1));
        _columnsProcessDetail.put("shiftInTime", new TableInfo.Column("shiftInTime", "TEXT", false, 0, null, 1));
        _columnsProcessDetail.put("shiftOutTime", new TableInfo.Column("shiftOutTime", "TEXT", false, 0, null, 1));
        _columnsProcessDetail.put("shiftStartTime", new TableInfo.Column("shiftStartTime", "TEXT", false, 0, null, 1));
        _columnsProcessDetail.put("specialOt", new TableInfo.Column("specialOt", "TEXT", false, 0, null, 1));
        _columnsProcessDetail.put("whBasedOnWHPolicy", new TableInfo.Column("whBasedOnWHPolicy", "TEXT", false, 0, null, 1));
        _columnsProcessDetail.put("workLocation", new TableInfo.Column("workLocation", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProcessDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProcessDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProcessDetail = new TableInfo("ProcessDetail", _columnsProcessDetail, _foreignKeysProcessDetail, _indicesProcessDetail);
        final TableInfo _existingProcessDetail = TableInfo.read(_db, "ProcessDetail");
        if (! _infoProcessDetail.equals(_existingProcessDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "ProcessDetail(com.velrivex.samaya.data.db.employee.ProcessDetail).\n"
                  + " Expected:\n" + _infoProcessDetail + "\n"
                  + " Found:\n" + _existingProcessDetail);
        }
        // Nine columns with id as the sole key. The REAL latitude and longitude and the INTEGER
        // radius must match their declared types exactly.
        final HashMap<String, TableInfo.Column> _columnsGeofenceDetails = new HashMap<String, TableInfo.Column>(9);
        _columnsGeofenceDetails.put("affiliateId", new TableInfo.Column("affiliateId", "INTEGER", false, 0, null, 1));
        _columnsGeofenceDetails.put("affiliateName", new TableInfo.Column("affiliateName", "TEXT", false, 0, null, 1));
        _columnsGeofenceDetails.put("employeeGroupId", new TableInfo.Column("employeeGroupId", "INTEGER", false, 0, null, 1));
        _columnsGeofenceDetails.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsGeofenceDetails.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
        _columnsGeofenceDetails.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
        _columnsGeofenceDetails.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsGeofenceDetails.put("organizationId", new TableInfo.Column("organizationId", "INTEGER", false, 0, null, 1));
        _columnsGeofenceDetails.put("radius", new TableInfo.Column("radius", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGeofenceDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGeofenceDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGeofenceDetails = new TableInfo("GeofenceDetails", _columnsGeofenceDetails, _foreignKeysGeofenceDetails, _indicesGeofenceDetails);
        final TableInfo _existingGeofenceDetails = TableInfo.read(_db, "GeofenceDetails");
        if (! _infoGeofenceDetails.equals(_existingGeofenceDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "GeofenceDetails(com.velrivex.samaya.data.db.punch.GeofenceDetails).\n"
                  + " Expected:\n" + _infoGeofenceDetails + "\n"
                  + " Found:\n" + _existingGeofenceDetails);
        }
        // Ten columns, matching OfflinePunches except for the key column (photoUrl instead of id)
        // and the nullability of location.
        final HashMap<String, TableInfo.Column> _columnsOfflinePhotoPunch = new HashMap<String, TableInfo.Column>(10);
        _columnsOfflinePhotoPunch.put("photoUrl", new TableInfo.Column("photoUrl", "TEXT", true, 1, null, 1));
        _columnsOfflinePhotoPunch.put("employeeAccountNo", new TableInfo.Column("employeeAccountNo", "INTEGER", true, 0, null, 1));
        // The not-null flag is false here, whereas the same column in OfflinePunches is true. This
        // follows the two CREATE statements.
        _columnsOfflinePhotoPunch.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, 1));
        _columnsOfflinePhotoPunch.put("locationLatitude", new TableInfo.Column("locationLatitude", "TEXT", true, 0, null, 1));
        _columnsOfflinePhotoPunch.put("locationLongitude", new TableInfo.Column("locationLongitude", "TEXT", true, 0, null, 1));
        _columnsOfflinePhotoPunch.put("deviceDirection", new TableInfo.Column("deviceDirection", "TEXT", true, 0, null, 1));
        _columnsOfflinePhotoPunch.put("punchTimeString", new TableInfo.Column("punchTimeString", "TEXT", true, 0, null, 1));
        _columnsOfflinePhotoPunch.put("employeeId", new TableInfo.Column("employeeId", "TEXT", true, 0, null, 1));
        _columnsOfflinePhotoPunch.put("syncStatus", new TableInfo.Column("syncStatus", "TEXT", true, 0, null, 1));
        _columnsOfflinePhotoPunch.put("timeZoneId", new TableInfo.Column("timeZoneId", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfflinePhotoPunch = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfflinePhotoPunch = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOfflinePhotoPunch = new TableInfo("OfflinePhotoPunch", _columnsOfflinePhotoPunch, _foreignKeysOfflinePhotoPunch, _indicesOfflinePhotoPunch);
        final TableInfo _existingOfflinePhotoPunch = TableInfo.read(_db, "OfflinePhotoPunch");
        if (! _infoOfflinePhotoPunch.equals(_existingOfflinePhotoPunch)) {
          return new RoomOpenHelper.ValidationResult(false, "OfflinePhotoPunch(com.velrivex.samaya.data.db.punch.OfflinePhotoPunch).\n"
                  + " Expected:\n" + _infoOfflinePhotoPunch + "\n"
                  + " Found:\n" + _existingOfflinePhotoPunch);
        }
        // Nine columns keyed by the text id. Only id, title and type are required, and the rest
        // may be null.
        final HashMap<String, TableInfo.Column> _columnsCommunicationTrainingDetail = new HashMap<String, TableInfo.Column>(9);
        _columnsCommunicationTrainingDetail.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsCommunicationTrainingDetail.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsCommunicationTrainingDetail.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, 1));
        _columnsCommunicationTrainingDetail.put("createdDate", new TableInfo.Column("createdDate", "TEXT", false, 0, null, 1));
        _columnsCommunicationTrainingDetail.put("expiryDate", new TableInfo.Column("expiryDate", "TEXT", false, 0, null, 1));
        _columnsCommunicationTrainingDetail.put("attachment", new TableInfo.Column("attachment", "TEXT", false, 0, null, 1));
        _columnsCommunicationTrainingDetail.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsCommunicationTrainingDetail.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsCommunicationTrainingDetail.put("lastUpdated", new TableInfo.Column("lastUpdated", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommunicationTrainingDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCommunicationTrainingDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCommunicationTrainingDetail = new TableInfo("CommunicationTrainingDetail", _columnsCommunicationTrainingDetail, _foreignKeysCommunicationTrainingDetail, _indicesCommunicationTrainingDetail);
        final TableInfo _existingCommunicationTrainingDetail = TableInfo.read(_db, "CommunicationTrainingDetail");
        if (! _infoCommunicationTrainingDetail.equals(_existingCommunicationTrainingDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "CommunicationTrainingDetail(com.velrivex.samaya.data.db.CysaDex.CommunicationTrainingDetail).\n"
                  + " Expected:\n" + _infoCommunicationTrainingDetail + "\n"
                  + " Found:\n" + _existingCommunicationTrainingDetail);
        }
        // Nine columns keyed by mobileId. Attachment fields from both sides may be null, while
        // type, message, createdDate and status are required.
        final HashMap<String, TableInfo.Column> _columnsHrCommunicationDetail = new HashMap<String, TableInfo.Column>(9);
        _columnsHrCommunicationDetail.put("mobileId", new TableInfo.Column("mobileId", "TEXT", true, 1, null, 1));
        _columnsHrCommunicationDetail.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsHrCommunicationDetail.put("isAnonymous", new TableInfo.Column("isAnonymous", "INTEGER", true, 0, null, 1));
        _columnsHrCommunicationDetail.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, 1));
        _columnsHrCommunicationDetail.put("attachedFile", new TableInfo.Column("attachedFile", "TEXT", false, 0, null, 1));
        _columnsHrCommunicationDetail.put("createdDate", new TableInfo.Column("createdDate", "TEXT", true, 0, null, 1));
        _columnsHrCommunicationDetail.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsHrCommunicationDetail.put("hrAttachedFile", new TableInfo.Column("hrAttachedFile", "TEXT", false, 0, null, 1));
        _columnsHrCommunicationDetail.put("hrAttachedMessage", new TableInfo.Column("hrAttachedMessage", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHrCommunicationDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHrCommunicationDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHrCommunicationDetail = new TableInfo("HrCommunicationDetail", _columnsHrCommunicationDetail, _foreignKeysHrCommunicationDetail, _indicesHrCommunicationDetail);
        final TableInfo _existingHrCommunicationDetail = TableInfo.read(_db, "HrCommunicationDetail");
        if (! _infoHrCommunicationDetail.equals(_existingHrCommunicationDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "HrCommunicationDetail(com.velrivex.samaya.data.db.CysaDex.HrCommunicationDetail).\n"
                  + " Expected:\n" + _infoHrCommunicationDetail + "\n"
                  + " Found:\n" + _existingHrCommunicationDetail);
        }
        // Reached only when all seven tables matched. The null message is used only on success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7fb69601e738f0160bf60683a3e4f0dc", "c350fb822d204d1967f07620ae57db64");
    // The context and name come from the configuration. A null name is passed on unchanged, and
    // SupportSQLiteOpenHelper treats it as an in-memory database.
    final Context _context = config.context;
    final String _name = config.name;
    // The builder below needs a context, so a missing one is rejected here with a clear message
    // rather than failing deeper in the factory.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // Joins the file name with the RoomOpenHelper callback built above. That callback is what
    // drives createAllTables, onOpen and the other delegate methods when the file is opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    // The factory in the configuration decides which SQLite helper implementation backs this
    // database. This method only hands it the assembled configuration.
    final SupportSQLiteOpenHelper _sqliteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _sqliteOpenHelper;
  }

  /**
   * Builds the tracker that records which of the listed tables changed, so that observers of those
   * tables can be notified.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS tables with shadow tables and no views
    // that would map to underlying tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These seven names must match the table names created above. A table left out of this list
    // would not report changes to its observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "OfflinePunches","ReportingEmployees","ProcessDetail","GeofenceDetails","OfflinePhotoPunch","CommunicationTrainingDetail","HrCommunicationDetail");
  }

  /**
   * Deletes every row from all seven tables while keeping their structure, then reclaims space on
   * disk.
   */
  @Override
  public void clearAllTables() {
    // Blocks calls from the main thread, because the deletes, checkpoint and VACUUM below all do
    // disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The seven deletes run in one transaction, so either all tables are emptied or, if one
      // fails, none of the deletes is committed.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `OfflinePunches`");
      _db.execSQL("DELETE FROM `ReportingEmployees`");
      _db.execSQL("DELETE FROM `ProcessDetail`");
      _db.execSQL("DELETE FROM `GeofenceDetails`");
      _db.execSQL("DELETE FROM `OfflinePhotoPunch`");
      _db.execSQL("DELETE FROM `CommunicationTrainingDetail`");
      _db.execSQL("DELETE FROM `HrCommunicationDetail`");
      // Marks success only after the last delete. An exception before this point leaves the
      // transaction unmarked, so endTransaction rolls it back.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded, so a failed clear still closes the transaction
      // before the cleanup below.
      super.endTransaction();
      // A full checkpoint moves write-ahead-log contents into the main file. The cursor is closed
      // immediately because only the side effect is needed.
      _db.query(new SimpleSQLiteQuery("PRAGMA wal_checkpoint(FULL)")).close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while a surrounding
      // transaction is still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked lazy creation. The first check avoids taking the lock once the DAO exists, and
   * the second check inside the lock stops two threads that both saw null from building two
   * instances.
   */
  @Override
  public OfflinePunchDao offlinePunchDao() {
    // Fast path with no locking once the DAO exists. It relies on the field being volatile.
    if (_offlinePunchDao != null) {
      return _offlinePunchDao;
    } else {
      // Locks on the database itself, which is the same monitor the other six accessors use, so
      // creation of any DAO is serialized with the rest.
      synchronized(this) {
        // Re-checked under the lock because another thread may have created the DAO between the
        // first check and acquiring the lock.
        if(_offlinePunchDao == null) {
          _offlinePunchDao = new OfflinePunchDao_Impl(this);
        }
        return _offlinePunchDao;
      }
    }
  }

  /**
   * Same double-checked pattern as offlinePunchDao, for the ReportingEmployees table. The method
   * name uses the singular reportingEmployeeDao, as declared by AppDatabase.
   */
  @Override
  public ReportingEmployeesDao reportingEmployeeDao() {
    if (_reportingEmployeesDao != null) {
      return _reportingEmployeesDao;
    } else {
      synchronized(this) {
        if(_reportingEmployeesDao == null) {
          _reportingEmployeesDao = new ReportingEmployeesDao_Impl(this);
        }
        return _reportingEmployeesDao;
      }
    }
  }

  /**
   * Same double-checked pattern, building the DAO for the ProcessDetail table at most once.
   */
  @Override
  public ProcessDetailDao processDetailDao() {
    if (_processDetailDao != null) {
      return _processDetailDao;
    } else {
      synchronized(this) {
        if(_processDetailDao == null) {
          _processDetailDao = new ProcessDetailDao_Impl(this);
        }
        return _processDetailDao;
      }
    }
  }

  /**
   * Same double-checked pattern, building the DAO for the GeofenceDetails table at most once.
   */
  @Override
  public GeofenceDetailDao geofenceDetailDao() {
    if (_geofenceDetailDao != null) {
      return _geofenceDetailDao;
    } else {
      synchronized(this) {
        if(_geofenceDetailDao == null) {
          _geofenceDetailDao = new GeofenceDetailDao_Impl(this);
        }
        return _geofenceDetailDao;
      }
    }
  }

  /**
   * Same double-checked pattern, building the DAO for the OfflinePhotoPunch table at most once.
   */
  @Override
  public OfflinePhotoPunchDao offlinePhotoPunchDao() {
    if (_offlinePhotoPunchDao != null) {
      return _offlinePhotoPunchDao;
    } else {
      synchronized(this) {
        if(_offlinePhotoPunchDao == null) {
          _offlinePhotoPunchDao = new OfflinePhotoPunchDao_Impl(this);
        }
        return _offlinePhotoPunchDao;
      }
    }
  }

  /**
   * Same double-checked pattern, building the DAO for the CommunicationTrainingDetail table at
   * most once.
   */
  @Override
  public CommunicationTrainingDao communicationTrainingDao() {
    if (_communicationTrainingDao != null) {
      return _communicationTrainingDao;
    } else {
      synchronized(this) {
        if(_communicationTrainingDao == null) {
          _communicationTrainingDao = new CommunicationTrainingDao_Impl(this);
        }
        return _communicationTrainingDao;
      }
    }
  }

  /**
   * Same double-checked pattern, building the DAO for the HrCommunicationDetail table at most
   * once. It is the last of the seven accessors, one per table created above.
   */
  @Override
  public HrCommunicationDetailDao hrCommunicationDetailDao() {
    if (_hrCommunicationDetailDao != null) {
      return _hrCommunicationDetailDao;
    } else {
      synchronized(this) {
        if(_hrCommunicationDetailDao == null) {
          _hrCommunicationDetailDao = new HrCommunicationDetailDao_Impl(this);
        }
        return _hrCommunicationDetailDao;
      }
    }
  }
}
