/*
 * Signs a user in by posting straight to the server's login endpoint, then writes the shared
 * preferences a login would leave and grants location permission. It then builds HomeActivity all
 * the way to a resumed, visible state. The same JSON POST helper records punches on the server.
 * Tab switching selects a bottom-navigation item and waits until the shown destination fragment
 * has a view, and waitFor pumps the main looper until a condition holds. Callers pass what signIn
 * returned to close so the activity is torn down between tests.
 */
package com.velrivex.samaya.ui.home.dashboard;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.velrivex.samaya.ui.home.HomeActivity;

import devserver.DevServer;

import in.velrivex.samaya.R;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A signed-in user on the home screen, with the server stand-in holding their punches. */
final class HomeScreen {
    /**
     * A single parser shared by every POST reply.
     */
    private static final Gson GSON = new Gson();
    final ActivityController<HomeActivity> controller;
    final HomeActivity activity;

    private HomeScreen(ActivityController<HomeActivity> controller) {
        this.controller = controller;
        this.activity = controller.get();
    }

    /** Stores what a login stores for the dashboard (the server's user details among it) and opens the home screen. */
    static HomeScreen signIn(DevServer server, String user, String password, String phone) throws Exception {
        // The reply's employeeDetails object supplies the account number, organisation id and
        // employee flag stored below.
        JsonObject details = post(server, "login/authenticate",
                "{\"username\":\"" + user + "\",\"password\":\"" + password + "\",\"organizationId\":7,\"imei\":\"" + phone + "\"}");
        JsonObject employee = details.getAsJsonObject("employeeDetails");
        Application app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the values are in place before the activity reads them
        // during setup.
        app.getSharedPreferences("samaya_sharedpref", Context.MODE_PRIVATE).edit()
                .putBoolean("IS_LOGGED_IN", true)
                .putString("ORG_SUB_DOMAIN", "acme")
                .putLong("USER_ACC_NO", employee.get("accountNo").getAsLong())
                .putLong("USER_ORG_ID", employee.get("organizationId").getAsLong())
                .putBoolean("IS_MANAGER", !employee.get("employee").getAsBoolean())
                .putString("USER_DETAILS_JSON", details.toString())
                .commit();
        // Granted before setup so the activity finds the permission as it starts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        return new HomeScreen(Robolectric.buildActivity(HomeActivity.class).setup());
    }

    /** A mobile punch of the account at the given local time (the server dates it now less the punch's wait). */
    static void punch(DevServer server, long account, String direction, LocalDateTime at) throws Exception {
        // Seconds from the punch time to now, so a punch at 09:00 with the clock at 09:30 sends
        // "1800". A future time gives a negative value.
        long waited = Duration.between(at, LocalDateTime.now()).getSeconds();
        // mobileId is the account followed by the time's ISO text, so punches of one account at
        // different times get distinct ids.
        post(server, "punch/saveMobilePunch", "{\"punchRequestList\":[{\"mobileId\":\"" + account + at + "\",\"deviceDirections\":\""
                + direction + "\",\"employeeAccountNo\":" + account + ",\"elapsedTime\":\"" + waited
                + "\",\"location\":{\"latitude\":\"12.9716\",\"longitude\":\"77.5946\",\"name\":\"Office\"}}]}");
    }

    private static JsonObject post(DevServer server, String endpoint, String json) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + "/api/mobile/" + endpoint).openConnection();
        // Setting output on makes HttpURLConnection send a POST with a body.
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = http.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws on an error status, so a rejected login or punch fails the caller
        // here.
        try (InputStream in = http.getInputStream()) {
            return GSON.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        }
    }

    /** Selects a bottom-navigation tab and returns the fragment it shows. */
    @SuppressWarnings("unchecked")
    <T extends Fragment> T openTab(int itemId, Class<T> type) {
        BottomNavigationView nav = activity.findViewById(R.id.bottom_navigation_view);
        nav.setSelectedItemId(itemId);
        // A one-element array lets the lambda hand the found fragment back out.
        Fragment[] shown = new Fragment[1];
        waitFor(() -> {
            // The NavHostFragment is the activity's primary navigation fragment, and the shown
            // destination is the primary navigation fragment of its child manager.
            Fragment host = activity.getSupportFragmentManager().getPrimaryNavigationFragment();
            shown[0] = host instanceof NavHostFragment ? host.getChildFragmentManager().getPrimaryNavigationFragment() : null;
            // Requiring a view means the fragment has got past onCreateView, so callers can look
            // up views at once.
            return type.isInstance(shown[0]) && shown[0].getView() != null;
        });
        return (T) shown[0];
    }

    /** Runs the main looper (server replies arrive on it) until the condition holds, for at most 10 s. */
    static void waitFor(BooleanSupplier condition) {
        // At most 200 rounds of a 50 ms sleep, about 10 s in all. The condition is checked before
        // each idle, so a condition that already holds returns at once.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // Turns an interrupt into an unchecked failure so callers need no throws clause.
                throw new IllegalStateException(e);
            }
        }
        // One last check after the final idle, so a condition met on the 200th round still passes.
        if (!condition.getAsBoolean()) throw new AssertionError("timed out");
    }

    /** Ends the screen (null: none was opened); the next test's BaseApp initialises WorkManager again. */
    static void close(HomeScreen screen) {
        // Moves the activity through pause, stop and destroy in lifecycle order.
        if (screen != null) screen.controller.pause().stop().destroy();
    }
}
