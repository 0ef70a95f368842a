/*
 * Launches the app the way a device's launcher would and follows each activity it starts until one
 * stays on screen. A local DevServer answers the server calls. startServer must run before the
 * application object is created, which is why it is a @BeforeClass, and stopServer undoes it.
 * Other test classes reuse these static hooks and launchFirstScreen from their own class methods.
 * start() renders the settled screen's window into a PNG file.
 */
package com.velrivex.samaya;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;


import app.di.ServerUrl;

import devserver.DevServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): `mvn -B test -Dtest=AppStart`. Starts the server stand-in, launches the manifest's
 * launcher activity with the real BaseApp, runs the main looper until the first screen settles, prints the activity
 * on screen and saves target/app-start.png. Not part of the normal test run (its name does not end in Test).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /**
     * Static because the class hooks that start and stop it are static.
     */
    private static DevServer server;

    /**
     * Before the application is created: BaseApp's component reads the server URL when it builds Retrofit.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        server = DevServer.start();
        System.setProperty(ServerUrl.PROPERTY, server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty(ServerUrl.PROPERTY);
    }

    @Test
    public void start() throws Exception {
        Activity screen = launchFirstScreen();
        // The decor view covers the whole window, so the image includes the window decoration as
        // well as the content.
        View root = screen.getWindow().getDecorView();
        // Sized from the laid-out decor view; a zero width or height would make createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/app-start.png");
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("On screen: " + screen.getClass().getName() + "; saved " + png.getAbsolutePath());
    }

    /**
     * Launches the launcher activity (location permission granted, nothing else set up), then each activity that the
     * one on screen starts, running the main looper until none starts another within 15 s of app time.
     */
    static Activity launchFirstScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Only fine location is granted, and every other permission stays denied.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = null;
        // The loop ends when a round starts no activity or the intent names no component.
        while (intent != null && intent.getComponent() != null) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() takes the activity through create, start, resume and becoming visible.
            screen = Robolectric.buildActivity(type, intent).setup().get();
            // Cleared so the inner loop only catches activities that this screen starts.
            intent = null;
            // At most 150 rounds of 100 ms of looper time, which is 15 s; the first started
            // activity ends the wait.
            for (int i = 0; i < 150 && intent == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);   // server replies come back on the main looper
                // getNextStartedActivity removes the intent it returns, so each started activity
                // is followed only once.
                intent = shadowOf(app).getNextStartedActivity();
            }
        }
        return screen;
    }
}
