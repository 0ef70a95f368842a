/*
 * Reacts to the outcome of a face registration upload on the preview screen. A Success with
 * response status 200 gives feedback, swaps the spinner for the success icon, records the sent
 * photo and that registration is done, then opens Home. A Success with another status, or a
 * Failure, shows an error through FaceTrackerPreviewActivity.showErrorMessage. Loading and Error
 * results change nothing on screen.
 */
package app.punch.face

import android.content.Context
import android.net.Uri
import android.os.Vibrator
import android.view.HapticFeedbackConstants
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import app.data.prefs.PreferenceHelper
import app.databinding.ViewIds
import app.network.auth.ApiResult
import com.velrivex.samaya.utils.hide
import com.velrivex.samaya.utils.show
import com.velrivex.samaya.utils.showToast
import com.velrivex.samaya.utils.launchActivity
import com.velrivex.samaya.data.model.MessagingTokenResponse
import com.velrivex.samaya.ui.home.HomeActivity
import com.velrivex.samaya.ui.punch.photoPunchModule.FaceTrackerPreviewActivity
import `in`.velrivex.samaya.R

/**
 * Handles the face registration result; imageUri is the photo that was sent.
 */
class FaceRegistrationObserver(private val activity: FaceTrackerPreviewActivity, private val imageUri:Uri):Observer<ApiResult<*>> {
    override fun onChanged(apiResult: ApiResult<*>) {
        when(apiResult){
            is ApiResult.Success<*> -> {
                // The Success payload is cast to MessagingTokenResponse, so any other payload type
                // throws ClassCastException here.
                val response = apiResult.data as MessagingTokenResponse
                // Only 200 changes preferences; any other status just shows the server's message.
                if(response.status == 200){
                    // A 100 ms vibration and a virtual-key haptic on the image container both
                    // confirm success.
                    val vibrator = activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    vibrator.vibrate(100)
                    // Views are looked up by id for each result, so the observer keeps no view
                    // references between results.
                    activity.findViewById<ProgressBar>(ViewIds.progress_circular).hide()
                    activity.findViewById<ImageView>(ViewIds.iv_success).show()
                    activity.findViewById<ConstraintLayout>(ViewIds.inside_image).performHapticFeedback(
                        HapticFeedbackConstants.VIRTUAL_KEY)
                    // Clears the flag that FaceRecognitionObserver sets on a 401, so registration
                    // is no longer requested.
                    PreferenceHelper.putPreference(activity.getSharedPreferences(),"FACE_REGISTERED_IMAGE",imageUri.toString())
                    PreferenceHelper.putPreference(activity.getSharedPreferences(),"FACE_REGISTRATION_NEEDED",false)

                    activity.showToast("Face Registered Successfully")
                    // Home is reached only after both preferences are written.
                    HomeActivity::class.launchActivity(activity,null,true)

                }else{
                    FaceTrackerPreviewActivity.showErrorMessage(activity,response.message)
                }
            }
            is ApiResult.Failure -> {
                // A failure shows the generic server_error string, not any text from the response.
                val serverError = activity.getString(R.string.server_error)
                FaceTrackerPreviewActivity.showErrorMessage(activity,serverError)
            }
            else -> {}
        }
    }
}
