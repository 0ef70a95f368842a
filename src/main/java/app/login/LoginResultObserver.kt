/*
 * Handles the login API result for the login screen. On success with no error message it writes
 * account, employee and feature-flag values into shared preferences, then reads them back to pick
 * the next screen. When an error message is present it shows a dialog instead. Routing must come
 * after the preference writes, because every branch decision reads the values just stored rather
 * than the fields of the response.
 */
package app.login

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.Observer
import app.network.auth.ApiResult
import app.data.prefs.PreferenceHelper.putPreference
import app.data.prefs.PreferenceHelper.getPreference
import com.velrivex.samaya.utils.launchActivity
import com.velrivex.samaya.data.model.UserDetails
import com.velrivex.samaya.ui.changePassword.ChangePasswordActivity
import com.velrivex.samaya.ui.home.HomeActivity
import com.velrivex.samaya.ui.login.LoginActivity
import com.velrivex.samaya.ui.punch.photoPunchModule.FaceTrackerPreviewActivity
import `in`.velrivex.samaya.R

class LoginResultObserver<T>(val activity: LoginActivity): Observer<T> {
    override fun onChanged(value: T) {
        // The value is cast to ApiResult regardless of T, so the observed data must be an
        // ApiResult or this throws ClassCastException.
        when (val result = value as ApiResult<*>) {
            is ApiResult.Success -> {
                // Progress is hidden before the error-message check, so both the routing path and
                // the error dialog path clear it.
                activity.hideProgress()
                val userDetails = result.data as UserDetails
                // A null error message is what marks the login as accepted.
                if (userDetails.errorMsg == null){
                    activity.getSharedPref().putPreference("USER_ACC_NO", userDetails.employeeDetails.accountNo)
                    activity.getSharedPref().putPreference("USER_ORG_ID", userDetails.employeeDetails.organizationId)
                    activity.getSharedPref().putPreference("EMPLOYEE_ID", userDetails.employeeDetails.employeeId)
                    activity.getSharedPref().putPreference("IS_LOGGED_IN", true)
                    activity.getSharedPref().putPreference("PUNCH_ENABLED", userDetails.mobilePunch)
                    activity.getSharedPref().putPreference("FACE_CAPTURE_ENABLED", userDetails.faceCapture)
                    activity.getSharedPref().putPreference("BULK_CHECK_IN_ENABLED", userDetails.bulkCheckIn)
                    // User profile picture
                    activity.getSharedPref().putPreference("PROFILE_PIC", userDetails.employeeDetails.profilePic)
                    activity.getSharedPref().putPreference("NEAR_BY_PLACE", userDetails.nearByPlaces)
                    activity.getSharedPref().putPreference("AFFILIATE_ID", userDetails.employeeDetails.affiliateId)
                    activity.getSharedPref().putPreference("ORGANIZATION_ID", userDetails.employeeDetails.organizationId)
                    // The whole response is also kept as JSON, serialized with the activity's gson
                    // instance.
                    activity.getSharedPref().putPreference("USER_DETAILS_JSON", activity.gson.toJson(userDetails))
                    // FaceRecognition Registered URL
                    activity.getSharedPref().putPreference("REGISTERED_FACE_URL", userDetails.employeeDetails.registeredFaceUrl)
                    // A user who is not a plain employee is treated as a manager
                    activity.getSharedPref().putPreference("IS_MANAGER", !userDetails.employeeDetails.employee)
                    // The value is assigned only in the branches that fall through to the launch
                    // at the end; branches that launch or delegate themselves return early.
                    val activityClass: Class<*>
                    // When a password change is required and face capture is on with a stored face
                    // URL, control goes to observeProfilePhoto and no activity is launched here.
                    // Otherwise the change-password screen opens.
                    if (userDetails.changePassword) {
                        activityClass = if (activity.getSharedPref().getPreference("FACE_CAPTURE_ENABLED", false)){
                            if (!TextUtils.isEmpty(activity.getSharedPref().getPreference("REGISTERED_FACE_URL", ""))){
                                activity.getSharedPref().putPreference("FACE_REGISTRATION_NEEDED", false)
                                activity.observeProfilePhoto(activity.getSharedPref().getPreference("REGISTERED_FACE_URL", ""))
                                return
                            }else{
                                ChangePasswordActivity::class.java
                            }
                        }else{
                            ChangePasswordActivity::class.java
                        }
                    } else activityClass = if (activity.getSharedPref().getPreference("PUNCH_ENABLED", false)) {
                        if (activity.getSharedPref().getPreference("FACE_CAPTURE_ENABLED", false)) {
                            if (TextUtils.isEmpty(activity.getSharedPref().getPreference("REGISTERED_FACE_URL", ""))){
                                activity.getSharedPref().putPreference("FACE_REGISTRATION_NEEDED", true)
                                val bundle = Bundle()
                                bundle.putString("FACE_REGISTRATION", "FACE_REGISTRATION")
                                FaceTrackerPreviewActivity::class.launchActivity(activity, bundle, true)
                                return
                            }else{
                                activity.getSharedPref().putPreference("FACE_REGISTRATION_NEEDED", false)
                                activity.observeProfilePhoto(activity.getSharedPref().getPreference("REGISTERED_FACE_URL", ""))
                                return
                            }
                        } else HomeActivity::class.java
                    } else HomeActivity::class.java

                    // The launch passes no bundle, unlike the face-registration launch, which
                    // passes a bundle carrying FACE_REGISTRATION.
                    activityClass.kotlin.launchActivity(activity, null, true)
                }else{
                    // The server text is compared case-insensitively with a known resource string
                    // so that this error can be replaced with a localized mismatch message.
                    if (userDetails.errorMsg.equals(activity.getString(R.string.server_error_imei), true)){
                        activity.showMessage("",activity.getString(R.string.imeiMismatch))
                    }else{
                        activity.showMessage("",userDetails.errorMsg.toString())
                    }
                }
            }
            else -> {
                // Results other than Success go to the activity's shared handler, and hideProgress
                // is not called on this path.
                activity.handleResource(result)
            }
        }
    }
}
