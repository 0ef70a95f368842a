/*
 * Handles a finished Firebase instance-ID token request by storing the token in preferences and,
 * while the fragment's view exists, uploading it through the login repository. A failed task only
 * logs the stored device IMEI. The upload result is observed on the view lifecycle, and only a
 * success with status 200 clears FIREBASE_TOKEN_UPDATE_REQUIRED.
 */
package app.ui.home.events

import app.data.prefs.PreferenceHelper
import app.network.auth.ApiResult
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.InstanceIdResult
import com.velrivex.samaya.data.model.MessagingTokenResponse
import com.velrivex.samaya.ui.home.HomeFragment
import timber.log.Timber

class MessagingTokenListener(private val fragment: HomeFragment) :
    OnCompleteListener<InstanceIdResult> {
    override fun onComplete(task: Task<InstanceIdResult>) {
        val token: String?
        if (!task.isSuccessful) {
            Timber.e(
                "ERROR In FIREBASE Message Token ${
                    fragment.preferences.getString(
                        "USER_DEVICE_IMEI",
                        ""
                    )
                }"
            )
            return
        }
        // A null result or null token ends here without storing anything.
        token = task.result?.token ?: return // Get new Instance ID token
        PreferenceHelper.putPreference(
            fragment.preferences,
            "MESSAGING_TOKEN",
            token
        )
        // With the view already gone the upload waits for the next view, as the flag stays set.
        if (fragment.view == null) return
        // Tied to the view lifecycle, so a result arriving after the view is destroyed is not
        // delivered.
        fragment.viewModel.loginRepo.updateMessagingToken(token).observe(
            fragment.viewLifecycleOwner,
            { response: ApiResult<*> ->
                if (response is ApiResult.Success<*>) {
                    // An error result or any status other than 200 leaves the update-required flag
                    // set.
                    if ((response.data as MessagingTokenResponse).status == 200) {
                        PreferenceHelper.putPreference(
                            fragment.preferences,
                            "FIREBASE_TOKEN_UPDATE_REQUIRED",
                            false
                        )
                    }
                }
            })
    }
}
