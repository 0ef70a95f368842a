/*
 * Static helpers shared by the screen tests: starting a DevServer and pointing the app at it, the
 * app's preferences, and bounded waits that run the main looper. await is the basis of both
 * nextScreen and dialog. press expects a dialog that is already showing, such as one returned by
 * dialog().
 */
package com.velrivex.samaya;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import app.di.ServerUrl;

import devserver.DevServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** What the screen tests share: the server stand-in, the app's preferences, and waits on the main looper. */
public final class Screens {
    /**
     * There are no instances; every member is static.
     */
    private Screens() {
    }

    /** Starts the server stand-in and points the app at it; call before the application is created (@BeforeClass). */
    public static DevServer startServer() throws Exception {
        DevServer server = DevServer.start();
        System.setProperty(ServerUrl.PROPERTY, server.baseUrl());
        return server;
    }

    public static void stopServer(DevServer server) {
        server.stop();
        System.clearProperty(ServerUrl.PROPERTY);
    }

    /** The app's preferences (samaya_sharedpref), as the screens read them. */
    public static SharedPreferences prefs() {
        // Fetched from the current application on each call, so it always belongs to the running
        // test's application.
        return RuntimeEnvironment.getApplication().getSharedPreferences("samaya_sharedpref", Context.MODE_PRIVATE);
    }

    /** Runs the main looper (server replies come back on it) until the condition holds, for at most 15 s of app time. */
    public static void await(String what, BooleanSupplier condition) throws InterruptedException {
        // 150 rounds of 100 ms of looper time make 15 s; each round also sleeps 20 ms of real time
        // so background threads can post their replies.
        for (int i = 0; i < 150; i++) {
            if (condition.getAsBoolean()) return;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // The condition is checked once more after the last round, so a condition met by the final
        // idle still passes.
        if (!condition.getAsBoolean()) throw new AssertionError("timed out waiting for " + what);
    }

    /** The next activity that the app starts. */
    public static Intent nextScreen() throws InterruptedException {
        // A one-element array, because the lambda cannot assign a local variable; it keeps the
        // intent that ended the wait.
        Intent[] started = new Intent[1];
        // getNextStartedActivity consumes the intent it returns, so the intent is kept here rather
        // than fetched a second time.
        await("a started activity", () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Waits for a showing dialog with this message and returns it. */
    public static AlertDialog dialog(String message) throws InterruptedException {
        await("dialog \"" + message + "\"", () -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            // contentEquals compares characters whatever CharSequence type holds the dialog's
            // message.
            return d != null && d.isShowing() && message.contentEquals(shadowOf(d).getMessage());
        });
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Presses the dialog's positive button; the dialog handles the click on the main looper. */
    public static void press(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle() runs the work the click posted to the main looper before the caller checks the
        // outcome.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
