/*
 * Runs SavePunchWorker against the server that AppStart starts once for the class. Two stored
 * punches with different timestamps are sent one timestamp per run, chosen through the
 * OFFLINE_PUNCH_DATE input with DEVICE_DIRECTION set to IN. The test checks each run's result,
 * which punches stay stored and the notification posted. Every database call and every run goes
 * through off.
 */
package com.velrivex.samaya.utils.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.testing.TestListenableWorkerBuilder;


import com.velrivex.samaya.BaseApp;
import com.velrivex.samaya.data.db.dao.OfflinePunchDao;
import com.velrivex.samaya.data.db.punch.OfflinePunchRecord;


import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import com.velrivex.samaya.AppStart;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The offline punch sync: the worker sends the punches stored for its timestamp, deletes them and notifies. */
@RunWith(RobolectricTestRunner.class)
public class SavePunchWorkerTest {
    @BeforeClass
    public static void startServer() throws Exception {
        AppStart.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppStart.stopServer();
    }

    /**
     * Builds a new worker through the app's workerFactory and calls doWork directly, so the work
     * runs on the calling thread, which is why the test wraps each call in off.
     */
    private ListenableWorker.Result run(String date) {
        BaseApp app = (BaseApp) RuntimeEnvironment.getApplication();
        Data input = new Data.Builder().putString("OFFLINE_PUNCH_DATE", date).putString("DEVICE_DIRECTION", "IN").build();
        return TestListenableWorkerBuilder.from(app, SavePunchWorker.class).setWorkerFactory(app.workerFactory)
                .setInputData(input).build().doWork();
    }

    /** Room refuses the main thread, which is the test's thread under Robolectric. */
    private static <T> T off(Callable<T> work) throws Exception {
        // get blocks until the work ends, and an exception thrown inside comes back wrapped in an
        // ExecutionException.
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    @Test
    public void sendsStoredPunchesDeletesThemAndNotifies() throws Exception {
        // A worker is built here only to reach the offlinePunchDao that the app's factory gives
        // it.
        OfflinePunchDao dao = ((SavePunchWorker) TestListenableWorkerBuilder.from(RuntimeEnvironment.getApplication(),
                SavePunchWorker.class).setWorkerFactory(((BaseApp) RuntimeEnvironment.getApplication()).workerFactory).build()).offlinePunchDao;
        // The same string is both the stored date of p1 and the date passed to run, so the first
        // run picks out only p1.
        String date = "2025-03-04 09:15:00";
        off(() -> {
            dao.saveOfflinePunch(Arrays.asList(new OfflinePunchRecord("p1", 1002L, "", "12.9716", "77.5946", "IN",
                    date, "E1002", "DATA_READY_TO_SYNC", "UTC"), new OfflinePunchRecord("p2", 9999L, "Gate", "12.9716",
                    "77.5946", "IN", "2025-03-04 10:00:00", "E9", "DATA_READY_TO_SYNC", "UTC")));
            return null;
        });

        assertEquals(ListenableWorker.Result.success(), off(() -> run(date)));
        // The sent punch is gone, so nothing is left for its timestamp.
        assertTrue(off(() -> dao.getAllOfflinePunchesForParticularDate(date)).isEmpty());
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("Punch IN Success", shadowOf(notifications).getAllNotifications().get(0).extras.getString("android.title"));

        // the server refuses an unknown account: the punch stays and the work is retried
        assertEquals(ListenableWorker.Result.retry(), off(() -> run("2025-03-04 10:00:00")));
        // The refused punch is still stored, ready for the retried run.
        assertEquals(1, off(() -> dao.getAllOfflinePunchesForParticularDate("2025-03-04 10:00:00")).size());
    }
}
