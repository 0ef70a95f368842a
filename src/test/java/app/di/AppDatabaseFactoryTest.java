/*
 * Checks the Room database as AppDatabaseFactory opens it, through a DAO write-and-read round trip
 * and through an upgrade of a hand-made version 2 file. open() records the database it opens, so
 * the @After method can close it even after a failed assertion. Every DAO call goes through onIo,
 * which runs it on a single worker thread and blocks until it finishes. The migration test writes
 * the old file as samaya_db before open() first runs, because Room chooses the migrations to apply
 * from the version stored in that file.
 */
package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.work.testing.WorkManagerTestInitHelper;

import com.velrivex.samaya.data.db.AppDatabase;
import com.velrivex.samaya.data.db.dao.OfflinePunchDao;
import com.velrivex.samaya.data.db.punch.OfflinePunchRecord;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppDatabaseFactoryTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * A single worker thread keeps DAO calls off the main thread and runs them in the order they
     * were submitted.
     */
    private final ExecutorService io = Executors.newSingleThreadExecutor();
    private AppDatabase database;

    @After
    public void close() {
        // The field is null when a test failed before open(); shutdown lets the executor's thread
        // end after each test.
        if (database != null) database.close();
        io.shutdown();
    }

    /** Opens the database as the program does: module, name and context through AppDatabaseFactory. */
    private AppDatabase open() {
        DatabaseModule module = new DatabaseModule();
        // Kept in the field so that close() can release it whatever happens later in the test.
        database = (AppDatabase) new AppDatabaseFactory(module, new DbNameFactory(module), () -> context).get();
        return database;
    }

    /** Room refuses the main thread, so the DAO calls run on a worker as in the app. */
    private <T> T onIo(Callable<T> call) throws Exception {
        // get() blocks until the call finishes and rethrows any failure wrapped in an
        // ExecutionException, so a DAO error fails the test.
        return io.submit(call).get();
    }

    @Test
    public void offlinePunchIsWrittenAndReadBack() throws Exception {
        // The DAO factory receives the database through open(), which also records it for closing.
        OfflinePunchDao dao = (OfflinePunchDao) new OfflinePunchDaoFactory(new DatabaseModule(), this::open).get();
        OfflinePunchRecord punch = new OfflinePunchRecord("p-1", 42L, "Office", "12.9", "77.6", "IN",
                "2026-12-15 09:00:00", "E42", "DATA_READY_TO_SYNC", "Asia/Kolkata");
        // The write and the read run in one task, so the read always follows the write on the same
        // thread.
        List<OfflinePunchRecord> stored = onIo(() -> {
            dao.saveOfflinePunch(punch);
            return dao.getAllOfflinePunches();
        });
        assertEquals(1, stored.size());
        assertEquals(punch, stored.get(0));
    }

    @Test
    public void version2FileIsMigratedToVersion7AndKeepsItsRows() throws Exception {
        // Gives the process a test WorkManager before the database is opened, so any code that
        // runs while opening can obtain one.
        WorkManagerTestInitHelper.initializeTestWorkManager(context);
        // The file is created with the platform SQLite API, bypassing Room, at the path that the
        // database name resolves to.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("samaya_db"), null);
        // This nine-column punch table has no time zone column; after migration the column must
        // exist and hold null for old rows, which is why getTimeZoneId() is expected to be null.
        old.execSQL("CREATE TABLE `OfflinePunches` (`id` TEXT NOT NULL, `employeeAccountNo` INTEGER NOT NULL, `location` TEXT NOT NULL, `locationLatitude` TEXT NOT NULL, `locationLongitude` TEXT NOT NULL, `deviceDirection` TEXT NOT NULL, `punchTimeString` TEXT NOT NULL, `employeeId` TEXT NOT NULL, `syncStatus` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // ReportingEmployees has no status column yet, and the query below selects status, so it
        // only succeeds if the migration added that column.
        old.execSQL("CREATE TABLE `ReportingEmployees` (`accountNo` INTEGER NOT NULL, `branchId` INTEGER NOT NULL, `departmentId` INTEGER NOT NULL, `departmentName` TEXT, `email` TEXT, `employeeId` TEXT NOT NULL, `gender` TEXT, `mobileUser` INTEGER NOT NULL, `name` TEXT NOT NULL, `profilePic` TEXT, `isSelected` INTEGER NOT NULL, PRIMARY KEY(`accountNo`))");
        // ProcessDetail and GeofenceDetails are created empty so the old file contains the full
        // set of version 2 tables.
        old.execSQL("CREATE TABLE `ProcessDetail` (`accountNo` INTEGER NOT NULL, `actualWorkHours` TEXT, `affiliateId` INTEGER, `approvedOt` TEXT, `attendanceStatusCode` TEXT NOT NULL, `branchId` INTEGER, `breakInLateBy` TEXT, `breakInTime` TEXT, `breakOutEarlyBy` TEXT, `breakOutTime` TEXT, `cameLateBy` TEXT, `categoryId` INTEGER, `creationTime` TEXT, `customMasterMenuIds` TEXT, `departmentId` INTEGER, `designationId` INTEGER, `employeeId` TEXT, `fixedWorkHours` TEXT, `inPunchTime` TEXT, `initialAttendanceStatusCode` TEXT, `lastUpdated` TEXT, `leftEarlyBy` TEXT, `localBreakInTime` TEXT, `localBreakOutTime` TEXT, `localInPunchTime` TEXT, `localOutPunchTime` TEXT, `organizationId` INTEGER, `ot` TEXT, `outPunchTime` TEXT, `presentCount` REAL, `processingDate` TEXT NOT NULL, `shiftEndTime` TEXT, `shiftId` INTEGER, `shiftInTime` TEXT, `shiftOutTime` TEXT, `shiftStartTime` TEXT, `specialOt` TEXT, `whBasedOnWHPolicy` TEXT, `workLocation` TEXT, PRIMARY KEY(`processingDate`))");
        old.execSQL("CREATE TABLE `GeofenceDetails` (`affiliateId` INTEGER, `affiliateName` TEXT, `employeeGroupId` INTEGER, `id` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `name` TEXT NOT NULL, `organizationId` INTEGER, `radius` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The arguments are bound in column order, one for each of the nine columns.
        old.execSQL("INSERT INTO OfflinePunches VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
                new Object[]{"p-2", 7L, "Depot", "1.0", "2.0", "OUT", "2026-12-14 18:00:00", "E7", "DATA_READY_TO_SYNC"});
        old.execSQL("INSERT INTO ReportingEmployees VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                new Object[]{9L, 1L, 2L, "Ops", "a@b.c", "E9", "F", 1, "Asha", null, 0});
        // Stamping version 2 makes Room run every migration step from 2 up to 7 when the file is
        // opened.
        old.setVersion(2);
        old.close();

        // Opening through the factory runs the migrations; if the file were recreated instead of
        // migrated, the lookups below would find no rows.
        AppDatabase db = open();
        OfflinePunchRecord punch = onIo(() -> db.offlinePunchDao().getOfflinePunchById("p-2"));
        assertEquals("Depot", punch.getLocation());
        assertNull(punch.getTimeZoneId());
        String reportee = onIo(() -> {
            // A raw query on the migrated table; try-with-resources closes the cursor even if an
            // assertion fails.
            try (Cursor row = db.query("SELECT name, status FROM ReportingEmployees", null)) {
                row.moveToFirst();
                // Joining name, status and row count lets one assertion check the kept name, the
                // new null column and that exactly one row exists.
                return row.getString(0) + "/" + row.getString(1) + "/" + row.getCount();
            }
        });
        assertEquals("Asha/null/1", reportee);
    }
}
