/*
 * Reacts to each face-recognition API result for the preview activity and the image it captured. A
 * Success with status 200 vibrates, gives haptic feedback, swaps the spinner for the success icon
 * and saves the punch as SUCCESS. Status 404 or 402 shows the server message. Status 401 records
 * that face registration is needed and closes the activity. A Failure result saves the punch as
 * FAILED, using the same id and timestamp steps.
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
import com.velrivex.samaya.data.model.FaceRecognitionResponse
import com.velrivex.samaya.ui.punch.photoPunchModule.FaceTrackerPreviewActivity
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Holds the activity and the captured image uri, so every emitted result updates this screen and
 * saves the punch for that same image.
 */
class FaceRecognitionObserver(private val activity: FaceTrackerPreviewActivity, private val uri: Uri):Observer<ApiResult<*>> {
    override fun onChanged(apiResult: ApiResult<*>) {
        when (apiResult) {
            is ApiResult.Success<*> -> {
                // The cast assumes every Success here carries a FaceRecognitionResponse; any other
                // payload type throws ClassCastException.
                val response = apiResult.data as FaceRecognitionResponse
                // Statuses other than 200, 404, 402 and 401 fall through every branch and do
                // nothing.
                if(response.status == 200){
                    val vibrator = activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    // Uses the single-argument vibrate call with a duration of 100 milliseconds.
                    vibrator.vibrate(100)
                    activity.findViewById<ProgressBar>(ViewIds.progress_circular).hide()
                    activity.findViewById<ImageView>(ViewIds.iv_success).show()
                    activity.findViewById<ConstraintLayout>(ViewIds.inside_image).performHapticFeedback(
                        HapticFeedbackConstants.VIRTUAL_KEY)

                    val id:String = activity.getPhotoPunchId()
                    val date = Date()
                    // Uses the device's local time on a 24-hour clock, to the second; the failure
                    // branch builds the same format, so both outcomes store timestamps in one
                    // layout.
                    val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    val dateCreated: String = df.format(date)
                    FaceTrackerPreviewActivity.savePhotoPunch(activity,id,uri,dateCreated,"SUCCESS")
                }else if(response.status == 404 || response.status == 402){
                    FaceTrackerPreviewActivity.showErrorMessage(activity,response.message)
                }else if( response.status == 401){
                    // The flag is written to the activity's shared preferences before the toast
                    // and before finish() closes the screen.
                    PreferenceHelper.putPreference(activity.getSharedPreferences(),"FACE_REGISTRATION_NEEDED",true)
                    activity.showToast(response.message)
                    activity.finish()
                }
            }
            is ApiResult.Failure -> {
                // A Failure still goes through savePhotoPunch, marked FAILED; any other ApiResult
                // state is ignored by the empty else.
                val id:String = activity.getPhotoPunchId()
                val date = Date()
                val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val dateCreated: String = df.format(date)
                FaceTrackerPreviewActivity.savePhotoPunch(activity,id,uri,dateCreated,"FAILED")
            }
            else -> {}
        }
    }
}
