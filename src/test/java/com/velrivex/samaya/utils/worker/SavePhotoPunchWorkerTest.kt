/*
 * Runs SavePhotoPunchWorker under Robolectric against the server that AppStart starts once for the
 * class. The first test stores three offline photo punches through the worker's own punchesRepo.
 * It then checks that one run leaves only the punch whose photo file is missing, asks for a retry,
 * posts a notification for each sent punch and starts SavePhotoPunchService. The second test
 * starts that service directly and checks that it goes to the foreground without starting itself
 * again. FaceCapture.reset runs before the class and after each test.
 */
package com.velrivex.samaya.utils.worker

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import com.velrivex.samaya.BaseApp
import com.velrivex.samaya.data.db.punch.OfflinePhotoPunch
import com.velrivex.samaya.ui.punch.photoPunchModule.FaceCapture
import kotlinx.coroutines.runBlocking
import com.velrivex.samaya.AppStart
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/** Offline photo punches sent by the worker against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class SavePhotoPunchWorkerTest {
    private val app = RuntimeEnvironment.getApplication() as BaseApp

    /**
     * Timestamps are minutesAgo minutes before now, in the default time zone, so with 3, 2 and 1
     * the punches below are stored oldest first; only the photo, latitude and status differ
     * between them.
     */
    private fun punch(photo: File, lat: String, status: String, minutesAgo: Int) = OfflinePhotoPunch(
        photo.absolutePath, 1001, "Head office", lat, "77.5946", "IN",
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis() - minutesAgo * 60_000L)),
        "E1001", status, "Asia/Kolkata")

    @org.junit.After
    fun reset() = FaceCapture.reset()

    @Test
    fun sentPunchesAreDeletedAndNotifiedAndFailuresRetried() {
        val prefs = FaceCapture.signIn()
        // commit writes at once, so the registered face path is stored before the worker is built
        // and run.
        prefs.edit().putString("FACE_REGISTERED_IMAGE", FaceCapture.face("registered", 20, true, "jpeg").absolutePath).commit()
        val worker = TestListenableWorkerBuilder.from(app, SavePhotoPunchWorker::class.java)
            .setWorkerFactory(app.workerFactory).build() as SavePhotoPunchWorker
        val repo = worker.punchesRepo
        repo.savePunchOffline(punch(FaceCapture.face("inside", 20, true, "jpeg"), "12.9716", "SUCCESS", 3))
        // FAILED: compared with the registered face first; taken outside the geofence
        repo.savePunchOffline(punch(FaceCapture.face("outside", 20, true, "jpeg"), "13.5", "FAILED", 2))
        // This file is never created here, so this punch cannot be sent and stays stored.
        repo.savePunchOffline(punch(File(FaceCapture.dir, "gone.jpeg"), "12.9716", "SUCCESS", 1))

        val result = worker.startWork().get()

        // One unsent punch makes the whole run ask for a retry, even though the other two punches
        // were sent and deleted.
        assertEquals(ListenableWorker.Result.retry(), result)
        assertEquals(listOf("gone.jpeg"), runBlocking { repo.fetchOfflinePhotoPunches() }.map { File(it.photoUrl).name })
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The FAILED punch is still removed, and its notification title adds the geofence reason.
        assertEquals(setOf("Photo Punch IN SUCCESS", "Photo Punch IN FAILED - Outside of geofence"),
            shadowOf(manager).allNotifications.map { it.extras.getString(Notification.EXTRA_TITLE) }.toSet())
        assertEquals(SavePhotoPunchService::class.java.name, shadowOf(app).nextStartedService.component?.className)
    }

    @Test
    fun syncServiceFollowsTheNetworkWithoutRestarting() {
        val service = Robolectric.buildService(SavePhotoPunchService::class.java).create().startCommand(0, 1).get()
        // Idling the main looper runs what the service posted, so a self-start would show up in
        // the check below.
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(shadowOf(app).peekNextStartedService())
        assertEquals(999, shadowOf(service).lastForegroundNotificationId)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Also reset here, since no @After reset has run yet when the server starts.
            FaceCapture.reset()
            AppStart.startServer()
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = AppStart.stopServer()
    }
}
