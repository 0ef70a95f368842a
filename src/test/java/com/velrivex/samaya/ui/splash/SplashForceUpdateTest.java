/*
 * Runs SplashActivity against a development server whose seed sets the minimum app version to 99,
 * so the app must show its force-update dialog. The seed is copied to a temporary file with only
 * minAppVersion rewritten, and the server is started from that copy through the samaya.seed
 * property. The property and the file are removed right after the start, so other test classes get
 * the normal seed. The test then checks that the dialog cannot be cancelled, that pressing it
 * opens the store page for this package, and that the splash finishes.
 */
package com.velrivex.samaya.ui.splash;

import static com.velrivex.samaya.Screens.dialog;
import static com.velrivex.samaya.Screens.press;
import static com.velrivex.samaya.Screens.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;

import com.velrivex.samaya.Screens;

import devserver.DevServer;

import in.velrivex.samaya.R;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Splash against a server whose minimum app version is above the app's: the update dialog cannot be dismissed. */
@RunWith(RobolectricTestRunner.class)
public class SplashForceUpdateTest {
    private static DevServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        String seed = new String(Files.readAllBytes(Paths.get("stubs/devserver/seed.json")), StandardCharsets.UTF_8);
        Path newer = Files.createTempFile("seed-min-version", ".json");
        // replaceFirst matches the key, optional spaces and the digits, so for example
        // "minAppVersion": 3 becomes "minAppVersion": 99; a seed without that key is copied
        // unchanged.
        Files.write(newer, seed.replaceFirst("\"minAppVersion\": *\\d+", "\"minAppVersion\": 99").getBytes(StandardCharsets.UTF_8));
        System.setProperty("samaya.seed", newer.toString());
        try {
            server = Screens.startServer();
        } finally {
            // Both are removed whether or not the start succeeded, and the file is deleted only
            // after the server has started from it.
            System.clearProperty("samaya.seed");
            Files.delete(newer);
        }
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer(server);
    }

    @Test
    public void forceUpdateShowsUndismissableDialogThatOpensTheStoreAndCloses() throws Exception {
        // Location is granted so that no permission request comes before the update check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AlertDialog update = dialog(splash.getString(R.string.force_update_content));
        assertFalse(shadowOf(update).isCancelable());
        // Showing the dialog does not finish the activity; only pressing it does.
        assertFalse(splash.isFinishing());
        press(update);
        Intent store = nextScreen();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + splash.getPackageName(), store.getDataString());
        assertTrue(splash.isFinishing());
    }
}
