/*
 * Activity extension properties for the camera preview screen's views, including the CameraView.
 * Each read repeats the lookup and throws if the content view lacks that id.
 */
package kotlinx.android.synthetic.main.activity_live_preview

import android.app.Activity
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.otaliastudios.cameraview.CameraView
import `in`.velrivex.samaya.R

// The views of layout activity_live_preview, looked up by id in the activity's content view.

val Activity.cameraPreview: CameraView get() = findViewById(R.id.cameraPreview)

val Activity.tv_face_registration: TextView get() = findViewById(R.id.tv_face_registration)

val Activity.ic_eye: ImageView get() = findViewById(R.id.ic_eye)

val Activity.pb_turning: ProgressBar get() = findViewById(R.id.pb_turning)

val Activity.progress_circular: ProgressBar get() = findViewById(R.id.progress_circular)

/**
 * The declared type must match the class of the view in the layout; otherwise the read throws
 * ClassCastException.
 */
val Activity.inside_image: ConstraintLayout get() = findViewById(R.id.inside_image)
