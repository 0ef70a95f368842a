package app.login

import app.data.prefs.PreferenceHelper
import com.velrivex.samaya.ui.login.LoginActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.InstanceIdResult
import timber.log.Timber

class FcmTokenListener(private val activity: LoginActivity, private val orgId: Long) :
    OnCompleteListener<InstanceIdResult> {
    override fun onComplete(task: Task<InstanceIdResult>) {
        // When task.isSuccessful is false, only the stored device value is logged and login is not
        // attempted.
        if (!task.isSuccessful) {
            Timber.d(
                "ERROR In FIREBASE Message Token " + activity.sharedPref.getString(
                    "USER_DEVICE_IMEI",
                    ""
                ) as String
            )
            return
        }
        // Get new FCM registration token
        val token = task.result?.token

        // The token is saved even when it is null, but login only runs with a non-null token.
        PreferenceHelper.putPreference(
            activity.sharedPref,
            "MESSAGING_TOKEN",
            token
        )
        if (token != null)
            activity.performLogin(orgId, token)
    }
}
