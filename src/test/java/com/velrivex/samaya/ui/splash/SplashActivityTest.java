/*
 * Checks SplashActivity's start-up flow under Robolectric against the development server. Each
 * test sets the location permission, the rationale flag, the location setting or the SDK level,
 * then builds the activity. It answers the permission or settings request itself through
 * onRequestPermissionsResult or callOnActivityResult and reads the next started Intent with
 * Screens.nextScreen. routeWith rewrites the stored sign-in state before every build, so one test
 * can check several routes in a row. Static changes such as SDK_INT are restored in finally blocks
 * because they outlive the test.
 */
package com.velrivex.samaya.ui.splash;

import static com.velrivex.samaya.Screens.await;
import static com.velrivex.samaya.Screens.dialog;
import static com.velrivex.samaya.Screens.press;
import static com.velrivex.samaya.Screens.nextScreen;
import static com.velrivex.samaya.Screens.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;

import com.velrivex.samaya.Screens;
import com.velrivex.samaya.ui.changePassword.ChangePasswordActivity;
import com.velrivex.samaya.ui.domainName.DomainNameActivity;
import com.velrivex.samaya.ui.home.HomeActivity;
import com.velrivex.samaya.ui.login.LoginActivity;
import com.velrivex.samaya.ui.punch.photoPunchModule.FaceTrackerPreviewActivity;

import devserver.DevServer;

import in.velrivex.samaya.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/** Splash: location permission (grant, deny, rationale), the location-settings check, and the routing from what is stored. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private static final String LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
    /**
     * One server serves every test in the class.
     */
    private static DevServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Screens.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer(server);
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Every preference is cleared first, so each route depends only on the values written here,
     * with organisation 7 always set. For example, routeWith(true, false, true) stores a signed-in
     * user with no password change and with punch and face capture on, and returns the class name
     * followed by " FACE_REGISTRATION" because the next Intent carries that extra.
     */
    private static String routeWith(boolean loggedIn, boolean changePassword, boolean punchAndFace) throws Exception {
        prefs().edit().clear().putLong("USER_ORG_ID", 7).putBoolean("IS_LOGGED_IN", loggedIn)
                .putString("USER_DETAILS_JSON", "{\"changePassword\":" + changePassword + "}")
                .putBoolean("PUNCH_ENABLED", punchAndFace).putBoolean("FACE_CAPTURE_ENABLED", punchAndFace).commit();
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = nextScreen();
        // getStringExtra yields null when the extra is absent, and then nothing is appended to the
        // result.
        String extra = next.getStringExtra("FACE_REGISTRATION");
        return next.getComponent().getClassName() + (extra == null ? "" : " " + extra);
    }

    @Test
    public void routesFromWhatIsStoredAfterTheForceUpdateCheck() throws Exception {
        // Granted up front so that setup asks for no permission and goes straight to routing.
        shadowOf(app()).grantPermissions(LOCATION);
        assertEquals(LoginActivity.class.getName(), routeWith(false, false, false));
        // These are checked after the first route only, because each later routeWith clears the
        // preferences.
        assertTrue(prefs().getBoolean("LOCATION_SERVICE_STARTED", false));
        assertTrue(prefs().getString("FAKE_GPS_DETAILS_JSON", "").contains("com.example.mockgps"));
        // The password change comes before the face registration that routeWith(true, false, true)
        // shows punch and face settings lead to.
        assertEquals(ChangePasswordActivity.class.getName(), routeWith(true, true, true));
        assertEquals(FaceTrackerPreviewActivity.class.getName() + " FACE_REGISTRATION", routeWith(true, false, true));
        assertEquals(HomeActivity.class.getName(), routeWith(true, false, false));
    }

    @Test
    public void deniedLocationPermissionClosesTheApp() {
        // No permission is granted, so setup requests location with request code 2001.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(2001, request.requestCode);
        assertEquals(LOCATION, request.requestedPermissions[0]);
        // The answer is delivered by hand, since Robolectric does not answer permission requests
        // itself.
        splash.onRequestPermissionsResult(2001, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        assertTrue(splash.isFinishing());
    }

    @Test
    public void rationaleThenGrantedPermissionChecksSettingsAndMovesOn() throws Exception {
        // With the rationale flag set, the activity shows its explanation dialog before it asks
        // for the permission.
        shadowOf(app().getPackageManager()).setShouldShowRequestPermissionRationale(LOCATION, true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Pressing the dialog's button is what leads to the permission request read next.
        press(dialog(splash.getString(R.string.loc_permission_rationale)));
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(2001, request.requestCode);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextScreen().getAction());   // the system's question
        shadowOf(app()).grantPermissions(LOCATION);
        splash.onRequestPermissionsResult(2001, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        // After the grant, the settings check passes and the flow goes on to domain-name entry.
        assertEquals(DomainNameActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    /** Android 9, the phone state permission denied for good: the dialog's settings button opens the app's settings. */
    @Test
    public void phoneStateDeniedForGoodOpensTheAppSettings() throws Exception {
        // SDK_INT is saved so that the finally block can restore it, since the static field
        // outlives this test.
        int sdk = Build.VERSION.SDK_INT;
        // At Android 9 the first request is for the phone state permission, with request code 0.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
            assertEquals(0, request.requestCode);
            assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextScreen().getAction());
            // The rationale flag is left unset, so this denial counts as a denial for good.
            splash.onRequestPermissionsResult(0, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
            press(dialog(splash.getString(R.string.permission_device_imei_rationale)));
            Intent settings = nextScreen();
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
            // The data URI uses the package scheme with the app's own package name.
            assertEquals("package:" + splash.getPackageName(), settings.getDataString());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void locationOffOpensTheSettingsAndContinuesOnceOn() throws Exception {
        shadowOf(app()).grantPermissions(LOCATION);
        LocationManager locations = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        // With location off, the settings check fails and asks for a resolution.
        shadowOf(locations).setLocationEnabled(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The resolution request arrives asynchronously, so the test polls for it.
        await("the settings resolution", () -> shadowOf(splash).getLastIntentSenderRequest() != null);
        assertEquals(1011, shadowOf(splash).getLastIntentSenderRequest().requestCode);
        // The location service must not start while location is off.
        assertFalse(prefs().getBoolean("LOCATION_SERVICE_STARTED", false));
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, nextScreen().getAction());
        shadowOf(locations).setLocationEnabled(true);
        // RESULT_OK is delivered by hand after location is turned on, as the system dialog would
        // deliver it.
        shadowOf(splash).callOnActivityResult(1011, Activity.RESULT_OK, null);
        assertEquals(DomainNameActivity.class.getName(), nextScreen().getComponent().getClassName());
        assertTrue(prefs().getBoolean("LOCATION_SERVICE_STARTED", false));
    }
}
