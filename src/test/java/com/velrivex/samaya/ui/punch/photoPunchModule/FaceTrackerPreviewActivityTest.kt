/*
 * Drives FaceTrackerPreviewActivity under Robolectric with scripted camera frames and a local
 * development server. Each test passes its frame files through a system property that the camera
 * view reads and builds the activity with either a registration Intent or a photo-punch Intent. It
 * then waits with runUntil until the activity finishes, a capture file appears or an error dialog
 * shows. Before each test the account is signed in and WorkManager runs synchronously; after each
 * test the classifier scores, the frame property and the WorkManager instance are cleared, so no
 * test inherits another's state. One server serves the whole class, and its address reaches the
 * app through a property.
 */
package com.velrivex.samaya.ui.punch.photoPunchModule

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.di.ServerUrl
import com.otaliastudios.cameraview.CameraView
import com.velrivex.samaya.data.db.punch.OfflinePhotoPunch
import com.velrivex.samaya.ui.home.HomeActivity
import com.velrivex.samaya.ui.punch.photoPunchModule.FaceCapture.closed
import com.velrivex.samaya.ui.punch.photoPunchModule.FaceCapture.face
import com.velrivex.samaya.ui.punch.photoPunchModule.FaceCapture.open
import com.velrivex.samaya.ui.punch.photoPunchModule.FaceCapture.runUntil
import devserver.DevServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.tensorflow.lite.Interpreter
import java.io.File

/** Face registration and photo punch: blink, video-attack check, upload or face comparison, and the stored punch. */
@RunWith(org.robolectric.RobolectricTestRunner::class)
class FaceTrackerPreviewActivityTest {
    /**
     * Preferences of the signed-in account, shared with the activity under test.
     */
    private lateinit var prefs: SharedPreferences

    @Before
    fun signIn() {
        prefs = FaceCapture.signIn()
    }

    @After
    fun forget() {
        // The call with no scores leaves no attack label scored; the retry in the phone test
        // relies on that.
        Interpreter.setOutputScores()
        System.clearProperty(CameraView.FRAMES_PROPERTY)
        FaceCapture.reset()
    }

    private fun start(intent: Intent, vararg frames: File): FaceTrackerPreviewActivity {
        // The frames are joined with the platform path separator, and the property is set before
        // the activity is built so that its camera view sees it.
        System.setProperty(CameraView.FRAMES_PROPERTY, frames.joinToString(File.pathSeparator))
        return Robolectric.buildActivity(FaceTrackerPreviewActivity::class.java, intent).setup().get()
    }

    /**
     * A registration Intent carries only the FACE_REGISTRATION flag, with no capture id and no
     * location.
     */
    private fun registration() = Intent(RuntimeEnvironment.getApplication(), FaceTrackerPreviewActivity::class.java)
        .putExtra("FACE_REGISTRATION", true)

    /**
     * A photo punch for the IN direction, with fixed coordinates and a geofence name and no
     * FACE_REGISTRATION extra.
     */
    private fun photoPunch() = Intent(RuntimeEnvironment.getApplication(), FaceTrackerPreviewActivity::class.java)
        .putExtra("BUNDLE_PHOTO_CAPTURE_ID", "capture-1").putExtra("DEVICE_DIRECTION", "IN")
        .putExtra("BUNDLE_LATITUDE", "12.9716").putExtra("BUNDLE_LONGITUDE", "77.5946")
        .putExtra("GEOFENCED_LOCATION", "Head office")

    /**
     * commit is synchronous, so the path is stored before the activity that reads it is built.
     */
    private fun registeredFace(file: File) {
        prefs.edit().putString("FACE_REGISTERED_IMAGE", file.absolutePath).commit()
    }

    /**
     * The file a successful capture writes inside the app-private directory my_sub_dir; its
     * existence shows whether a capture happened.
     */
    private fun captured(activity: FaceTrackerPreviewActivity) =
        File(activity.getDir("my_sub_dir", Context.MODE_PRIVATE), "FACE_REGISTRATION.jpeg")

    /**
     * Returns the message only while the dialog is still showing, so after dismiss() it returns
     * null and the helper can wait for the next dialog.
     */
    private fun errorDialog(): String? =
        ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing }?.let { shadowOf(it).message?.toString() }

    /**
     * runBlocking waits for the repository fetch of the punches stored offline, which is reached
     * through the activity's view model.
     */
    private fun punches(activity: FaceTrackerPreviewActivity): List<OfflinePhotoPunch> = runBlocking {
        FaceTrackerPreviewActivity.getPunchViewModel(activity).punchesRepo.fetchOfflinePhotoPunches()
    }

    /** Runs a photo punch with the given registered face and returns the stored status, or null when none was stored. */
    private fun punchWith(registered: File): Pair<FaceTrackerPreviewActivity, String?> {
        registeredFace(registered)
        // The frames open, closed, open give one blink of one face at x = 20, which starts the
        // capture.
        val activity = start(photoPunch(), open, closed, open)
        // The wait stops on either outcome: a finished activity after a stored punch, or an error
        // dialog after the comparison fails.
        runUntil { activity.isFinishing || errorDialog() != null }
        // lastOrNull yields null when no punch was stored, which the mismatch case checks.
        return activity to punches(activity).lastOrNull()?.syncStatus
    }

    @Test
    fun blinkRegistersTheFaceAndOpensHome() {
        // The flag is set first so that the test can see the activity clear it after registering.
        prefs.edit().putBoolean("FACE_REGISTRATION_NEEDED", true).commit()
        val activity = start(registration(), open, closed, open)

        assertTrue(runUntil { activity.isFinishing })
        assertFalse(prefs.getBoolean("FACE_REGISTRATION_NEEDED", true))
        // The stored registration path is the file the capture wrote, not the frame file that was
        // shown.
        assertEquals(captured(activity).absolutePath, prefs.getString("FACE_REGISTERED_IMAGE", ""))
        assertTrue(activity.isFinishing)
        // The application shadow records activity starts from any context, including the finishing
        // activity.
        assertEquals(HomeActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component?.className)
    }

    @Test
    fun noCaptureWithoutABlinkOfOneFace() {
        // eyes never closed
        var activity = start(registration(), open, open, open)
        // Only 40 steps here, because no capture is expected and the wait just gives the frames
        // time to be seen.
        runUntil(40) { captured(activity).exists() }
        assertFalse(captured(activity).exists())
        activity.finish()

        // eyes closed on one face, open on another one
        activity = start(registration(), closed, face("other", 140, true))
        runUntil(40) { captured(activity).exists() }
        assertFalse(captured(activity).exists())
    }

    @Test
    fun aPhoneInThePictureIsAnAttackThenRetryAndAMaskOnlyAtRegistration() {
        // FloatArray(1001) is zero everywhere except the one index set, so only that label scores.
        Interpreter.setOutputScores(*FloatArray(1001).also { it[488] = 0.5f })  // labels.txt 488: cellular telephone
        val activity = start(registration(), open, closed, open)
        assertTrue(runUntil { errorDialog() != null })
        assertEquals("Please try again..", errorDialog())
        assertFalse(captured(activity).exists())
        // Retry: the camera plays the scene again, a fresh blink is seen and, with no phone now, the face is registered
        Interpreter.setOutputScores()
        // The scores are cleared before the positive button is pressed, so the retried frames
        // carry no attack label.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(runUntil { activity.isFinishing })
        assertTrue(captured(activity).exists())

        // A mask score is set here, yet the later punch still succeeds, which shows that this
        // label stops registration only.
        Interpreter.setOutputScores(*FloatArray(1001).also { it[644] = 0.5f })  // 644: mask
        // The registered face is a jpeg drawn at the same position as the frames' face.
        val (punch, status) = punchWith(face("registered", 20, true, "jpeg"))
        assertEquals(200, shadowOf(punch).resultCode)
        assertEquals("SUCCESS", status)
    }

    @Test
    fun matchingFacePunchIsSavedAndQueued() {
        val (activity, status) = punchWith(face("registered", 20, true, "jpeg"))

        assertEquals("SUCCESS", status)
        assertEquals(200, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
        // single() also fails if more than one request was queued under the unique name
        // PhotoPunchWorker.
        val work = WorkManager.getInstance(activity).getWorkInfosForUniqueWork("PhotoPunchWorker").get()
        assertEquals(WorkInfo.State.ENQUEUED, work.single().state)
    }

    @Test
    fun serverAnswersOfTheFaceComparison() {
        // 402: another person's face -> its message on the face screen; no punch, and the next punch is a punch again
        var (activity, status) = punchWith(face("someone", 140, true, "jpeg"))
        assertEquals("Face did not match", errorDialog())
        // A mismatch must not ask for the face to be registered again.
        assertFalse(prefs.getBoolean("FACE_REGISTRATION_NEEDED", false))
        assertFalse(activity.isFinishing)
        assertEquals(null, status)
        // Dismissed so that errorDialog() returns null and the next punchWith waits for its own
        // outcome.
        ShadowAlertDialog.getLatestAlertDialog().dismiss()

        // 404: the server finds no face in the registered picture -> its message
        punchWith(File(FaceCapture.dir, "not-a-picture.jpeg").also { it.writeText("x") })
        assertEquals("No face found in the photo", errorDialog())
        ShadowAlertDialog.getLatestAlertDialog().dismiss()

        // offline -> stored as FAILED
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The current network is kept so it can be restored after the offline case.
        val network = cm.activeNetworkInfo
        // With a null active network the app treats the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null)
        punchWith(face("registered", 20, true, "jpeg")).let { (a, s) -> activity = a; status = s }
        assertEquals("FAILED", status)
        assertEquals(200, shadowOf(activity).resultCode)
        shadowOf(cm).setActiveNetworkInfo(network)

        // the server cannot be reached -> stored as FAILED
        server.stop()
        try {
            punchWith(face("registered", 20, true, "jpeg")).let { (a, s) -> activity = a; status = s }
            assertEquals("FAILED", status)
            assertEquals(200, shadowOf(activity).resultCode)
        } finally {
            startServer()
        }
    }

    companion object {
        /**
         * Shared by every test in the class, and replaced when the unreachable-server case
         * restarts it.
         */
        private lateinit var server: DevServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Reset before the first app start in this class, since an earlier test class may have
            // left its WorkManager set.
            FaceCapture.reset()
            server = DevServer.start()
            // The app takes its server address from this property.
            System.setProperty(ServerUrl.PROPERTY, server.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
            System.clearProperty(ServerUrl.PROPERTY)
        }
    }
}
