/*
 * Decides which screen to show once a password change succeeds. It reads the user details JSON
 * from the host activity's shared preferences and parses it with the activity's userSession
 * converter. It acts only when changePassword is set, and the routing then depends on two
 * face-capture flags.
 */
package app.ui.startup.postlogin

import android.os.Bundle
import app.data.prefs.PreferenceHelper
import com.velrivex.samaya.utils.launchActivity
import com.velrivex.samaya.data.model.UserDetails
import com.velrivex.samaya.ui.home.HomeActivity
import com.velrivex.samaya.ui.punch.photoPunchModule.FaceTrackerPreviewActivity

/**
 * Routes the user after a password change.
 * Decision tree:
 * change_password=true + face_capture_enabled=true + face_registration_needed=true → FaceTrackerPreviewActivity with FACE_REGISTRATION extra
 * change_password=true + (face disabled OR registration not needed) → HomeActivity directly
 * change_password=false → no-op
 */
class PostPasswordChangeRouter(val host: ChangePasswordObserver<*>) : (Int) -> Unit {
    override fun invoke(status: Int) = with(host.activity) {
        val gson = this.userSession
        val userData = sharedPref.getString("USER_DETAILS_JSON", "")
        val userDetails = gson.fromJson(userData, UserDetails::class.java)
        if (userDetails.changePassword) {
            // The flag is cleared and saved before any screen launches, so a later call with the
            // same stored details does nothing.
            userDetails.changePassword = false
            PreferenceHelper.putPreference(
                sharedPref,
                "USER_DETAILS_JSON",
                gson.toJson(userDetails)
            )

            val faceCaptureEnabled = sharedPref.getBoolean("FACE_CAPTURE_ENABLED", false)

            if (faceCaptureEnabled) {
                // A missing key counts as needing registration, while a missing capture flag
                // counts as disabled.
                val faceRegistrationNeeded = sharedPref.getBoolean("FACE_REGISTRATION_NEEDED", true)

                if (faceRegistrationNeeded) {
                    val bundle = Bundle()
                    bundle.putString("FACE_REGISTRATION", "FACE_REGISTRATION")
                    FaceTrackerPreviewActivity::class.launchActivity(this, bundle, true)
                } else {
                    HomeActivity::class.launchActivity(this, null, true)
                }

            } else {
                HomeActivity::class.launchActivity(this, null, true)
            }
        }
    }
}
