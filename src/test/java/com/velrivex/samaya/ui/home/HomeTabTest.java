/*
 * Checks the Home tab fragment after launch: the clock text, the logo and flags re-stored from the
 * server, the messaging-token upload, the map following a simulated GPS fix, and a remote logout
 * answered by the server. Each test signs in through HomeScreen, launches, then waits on
 * preference values or started intents with idleUntil, because these results arrive asynchronously
 * from the DevServer.
 */
package com.velrivex.samaya.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.velrivex.samaya.ui.login.LoginActivity;

import in.velrivex.samaya.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home tab: clock, logo, map and address, the user refresh with its remote logout, the messaging-token update. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    @BeforeClass
    public static void startServer() throws Exception {
        HomeScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        HomeScreen.stopServer();
    }

    @Test
    public void clockLogoMapUserRefreshAndToken() throws Exception {
        // Punching is stored as off here, so the later true value can only have come from the
        // refreshed user details.
        HomeScreen.signIn(1002, false, false, false);
        HomeScreen.prefs().edit().putBoolean("FIREBASE_TOKEN_UPDATE_REQUIRED", true).commit();
        HomeFragment fragment = HomeScreen.fragment(HomeScreen.launch().get());
        // A cleared flag means the token upload finished. This waits up to 50 steps, which is 5
        // seconds of looper time.
        HomeScreen.idleUntil(() -> !HomeScreen.prefs().getBoolean("FIREBASE_TOKEN_UPDATE_REQUIRED", true), 50);

        assertFalse(((TextView) fragment.getView().findViewById(R.id.tv_hour)).getText().toString().isEmpty());
        assertTrue(HomeScreen.prefs().getString("DOMAIN_LOGO", "").endsWith("/files/acme-logo.png"));
        assertTrue(HomeScreen.prefs().getBoolean("PUNCH_ENABLED", false));   // re-stored from the server's user details
        assertFalse(HomeScreen.prefs().getString("MESSAGING_TOKEN", "").isEmpty());

        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(12.9716);
        here.setLongitude(77.5946);
        here.setTime(System.currentTimeMillis());
        // The simulated fix is expected to end up in LOCATION_RESULT as "lat,lng" with the values
        // exactly as given.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
                .simulateLocation(here);
        HomeScreen.idleUntil(() -> !HomeScreen.prefs().getString("LOCATION_RESULT", "").isEmpty(), 10);
        assertEquals("12.9716,77.5946", HomeScreen.prefs().getString("LOCATION_RESULT", ""));
        // Called directly with the fragment's own map, so the camera moves to the stored location.
        // The check allows a tolerance of 1e-6 degrees.
        fragment.showLocationMarker(fragment.getGoogleMap());
        assertEquals(12.9716, fragment.getGoogleMap().getCameraPosition().target.latitude, 1e-6);
    }

    @Test
    public void serverLoginAnswerLogsTheUserOut() throws Exception {
        HomeScreen.signIn(1003, false, false, false);
        // Marks account 1003 for remote logout on the server before Home launches, so the user
        // refresh gets the logout answer.
        HomeScreen.post("/admin/remoteLogout?accountNo=1003", 0, "");
        // The subscriptions and topic are set up beforehand so that the logout's unsubscribe can
        // be observed.
        HomeScreen.prefs().edit().putBoolean("AFFILIATE_SUBSCRIBED", true).putBoolean("ORGANIZATION_SUBSCRIBED", true).commit();
        FirebaseMessaging.getInstance().subscribeToTopic("ORG_7");
        HomeActivity home = HomeScreen.launch().get();
        Intent[] next = new Intent[1];
        // getNextStartedActivity consumes the intent, so the lambda keeps it in a one-element
        // array for the assertions that follow.
        HomeScreen.idleUntil(() -> (next[0] = shadowOf(home).getNextStartedActivity()) != null, 50);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        // The flags must be exactly NEW_TASK and CLEAR_TASK, with nothing else set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next[0].getFlags());
        assertFalse(HomeScreen.prefs().getBoolean("IS_LOGGED_IN", true));
        assertFalse(HomeScreen.prefs().getBoolean("ORGANIZATION_SUBSCRIBED", true));
        assertTrue(HomeScreen.prefs().getBoolean("FACE_REGISTRATION_NEEDED", false));
        assertFalse(FirebaseMessaging.getInstance().getSubscribedTopics().contains("ORG_7"));
    }
}
