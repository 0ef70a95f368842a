/*
 * Handles the submit click of a forgot-password dialog by reading the email field from the
 * dialog's custom layout. An empty field only shows an error on its input layout. Otherwise it
 * builds a ForgotPasswordRequest from that email plus the org subdomain and org id stored in the
 * activity's shared preferences. It then observes the repository's reset call with a
 * ForgotPasswordObserver that is given the same dialog.
 */
package app.login

import android.app.AlertDialog
import android.view.View
import app.databinding.ViewIds
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.velrivex.samaya.data.model.ForgotPasswordRequest
import com.velrivex.samaya.ui.login.LoginActivity
import com.velrivex.samaya.utils.isEmptyText
import com.velrivex.samaya.utils.showError
import com.velrivex.samaya.utils.textString
import `in`.velrivex.samaya.R

class ForgotPasswordClickListener(
    private val activity: LoginActivity,
    private val customLayout: View,
    private val alertDialog: AlertDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val userEmail: TextInputEditText = customLayout.findViewById(ViewIds.etForgotPassEmail)
        // When isEmptyText is true, the error is shown on the layout and no request is sent.
        if (userEmail.isEmptyText()) {
            val tilUserEmail: TextInputLayout =
                customLayout.findViewById(ViewIds.tilForgotPassEmail)
            tilUserEmail.showError(activity.getString(R.string.enter_valid_email))
        } else {
            val userEmail: TextInputEditText = customLayout.findViewById(ViewIds.etForgotPassEmail)
            val emailID = userEmail.textString
            // The subdomain and org id come from preferences when the click happens, so they match
            // whatever login state is saved at that moment.
            val forgotPasswordRequest = ForgotPasswordRequest(
                emailID,
                activity.sharedPref.getString("ORG_SUB_DOMAIN", "") as String,
                activity.sharedPref.getLong(
                    "USER_ORG_ID",
                    0
                )
            )

            // The activity is the lifecycle owner for this observation, so results are delivered
            // only while the activity's lifecycle allows it.
            activity.loginViewModel.loginRepo.requestPasswordReset(forgotPasswordRequest)
                .observe(activity, ForgotPasswordObserver<Any>(activity, alertDialog))

        }
    }

}
