/*
 * Captures a face photo only after the user blinks. Camera frames go to process, which sends every
 * second frame to the face detector, and processFaces watches one tracked face's eye-open
 * probabilities until a closed-then-open pattern calls capturePicture. The result observed from
 * the punch view model's videoAttackResponse in initViews then decides the outcome: an error
 * dialog, or the bitmap written to a private file. That file is uploaded for face registration,
 * sent with the stored registered image for recognition, or stored by savePhotoPunch with a
 * WorkManager upload when there is no connection. onPause tears down the detector and camera hooks
 * and onResume rebuilds them; showErrorDialog uses the same pair for its Retry path.
 */
package com.velrivex.samaya.ui.punch.photoPunchModule

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.common.annotation.KeepName
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.ml.vision.FirebaseVision
import com.google.firebase.ml.vision.common.FirebaseVisionImage
import com.google.firebase.ml.vision.common.FirebaseVisionImageMetadata
import com.google.firebase.ml.vision.face.FirebaseVisionFace
import com.google.firebase.ml.vision.face.FirebaseVisionFaceDetector
import com.google.firebase.ml.vision.face.FirebaseVisionFaceDetectorOptions
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraUtils
import com.otaliastudios.cameraview.Facing
import com.otaliastudios.cameraview.Frame
import com.otaliastudios.cameraview.FrameProcessor
import com.velrivex.samaya.data.db.punch.OfflinePhotoPunch
import com.velrivex.samaya.data.model.VideoAttackResponse
import app.location.base.BaseLocationActivity
import app.location.base.ViewModelFactory
import app.punch.viewmodel.PunchViewModel
import app.punch.face.FaceRecognitionObserver
import app.punch.face.FaceTrackerCallback
import app.punch.face.FaceRegistrationObserver
import com.velrivex.samaya.utils.hide
import com.velrivex.samaya.utils.isOnline
import com.velrivex.samaya.utils.show
import com.velrivex.samaya.utils.showAlertDialog
import com.velrivex.samaya.utils.showToast
import com.velrivex.samaya.utils.livedata.LiveDataHolder
import com.velrivex.samaya.utils.worker.SavePhotoPunchWorker
import `in`.velrivex.samaya.R
import kotlinx.android.synthetic.main.activity_live_preview.*
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Watches the front camera for a blink and then takes the photo used for a photo punch
 * or for the face registration.
 */
@KeepName
class FaceTrackerPreviewActivity : BaseLocationActivity(),
    ActivityCompat.OnRequestPermissionsResultCallback,
    FrameProcessor {

    /**
     * Counts frames that had a size while detection was on. Neither onPause nor onResume resets
     * it, so the every-second-frame sampling carries on across pauses.
     */
    private var frameCount: Long = 0
    /**
     * Null between onPause and the next onResume; process and processFaces use safe calls, so no
     * detection runs while it is null.
     */
    private var faceDetector: FirebaseVisionFaceDetector? = null
    private lateinit var realTimeOpts: FirebaseVisionFaceDetectorOptions
    private lateinit var photoPunchId: String
    private lateinit var deviceDirection: String
    private lateinit var locationLatitude: String
    private lateinit var locationLongitude: String
    /**
     * Optional intent extra; savePhotoPunch stores an empty string when it is absent.
     */
    private var geofencedLocation: String? = null
    @JvmField
    var isFaceRegistration = false

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var sharedPref: SharedPreferences

    /**
     * Also picks the image rotation in process: 270 for the front camera, 90 otherwise.
     */
    private var cameraFacing = Facing.FRONT

    /**
     * Eye-open values last remembered for the tracked face. The 0.9 start counts as open, so a
     * blink needs a sample below 0.3 before a wide-open one.
     */
    private var lastLeftEyeOpen = 0.9F
    private var lastRightEyeOpen = 0.9F
    /**
     * -1 means no face is tracked yet; the first face seen is adopted.
     */
    private var trackingId = -1

    /**
     * Cleared once a blink is found, which stops both process and processFaces until onResume sets
     * it again.
     */
    private var isDetecting = true

    // A detection runs when frameCount reaches twice this value, i.e. on every second frame.
    private var nextFrameSample = 1L

    /**
     * Created on first use, so viewModelFactory must already be injected by then.
     */
    private val punchViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[PunchViewModel::class.java]
    }

    /**
     * A single instance, so the listener removed in onPause is the same one added in onResume.
     */
    private val frameListener = CameraListenerAdapter(this)

    /**
     * Runs on each detection success. Blink example: a frame at left 0.2 and right 0.8 is stored
     * as closed; a later frame at 0.95 and 0.95 passes the 0.92 test and triggers the capture.
     * Values between 0.3 and 0.92 leave the stored state unchanged.
     */
    private fun processFaces(faces: List<FirebaseVisionFace>) {

        for (face in faces) {
            // After a blink, isDetecting is false, so the remaining faces in this result are
            // skipped and only one capture is requested.
            if (!isDetecting)
                continue

            var blinkDetected = false
            // A face with a new tracking id is only adopted in this frame; its eye values are
            // judged from the next detection on.
            if (trackingId != -1 && trackingId != face.trackingId) {
                // Another face is tracked now, start over.
                lastLeftEyeOpen = 0.9F
                lastRightEyeOpen = 0.9F
                trackingId = face.trackingId
            } else {
                if (trackingId == -1) {
                    trackingId = face.trackingId
                }

                val leftEyeOpen = face.leftEyeOpenProbability
                val rightEyeOpen = face.rightEyeOpenProbability

                if (leftEyeOpen == -1.0F || rightEyeOpen == -1.0F) {
                    // Eye probabilities were not computed for this face.
                    lastLeftEyeOpen = 0.9F
                    lastRightEyeOpen = 0.9F
                } else if (leftEyeOpen < 0.3 || rightEyeOpen < 0.3) {
                    // Eyes are closed, remember it.
                    lastLeftEyeOpen = leftEyeOpen
                    lastRightEyeOpen = rightEyeOpen
                } else if ((lastLeftEyeOpen < 0.3 || lastRightEyeOpen < 0.3) &&
                    leftEyeOpen > 0.92 && rightEyeOpen > 0.92
                ) {
                    // Eyes are wide open again after being closed: the user blinked.
                    faceDetector?.close()
                    isDetecting = false
                    blinkDetected = true
                }
            }

            // The frame processors are cleared before the capture, so no more frames reach process
            // while the picture is taken.
            if (blinkDetected) {
                cameraPreview.clearFrameProcessors()
                cameraPreview.capturePicture()
            }
        }
    }

    /**
     * Stores the punch locally and then queues an upload. It reads locationLatitude and
     * locationLongitude, which initViews sets only in punch mode, so calling this in
     * face-registration mode throws UninitializedPropertyAccessException.
     */
    private fun savePhotoPunch(photoPunchId: String, uri: Uri, punchTime: String, status: String) {
        val photoPunchImage = uri.toString()
        val accountNumber = sharedPref.getLong("USER_ACC_NO", 0)
        val latitude = locationLatitude
        val longitude = locationLongitude
        val employeeId = sharedPref.getString("EMPLOYEE_ID", "") as String

        val photoPunch = OfflinePhotoPunch(
            photoPunchImage,
            accountNumber,
            geofencedLocation ?: "",
            latitude,
            longitude,
            deviceDirection,
            punchTime,
            employeeId,
            status,
            TimeZone.getDefault().id
        )

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // Inserted the punch to offline mode
        punchViewModel.punchesRepo.savePunchOffline(photoPunch)

        // The worker runs only with a network connection. Retries use WorkManager exponential
        // backoff starting at 2 minutes.
        val workRequest: OneTimeWorkRequest =
            OneTimeWorkRequestBuilder<SavePhotoPunchWorker>()
                .setConstraints(constraints)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 2, TimeUnit.MINUTES)
                .addTag("photoPunchWorker")
                .build()

        // REPLACE means a still-pending PhotoPunchWorker job is replaced by this new request
        // rather than queued beside it.
        WorkManager.getInstance(this).beginUniqueWork(
            "PhotoPunchWorker",
            ExistingWorkPolicy.REPLACE,
            workRequest
        )
            .enqueue()

        // The caller receives result code 200 after the punch is stored offline, before any upload
        // has happened.
        setResult(200)
        finish()
    }

    /**
     * Called by the camera view for each preview frame. NV21 metadata is built from the frame
     * size, with the rotation chosen from cameraFacing.
     */
    override fun process(frame: Frame) {
        if (!isDetecting)
            return

        val frameSize = frame.size
        frameSize ?: return

        frameCount++
        val rotation =
            if (cameraFacing == Facing.FRONT) FirebaseVisionImageMetadata.ROTATION_270 else FirebaseVisionImageMetadata.ROTATION_90
        val metadata = FirebaseVisionImageMetadata.Builder()
            .setWidth(frameSize.width)
            .setHeight(frameSize.height)
            .setRotation(rotation)
            .setFormat(FirebaseVisionImageMetadata.IMAGE_FORMAT_NV21)
            .build()
        val visionImage = FirebaseVisionImage.fromByteArray(frame.data, metadata)
        // With nextFrameSample at 1, frame 2 is detected and nextFrameSample becomes 2; frame 4 is
        // detected next, and frames 1 and 3 return here.
        if (frameCount != 2 * nextFrameSample) {
            return
        }

        nextFrameSample++
        faceDetector?.detectInImage(visionImage)
            ?.addOnSuccessListener(OnSuccessListener<List<FirebaseVisionFace>> { results -> processFaces(results) })
            ?.addOnFailureListener { Timber.d("Face detection failure listener") }
    }

    override fun getLayoutId() = R.layout.activity_live_preview

    /**
     * Picks one of three modes from the intent extras. Punch mode fills the lateinit location and
     * id fields; registration mode leaves them unset; with neither extra the activity finishes
     * before any camera or detector setup.
     */
    override fun initViews() {

        if (intent.hasExtra("BUNDLE_PHOTO_CAPTURE_ID")) {
            photoPunchId = intent.getStringExtra("BUNDLE_PHOTO_CAPTURE_ID")
            deviceDirection = intent.getStringExtra("DEVICE_DIRECTION")
            locationLatitude = intent.getStringExtra("BUNDLE_LATITUDE")
            locationLongitude = intent.getStringExtra("BUNDLE_LONGITUDE")
            geofencedLocation = intent.getStringExtra("GEOFENCED_LOCATION")
        } else if (intent.hasExtra("FACE_REGISTRATION")) {
            tv_face_registration.show()
            isFaceRegistration = true
        } else {
            showToast("Photo Punch not possible")
            finish()
            return
        }

        // Camera frontal
        cameraPreview.facing = cameraFacing

        // Eye blinking gif
        Glide.with(this).asGif().load(R.drawable.ic_eye_g)
            .apply(RequestOptions.circleCropTransform())
            .into(ic_eye)

        // Camera progress
        pb_turning.max = 32

        // Classification mode supplies the eye-open probabilities and tracking supplies the
        // trackingId that processFaces relies on. Both settings are needed for blink detection.
        realTimeOpts = FirebaseVisionFaceDetectorOptions.Builder()
            .setContourMode(FirebaseVisionFaceDetectorOptions.NO_CONTOURS)
            .setLandmarkMode(FirebaseVisionFaceDetectorOptions.ALL_LANDMARKS)
            .setClassificationMode(FirebaseVisionFaceDetectorOptions.ALL_CLASSIFICATIONS)
            .setPerformanceMode(FirebaseVisionFaceDetectorOptions.FAST)
            .setMinFaceSize(0.1f)
            .setTrackingEnabled(true)
            .build()

        // The same options are reused by onResume to rebuild the detector after onPause has closed
        // it.
        faceDetector = FirebaseVision.getInstance()
            .getVisionFaceDetector(realTimeOpts)

        val photoPunchResult = LiveDataHolder<VideoAttackResponse>()
        // Copies every videoAttackResponse value into the holder observed below for the life of
        // this activity.
        photoPunchResult.addSource(punchViewModel.videoAttackResponse) { photoPunchResult.value = it }
        photoPunchResult.observe(this, Observer {

            // When the check flags an attack, no file is written and the user can Retry from the
            // dialog, which restarts blink detection.
            if (it.isAttack) {
                // Video attack detected
                showErrorDialog("Please try again..")
            } else {
                // Close camera
                cameraPreview.close()
                progress_circular.show()

                val bitmap = it.image
                val dir = getDir("my_sub_dir", Context.MODE_PRIVATE)
                // Registration always writes FACE_REGISTRATION.jpeg, so each registration
                // overwrites the last one. Punches get a random UUID name and never collide.
                val fileName =
                    (if (isFaceRegistration) {
                        "FACE_REGISTRATION"
                    } else {
                        UUID.randomUUID()
                    }).toString() + ".jpeg"
                val filePath = dir.absolutePath + File.separator + fileName
                val imageFile = File(filePath)
                if (!imageFile.exists())
                    imageFile.createNewFile()

                // write the bytes in file
                var fos: OutputStream? = null
                try {
                    fos = FileOutputStream(imageFile)

                    // Compress image for face registration is 100
                    if (isFaceRegistration) {
                        // Registration images are saved at quality 100 and punch images at 80.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                    } else {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos)
                    }
                    fos.flush()
                    fos.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                    showErrorDialog("Please try again..")
                    // On a write error, the dialog is shown and nothing is uploaded or saved.
                    return@Observer
                }
                // The URI is parsed from a plain absolute path, so uri.path gives that path back
                // for the File objects built below.
                val uri = Uri.parse(imageFile.absolutePath)
                if (isFaceRegistration) {
                    if (isOnline()) {

                        // create RequestBody instance from file
                        val requestFile =
                            File(uri.path).asRequestBody("image/jpeg".toMediaTypeOrNull())

                        // MultipartBody.Part is used to send also the actual file name
                        val body =
                            MultipartBody.Part.createFormData(
                                "file",
                                File(uri.path).name,
                                requestFile
                            )
                        // The multipart field is named file, and the upload result is handled by
                        // FaceRegistrationObserver.
                        punchViewModel.loginRepo.registerFace(body)
                            .observe(this, FaceRegistrationObserver(this, uri))
                    } else {
                        showErrorDialog(getString(R.string.network_error))
                    }
                } else {
                    if (isOnline()) {

                        /*
                        Get new & old image.
                         */
                        val savedFaceRegisteredImage =
                            sharedPref.getString(
                                "FACE_REGISTERED_IMAGE",
                                ""
                            ) as String

                        val newFile = uri.toString()
                        val registeredFile = Uri.parse(savedFaceRegisteredImage)

                        // oldFile
                        val requestFileOld =
                            File(registeredFile.path).asRequestBody("image/jpeg".toMediaTypeOrNull())
                        val oldFile =
                            MultipartBody.Part.createFormData(
                                "oldFile",
                                File(registeredFile.path).name,
                                requestFileOld
                            )

                        // newFile
                        val requestFileNew =
                            File(Uri.parse(newFile).path).asRequestBody("image/jpeg".toMediaTypeOrNull())
                        val newFilePart =
                            MultipartBody.Part.createFormData(
                                "newFile",
                                File(Uri.parse(newFile).path).name,
                                requestFileNew
                            )
                        punchViewModel.punchesRepo.recognizeFaceLiveData(oldFile, newFilePart)
                            .observe(this, FaceRecognitionObserver(this, Uri.parse(newFile)))
                    } else {
                        // Offline punches are not compared. They are saved with status FAILED and
                        // a local time in yyyy-MM-dd HH:mm:ss format, while savePhotoPunch records
                        // the default time zone id next to it.
                        val simpleDateFormat =
                            SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        val punchTime = simpleDateFormat.format(Date())
                        savePhotoPunch(photoPunchId, uri, punchTime, "FAILED")
                    }
                }
            }
        })
    }

    /**
     * Calls onPause directly to stop the camera and close the detector. Retry calls onResume,
     * which rebuilds both and needs a fresh blink; Cancel finishes the activity.
     */
    private fun showErrorDialog(message: String) {
        onPause()
        progress_circular.hide()
        showAlertDialog(
            "Error",
            message,
            false,
            "Retry",
            { onResume() },
            true,
            "Cancel",
            { finish() }
        )
    }

    /**
     * Closes the detector and finishes without calling super.
     */
    override fun onBackPressed() {
        faceDetector?.close()
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        cameraPreview.removeFrameProcessor(this)
        // destroy camera
        cameraPreview.destroy()
    }

    /**
     * Removes the frame listener and processors before closing the camera, and nulls the detector
     * so onResume knows to build a new one.
     */
    override fun onPause() {
        super.onPause()
        cameraPreview.removeCameraListener(frameListener)
        cameraPreview.removeFrameProcessor(this)
        cameraPreview.clearFrameProcessors()
        faceDetector?.close()
        faceDetector = null
        cameraPreview.close()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        val permReq: Array<String>
        // Reads the permissions declared by the app's package. Both a missing list and a lookup
        // exception give an empty array.
        permReq = try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
                ?: arrayOf()
        } catch (e: Exception) {
            arrayOf()
        }

        // Stops at the first requested permission that is not granted.
        for (perm in permReq) {
            if (!isPermissionGranted(this, perm)) {
                break
            }
        }

        // Delegates to the base class with the original arguments whatever the loop found.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * The blink state and the detection flag are reset so the next capture needs a fresh blink.
     * trackingId is kept.
     * A detector closed by onPause is made anew.
     */
    override fun onResume() {
        super.onResume()
        if (faceDetector == null) faceDetector = FirebaseVision.getInstance().getVisionFaceDetector(realTimeOpts)
        cameraPreview.open()
        // Registering the processor again restarts calls to process. detectInImage only runs while
        // faceDetector is non-null, which the line before ensures.
        cameraPreview.addFrameProcessor(this)

        isDetecting = true
        lastLeftEyeOpen = 0.9F
        lastRightEyeOpen = 0.9F

        // Restore the base UI elements
        ic_eye.hide()
        // Restores the oval overlay, and the next line restores the progress bar; both are reset
        // on every resume, including a Retry from the error dialog.
        inside_image.setBackgroundDrawable(resources.getDrawable(R.drawable.camera_oval))
        pb_turning.progress = 0

        // Clearing first means frameListener is attached exactly once, even if onResume runs
        // without a matching onPause.
        cameraPreview.clearCameraListeners()
        cameraPreview.addCameraListener(frameListener)
    }

    override val usesToolbar: Boolean
        get() = false

    /**
     * Throws if the activity was opened for face registration, since photoPunchId is set only from
     * BUNDLE_PHOTO_CAPTURE_ID.
     */
    fun getPhotoPunchId(): String = photoPunchId

    fun getSharedPreferences(): SharedPreferences = sharedPref

    /**
     * Decodes the captured picture and hands the bitmap to the video-attack check.
     */
    class CameraListenerAdapter(@JvmField val activity: FaceTrackerPreviewActivity) : CameraListener() {
        /**
         * Called after the capturePicture issued by processFaces; the decoded bitmap goes to a
         * FaceTrackerCallback built around this adapter.
         */
        override fun onPictureTaken(jpeg: ByteArray) {
            CameraUtils.decodeBitmap(jpeg, FaceTrackerCallback(this))
        }
    }

    companion object {
        /**
         * These static wrappers expose the private view model, savePhotoPunch and showErrorDialog
         * as static calls, reached through an activity instance.
         */
        @JvmStatic
        fun getPunchViewModel(activity: FaceTrackerPreviewActivity): PunchViewModel = activity.punchViewModel

        @JvmStatic
        fun savePhotoPunch(activity: FaceTrackerPreviewActivity, photoPunchId: String, uri: Uri, punchTime: String, status: String) =
            activity.savePhotoPunch(photoPunchId, uri, punchTime, status)

        @JvmStatic
        fun showErrorMessage(activity: FaceTrackerPreviewActivity, message: String) = activity.showErrorDialog(message)

        /**
         * True only when the context currently holds the permission.
         */
        fun isPermissionGranted(context: Context, permission: String): Boolean =
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }
}
