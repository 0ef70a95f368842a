/*
 * Drives the punch buttons of HomeFragment and checks what each path leaves behind. The home
 * helper signs in with punching on and a stored location. Each check is then broken on its own to
 * read its refusal toast, while the other paths are read through the result dialog, the offline
 * punch table and the "offlinePunch" WorkManager queue. Server failure is produced by stopping the
 * DevServer and starting it again on the same port, so the published URL stays valid. The checks
 * run in a fixed order, so each case leaves every earlier check passing.
 */
package com.velrivex.samaya.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.widget.TextView;

import android.widget.CompoundButton;

import app.manager.reportees.ReporteeSelectionDialog;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;


import com.velrivex.samaya.data.db.punch.OfflinePunchRecord;
import com.velrivex.samaya.data.db.punch.GeofenceDetails;
import com.velrivex.samaya.ui.punch.photoPunchModule.FaceTrackerPreviewActivity;

import devserver.DevServer;

import in.velrivex.samaya.R;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Punch in/out from the home tab: the anti-fraud checks in their order, then online, failed-online and offline punches. */
@RunWith(RobolectricTestRunner.class)
public class PunchTest {
    /**
     * A test instance is created per test method, so this is read fresh each time.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        HomeScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        HomeScreen.stopServer();
    }

    /**
     * The stored location lets the location check pass unless a test clears it. Punching is always
     * enabled for these tests.
     */
    private HomeFragment home(long account, boolean manager, boolean face) throws Exception {
        HomeScreen.signIn(account, manager, true, face);
        HomeScreen.prefs().edit().putString("LOCATION_RESULT", "12.9716,77.5946").commit();
        return HomeScreen.fragment(HomeScreen.launch().get());
    }

    /**
     * The toast record is reset first so an earlier toast is not returned. If no toast appears
     * within 50 steps, this returns null.
     */
    private String toastAfterPunch(HomeFragment fragment) {
        ShadowToast.reset();
        fragment.getView().findViewById(R.id.bt_punch_in).performClick();
        HomeScreen.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null, 50);
        return ShadowToast.getTextOfLatestToast();
    }

    private static String dialogMessage() {
        // The message view is also waited for, because a dialog can exist before its content is
        // set up.
        HomeScreen.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null, 50);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private List<OfflinePunchRecord> stored(HomeFragment fragment) throws Exception {
        // The query runs on a separate thread, because Room by default refuses database queries on
        // the main thread.
        return Executors.newSingleThreadExecutor().submit(() -> fragment.appDatabase.offlinePunchDao().getAllOfflinePunches()).get();
    }

    private List<WorkInfo> queued() throws Exception {
        return WorkManager.getInstance(app).getWorkInfosByTag("offlinePunch").get();
    }

    @Test
    public void checksStopThePunchInTheirOrder() throws Exception {
        HomeFragment fragment = home(1002, false, false);
        HomeScreen.prefs().edit().putBoolean("LOCATION_MOCKING_PROVIDER", true).commit();
        // First check: a provider flagged as mocking stops the punch.
        assertEquals(app.getString(R.string.mock_loc_app), toastAfterPunch(fragment));

        HomeScreen.prefs().edit().putBoolean("LOCATION_MOCKING_PROVIDER", false)
                .putString("FAKE_GPS_DETAILS_JSON", "{\"fakeGpsDetails\":[{\"id\":1,\"name\":\"com.example.mockgps\"}]}").commit();
        // A mock-location app named in FAKE_GPS_DETAILS_JSON is allowed. The unlisted second app
        // is what trips the check.
        installMockApp("com.example.mockgps");   // on the server's list: allowed
        installMockApp("org.example.spoofer");
        assertEquals(app.getString(R.string.mock_loc_app), toastAfterPunch(fragment));
        // Removed so the later checks can be reached.
        shadowOf(app.getPackageManager()).removePackage("org.example.spoofer");

        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME, 0);
        // Each time setting is switched off and then back on, so only the check under test fails.
        assertEquals(app.getString(R.string.enable_auto_time), toastAfterPunch(fragment));
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME, 1);
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME_ZONE, 0);
        assertEquals(app.getString(R.string.enable_auto_timezone), toastAfterPunch(fragment));
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME_ZONE, 1);

        // An empty location string is refused with the not-available toast.
        HomeScreen.prefs().edit().putString("LOCATION_RESULT", "").commit();
        assertEquals(app.getString(R.string.loc_not_available), toastAfterPunch(fragment));

        // Geofences (distance in metres on the sphere): 12.9716,77.5946 is ~390 m from 12.975,77.5946
        HomeScreen.prefs().edit().putString("LOCATION_RESULT", "12.9716,77.5946").commit();
        ShadowToast.reset();
        // The toast is read right after the call without waiting, so the outside-location refusal
        // is shown synchronously. A radius of 300 m is below the distance, while 500 m covers it
        // and lets the punch go through.
        fragment.geofenceDetails(Collections.singletonList(fence(12.975, 77.5946, 300)));
        assertEquals(app.getString(R.string.selected_outside_location), ShadowToast.getTextOfLatestToast());
        fragment.geofenceDetails(Collections.singletonList(fence(12.975, 77.5946, 500)));
        assertEquals("Punch IN saved successfully", dialogMessage());
    }

    private static GeofenceDetails fence(double lat, double lng, int radius) {
        // The radius is the last argument. The organisation id 7 matches what signIn stores.
        return new GeofenceDetails(1, "Head office", null, 1, lat, lng, "Head office", 7, radius);
    }

    private void installMockApp(String name) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        // A package counts as a mock-location app here because it requests the mock-location
        // permission.
        info.requestedPermissions = new String[] {"android.permission.ACCESS_MOCK_LOCATION"};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void onlinePunchIsSavedOnTheServer() throws Exception {
        HomeFragment fragment = home(1002, false, false);
        fragment.getView().findViewById(R.id.bt_punch_out).performClick();
        assertEquals("Punch OUT saved successfully", dialogMessage());
        // A punch saved online leaves nothing in the offline table.
        assertTrue(stored(fragment).isEmpty());
    }

    @Test
    public void failedOnlinePunchIsKeptAndQueued() throws Exception {
        HomeFragment fragment = home(1002, false, false);
        // The port is kept so the server comes back at the same URL that the ServerUrl property
        // and the app already hold.
        int port = java.net.URI.create(HomeScreen.server.baseUrl()).getPort();
        HomeScreen.server.stop();
        try {
            fragment.getView().findViewById(R.id.bt_punch_in).performClick();
            HomeScreen.idleUntil(() -> ShadowDialog.getLatestDialog() != null, 50);
        } finally {
            // Restarting in finally keeps the later tests in the class working even if the click
            // throws.
            HomeScreen.server = DevServer.start(port);
        }
        // The message is read after the restart, but the punch was attempted while the server was
        // down. The record is kept with direction "IN" and work is queued for later.
        assertEquals(app.getString(R.string.punch_sync_afterwards), dialogMessage());
        assertEquals("IN", stored(fragment).get(0).getDeviceDirection());
        assertFalse(queued().isEmpty());
    }

    @Test
    public void offlinePunchIsKeptAndQueued() throws Exception {
        HomeFragment fragment = home(1002, false, false);
        // With no active network the app goes straight to the offline path without trying the
        // server.
        shadowOf((ConnectivityManager) app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        fragment.getView().findViewById(R.id.bt_punch_in).performClick();
        assertEquals(app.getString(R.string.punch_internet_need), dialogMessage());
        assertEquals(1, stored(fragment).size());
        assertFalse(queued().isEmpty());
    }

    @Test
    public void managerPunchesForEachChosenReportee() throws Exception {
        // Set before signIn, which only adds keys and never clears them, so the flag survives.
        HomeScreen.prefs().edit().putBoolean("BULK_CHECK_IN_ENABLED", true).commit();
        HomeFragment fragment = home(1001, true, false);
        ((CompoundButton) fragment.getView().findViewById(R.id.switch_reportee)).setChecked(true);
        fragment.getView().findViewById(R.id.bt_punch_in).performClick();
        HomeScreen.idleUntil(() -> fragment.getChildFragmentManager().findFragmentByTag("DIALOG") != null, 50);
        ReporteeSelectionDialog sheet = (ReporteeSelectionDialog) fragment.getChildFragmentManager().findFragmentByTag("DIALOG");
        HomeScreen.idleUntil(() -> sheet.getView() != null, 10);
        // Picking rows 0 and 1 leads to the two stored records asserted below.
        sheet.onItemSelected(0, true);
        sheet.onItemSelected(1, true);
        sheet.getView().findViewById(R.id.bt_done).performClick();
        assertEquals("Punch IN saved successfully", dialogMessage());
        assertEquals(2, stored(fragment).size());
    }

    @Test
    public void faceCaptureOpensTheFaceScreen() throws Exception {
        HomeFragment fragment = home(1002, false, false);
        // face capture turned on while Home is shown (the user refresh has stored the server's flags by now)
        HomeScreen.prefs().edit().putBoolean("FACE_CAPTURE_ENABLED", true).commit();
        HomeScreen.prefs().edit().putBoolean("FACE_REGISTRATION_NEEDED", false).commit();
        // Drains every activity already recorded as started, so that the next one is the one this
        // punch starts.
        while (shadowOf(app).getNextStartedActivity() != null) { }
        fragment.getView().findViewById(R.id.bt_punch_in).performClick();
        // peek leaves the intent in place for the getNextStartedActivity call below.
        HomeScreen.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 50);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(FaceTrackerPreviewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("IN", started.getStringExtra("DEVICE_DIRECTION"));
    }
}
