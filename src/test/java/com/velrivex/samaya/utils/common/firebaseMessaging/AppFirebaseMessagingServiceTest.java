/*
 * Feeds AppFirebaseMessagingService the Intents the messaging library uses for push messages and
 * token refreshes. It then checks what the service stored in its database and preferences, which
 * notification it posted and which screen it opened. Each message goes to a fresh service instance
 * started with startCommand; deliver polls until that instance stops itself, which marks its work
 * as done, and then destroys it. The instance built in signIn is never started and only gives
 * access to the shared preferences and database the checks read. The development server runs once
 * per class and is stopped and restarted inside one test to make the backend unreachable.
 */
package com.velrivex.samaya.utils.common.firebaseMessaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Looper;


import app.di.ServerUrl;
import app.helpers.NotificationHelper;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.velrivex.samaya.AppStart;
import com.velrivex.samaya.ui.cysaDex.asktoHR.view.ViewAskToHrDetailsActivity;
import com.velrivex.samaya.ui.cysaDex.communicationOrTraining.CommunicationTrainingListActivity;
import com.velrivex.samaya.ui.login.LoginActivity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** Push messages and token refresh, each delivered to the service as the messaging library delivers it. */
@RunWith(RobolectricTestRunner.class)
public class AppFirebaseMessagingServiceTest {
    /**
     * %s fills mobileUser: "false" turns punch off in the detail test. Organisation 7 and
     * affiliate 1 match the topics ORG_7 and AFFILIATE_1 that the termination test subscribes to.
     */
    private static final String EMPLOYEE = "{\"accountNo\":1002,\"organizationId\":7,\"affiliateId\":1,"
            + "\"employeeId\":\"E-1002\",\"profilePic\":\"pic.png\",\"mobileUser\":%s,\"employee\":true,"
            + "\"employeeGroupId\":4,\"employeeMultipleGroupIds\":[5,6]}";

    private SharedPreferences prefs;
    private AppFirebaseMessagingService service;

    @BeforeClass
    public static void startServer() throws Exception {
        AppStart.startServer();
    }

    @After
    public void closeDatabase() {
        service.appDatabase.close();
    }

    @AfterClass
    public static void stopServer() {
        AppStart.stopServer();
    }

    @Before
    public void signIn() {
        // This instance is built only to reach the service's preferences and database; messages go
        // to the separate instances that deliver starts.
        service = Robolectric.buildService(AppFirebaseMessagingService.class).create().get();
        prefs = service.sharedPref;
        // Account 1002 in organisation 7 is the signed-in user every test starts from, and commit
        // makes it visible before the first delivery.
        prefs.edit().putBoolean("IS_LOGGED_IN", true).putLong("USER_ACC_NO", 1002).putLong("USER_ORG_ID", 7).commit();
    }

    /** Starts a new instance of the service with the Intent and waits until its worker has handled it. */
    private void deliver(Intent intent) throws InterruptedException {
        // The messaging library's base service handles the Intent on a background thread and stops
        // itself once it has finished, which is what the loop below waits for.
        ServiceController<AppFirebaseMessagingService> started =
                Robolectric.buildService(AppFirebaseMessagingService.class, intent).create().startCommand(0, 1);
        // At most 200 waits of 25 ms, 5 s in all.
        for (int i = 0; i < 200 && !shadowOf(started.get()).isStoppedBySelf(); i++) {
            Thread.sleep(25);
        }
        assertTrue("message not handled", shadowOf(started.get()).isStoppedBySelf());
        // Destroyed so that the next delivery starts from a fresh instance.
        started.destroy();
    }

    private void message(String notifyId, String data, String... titleAndBody) throws InterruptedException {
        Intent intent = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).putExtra("notifyId", notifyId);
        if (data != null) intent.putExtra("data", data);
        // Title and body are added only when exactly two strings are given; otherwise the message
        // carries data alone.
        if (titleAndBody.length == 2) {
            intent.putExtra(RemoteMessage.KEY_TITLE, titleAndBody[0]).putExtra(RemoteMessage.KEY_BODY, titleAndBody[1]);
        }
        deliver(intent);
    }

    /**
     * Returns the first column of the first row as text, for example "1" for a COUNT(*), or null
     * when no row comes back; try-with-resources closes the cursor.
     */
    private String one(String sql) {
        try (Cursor c = service.appDatabase.getOpenHelper().getReadableDatabase().query(sql)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    private NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void communicationIsStoredAndItsNotificationOpensTheList() throws Exception {
        message("NOTIFICATION_AFFILIATE_COMMUNICATION",
                "{\"id\":\"c9\",\"title\":\"Holiday\",\"message\":\"Office closed\",\"type\":\"COMMUNICATION\"}",
                "New communication", "Holiday");

        assertEquals("Holiday", one("SELECT title FROM CommunicationTrainingDetail WHERE id = 'c9'"));
        // Looked up by a null tag and id 1011, the pair this message type is posted under.
        Notification posted = shadowOf(notifications()).getNotification(null, 1011);
        assertEquals(NotificationHelper.CHANNEL_ID, posted.getChannelId());
        assertEquals("New communication", shadowOf(posted).getContentTitle().toString());
        // getSavedIntent shows the Intent inside the PendingIntent, that is, the screen a tap
        // opens.
        Intent opens = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(CommunicationTrainingListActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("COMMUNICATION", opens.getStringExtra("EXTRA_TYPE"));
    }

    @Test
    public void communicationWithAnImageIsPostedWithThePicture() throws Exception {
        // Built by hand because message() has no place for the image URL, which points at a file
        // on the development server.
        deliver(new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
                .putExtra("notifyId", "NOTIFICATION_AFFILIATE_COMMUNICATION")
                .putExtra(RemoteMessage.KEY_TITLE, "New logo").putExtra(RemoteMessage.KEY_BODY, "Have a look")
                .putExtra(RemoteMessage.KEY_IMAGE, System.getProperty(ServerUrl.PROPERTY) + "/files/acme-logo.png"));

        Notification posted = null;
        // The notification can be posted after deliver returns, so the loop idles the main looper
        // and polls up to 100 times at 50 ms intervals.
        for (int i = 0; i < 100 && (posted = shadowOf(notifications()).getNotification(null, 1011)) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertNotNull(posted.extras.get(Notification.EXTRA_PICTURE));
    }

    @Test
    public void askHrReplyIsStoredAndItsNotificationOpensTheDetail() throws Exception {
        message("NOTIFICATION_ASK_HR", "{\"mobileId\":\"m1\",\"type\":\"Leave\",\"message\":\"May I?\","
                + "\"createdDate\":\"2024-01-02 10:00:00\",\"status\":\"REPLIED\",\"hrAttachedMessage\":\"Yes\"}",
                "HR replied", "Yes");

        assertEquals("Yes", one("SELECT hrAttachedMessage FROM HrCommunicationDetail WHERE mobileId = 'm1'"));
        // This notification is keyed by the mobileId as its tag and id 0, unlike the communication
        // notification.
        Notification posted = shadowOf(notifications()).getNotification("m1", 0);
        Intent opens = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(ViewAskToHrDetailsActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("m1", opens.getStringExtra("id"));
    }

    @Test
    public void geofencesReplaceTheStoredOnes() throws Exception {
        message("NOTIFICATION_AFFILIATE_GEOFENCE", "[{\"id\":1,\"latitude\":12.9,\"longitude\":77.6,\"name\":\"Gate\",\"radius\":100}]");
        message("NOTIFICATION_AFFILIATE_GEOFENCE", "[{\"id\":2,\"latitude\":13.0,\"longitude\":77.5,\"name\":\"Yard\",\"radius\":50}]");

        // The two deliveries above run in turn, and a count of 1 with the name Yard shows that the
        // second list replaced the first instead of adding to it.
        assertEquals("1", one("SELECT COUNT(*) FROM GeofenceDetails"));
        assertEquals("Yard", one("SELECT name FROM GeofenceDetails"));
    }

    @Test
    public void settingMessagesChangeTheStoredFlags() throws Exception {
        message("NOTIFICATION_EMPLOYEE_RESET_FACE", null);
        message("NOTIFICATION_ORGANIZATION_CHANGES", "{\"faceCapture\":true}");
        message("NOTIFICATION_ORGANIZATION_LOGO", "{\"name\":\"Acme\",\"logo\":\"logo2.png\",\"organizationId\":7}");
        message("NOTIFICATION_AFFILIATE_CHANGES", "{\"bulkCheckIn\":true,\"mobilePunch\":true}");
        message("NOTFICATION_EMPLOYEE_MOBILE_PUNCH", "{\"mobilePunch\":false}");

        // Each getBoolean default is the opposite of the expected value, so a key that was never
        // written fails the check.
        assertTrue(prefs.getBoolean("FACE_REGISTRATION_NEEDED", false));
        assertTrue(prefs.getBoolean("FACE_CAPTURE_ENABLED", false));
        assertEquals("logo2.png", prefs.getString("DOMAIN_LOGO", null));
        assertTrue(prefs.getBoolean("BULK_CHECK_IN_ENABLED", false));
        assertFalse(prefs.getBoolean("PUNCH_ENABLED", true));
    }

    @Test
    public void employeeDetailRewritesTheStoredUser() throws Exception {
        // Face capture is on and a stale stored user is present, which the detail message must
        // overwrite.
        prefs.edit().putBoolean("FACE_CAPTURE_ENABLED", true)
                .putString("USER_DETAILS_JSON", "{\"bulkCheckIn\":true,\"employeeDetails\":{\"accountNo\":1}}").commit();

        message("NOTIFICATION_EMPLOYEE_DETAIL", String.format(EMPLOYEE, "false"));

        assertEquals(1002, prefs.getLong("USER_ACC_NO", 0));
        assertEquals("E-1002", prefs.getString("EMPLOYEE_ID", null));
        // PUNCH_ENABLED follows the mobileUser value of false in the delivered record.
        assertFalse(prefs.getBoolean("PUNCH_ENABLED", true));
        assertFalse(prefs.getBoolean("IS_MANAGER", true));
        assertFalse(prefs.getBoolean("FACE_CAPTURE_ENABLED", true));
        assertTrue(prefs.getString("USER_DETAILS_JSON", "").contains("\"employeeId\":\"E-1002\""));
    }

    @Test
    public void terminationLogsOutAndOpensLogin() throws Exception {
        // A full employee record is stored before termination, with organisation 7, affiliate 1
        // and its group ids.
        prefs.edit().putString("USER_DETAILS_JSON", "{\"employeeDetails\":" + String.format(EMPLOYEE, "true") + "}").commit();
        // Subscribed first, so that the empty topic list afterwards shows the termination removed
        // the subscriptions.
        for (String topic : new String[] {"ORG_7", "AFFILIATE_1", "AFFILIATE_1_4", "AFFILIATE_1_6"}) {
            FirebaseMessaging.getInstance().subscribeToTopic(topic);
        }
        // A geofence row is stored first, so that the later count of 0 shows the termination
        // cleared the table.
        message("NOTIFICATION_AFFILIATE_GEOFENCE", "[{\"id\":1,\"latitude\":12.9,\"longitude\":77.6,\"name\":\"Gate\",\"radius\":100}]");

        message("NOTIFICATION_EMPLOYEE_TERMINATE", null);

        assertFalse(prefs.getBoolean("IS_LOGGED_IN", true));
        assertTrue(prefs.getBoolean("FACE_REGISTRATION_NEEDED", false));
        assertEquals("0", one("SELECT COUNT(*) FROM GeofenceDetails"));
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().isEmpty());
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The flags are exactly NEW_TASK and CLEAR_TASK, so the login screen replaces the whole
        // task and no other flag is set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
    }

    @Test
    public void terminationInTheBackgroundOpensNoScreen() throws Exception {
        prefs.edit().putString("USER_DETAILS_JSON", "{\"employeeDetails\":" + String.format(EMPLOYEE, "true") + "}").commit();
        Context app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningAppProcessInfo process =
                new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, new String[] {app.getPackageName()});
        // The app's only running process is reported as cached, that is, in the background.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));

        message("NOTIFICATION_EMPLOYEE_TERMINATE", null);

        assertFalse(prefs.getBoolean("IS_LOGGED_IN", true));
        // The sign-out still happens, but no screen is started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void loginBoundMessagesAreIgnoredWhenSignedOutButFakeGpsIsStored() throws Exception {
        // Signed out before any delivery: the reset-face message must then write no flag, while
        // the fake GPS list is stored regardless.
        prefs.edit().putBoolean("IS_LOGGED_IN", false).commit();

        message("NOTIFICATION_EMPLOYEE_RESET_FACE", null);
        message("NOTIFICATION_FAKE_GPS", "[{\"packageName\":\"gps.fake\"}]");

        assertFalse(prefs.contains("FACE_REGISTRATION_NEEDED"));
        // The payload is stored as the raw JSON string.
        assertEquals("[{\"packageName\":\"gps.fake\"}]", prefs.getString("FAKE_GPS_DETAILS_JSON", null));
    }

    private void newToken(String token) throws InterruptedException {
        // ACTION_NEW_TOKEN with the token extra is how the messaging library reports a new token.
        deliver(new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra(FirebaseMessagingService.EXTRA_TOKEN, token));
    }

    @Test
    public void newTokenIsSentWhenSignedInAndTheServersOkClearsTheFlag() throws Exception {
        // The test expects a token that was sent successfully to clear this flag.
        prefs.edit().putBoolean("ORGANIZATION_SUBSCRIBED", true).commit();

        newToken("token-1");

        // The token is stored in every case; the flag that follows is what shows whether it
        // reached the server.
        assertEquals("token-1", prefs.getString("MESSAGING_TOKEN", null));
        assertFalse(prefs.getBoolean("ORGANIZATION_SUBSCRIBED", true));
        assertFalse(prefs.getBoolean("FIREBASE_TOKEN_UPDATE_REQUIRED", true));
    }

    @Test
    public void newTokenStaysFlaggedWhenSignedOut() throws Exception {
        prefs.edit().putBoolean("IS_LOGGED_IN", false).commit();

        newToken("token-2");

        assertEquals("token-2", prefs.getString("MESSAGING_TOKEN", null));
        assertTrue(prefs.getBoolean("FIREBASE_TOKEN_UPDATE_REQUIRED", false));
    }

    /** A token refreshed while the server cannot be reached: no exception escapes, and the flag stays set. */
    @Test
    public void newTokenStaysFlaggedWhenTheServerCannotBeReached() throws Exception {
        // A thread-safe list, because the handler can run on any thread.
        List<Throwable> thrown = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Any exception that escapes a background thread is collected here instead of ending that
        // thread unnoticed.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> thrown.add(e));
        // The server is stopped before delivery so that the token request fails.
        AppStart.stopServer();
        try {
            newToken("token-4");
            for (int i = 0; i < 20 && thrown.isEmpty(); i++) Thread.sleep(50);   // an escaped exception reaches the handler after the stop
        } finally {
            // Restarted in finally so that later tests find the server even if the delivery fails.
            AppStart.startServer();
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        // List.of() equals an empty CopyOnWriteArrayList, since lists are compared element by
        // element.
        assertEquals(List.of(), thrown);
        assertTrue(prefs.getBoolean("FIREBASE_TOKEN_UPDATE_REQUIRED", false));
    }

    @Test
    public void newTokenStaysFlaggedWhenTheServerRefusesIt() throws Exception {
        // The stored account is changed to 9999 so that the server refuses the token.
        prefs.edit().putLong("USER_ACC_NO", 9999).commit();

        newToken("token-3");

        assertTrue(prefs.getBoolean("FIREBASE_TOKEN_UPDATE_REQUIRED", false));
    }
}
