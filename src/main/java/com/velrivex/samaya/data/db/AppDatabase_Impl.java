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

import l.w.j;
import l.w.l_2;
import l.w.m_2;

/**
 * Seven tables are named in five places below: createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables. When you add, rename or remove a table, edit all
 * five so the lists stay in step.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field is written once under the lock in its accessor, and it is read without the
   * lock. Because the field is volatile, that unlocked read sees a fully constructed instance
   * rather than a half-published one.
   */
  public volatile OfflinePunchDao _offlinePunchDao;

  public volatile ReportingEmployeesDao _reportingEmployeesDao;

  public volatile ProcessDetailDao _processDetailDao;

  public volatile GeofenceDetailDao _geofenceDetailDao;

  public volatile OfflinePhotoPunchDao _offlinePhotoPunchDao;

  public volatile CommunicationTrainingDao _communicationTrainingDao;

  public volatile HrCommunicationDetailDao _hrCommunicationDetailDao;

  @Override
  public l.y.a.c createOpenHelper(l.w.d config) {
    // The first hash literal passed after this callback is the same string that createAllTables
    // writes into room_master_table. A schema change must update both strings together. It must
    // also update the CREATE statements and the expected columns in onValidateSchema.
    final m_2 _openCallback = new m_2(config, new m_2.a(7) {
      // Every statement uses IF NOT EXISTS, so tables that already exist in the file keep their
      // rows. ProcessDetail is keyed by processingDate alone, so two rows for different accounts
      // on the same date collide. OfflinePhotoPunch is keyed by photoUrl, and ReportingEmployees
      // by accountNo. room_master_table always holds a single row at id 42, and INSERT OR REPLACE
      // overwrites that row on a second run instead of failing.
      @Override
      public void createAllTables(l.y.a.b _db) {
        ((l.y.a.g.a) _db).e.execSQL("CREATE TABLE IF NOT EXISTS `OfflinePunches` (`id` TEXT NOT NULL, `employeeAccountNo` INTEGER NOT NULL, `location` TEXT NOT NULL, `locationLatitude` TEXT NOT NULL, `locationLongitude` TEXT NOT NULL, `deviceDirection` TEXT NOT NULL, `punchTimeString` TEXT NOT NULL, `employeeId` TEXT NOT NULL, `syncStatus` TEXT NOT NULL, `timeZoneId` TEXT, PRIMARY KEY(`id`))");
        ((l.y.a.g.a) _db).e.execSQL("CREATE TABLE IF NOT EXISTS `ReportingEmployees` (`accountNo` INTEGER NOT NULL, `branchId` INTEGER NOT NULL, `departmentId` INTEGER NOT NULL, `departmentName` TEXT, `email` TEXT, `employeeId` TEXT NOT NULL, `gender` TEXT, `mobileUser` INTEGER NOT NULL, `name` TEXT NOT NULL, `profilePic` TEXT, `isSelected` INTEGER NOT NULL, `punchInTime` TEXT, `punchOutTime` TEXT, `workLocation` TEXT, `status` TEXT, `date` TEXT, `lateBy` TEXT, `earlyLogout` TEXT, PRIMARY KEY(`accountNo`))");
        ((l.y.a.g.a) _db).e.execSQL("CREATE TABLE IF NOT EXISTS `ProcessDetail` (`accountNo` INTEGER NOT NULL, `actualWorkHours` TEXT, `affiliateId` INTEGER, `approvedOt` TEXT, `attendanceStatusCode` TEXT NOT NULL, `branchId` INTEGER, `breakInLateBy` TEXT, `breakInTime` TEXT, `breakOutEarlyBy` TEXT, `breakOutTime` TEXT, `cameLateBy` TEXT, `categoryId` INTEGER, `creationTime` TEXT, `customMasterMenuIds` TEXT, `departmentId` INTEGER, `designationId` INTEGER, `employeeId` TEXT, `fixedWorkHours` TEXT, `inPunchTime` TEXT, `initialAttendanceStatusCode` TEXT, `lastUpdated` TEXT, `leftEarlyBy` TEXT, `localBreakInTime` TEXT, `localBreakOutTime` TEXT, `localInPunchTime` TEXT, `localOutPunchTime` TEXT, `organizationId` INTEGER, `ot` TEXT, `outPunchTime` TEXT, `presentCount` REAL, `processingDate` TEXT NOT NULL, `shiftEndTime` TEXT, `shiftId` INTEGER, `shiftInTime` TEXT, `shiftOutTime` TEXT, `shiftStartTime` TEXT, `specialOt` TEXT, `whBasedOnWHPolicy` TEXT, `workLocation` TEXT, PRIMARY KEY(`processingDate`))");
        ((l.y.a.g.a) _db).e.execSQL("CREATE TABLE IF NOT EXISTS `GeofenceDetails` (`affiliateId` INTEGER, `affiliateName` TEXT, `employeeGroupId` INTEGER, `id` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `name` TEXT NOT NULL, `organizationId` INTEGER, `radius` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        ((l.y.a.g.a) _db).e.execSQL("CREATE TABLE IF NOT EXISTS `OfflinePhotoPunch` (`photoUrl` TEXT NOT NULL, `employeeAccountNo` INTEGER NOT NULL, `location` TEXT, `locationLatitude` TEXT NOT NULL, `locationLongitude` TEXT NOT NULL, `deviceDirection` TEXT NOT NULL, `punchTimeString` TEXT NOT NULL, `employeeId` TEXT NOT NULL, `syncStatus` TEXT NOT NULL, `timeZoneId` TEXT, PRIMARY KEY(`photoUrl`))");
        ((l.y.a.g.a) _db).e.execSQL("CREATE TABLE IF NOT EXISTS `CommunicationTrainingDetail` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `message` TEXT, `createdDate` TEXT, `expiryDate` TEXT, `attachment` TEXT, `url` TEXT, `type` TEXT NOT NULL, `lastUpdated` TEXT, PRIMARY KEY(`id`))");
        ((l.y.a.g.a) _db).e.execSQL("CREATE TABLE IF NOT EXISTS `HrCommunicationDetail` (`mobileId` TEXT NOT NULL, `type` TEXT NOT NULL, `isAnonymous` INTEGER NOT NULL, `message` TEXT NOT NULL, `attachedFile` TEXT, `createdDate` TEXT NOT NULL, `status` TEXT NOT NULL, `hrAttachedFile` TEXT, `hrAttachedMessage` TEXT, PRIMARY KEY(`mobileId`))");
        ((l.y.a.g.a) _db).e.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        ((l.y.a.g.a) _db).e.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7fb69601e738f0160bf60683a3e4f0dc')");
      }

      // Only the seven entity tables are dropped. room_master_table survives, so its stored hash
      // stays until createAllTables replaces it.
      @Override
      public void dropAllTables(l.y.a.b _db) {
        ((l.y.a.g.a) _db).e.execSQL("DROP TABLE IF EXISTS `OfflinePunches`");
        ((l.y.a.g.a) _db).e.execSQL("DROP TABLE IF EXISTS `ReportingEmployees`");
        ((l.y.a.g.a) _db).e.execSQL("DROP TABLE IF EXISTS `ProcessDetail`");
        ((l.y.a.g.a) _db).e.execSQL("DROP TABLE IF EXISTS `GeofenceDetails`");
        ((l.y.a.g.a) _db).e.execSQL("DROP TABLE IF EXISTS `OfflinePhotoPunch`");
        ((l.y.a.g.a) _db).e.execSQL("DROP TABLE IF EXISTS `CommunicationTrainingDetail`");
        ((l.y.a.g.a) _db).e.execSQL("DROP TABLE IF EXISTS `HrCommunicationDetail`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Callbacks have no work here; a null entry still fails fast
            if ((l_2.b) mCallbacks.get(_i) == null) {
              throw new NullPointerException();
            }
          }
        }
      }

      @Override
      public void onCreate(l.y.a.b _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Callbacks have no work here; a null entry still fails fast
            if ((l_2.b) mCallbacks.get(_i) == null) {
              throw new NullPointerException();
            }
          }
        }
      }

      // Order matters here. mDatabase is set and the invalidation tracker is initialised before
      // any callback runs, so a callback that reaches back into this database finds both ready.
      // Unlike onCreate and dropAllTables, this method actually invokes each callback, and a null
      // entry fails on the call itself.
      @Override
      public void onOpen(l.y.a.b _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((l_2.b) mCallbacks.get(_i)).a(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(l.y.a.b _db) {
        l.w.u.b.a(_db);
      }

      @Override
      public void onPostMigrate(l.y.a.b _db) {
      }

      // Tables are checked in the order they are created. The first mismatch returns at once with
      // a message naming the table, its entity class and both descriptions. Tables after a
      // mismatch are not compared at all.
      @Override
      public m_2.b onValidateSchema(l.y.a.b _db) {
        // The map's initial capacity equals the table's column count: 10 here, 18 for
        // ReportingEmployees, 39 for ProcessDetail. The capacity only sizes the map. A new column
        // needs its own put below; the column check does not depend on this number.
        final HashMap<String, l.w.u.d.a> _columnsOfflinePunches = new HashMap<String, l.w.u.d.a>(10);
        // In every entry below, the third argument is true exactly where the CREATE statement says
        // NOT NULL. The fourth argument is 1 only on the PRIMARY KEY column. For example, id here
        // is TEXT, NOT NULL and the key, giving "TEXT", true, 1. timeZoneId has no NOT NULL and
        // gets false, 0.
        _columnsOfflinePunches.put("id", new l.w.u.d.a("id", "TEXT", true, 1, null, 1));
        _columnsOfflinePunches.put("employeeAccountNo", new l.w.u.d.a("employeeAccountNo", "INTEGER", true, 0, null, 1));
        _columnsOfflinePunches.put("location", new l.w.u.d.a("location", "TEXT", true, 0, null, 1));
        _columnsOfflinePunches.put("locationLatitude", new l.w.u.d.a("locationLatitude", "TEXT", true, 0, null, 1));
        _columnsOfflinePunches.put("locationLongitude", new l.w.u.d.a("locationLongitude", "TEXT", true, 0, null, 1));
        _columnsOfflinePunches.put("deviceDirection", new l.w.u.d.a("deviceDirection", "TEXT", true, 0, null, 1));
        _columnsOfflinePunches.put("punchTimeString", new l.w.u.d.a("punchTimeString", "TEXT", true, 0, null, 1));
        _columnsOfflinePunches.put("employeeId", new l.w.u.d.a("employeeId", "TEXT", true, 0, null, 1));
        _columnsOfflinePunches.put("syncStatus", new l.w.u.d.a("syncStatus", "TEXT", true, 0, null, 1));
        _columnsOfflinePunches.put("timeZoneId", new l.w.u.d.a("timeZoneId", "TEXT", false, 0, null, 1));
        final HashSet<l.w.u.d.b> _foreignKeysOfflinePunches = new HashSet<l.w.u.d.b>(0);
        final HashSet<l.w.u.d.d_2> _indicesOfflinePunches = new HashSet<l.w.u.d.d_2>(0);
        final l.w.u.d _infoOfflinePunches = new l.w.u.d("OfflinePunches", _columnsOfflinePunches, _foreignKeysOfflinePunches, _indicesOfflinePunches);
        final l.w.u.d _existingOfflinePunches = l.w.u.d.a(_db, "OfflinePunches");
        if (! _infoOfflinePunches.equals(_existingOfflinePunches)) {
          return new m_2.b(false, "OfflinePunches(com.velrivex.samaya.data.db.punch.OfflinePunchRecord).\n"
                  + " Expected:\n" + _infoOfflinePunches + "\n"
                  + " Found:\n" + _existingOfflinePunches);
        }
        final HashMap<String, l.w.u.d.a> _columnsReportingEmployees = new HashMap<String, l.w.u.d.a>(18);
        _columnsReportingEmployees.put("accountNo", new l.w.u.d.a("accountNo", "INTEGER", true, 1, null, 1));
        _columnsReportingEmployees.put("branchId", new l.w.u.d.a("branchId", "INTEGER", true, 0, null, 1));
        _columnsReportingEmployees.put("departmentId", new l.w.u.d.a("departmentId", "INTEGER", true, 0, null, 1));
        _columnsReportingEmployees.put("departmentName", new l.w.u.d.a("departmentName", "TEXT", false, 0, null, 1));
        _columnsReportingEmployees.put("email", new l.w.u.d.a("email", "TEXT", false, 0, null, 1));
        _columnsReportingEmployees.put("employeeId", new l.w.u.d.a("employeeId", "TEXT", true, 0, null, 1));
        _columnsReportingEmployees.put("gender", new l.w.u.d.a("gender", "TEXT", false, 0, null, 1));
        _columnsReportingEmployees.put("mobileUser", new l.w.u.d.a("mobileUser", "INTEGER", true, 0, null, 1));
        _columnsReportingEmployees.put("name", new l.w.u.d.a("name", "TEXT", true, 0, null, 1));
        _columnsReportingEmployees.put("profilePic", new l.w.u.d.a("profilePic", "TEXT", false, 0, null, 1));
        _columnsReportingEmployees.put("isSelected", new l.w.u.d.a("isSelected", "INTEGER", true, 0, null, 1));
        _columnsReportingEmployees.put("punchInTime", new l.w.u.d.a("punchInTime", "TEXT", false, 0, null, 1));
        _columnsReportingEmployees.put("punchOutTime", new l.w.u.d.a("punchOutTime", "TEXT", false, 0, null, 1));
        _columnsReportingEmployees.put("workLocation", new l.w.u.d.a("workLocation", "TEXT", false, 0, null, 1));
        _columnsReportingEmployees.put("status", new l.w.u.d.a("status", "TEXT", false, 0, null, 1));
        _columnsReportingEmployees.put("date", new l.w.u.d.a("date", "TEXT", false, 0, null, 1));
        _columnsReportingEmployees.put("lateBy", new l.w.u.d.a("lateBy", "TEXT", false, 0, null, 1));
        _columnsReportingEmployees.put("earlyLogout", new l.w.u.d.a("earlyLogout", "TEXT", false, 0, null, 1));
        final HashSet<l.w.u.d.b> _foreignKeysReportingEmployees = new HashSet<l.w.u.d.b>(0);
        final HashSet<l.w.u.d.d_2> _indicesReportingEmployees = new HashSet<l.w.u.d.d_2>(0);
        final l.w.u.d _infoReportingEmployees = new l.w.u.d("ReportingEmployees", _columnsReportingEmployees, _foreignKeysReportingEmployees, _indicesReportingEmployees);
        final l.w.u.d _existingReportingEmployees = l.w.u.d.a(_db, "ReportingEmployees");
        if (! _infoReportingEmployees.equals(_existingReportingEmployees)) {
          return new m_2.b(false, "ReportingEmployees(com.velrivex.samaya.data.db.manager.ReportingEmployees).\n"
                  + " Expected:\n" + _infoReportingEmployees + "\n"
                  + " Found:\n" + _existingReportingEmployees);
        }
        final HashMap<String, l.w.u.d.a> _columnsProcessDetail = new HashMap<String, l.w.u.d.a>(39);
        // accountNo is NOT NULL here but is not part of the key. The key is processingDate,
        // further down.
        _columnsProcessDetail.put("accountNo", new l.w.u.d.a("accountNo", "INTEGER", true, 0, null, 1));
        _columnsProcessDetail.put("actualWorkHours", new l.w.u.d.a("actualWorkHours", "TEXT", false, 0, null, 1));
        _columnsProcessDetail.put("affiliateId", new l.w.u.d.a("affiliateId", "INTEGER", false, 0, null, 1));
        _columnsProcessDetail.put("approvedOt", new l.w.u.d.a("approvedOt", "TEXT", false, 0, null, 1));
        _columnsProcessDetail.put("attendanceStatusCode", new l.w.u.d.a("attendanceStatusCode", "TEXT", true, 0, null, 1));
        _columnsProcessDetail.put("branchId", new l.w.u.d.a("branchId", "INTEGER", false, 0, null, 1));
        _columnsProcessDetail.put("breakInLateBy", new l.w.u.d.a("breakInLateBy", "TEXT", false, 0, null, 1));
        _columnsProcessDetail.put("breakInTime", new l.w.u.d.a("breakInTime", "TEXT", false, 0, null, 1));
        _columnsProcessDetail.put("breakOutEarlyBy", new l.w.u.d.a("breakOutEarlyBy", "TEXT", false, 0, null, 1));
        _columnsProcessDetail.put("breakOutTime", new l.w.u.d.a("breakOutTime", "TEXT", false, 0, null, 1));
        _columnsProcessDetail.put("cameLateBy", new l.w.u.d.a("cameLateBy", "TEXT", false, 0, null, 1));
        _columnsProcessDetail.put("categoryId", new l.w.u.d.a("categoryId", "INTEGER", false, 0, null, 1));
        _columnsProcessDetail.put("creationTime", new l.w.u.d.a("creationTime", "TEXT", false, 0, null, 1));
        _columnsProcessDetail.put("customMasterMenuIds", new l.w.u.d.a("customMasterMenuIds", "TEXT", false, 0, null, 1));
        _columnsProcessDetail.put("departmentId", new l.w.u.d.a("departmentId", "INTEGER", false, 0, null, 1));
        _columnsProcessDetail.put("designationId", new l.w.u.d.a("designationId", "INTEGER", false, 0, null, 1));
        _columnsProcessDetail.put("employeeId", new l.w.u.d.a("employeeId", "TEXT", false, 0, null, 1));
        _columnsProcessDetail.put("fixedWorkHours", new l.w.u.d.a("fixedWorkHours", "TEXT", false, 0, null, 1));
        _columnsProcessDetail.put("inPunchTime", new l.w.u.d.a("inPunchTime", "TEXT", false, 0, null, 1));
        _columnsProcessDetail.put("initialAttendanceStatusCode", new l.w.u.d.a("initialAttendanceStatusCode", "TEXT", false, 0, null, 1));
        _columnsProcessDetail.put("lastUpdated", new l.w.u.d.a("lastUpdated", "TEXT", false, 0, null, 1));
        _columnsProcessDetail.put("leftEarlyBy", new l.w.u.d.a("leftEarlyBy", "TEXT", false, 0, null, 1));
        _columnsProcessDetail.put("localBreakInTime", new l.w.u.d.a("localBreakInTime", "TEXT", false, 0, null, 1));
        _columnsProcessDetail.put("localBreakOutTime", new l.w.u.d.a("localBreakOutTime", "TEXT", false, 0, null, 1));
        _columnsProcessDetail.put("localInPunchTime", new l.w.u.d.a("localInPunchTime", "TEXT", false, 0, null, 1));
        _columnsProcessDetail.put("localOutPunchTime", new l.w.u.d.a("localOutPunchTime", "TEXT", false, 0, null, 1));
        _columnsProcessDetail.put("organizationId", new l.w.u.d.a("organizationId", "INTEGER", false, 0, null, 1));
        _columnsProcessDetail.put("ot", new l.w.u.d.a("ot", "TEXT", false, 0, null, 1));
        _columnsProcessDetail.put("outPunchTime", new l.w.u.d.a("outPunchTime", "TEXT", false, 0, null, 1));
        _columnsProcessDetail.put("presentCount", new l.w.u.d.a("presentCount", "REAL", false, 0, null, 1));
        // processingDate is the only key column of ProcessDetail, so the table holds at most one
        // row per processingDate.
        _columnsProcessDetail.put("processingDate", new l.w.u.d.a("processingDate", "TEXT", true, 1, null, 1));
        _columnsProcessDetail.put("shiftEndTime", new l.w.u.d.a("shiftEndTime", "TEXT", false, 0, null, 1));
        _columnsProcessDetail.put("shiftId", new l.w.u.d.a("shiftId", "INTEGER", false, 0, null, 1));
        _columnsProcessDetail.put("shiftInTime", new l.w.u.d.a("shiftInTime", "TEXT", false, 0, null, 1));
        _columnsProcessDetail.put("shiftOutTime", new l.w.u.d.a("shiftOutTime", "TEXT", false, 0, null, 1));
        _columnsProcessDetail.put("shiftStartTime", new l.w.u.d.a("shiftStartTime", "TEXT", false, 0, null, 1));
        _columnsProcessDetail.put("specialOt", new l.w.u.d.a("specialOt", "TEXT", false, 0, null, 1));
        _columnsProcessDetail.put("whBasedOnWHPolicy", new l.w.u.d.a("whBasedOnWHPolicy", "TEXT", false, 0, null, 1));
        _columnsProcessDetail.put("workLocation", new l.w.u.d.a("workLocation", "TEXT", false, 0, null, 1));
        final HashSet<l.w.u.d.b> _foreignKeysProcessDetail = new HashSet<l.w.u.d.b>(0);
        final HashSet<l.w.u.d.d_2> _indicesProcessDetail = new HashSet<l.w.u.d.d_2>(0);
        final l.w.u.d _infoProcessDetail = new l.w.u.d("ProcessDetail", _columnsProcessDetail, _foreignKeysProcessDetail, _indicesProcessDetail);
        final l.w.u.d _existingProcessDetail = l.w.u.d.a(_db, "ProcessDetail");
        if (! _infoProcessDetail.equals(_existingProcessDetail)) {
          return new m_2.b(false, "ProcessDetail(com.velrivex.samaya.data.db.employee.ProcessDetail).\n"
                  + " Expected:\n" + _infoProcessDetail + "\n"
                  + " Found:\n" + _existingProcessDetail);
        }
        final HashMap<String, l.w.u.d.a> _columnsGeofenceDetails = new HashMap<String, l.w.u.d.a>(9);
        _columnsGeofenceDetails.put("affiliateId", new l.w.u.d.a("affiliateId", "INTEGER", false, 0, null, 1));
        _columnsGeofenceDetails.put("affiliateName", new l.w.u.d.a("affiliateName", "TEXT", false, 0, null, 1));
        _columnsGeofenceDetails.put("employeeGroupId", new l.w.u.d.a("employeeGroupId", "INTEGER", false, 0, null, 1));
        _columnsGeofenceDetails.put("id", new l.w.u.d.a("id", "INTEGER", true, 1, null, 1));
        _columnsGeofenceDetails.put("latitude", new l.w.u.d.a("latitude", "REAL", true, 0, null, 1));
        _columnsGeofenceDetails.put("longitude", new l.w.u.d.a("longitude", "REAL", true, 0, null, 1));
        _columnsGeofenceDetails.put("name", new l.w.u.d.a("name", "TEXT", true, 0, null, 1));
        _columnsGeofenceDetails.put("organizationId", new l.w.u.d.a("organizationId", "INTEGER", false, 0, null, 1));
        _columnsGeofenceDetails.put("radius", new l.w.u.d.a("radius", "INTEGER", true, 0, null, 1));
        final HashSet<l.w.u.d.b> _foreignKeysGeofenceDetails = new HashSet<l.w.u.d.b>(0);
        final HashSet<l.w.u.d.d_2> _indicesGeofenceDetails = new HashSet<l.w.u.d.d_2>(0);
        final l.w.u.d _infoGeofenceDetails = new l.w.u.d("GeofenceDetails", _columnsGeofenceDetails, _foreignKeysGeofenceDetails, _indicesGeofenceDetails);
        final l.w.u.d _existingGeofenceDetails = l.w.u.d.a(_db, "GeofenceDetails");
        if (! _infoGeofenceDetails.equals(_existingGeofenceDetails)) {
          return new m_2.b(false, "GeofenceDetails(com.velrivex.samaya.data.db.punch.GeofenceDetails).\n"
                  + " Expected:\n" + _infoGeofenceDetails + "\n"
                  + " Found:\n" + _existingGeofenceDetails);
        }
        final HashMap<String, l.w.u.d.a> _columnsOfflinePhotoPunch = new HashMap<String, l.w.u.d.a>(10);
        _columnsOfflinePhotoPunch.put("photoUrl", new l.w.u.d.a("photoUrl", "TEXT", true, 1, null, 1));
        _columnsOfflinePhotoPunch.put("employeeAccountNo", new l.w.u.d.a("employeeAccountNo", "INTEGER", true, 0, null, 1));
        // location is nullable in OfflinePhotoPunch but NOT NULL in OfflinePunches. The two column
        // lists look alike, but keep this difference if you copy entries between them, so each
        // list matches its own CREATE statement.
        _columnsOfflinePhotoPunch.put("location", new l.w.u.d.a("location", "TEXT", false, 0, null, 1));
        _columnsOfflinePhotoPunch.put("locationLatitude", new l.w.u.d.a("locationLatitude", "TEXT", true, 0, null, 1));
        _columnsOfflinePhotoPunch.put("locationLongitude", new l.w.u.d.a("locationLongitude", "TEXT", true, 0, null, 1));
        _columnsOfflinePhotoPunch.put("deviceDirection", new l.w.u.d.a("deviceDirection", "TEXT", true, 0, null, 1));
        _columnsOfflinePhotoPunch.put("punchTimeString", new l.w.u.d.a("punchTimeString", "TEXT", true, 0, null, 1));
        _columnsOfflinePhotoPunch.put("employeeId", new l.w.u.d.a("employeeId", "TEXT", true, 0, null, 1));
        _columnsOfflinePhotoPunch.put("syncStatus", new l.w.u.d.a("syncStatus", "TEXT", true, 0, null, 1));
        _columnsOfflinePhotoPunch.put("timeZoneId", new l.w.u.d.a("timeZoneId", "TEXT", false, 0, null, 1));
        final HashSet<l.w.u.d.b> _foreignKeysOfflinePhotoPunch = new HashSet<l.w.u.d.b>(0);
        final HashSet<l.w.u.d.d_2> _indicesOfflinePhotoPunch = new HashSet<l.w.u.d.d_2>(0);
        final l.w.u.d _infoOfflinePhotoPunch = new l.w.u.d("OfflinePhotoPunch", _columnsOfflinePhotoPunch, _foreignKeysOfflinePhotoPunch, _indicesOfflinePhotoPunch);
        final l.w.u.d _existingOfflinePhotoPunch = l.w.u.d.a(_db, "OfflinePhotoPunch");
        if (! _infoOfflinePhotoPunch.equals(_existingOfflinePhotoPunch)) {
          return new m_2.b(false, "OfflinePhotoPunch(com.velrivex.samaya.data.db.punch.OfflinePhotoPunch).\n"
                  + " Expected:\n" + _infoOfflinePhotoPunch + "\n"
                  + " Found:\n" + _existingOfflinePhotoPunch);
        }
        final HashMap<String, l.w.u.d.a> _columnsCommunicationTrainingDetail = new HashMap<String, l.w.u.d.a>(9);
        _columnsCommunicationTrainingDetail.put("id", new l.w.u.d.a("id", "TEXT", true, 1, null, 1));
        _columnsCommunicationTrainingDetail.put("title", new l.w.u.d.a("title", "TEXT", true, 0, null, 1));
        _columnsCommunicationTrainingDetail.put("message", new l.w.u.d.a("message", "TEXT", false, 0, null, 1));
        _columnsCommunicationTrainingDetail.put("createdDate", new l.w.u.d.a("createdDate", "TEXT", false, 0, null, 1));
        _columnsCommunicationTrainingDetail.put("expiryDate", new l.w.u.d.a("expiryDate", "TEXT", false, 0, null, 1));
        _columnsCommunicationTrainingDetail.put("attachment", new l.w.u.d.a("attachment", "TEXT", false, 0, null, 1));
        _columnsCommunicationTrainingDetail.put("url", new l.w.u.d.a("url", "TEXT", false, 0, null, 1));
        _columnsCommunicationTrainingDetail.put("type", new l.w.u.d.a("type", "TEXT", true, 0, null, 1));
        _columnsCommunicationTrainingDetail.put("lastUpdated", new l.w.u.d.a("lastUpdated", "TEXT", false, 0, null, 1));
        final HashSet<l.w.u.d.b> _foreignKeysCommunicationTrainingDetail = new HashSet<l.w.u.d.b>(0);
        final HashSet<l.w.u.d.d_2> _indicesCommunicationTrainingDetail = new HashSet<l.w.u.d.d_2>(0);
        final l.w.u.d _infoCommunicationTrainingDetail = new l.w.u.d("CommunicationTrainingDetail", _columnsCommunicationTrainingDetail, _foreignKeysCommunicationTrainingDetail, _indicesCommunicationTrainingDetail);
        final l.w.u.d _existingCommunicationTrainingDetail = l.w.u.d.a(_db, "CommunicationTrainingDetail");
        if (! _infoCommunicationTrainingDetail.equals(_existingCommunicationTrainingDetail)) {
          return new m_2.b(false, "CommunicationTrainingDetail(com.velrivex.samaya.data.db.CysaDex.CommunicationTrainingDetail).\n"
                  + " Expected:\n" + _infoCommunicationTrainingDetail + "\n"
                  + " Found:\n" + _existingCommunicationTrainingDetail);
        }
        final HashMap<String, l.w.u.d.a> _columnsHrCommunicationDetail = new HashMap<String, l.w.u.d.a>(9);
        _columnsHrCommunicationDetail.put("mobileId", new l.w.u.d.a("mobileId", "TEXT", true, 1, null, 1));
        _columnsHrCommunicationDetail.put("type", new l.w.u.d.a("type", "TEXT", true, 0, null, 1));
        _columnsHrCommunicationDetail.put("isAnonymous", new l.w.u.d.a("isAnonymous", "INTEGER", true, 0, null, 1));
        _columnsHrCommunicationDetail.put("message", new l.w.u.d.a("message", "TEXT", true, 0, null, 1));
        _columnsHrCommunicationDetail.put("attachedFile", new l.w.u.d.a("attachedFile", "TEXT", false, 0, null, 1));
        _columnsHrCommunicationDetail.put("createdDate", new l.w.u.d.a("createdDate", "TEXT", true, 0, null, 1));
        _columnsHrCommunicationDetail.put("status", new l.w.u.d.a("status", "TEXT", true, 0, null, 1));
        _columnsHrCommunicationDetail.put("hrAttachedFile", new l.w.u.d.a("hrAttachedFile", "TEXT", false, 0, null, 1));
        _columnsHrCommunicationDetail.put("hrAttachedMessage", new l.w.u.d.a("hrAttachedMessage", "TEXT", false, 0, null, 1));
        final HashSet<l.w.u.d.b> _foreignKeysHrCommunicationDetail = new HashSet<l.w.u.d.b>(0);
        final HashSet<l.w.u.d.d_2> _indicesHrCommunicationDetail = new HashSet<l.w.u.d.d_2>(0);
        final l.w.u.d _infoHrCommunicationDetail = new l.w.u.d("HrCommunicationDetail", _columnsHrCommunicationDetail, _foreignKeysHrCommunicationDetail, _indicesHrCommunicationDetail);
        final l.w.u.d _existingHrCommunicationDetail = l.w.u.d.a(_db, "HrCommunicationDetail");
        if (! _infoHrCommunicationDetail.equals(_existingHrCommunicationDetail)) {
          return new m_2.b(false, "HrCommunicationDetail(com.velrivex.samaya.data.db.CysaDex.HrCommunicationDetail).\n"
                  + " Expected:\n" + _infoHrCommunicationDetail + "\n"
                  + " Found:\n" + _existingHrCommunicationDetail);
        }
        // This is reached only when all seven tables matched their expected descriptions.
        return new m_2.b(true, null);
      }
    }, "7fb69601e738f0160bf60683a3e4f0dc", "c350fb822d204d1967f07620ae57db64");
    final Context _context = config.b;
    final String _name = config.c;
    // A missing context is rejected here, before any open helper is requested from the
    // configuration.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final l.y.a.c.b _sqliteConfig = new l.y.a.c.b(_context, _name, _openCallback, false);
    final l.y.a.c _sqliteOpenHelper = config.a.a(_sqliteConfig);
    return _sqliteOpenHelper;
  }

  @Override
  public j createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // This names the same seven tables as createAllTables. Both maps are empty because the schema
    // defines no views and no shadow tables.
    return new j(this, _shadowTablesMap, _viewTables, "OfflinePunches","ReportingEmployees","ProcessDetail","GeofenceDetails","OfflinePhotoPunch","CommunicationTrainingDetail","HrCommunicationDetail");
  }

  /**
   * Empties every table inside one transaction, then compacts the file. assertNotMainThread makes
   * a main-thread call fail before any table is touched. room_master_table is not deleted, so its
   * stored hash is kept.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final l.y.a.b _db = super.getOpenHelper().v0();
    try {
      // All seven DELETEs share this transaction. setTransactionSuccessful is reached only when
      // every DELETE succeeded, so an exception partway through skips it.
      super.beginTransaction();
      ((l.y.a.g.a) _db).e.execSQL("DELETE FROM `OfflinePunches`");
      ((l.y.a.g.a) _db).e.execSQL("DELETE FROM `ReportingEmployees`");
      ((l.y.a.g.a) _db).e.execSQL("DELETE FROM `ProcessDetail`");
      ((l.y.a.g.a) _db).e.execSQL("DELETE FROM `GeofenceDetails`");
      ((l.y.a.g.a) _db).e.execSQL("DELETE FROM `OfflinePhotoPunch`");
      ((l.y.a.g.a) _db).e.execSQL("DELETE FROM `CommunicationTrainingDetail`");
      ((l.y.a.g.a) _db).e.execSQL("DELETE FROM `HrCommunicationDetail`");
      super.setTransactionSuccessful();
    } finally {
      // Everything in this finally block runs even when a DELETE threw. The WAL checkpoint and
      // VACUUM come after endTransaction because SQLite does not allow VACUUM inside an open
      // transaction. The checkpoint's cursor is closed at once, and its result rows are not used.
      super.endTransaction();
      ((l.y.a.g.a) _db).f(new l.y.a.a("PRAGMA wal_checkpoint(FULL)")).close();
      if (!((l.y.a.g.a) _db).b()) {
        ((l.y.a.g.a) _db).e.execSQL("VACUUM");
      }
    }
  }

  /**
   * All seven accessors use the same double-checked lazy creation. The unlocked read serves every
   * call after the first. The second null check inside the lock stops two racing threads from each
   * building an instance, so at most one is created here.
   */
  @Override
  public OfflinePunchDao offlinePunchDao() {
    if (_offlinePunchDao != null) {
      return _offlinePunchDao;
    } else {
      synchronized(this) {
        if(_offlinePunchDao == null) {
          _offlinePunchDao = new OfflinePunchDao_Impl(this);
        }
        return _offlinePunchDao;
      }
    }
  }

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
   * The accessor name is fixed by the AppDatabase method it overrides, so it cannot be renamed
   * here alone. The same holds for reportingEmployeeDao.
   */
  @Override
  public CommunicationTrainingDao comOrTrainDao() {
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
