/*
 * Holds the Room schema migrations that carry the app database from version 2 up to 7, each as a
 * Migration subclass whose migrate runs raw SQL on the open database. Four steps are ready
 * instances in fields, and PhotoPunchMigration covers 5 to 6 by taking a Context. Once registered
 * with Room, they run in version order, so each step assumes the schema the step before it left
 * behind.
 */
package app.di;

import android.content.Context;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.WorkManager;

public final class DatabaseModule {


    /**
     * Each field passes its start and end schema versions to its subclass; for example,
     * migration3To4 applies to a database stored at version 3.
     */
    public final Migration migration2To3 = new Migration2To3(2, 3);
    public final Migration migration3To4 = new Migration3To4(3, 4);
    public final Migration migration4To5 = new Migration4To5(4, 5);
    /**
     * No field covers version 5 to 6; PhotoPunchMigration handles that step.
     */
    public final Migration migration6To7 = new Migration6To7(6, 7);

    public static final class Migration2To3 extends Migration {

        public Migration2To3(int startVersion, int endVersion) {
            super(startVersion, endVersion);
        }

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            SupportSQLiteDatabase db = database;
            // SQLite fills each added nullable TEXT column with NULL for rows already in
            // ReportingEmployees, so existing employee rows are kept.
            db.execSQL("ALTER TABLE ReportingEmployees ADD COLUMN punchInTime TEXT");
            db.execSQL("ALTER TABLE ReportingEmployees ADD COLUMN punchOutTime TEXT");
            db.execSQL("ALTER TABLE ReportingEmployees ADD COLUMN workLocation TEXT");
            db.execSQL("ALTER TABLE ReportingEmployees ADD COLUMN status TEXT");
            db.execSQL("ALTER TABLE ReportingEmployees ADD COLUMN date TEXT");
            db.execSQL("ALTER TABLE ReportingEmployees ADD COLUMN lateBy TEXT");
            db.execSQL("ALTER TABLE ReportingEmployees ADD COLUMN earlyLogout TEXT");

            // SQLite matches table names regardless of case, so the PhotoPunchDetail statements in
            // PhotoPunchMigration act on this table.
            db.execSQL("CREATE TABLE photoPunchDetail (photoId TEXT NOT NULL, photoUrl TEXT NOT NULL, photoPunchTime TEXT NOT NULL," +
                    "deviceDirection TEXT NOT NULL, PRIMARY KEY(photoId))");
        }
    }

    public static final class Migration3To4 extends Migration {

        public Migration3To4(int startVersion, int endVersion) {
            super(startVersion, endVersion);
        }

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Existing offline punches get NULL here; the 5-to-6 step later copies this column
            // into OfflinePhotoPunch.
            database.execSQL("ALTER TABLE OfflinePunches ADD COLUMN timeZoneId TEXT");
        }
    }

    public static final class Migration4To5 extends Migration {

        public Migration4To5(int startVersion, int endVersion) {
            super(startVersion, endVersion);
        }

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            SupportSQLiteDatabase db = database;
            // Both communication tables start empty, with no rows copied in, and the 6-to-7 step
            // replaces HrCommunicationDetail again.
            db.execSQL("CREATE TABLE CommunicationTrainingDetail (id TEXT NOT NULL, title TEXT NOT NULL, message TEXT," +
                    "createdDate TEXT,expiryDate TEXT,attachment TEXT, url TEXT,type TEXT NOT NULL" +
                    ",lastUpdated TEXT, PRIMARY KEY(id))");
            db.execSQL("CREATE TABLE HrCommunicationDetail (id TEXT NOT NULL, isAnonymous TEXT NOT NULL, message TEXT NOT NULL," +
                    "attachment TEXT,type TEXT NOT NULL,timeStamp TEXT NOT NULL," +
                    "status TEXT NOT NULL, PRIMARY KEY(id))");
        }
    }

    /**
     * Moves photo punches out of OfflinePunches into their own table, then cancels the queued photo
     * punch work.
     */
    public static final class PhotoPunchMigration extends Migration {
        /**
         * Used only after the SQL steps, to reach WorkManager.
         */
        public final Context context;

        public PhotoPunchMigration(Context context) {
            // Unlike the other migrations, this one fixes its version range itself.
            super(5, 6);
            this.context = context;
        }

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            SupportSQLiteDatabase db = database;
            // The columns mirror OfflinePunches, with photoUrl as the key, so two copied rows with
            // the same photoUrl make the INSERT below fail and stop the migration.
            db.execSQL("CREATE TABLE OfflinePhotoPunch (photoUrl TEXT NOT NULL," +
                    "employeeAccountNo INTEGER NOT NULL," +
                    "location TEXT, " +
                    "locationLatitude TEXT NOT NULL," +
                    "locationLongitude TEXT NOT NULL, " +
                    "deviceDirection TEXT NOT NULL, " +
                    "punchTimeString TEXT NOT NULL," +
                    "employeeId TEXT NOT NULL," +
                    "syncStatus TEXT NOT NULL," +
                    "timeZoneId TEXT, " +
                    "PRIMARY KEY(photoUrl))");
            // The inner join copies only photo rows whose photoId matches an OfflinePunches id; a
            // photo row without such a punch is not copied and is lost when its table is dropped.
            db.execSQL("INSERT INTO OfflinePhotoPunch (photoUrl,employeeAccountNo,location,locationLatitude,locationLongitude,deviceDirection,punchTimeString,employeeId,syncStatus,timeZoneId) " +
                    "SELECT p.photoUrl,o.employeeAccountNo,o.location,o.locationLatitude,o.locationLongitude,o.deviceDirection,o.punchTimeString,o.employeeId,o.syncStatus,o.timeZoneId FROM PhotoPunchDetail p " +
                    "INNER JOIN OfflinePunches o ON o.id = p.photoId");
            // This must run before the drop because it reads PhotoPunchDetail; for example,
            // photoIds a and b remove OfflinePunches rows a and b and keep all other rows.
            db.execSQL("DELETE FROM OfflinePunches WHERE id IN (SELECT photoId FROM PhotoPunchDetail)");
            db.execSQL("DELETE FROM PhotoPunchDetail");
            db.execSQL("DROP TABLE PhotoPunchDetail");
            // Cancels the "photoPunchWorker" work queued for the punches moved above
            WorkManager.getInstance(context).cancelAllWorkByTag("photoPunchWorker");
        }
    }

    public static final class Migration6To7 extends Migration {

        public Migration6To7(int startVersion, int endVersion) {
            super(startVersion, endVersion);
        }

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            SupportSQLiteDatabase db = database;
            // Every stored HR communication is discarded. The new schema uses mobileId as key,
            // attachedFile and createdDate in place of attachment and timeStamp, isAnonymous as
            // INTEGER defaulting to 0, and adds hrAttachedFile and hrAttachedMessage.
            db.execSQL("DROP TABLE HrCommunicationDetail");
            db.execSQL("CREATE TABLE HrCommunicationDetail (mobileId TEXT NOT NULL," +
                    "type TEXT NOT NULL," +
                    "isAnonymous INTEGER DEFAULT 0 NOT NULL, " +
                    "message TEXT NOT NULL," +
                    "attachedFile TEXT, " +
                    "createdDate TEXT NOT NULL, " +
                    "status TEXT NOT NULL,"+
                    "hrAttachedFile TEXT, "+
                    "hrAttachedMessage TEXT, "+
                    "PRIMARY KEY(mobileId))");

        }
}

}
