/*
 * Reacts to each login API result pushed to this observer. On Success it hides the progress
 * indicator and passes the raw response body to LoginActivity.saveFaceImage. Only when that
 * returns true does it clear the face-registration flag, parse the stored user-details JSON with
 * Gson, and launch the next screen. Every other result goes to the activity's handleResource.
 */
package app.login

import androidx.lifecycle.Observer
import app.data.prefs.PreferenceHelper
import app.network.auth.ApiResult
import com.velrivex.samaya.data.model.UserDetails
import com.velrivex.samaya.ui.changePassword.ChangePasswordActivity
import com.velrivex.samaya.ui.home.HomeActivity
import com.velrivex.samaya.ui.login.LoginActivity
import com.velrivex.samaya.utils.launchActivity
import okhttp3.ResponseBody

class LoginStateObserver(private val activity: LoginActivity) : Observer<ApiResult<ResponseBody>> {
    override fun onChanged(it: ApiResult<ResponseBody>) {

        when (it) {
            is ApiResult.Success -> {

                // Progress is hidden before the image is saved, so it stays hidden even when
                // saving fails and no screen is launched.
                activity.hideProgress()

                val response: ResponseBody = it.data
                // A false return ends the handling here: the flag stays unchanged and the user
                // remains on the login screen.
                if (LoginActivity.saveFaceImage(activity, response)) {
                    // Face registration is no longer pending
                    PreferenceHelper.putPreference(
                        activity.sharedPref,
                        "FACE_REGISTRATION_NEEDED",
                        false
                    )

                    // Open the change-password screen if the user still has to change it, else the home screen
                    val userDetails: UserDetails = activity.gson
                        .fromJson<UserDetails>(
                            activity.sharedPref.getString(
                                "USER_DETAILS_JSON",
                                ""
                            ) as String, UserDetails::class.java
                        )

                    // If changePassword is false, the home screen is launched; if it is true, the
                    // change-password screen is launched. Both calls pass shouldFinish = true.
                    if (!userDetails.changePassword)
                        HomeActivity::class.launchActivity(activity, shouldFinish = true)
                    else
                        ChangePasswordActivity::class.launchActivity(activity, shouldFinish = true)
                }
            }

            else -> {
                // Every result other than Success is handed to handleResource.
                activity.handleResource(it)
            }
        }

    }
}
