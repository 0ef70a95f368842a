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

import com.google.firebase.messaging.RemoteMessage;
import com.velrivex.samaya.AppStart;
import com.velrivex.samaya.data.db.punch.OfflinePunchRecord;
import com.velrivex.samaya.data.model.GeofencingTriggerEvent;
import com.velrivex.samaya.utils.common.firebaseMessaging.AppFirebaseMessagingService;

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
 * A15: geofences pushed to the app are registered; a fix inside one reaches GeofenceBroadcastReceiver, which queues
 * GeofenceService, and the service stores a punch in for that place.
 */
@RunWith(RobolectricTestRunner.class)
public class GeofenceEventsTest {
    private final List<GeofencingTriggerEvent> posted = new ArrayList<>();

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
    public void enteringPushedGeofenceStoresPunchIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AppFirebaseMessagingService push = Robolectric.setupService(AppFirebaseMessagingService.class);
        push.sharedPref.edit().putBoolean("IS_LOGGED_IN", true).putLong("USER_ACC_NO", 1002L)
                .putString("EMPLOYEE_ID", "E1002").commit();
        Bundle message = new Bundle();
        message.putString("notifyId", "NOTIFICATION_AFFILIATE_GEOFENCE");
        message.putString("data", "[{\"id\":1,\"name\":\"Head office\",\"latitude\":12.9716,\"longitude\":77.5946,"
                + "\"radius\":300,\"organizationId\":7}]");
        onWorkerThread(() -> push.onMessageReceived(new RemoteMessage(message)));

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(12.9720);
        fix.setLongitude(77.5950);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();

        // The receiver queued the work; JobScheduler does not run it here, so the queued Intent is handed over.
        assertNotNull(((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(127));
        Intent event = null;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if (sent.getComponent() != null && sent.getComponent().getClassName().equals(GeofenceBroadcastReceiver.class.getName())) {
                event = sent;
            }
        }
        assertNotNull(event);
        GeofenceService service = Robolectric.setupService(GeofenceService.class);
        EventBus.getDefault().register(this);
        Intent work = event;
        List<OfflinePunchRecord> stored = new ArrayList<>();
        try {
            onWorkerThread(() -> {
                service.onHandleWork(work);
                stored.addAll(service.offlinePunchDao.getAllOfflinePunches());
            });
        } finally {
            EventBus.getDefault().unregister(this);
        }

        assertEquals(1, stored.size());
        OfflinePunchRecord punch = stored.get(0);
        assertEquals("Head office", punch.getLocation());
        assertEquals("IN", punch.getDeviceDirection());
        assertEquals(1002L, punch.getEmployeeAccountNo());
        assertEquals("E1002", punch.getEmployeeId());
        assertEquals("12.972", punch.getLocationLatitude());
        assertEquals(1, posted.size());
        assertEquals("Head office", posted.get(0).getGeofenceTag());
        assertEquals("Entered", posted.get(0).getStatus());
    }

    /** Room refuses the main thread, which is the test's thread here. */
    private static void onWorkerThread(Runnable work) throws Exception {
        Throwable[] failure = new Throwable[1];
        Thread thread = new Thread(() -> {
            try {
                work.run();
            } catch (Throwable t) {
                failure[0] = t;
            }
        });
        thread.start();
        thread.join(20000);
        if (failure[0] != null) {
            throw new AssertionError(failure[0]);
        }
    }
}
