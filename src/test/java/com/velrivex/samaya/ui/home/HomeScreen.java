/*
 * Sets up a signed-in user for the home tests and drives the Robolectric main looper. startServer
 * starts a DevServer and exposes its base URL through the ServerUrl system property. signIn
 * commits the preferences a login would leave, including user details fetched from that server
 * with post. launch builds HomeActivity and idles it, and idleUntil polls for a condition while
 * advancing looper time. The static server, the system property and the "samaya_sharedpref" file
 * are shared by every test in a class, so startServer must run before signIn or post.
 */
package com.velrivex.samaya.ui.home;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;


import app.di.ServerUrl;

import devserver.DevServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Home as a signed-in user sees it: the user's details stored as login leaves them, against the server stand-in. */
final class HomeScreen {
    /**
     * Static and shared by every test in a class. PunchTest replaces it after restarting the
     * server on the same port.
     */
    static DevServer server;

    static void startServer() throws Exception {
        server = DevServer.start();
        System.setProperty(ServerUrl.PROPERTY, server.baseUrl());
    }

    static void stopServer() {
        server.stop();
        // Clearing the property keeps a later class from resolving the URL of a stopped server.
        System.clearProperty(ServerUrl.PROPERTY);
    }


    static SharedPreferences prefs() {
        // The activity writes its results to this file, such as tokens, flags and locations, and
        // the tests read them back from it.
        return RuntimeEnvironment.getApplication().getSharedPreferences("samaya_sharedpref", Context.MODE_PRIVATE);
    }

    /** Stores what a login of this account stores (the server's user details), with automatic time on. */
    static void signIn(long account, boolean manager, boolean punch, boolean face) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Location permission and automatic time and time zone are granted here so that the punch
        // checks pass by default. PunchTest turns them off one at a time to reach each refusal.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME, 1);
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME_ZONE, 1);
        // commit() writes synchronously, so an activity built right after sees every value. The
        // user details are the server's actual reply for this account, and USER_ORG_ID 7 is what
        // produces the topic "ORG_7".
        prefs().edit().putLong("USER_ACC_NO", account).putLong("USER_ORG_ID", 7).putString("ORG_SUB_DOMAIN", "acme")
                .putString("USER_DETAILS_JSON", post("employee/fetchEmployeeDetails", account, "\"token\""))
                .putBoolean("IS_LOGGED_IN", true).putBoolean("PUNCH_ENABLED", punch).putBoolean("IS_MANAGER", manager)
                .putBoolean("FACE_CAPTURE_ENABLED", face).putString("EMPLOYEE_ID", "E" + account)
                .putString("FAKE_GPS_DETAILS_JSON", "{\"fakeGpsDetails\":[]}").commit();
    }

    static String post(String endpoint, long account, String body) throws Exception {
        // An endpoint that starts with "/" is appended to the base URL as it is. Any other
        // endpoint gets "/api/mobile/" in front, so "employee/fetchEmployeeDetails" becomes base +
        // "/api/mobile/employee/fetchEmployeeDetails".
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + (endpoint.startsWith("/") ? "" : "/api/mobile/") + endpoint).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // The account travels in the "user-account" header. The admin call passes 0.
        c.setRequestProperty("user-account", String.valueOf(account));
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // HttpURLConnection throws on an error status when the input stream is opened, so a failed
        // request fails the calling test instead of returning an error body.
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static ActivityController<HomeActivity> launch() {
        // setup() takes the activity through create, start, resume and visible. One second of
        // looper time follows so that the first server replies are handled.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        idleUntil(() -> false, 10);
        return home;
    }

    static HomeFragment fragment(HomeActivity activity) {
        // The Home tab's host is tagged "bottomNavigation#0", and its child manager's primary
        // navigation fragment is cast to HomeFragment. The cast throws if another fragment is
        // primary.
        return (HomeFragment) activity.getSupportFragmentManager().findFragmentByTag("bottomNavigation#0")
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Runs the main looper (server replies come back on it) until the condition holds, at most steps x 100 ms. */
    static boolean idleUntil(BooleanSupplier done, int steps) {
        // The condition is checked before each step, so a condition already true returns without
        // advancing the clock. Each step moves looper time 100 ms and sleeps 20 ms of real time so
        // that server threads can post their replies. With 3 steps there are up to four checks and
        // 300 ms of looper time.
        for (int i = 0; i < steps; i++) {
            if (done.getAsBoolean()) return true;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag so the caller can still see the interruption.
                Thread.currentThread().interrupt();
            }
        }
        return done.getAsBoolean();
    }
}
