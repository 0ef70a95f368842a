/*
 * Checks that a location fix delivered after SplashActivity starts is stored in the screen's
 * preferences as a latitude,longitude string, a mock flag and a time. The fix is pushed through
 * Robolectric's shadow LocationManager. The main looper is idled once after launch so the screen
 * finishes setting up, and once after the fix so the update is handled.
 */
package com.velrivex.samaya.ui.base.locationModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.velrivex.samaya.AppStart;
import com.velrivex.samaya.ui.splash.SplashActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The updates that the splash screen requests through BaseLocationActivity reach the receiver's preferences. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundLocationTest {
    @BeforeClass
    public static void startServer() throws Exception {
        AppStart.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppStart.stopServer();
    }

    @Test
    public void fixAfterSplashRequestIsStoredWithItsMockFlag() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the activity is built, because the screen requests updates during its
        // setup.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Reads the activity's own preferences field, so the test checks the same preferences the
        // screen uses.
        SharedPreferences prefs = splash.sharedPref;
        // Empty before any fix, so a stored value can only come from the simulated one.
        assertTrue(prefs.getString("LOCATION_RESULT", "").isEmpty());

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(12.9716);
        fix.setLongitude(77.5946);
        fix.setTime(System.currentTimeMillis());
        // Marked as a mock fix, so LOCATION_MOCKING_PROVIDER is expected to be true.
        fix.setMock(true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();

        // Latitude comes first, joined to the longitude by a comma with no space.
        assertEquals("12.9716,77.5946", prefs.getString("LOCATION_RESULT", ""));
        assertTrue(prefs.getBoolean("LOCATION_MOCKING_PROVIDER", false));
        assertFalse(prefs.getString("LOCATION_RESULT_TIME", "").isEmpty());
    }
}
