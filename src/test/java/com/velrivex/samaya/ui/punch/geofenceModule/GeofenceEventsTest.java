/*
 * Pushes a single geofence to the messaging service, then feeds location fixes to the shadow
 * LocationManager. Each broadcast aimed at GeofenceBroadcastReceiver is handed straight to
 * GeofenceService.onHandleWork, as JobScheduler would do. The service stores punches and queues
 * sync work tagged offlinePunch, which the test WorkManager runs once constraints are marked met.
 * An EventBus subscriber records each trigger event. A forced refetch of the fences while inside
 * must not produce a second entry, and afterwards the server holds exactly one IN and one OUT
 * while the offline table is empty. Room calls run on a separate thread because the test thread is
 * the main looper.
 */
package com.velrivex.samaya.ui.punch.geofenceModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.TestListenableWorkerBuilder;
import androidx.work.testing.WorkManagerTestInitHelper;

import app.di.ServerUrl;
import app.network.auth.ApiResult;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.velrivex.samaya.AppStart;
import com.velrivex.samaya.BaseApp;
import com.velrivex.samaya.data.db.punch.GeofenceDetails;
import com.velrivex.samaya.data.db.punch.OfflinePunchRecord;
import com.velrivex.samaya.data.model.GeofencingTriggerEvent;
import com.velrivex.samaya.utils.common.firebaseMessaging.AppFirebaseMessagingService;
import com.velrivex.samaya.utils.worker.SavePhotoPunchWorker;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Geofences pushed to the app are registered; a fix crossing one reaches GeofenceBroadcastReceiver, which queues
 * GeofenceService, and the service stores a punch for that place and queues its sync to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class GeofenceEventsTest {
    /**
     * Every trigger event EventBus delivers while this instance is registered, in arrival order.
     */
    private final List<GeofencingTriggerEvent> posted = new ArrayList<>();
    private GeofenceService service;
    /**
     * How many broadcast intents earlier move calls have already processed, so each call looks
     * only at new ones.
     */
    private int handled;

    @BeforeClass
    public static void startServer() throws Exception {
        AppStart.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppStart.stopServer();
    }

    @Subscribe
    public void onTrigger(GeofencingTriggerEvent event) {
        posted.add(event);
    }

    @Test
    public void oneEntryAndExitReachTheServerOnceEachWhateverTheFetches() throws Exception {
        BaseApp app = (BaseApp) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The synchronous executor runs queued work on the calling thread. The app's worker
        // factory lets workers get their injected dependencies.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, new Configuration.Builder()
                .setWorkerFactory(app.workerFactory).setExecutor(new SynchronousExecutor()).build());
        AppFirebaseMessagingService push = Robolectric.setupService(AppFirebaseMessagingService.class);
        // The push service handles the message only with a logged-in user, and it reads the
        // account and organisation from these preferences.
        push.sharedPref.edit().putBoolean("IS_LOGGED_IN", true).putLong("USER_ACC_NO", 1002L).putLong("USER_ORG_ID", 7L)
                .putString("EMPLOYEE_ID", "E1002").commit();
        Bundle message = new Bundle();
        message.putString("notifyId", "NOTIFICATION_AFFILIATE_GEOFENCE");
        // One fence with a 300 m radius.
        message.putString("data", "[{\"id\":1,\"name\":\"Head office\",\"latitude\":12.9716,\"longitude\":77.5946,"
                + "\"radius\":300,\"organizationId\":7}]");
        // The handler runs off the main thread because storing the fences uses Room.
        onWorkerThread(() -> push.onMessageReceived(new RemoteMessage(message)));
        service = Robolectric.setupService(GeofenceService.class);
        // Registered after setup, so only events caused by the moves below are recorded.
        EventBus.getDefault().register(this);
        LiveData<ApiResult<List<GeofenceDetails>>> fetch = null;
        try {
            // About 0.0084° north and 0.0054° east of the centre, roughly 1.1 km away and well
            // outside the 300 m radius.
            move(12.9800, 77.6000);   // outside: no event
            // About 0.0004° off in each direction, roughly 60 m from the centre, so inside.
            move(12.9720, 77.5950);   // entered
            // The receiver queued the work; JobScheduler does not run it here, so the queued Intent is handed over.
            assertNotNull(((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(127));
            // the fences fetched again (a punch press) while the phone stays inside
            fetch = TestListenableWorkerBuilder.from(app, SavePhotoPunchWorker.class)
                    .setWorkerFactory(app.workerFactory).build().punchesRepo.getGeofences(true);
            // An empty observer keeps the LiveData active, which the fetch needs to run and
            // deliver its result.
            fetch.observeForever(result -> { });
            // Pumps for up to 200 rounds of 20 ms until the fetch succeeds, and goes on without
            // failing if it never does.
            for (int i = 0; i < 200 && !(fetch.getValue() instanceof ApiResult.Success); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            // Roughly 70 m from the centre: still inside, so re-registering the fences must not
            // raise a second entry.
            move(12.9721, 77.5951);   // still inside: no event
            move(12.9800, 77.6000);   // exited
        } finally {
            // Unregistering in finally keeps a failed run from leaving this instance subscribed.
            EventBus.getDefault().unregister(this);
        }

        // Exactly two events prove the refetch added no duplicate entry.
        assertEquals(2, posted.size());
        assertEquals("Entered", posted.get(0).getStatus());
        assertEquals("Exited", posted.get(1).getStatus());
        // Reads today's punches for the account straight from the server through the same property
        // the app uses.
        JsonArray onServer = new Gson().fromJson(new String(new URL(System.getProperty(ServerUrl.PROPERTY)
                + "/api/mobile/dashboard/getDailyPunches?accountNo=1002&date=" + LocalDate.now()).openStream().readAllBytes(),
                StandardCharsets.UTF_8), JsonObject.class).getAsJsonArray("punchRequestList");
        assertEquals(2, onServer.size());
        assertEquals("IN", onServer.get(0).getAsJsonObject().get("deviceDirections").getAsString());
        assertEquals("OUT", onServer.get(1).getAsJsonObject().get("deviceDirections").getAsString());
        // The punch takes its location name from the fence that was entered.
        assertEquals("Head office", onServer.get(0).getAsJsonObject().getAsJsonObject("location").get("name").getAsString());
        List<OfflinePunchRecord> stored = new ArrayList<>();
        onWorkerThread(() -> stored.addAll(service.offlinePunchDao.getAllOfflinePunches()));
        // An empty offline table shows that no stored punch is left waiting after the sync work
        // ran.
        assertEquals(List.of(), stored);
    }

    /**
     * A fix at this place; each geofence event it brings is handed to the service (as JobScheduler would) and the
     * sync work the service queues runs once its network constraint is met.
     */
    private void move(double latitude, double longitude) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        // A current timestamp on the fix.
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // Idling delivers the fix and runs whatever broadcasts it causes.
        shadowOf(Looper.getMainLooper()).idle();
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        // Only intents sent since the previous call are looked at, so none is handled twice.
        for (Intent sent : broadcasts.subList(handled, broadcasts.size())) {
            // Other broadcasts are skipped; only intents addressed to the receiver are handed to
            // the service.
            if (sent.getComponent() != null && sent.getComponent().getClassName().equals(GeofenceBroadcastReceiver.class.getName())) {
                onWorkerThread(() -> {
                    service.onHandleWork(sent);
                    try {
                        // The service has just queued its sync work, so each enqueued item under
                        // the offlinePunch tag has its constraints marked met, which lets the
                        // synchronous executor run it at once.
                        for (WorkInfo work : WorkManager.getInstance(app).getWorkInfosByTag("offlinePunch").get()) {
                            if (work.getState() == WorkInfo.State.ENQUEUED) {
                                WorkManagerTestInitHelper.getTestDriver(app).setAllConstraintsMet(work.getId());
                            }
                        }
                    } catch (Exception e) {
                        throw new IllegalStateException(e);
                    }
                });
            }
        }
        // Everything sent so far counts as handled, matched or not.
        handled = broadcasts.size();
    }

    /** Room refuses the main thread, which is the test's thread here. */
    private static void onWorkerThread(Runnable work) throws Exception {
        // A failure inside the thread is kept here so it can be rethrown on the test thread.
        Throwable[] failure = new Throwable[1];
        Thread thread = new Thread(() -> {
            try {
                work.run();
            } catch (Throwable t) {
                failure[0] = t;
            }
        });
        thread.start();
        // Waits at most 20 s for the work to finish.
        thread.join(20000);
        if (failure[0] != null) {
            // Rethrown as an AssertionError so the test fails with the thread's original cause.
            throw new AssertionError(failure[0]);
        }
    }
}
