/*
 * Builds synthetic camera frames as image files and prepares the app's environment for the
 * face-capture tests. face draws a light-grey face on an otherwise black picture and, when the
 * eyes are open, two near-black squares inside it, so the frames open, closed, open read as one
 * blink. signIn installs a test WorkManager with a synchronous executor before writing the
 * signed-in account into the preferences that prefs builds through the app's own factories. reset
 * must run between tests so the next application start can initialise WorkManager again, and
 * runUntil drives the main looper while a test waits for an outcome.
 */
package com.velrivex.samaya.ui.punch.photoPunchModule

import android.content.Context
import android.content.SharedPreferences
import android.os.Looper
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.di.PreferenceNameFactory
import app.di.PreferencesModule
import app.di.SharedPreferencesFactory
import com.velrivex.samaya.BaseApp
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.File
import java.nio.file.Files
import java.time.Duration
import javax.imageio.ImageIO

/** Camera scenes (a bright face on black, eyes dark when open) and the app's preferences, for the face-capture tests. */
object FaceCapture {
    /**
     * One directory is shared by every frame, so writing a name a second time, such as
     * "registered", overwrites the earlier file.
     */
    val dir: File = Files.createTempDirectory("frames").toFile()

    /** A 240x160 picture with one 80x120 face whose left edge is at x; open eyes cover the detector's eye regions. */
    fun face(name: String, x: Int, eyesOpen: Boolean, format: String = "png"): File {
        // A new TYPE_INT_RGB image has every pixel zero, so everything outside the drawn
        // rectangles stays black.
        val image = BufferedImage(240, 160, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.color = Color(200, 200, 200)
        g.fillRect(x, 20, 80, 120)
        if (eyesOpen) {
            g.color = Color(20, 20, 20)
            // The eye squares sit 10 and 42 pixels into the face and 34 pixels below its top edge;
            // with x = 20 they span x 30..57 and 62..89, and y 54..81.
            g.fillRect(x + 10, 54, 28, 28)
            g.fillRect(x + 42, 54, 28, 28)
        }
        g.dispose()
        // ImageIO chooses the encoder from format, so the same scene can be written as png for
        // camera frames or as jpeg for a registered face.
        return File(dir, "$name.$format").also { ImageIO.write(image, format, it) }
    }

    /**
     * These two frames are drawn once, when the object is first used, and are shared by every
     * test.
     */
    val open = face("open", 20, true)
    val closed = face("closed", 20, false)

    fun prefs(): SharedPreferences {
        val module = PreferencesModule()
        val context: Context = RuntimeEnvironment.getApplication()
        return SharedPreferencesFactory(module, PreferenceNameFactory(module) as javax.inject.Provider<String>) { context }.get() as SharedPreferences
    }

    /** Signed in as asha (account 1001, organisation 7), and WorkManager queues work without running it. */
    fun signIn(): SharedPreferences {
        val app = RuntimeEnvironment.getApplication() as BaseApp
        WorkManagerTestInitHelper.initializeTestWorkManager(app,
            Configuration.Builder().setWorkerFactory(app.workerFactory).setExecutor(SynchronousExecutor()).build())
        return prefs().also { it.edit().putLong("USER_ACC_NO", 1001).putLong("USER_ORG_ID", 7).putString("EMPLOYEE_ID", "E1001").commit() }
    }

    /** BaseApp initialises WorkManager on each start: the instance of an earlier test is let go so the next app can. */
    fun reset() {
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
    }

    /** Runs the camera's frames and the app's answers, 50 ms at a time, until done or [steps] have passed. */
    fun runUntil(steps: Int = 200, done: () -> Boolean): Boolean {
        // Each step moves the main looper's clock on by 50 ms and then sleeps 10 ms of real time,
        // so results posted from other threads can arrive; the default of 200 steps covers 10 s of
        // looper time.
        for (i in 0 until steps) {
            if (done()) return true
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        // A last check after the final step, so an outcome posted during that step still counts.
        return done()
    }
}
