/*
 * Runs the login screen: it checks the user name and password fields, makes sure a messaging token
 * is available, then sends a LoginRequest through the view model's repository and hands the result
 * to LoginResultObserver. When the stored token is empty, it first fetches one from Firebase and
 * passes it to FcmTokenListener together with the organisation id. The companion object holds
 * helpers that take the activity as a parameter: a profile-photo download observed by
 * LoginStateObserver, a routine that writes a ResponseBody to a private JPEG file, and the
 * forgot-password dialog. All of them read the injected lateinit fields, and reading those before
 * injection throws.
 */
package com.velrivex.samaya.ui.login

import android.app.AlertDialog
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import app.databinding.ViewIds
import app.data.prefs.PreferenceHelper
import app.location.base.BaseLocationActivity
import app.location.base.ViewModelFactory
import app.login.ClearEmailErrorAction
import app.login.FcmTokenListener
import app.login.ForgotPasswordClickListener
import app.login.LoginResultObserver
import app.login.LoginStateObserver
import app.login.LoginViewModel
import com.velrivex.samaya.utils.afterTextChanged
import com.velrivex.samaya.utils.hide
import com.velrivex.samaya.utils.isEmptyText
import com.velrivex.samaya.utils.show
import com.velrivex.samaya.utils.showError
import com.velrivex.samaya.utils.showToast
import com.velrivex.samaya.utils.textString
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.material.chip.Chip
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.Gson
import com.velrivex.samaya.data.model.LoginRequest
import `in`.velrivex.samaya.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import javax.inject.Inject
import okhttp3.ResponseBody

class LoginActivity : BaseLocationActivity() {

    /**
     * Preference store for the keys read and written here: org id and name, sub-domain, messaging
     * token, device id and the saved face image URI.
     */
    @Inject
    lateinit var sharedPref: SharedPreferences

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var gson: Gson

    /**
     * Built on first access with the injected factory, and the same instance is returned
     * afterwards, so viewModelFactory must already be injected at that point.
     */
    val loginViewModel: LoginViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(
            LoginViewModel::class.java
        )
    }

    /** The name the login observers read the preferences by. */
    @JvmName("sharedPrefValue")
    fun getSharedPref(): SharedPreferences = sharedPref

    /**
     * Instance overload that passes this activity to the companion helper.
     */
    fun observeProfilePhoto(photoUrl: String) = observeProfilePhoto(this, photoUrl)

    companion object {

        @JvmStatic
        fun observeProfilePhoto(activity: LoginActivity, photoUrl: String) {
            // Progress is shown before the download starts, and the result is observed with the
            // activity as lifecycle owner.
            activity.showProgress()
            activity.loginViewModel.loginRepo.downloadFile(photoUrl).observe(
                activity,
                LoginStateObserver(
                    activity
                )
            )
        }

        @JvmStatic
        fun saveFaceImage(activity: LoginActivity, body: ResponseBody): Boolean {
            var inputStream: InputStream? = null
            var outputStream: OutputStream? = null
            try {
                // The file name is fixed, so each save replaces the earlier image, because
                // FileOutputStream without append truncates the file.
                val path = File(
                    activity
                        .getDir("my_sub_dir", Context.MODE_PRIVATE).absolutePath
                            + File.separator + "FACE_REGISTRATION.jpeg"
                )
                if (!path.exists()) {
                    path.createNewFile()
                }

                try {
                    // Only the byte count returned by each read is written. For example, a
                    // 10,000-byte body might arrive as 4096, 4096 and 1808 bytes before read
                    // returns -1 and ends the loop.
                    val fileReader = ByteArray(4096)
                    body.contentLength()
                    inputStream = body.byteStream()
                    outputStream = FileOutputStream(path)

                    while (true) {
                        val read = inputStream.read(fileReader)
                        if (read == -1) {
                            break
                        }
                        outputStream.write(fileReader, 0, read)
                    }
                    outputStream.flush()
                    // The stored value is the file's file: URI, and it is recorded only after
                    // every byte has been copied and flushed.
                    PreferenceHelper.putPreference(
                        activity.sharedPref,
                        "FACE_REGISTERED_IMAGE",
                        path.toURI().toString()
                    )
                    return true
                } catch (e: IOException) {
                    // A failure while copying returns false and leaves the saved preference
                    // unchanged.
                    return false
                } finally {
                    if (inputStream != null) {
                        inputStream.close()
                    }

                    if (outputStream != null) {
                        outputStream.close()
                    }
                }
            } catch (e: IOException) {
                // Also covers a failure from createNewFile.
                return false
            }
        }

        @JvmStatic
        fun showForgotPasswordDialog(activity: LoginActivity) {
            val builder = AlertDialog.Builder(activity)
            val view = activity.layoutInflater.inflate(R.layout.forgot_password, null)
            builder.setView(view)
            val alertDialog = builder.create()
            alertDialog.show()

            // Views are looked up in the inflated dialog layout, not in the activity's own layout.
            val forgotPassEmail = view.findViewById<TextInputEditText>(ViewIds.etForgotPassEmail)
            forgotPassEmail.afterTextChanged(
                ClearEmailErrorAction(
                    view
                )
            )

            view.findViewById<Chip>(ViewIds.btnForgotPassSubmit).setOnClickListener(
                ForgotPasswordClickListener(
                    activity, view, alertDialog
                )
            )
        }
    }


    override fun getLayoutId(): Int = R.layout.activity_login

    override fun initViews() {
        // A missing value gives 0, and the result is a non-null Long, so the later !! cannot
        // throw.
        val orgId = sharedPref.getLong("USER_ORG_ID", 0)
        val orgNameView = findViewById<TextView>(ViewIds.tvLoginOrgName)
        orgNameView.text = sharedPref.getString("USER_ORG_NAME", "")

        // The match ignores case, so any sub-domain containing "nh" or "NH" hides the link, and a
        // missing key ("") shows it. The click listener below is attached either way.
        if(sharedPref.getString("ORG_SUB_DOMAIN", "")!!
                .contains("nh", true)){
            findViewById<TextView>(ViewIds.tvLoginForgotPass).hide()
        }else{
            findViewById<TextView>(ViewIds.tvLoginForgotPass).show()
        }

        findViewById<TextView>(ViewIds.tvLoginForgotPass).setOnClickListener {
            showForgotPasswordDialog(this)
        }

        findViewById<Chip>(ViewIds.btnLogin).setOnClickListener {

            // Any result other than SUCCESS blocks login and shows a toast.
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) != ConnectionResult.SUCCESS) {
                showToast(getString(R.string.play_service_error))
            } else {
                val messageToken = sharedPref.getString("MESSAGING_TOKEN", "")!!
                var valid = true

                // Because of the else-if, only the first empty field gets an error: when both are
                // empty, only the user name error is shown.
                if (findViewById<TextInputEditText>(ViewIds.etLoginUserName).isEmptyText()) {
                    valid = false
                    findViewById<TextInputLayout>(ViewIds.tilLoginUserName).showError(
                        getString(R.string.enter_valid_email)
                    )
                } else if (findViewById<TextInputEditText>(ViewIds.etLoginUserPass).isEmptyText()) {
                    valid = false
                    findViewById<TextInputLayout>(ViewIds.tilLoginUserPass).showError(
                        getString(R.string.enter_valid_password)
                    )
                }
                if (valid) {
                    // An empty token triggers an asynchronous fetch whose result is delivered on
                    // the main thread; otherwise the stored token is used right away.
                    if (messageToken.isEmpty()) {
                        //Getting a Fresh Token
                        FirebaseInstanceId.getInstance().instanceId
                            .addOnCompleteListener(
                                TaskExecutors.MAIN_THREAD,
                                FcmTokenListener(this, orgId!!)
                            )
                    } else {
                        performLogin(orgId!!, messageToken)
                    }
                }
            }
        }
    }

    //Performs login attempt
    fun performLogin(orgId: Long, messageToken: String) {
        // On API levels above P, the device id is overwritten with the stored MESSAGING_TOKEN
        // preference, not with the messageToken parameter. On older levels the stored value stays,
        // and it is "" when absent.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            PreferenceHelper.putPreference(
                sharedPref, "USER_DEVICE_IMEI",
                sharedPref.getString("MESSAGING_TOKEN", "")!!
            )
        }

        // The field text is read at call time, so edits made while a token fetch is pending are
        // included.
        val loginRequest = LoginRequest(
            findViewById<TextInputEditText>(ViewIds.etLoginUserName).textString,
            findViewById<TextInputEditText>(ViewIds.etLoginUserPass).textString,
            orgId, sharedPref.getString("USER_DEVICE_IMEI", "")!!, fireBaseUserId = messageToken
        )
        loginViewModel.loginRepo.login(loginRequest).observe(this,
            LoginResultObserver(this)
        )
    }


}
