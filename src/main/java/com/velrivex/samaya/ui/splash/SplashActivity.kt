/*
 * Gates app startup behind permissions and location readiness, then opens the first screen based
 * on saved preferences. On Android 9 and lower, initViews asks for the phone-state permission
 * first, and fetchDeviceImei stores the IMEI before calling checkLocationPermission; newer
 * versions go straight to the location check. Permission answers come back through
 * onRequestPermissionsResult: code 0 is the phone-state request and 2001 is fine location. Once
 * location is ready, onLocationReady saves a flag and starts SplashTimer. navigateToNextScreen
 * then chooses the destination from the injected SharedPreferences.
 */
package com.velrivex.samaya.ui.splash

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.velrivex.samaya.data.model.UserDetails
import app.data.prefs.PreferenceHelper
import app.location.base.BaseLocationActivity
import app.location.base.ViewModelFactory
import com.velrivex.samaya.ui.changePassword.ChangePasswordActivity
import com.velrivex.samaya.ui.domainName.DomainNameActivity
import com.velrivex.samaya.ui.home.HomeActivity
import com.velrivex.samaya.ui.login.LoginActivity
import app.login.LoginViewModel
import com.velrivex.samaya.ui.punch.photoPunchModule.FaceTrackerPreviewActivity
import com.velrivex.samaya.utils.launchActivity
import com.velrivex.samaya.utils.showAlertDialog
import com.velrivex.samaya.utils.showToast
import `in`.velrivex.samaya.R
import javax.inject.Inject
import kotlin.reflect.KClass
import androidx.lifecycle.ViewModelProviders
import app.ui.splash.RequestLocationPermissionAction
import app.ui.splash.SplashPermissionsKt.phoneStatePermissions
import app.ui.splash.SplashPermissionsKt.requestPhoneStatePermission
import app.ui.splash.SplashTimer
import permissions.dispatcher.PermissionUtils

class SplashActivity : BaseLocationActivity() {

    companion object {
        /**
         * Given in milliseconds to SplashTimer in onLocationReady, together with 1000L.
         */
        const val SPLASH_TIME_OUT = 3000L
        /**
         * onActivityResult skips re-requesting the phone-state permission for this request code.
         */
        const val POST_LOGIN = 1011

        @JvmStatic
        fun routeNextScreen(activity: SplashActivity) = activity.navigateToNextScreen()

        @JvmStatic
        fun launchUpdate(activity: SplashActivity) = activity.openPlayStore()
    }

    override fun getLayoutId() = R.layout.activity_splash

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Built on first access, so viewModelFactory must already be injected by then.
     */
    val loginViewModel: LoginViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(LoginViewModel::class.java)
    }


    @Inject
    lateinit var sharedPref: SharedPreferences

    @Inject
    lateinit var gson: Gson

    override fun initViews() {
        // Up to Android 9 the device IMEI is read before the location check.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            checkLocationPermission()
        } else {
            requestPhoneStatePermission(this)
        }
    }

    /**
     * If reading the IMEI throws anything, such as a missing permission, the user sees a toast and
     * the activity finishes. The return skips the location check. On success, the value is stored
     * under USER_DEVICE_IMEI.
     */
    fun fetchDeviceImei() {
        try {
            val telephonyManager =
                getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // Android 8 and newer use the imei property; older versions fall back to deviceId.
            val deviceIMEI = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                telephonyManager.imei
            } else {
                telephonyManager.deviceId
            }
            PreferenceHelper.putPreference(sharedPref, "USER_DEVICE_IMEI", deviceIMEI.toString())
        } catch (e: Exception) {
            showToast(getString(R.string.imei_error))
            finish()
            return
        }
        checkLocationPermission()
    }

    fun checkLocationPermission() {
        //here we check if the location permission has been grated or not
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            //boolean to check if we need to display the rationale or not
            val shouldProvideRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                this, Manifest.permission.ACCESS_FINE_LOCATION
            )

            // Rationale is shown after an earlier denial. The dialog can't be dismissed and has
            // only an Allow button, whose action is RequestLocationPermissionAction.
            if (shouldProvideRationale) {
                showAlertDialog(
                    title = "Warning!",
                    inputText = getString(R.string.loc_permission_rationale),
                    isCancelable = false,
                    okText = getString(R.string.allow),
                    okAction = RequestLocationPermissionAction(this),
                    showCancel = false
                )
            } else {
                // You can directly ask for the permission.
                // Request the permission
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    2001
                )
            }
        } else {
            // With the permission already granted, the flow goes straight to
            // checkLocationSettings.
            checkLocationSettings()
        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // There are two separate when blocks; request codes other than 0 and 2001 are ignored.
        when (requestCode) {
            // Continues only when every phone-state permission in grantResults was granted.
            0 -> if (PermissionUtils.verifyPermissions(*grantResults)) {
                fetchDeviceImei()
            } else {
                // After a denial, no rationale usually means "don't ask again", so only the
                // Settings screen can grant the permission. If rationale is still allowed, the
                // plain retry dialog is shown instead.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(
                        this,
                        *phoneStatePermissions
                    )
                ) {
                    showAlertDialog(
                        title = getString(R.string.permission_denied),
                        inputText = getString(R.string.permission_device_imei_rationale),
                        isCancelable = false,
                        okText = getString(R.string.settings), okAction = {
                            openAppSettings(0)
                        },
                        showCancel = true,
                        cancelText = getString(R.string.exit),
                        cancelAction = { finish() }
                    )
                } else showPermissionDeniedDialog()
            }

        }
        when (requestCode) {
            2001 -> {
                // An empty grantResults counts as a denial, and the activity finishes just as it
                // does on an explicit refusal.
                if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                ) {
                    checkLocationSettings()
                } else finish()
            }
        }
    }

    /**
     * A dialog that can't be dismissed, giving the choice of asking again or exiting.
     */
    fun showPermissionDeniedDialog() {
        showAlertDialog(
            title = "",
            inputText = getString(R.string.permission_denied),
            isCancelable = false,
            okText = getString(R.string.grantPermission),
            okAction = { requestPhoneStatePermission(this) },
            showCancel = true,
            cancelText = getString(R.string.exit),
            cancelAction = { finish() }
        )
    }

    /**
     * Returns the flag that onLocationReady writes, so it stays false until that has run.
     */
    override fun isLocationForced() = sharedPref.getBoolean("LOCATION_SERVICE_STARTED", false)

    // Picks the first screen: domain setup, login, password change, face registration or home.
    fun navigateToNextScreen() {
        // An org id of 0 (the default) means none is saved, so domain setup comes first. Example:
        // org 42, logged in, changePassword false, punch and face capture on, and no
        // FACE_REGISTRATION_NEEDED key leads to FaceTrackerPreviewActivity.
        val orgId = sharedPref.getLong("USER_ORG_ID", 0L)
        val isLoggedIn = sharedPref.getBoolean("IS_LOGGED_IN", false)
        val nextScreen: KClass<out Activity> = when {
            orgId == 0L -> DomainNameActivity::class
            !isLoggedIn -> LoginActivity::class
            else -> {
                val userDetails = gson.fromJson(
                    sharedPref.getString("USER_DETAILS_JSON", "") as String,
                    UserDetails::class.java
                )
                // When changePassword is true, this branch is skipped and ChangePasswordActivity
                // is launched at the end.
                if (!userDetails.changePassword) {
                    if (sharedPref.getBoolean("PUNCH_ENABLED", false)
                        && sharedPref.getBoolean("FACE_CAPTURE_ENABLED", false)
                        && sharedPref.getBoolean("FACE_REGISTRATION_NEEDED", true)
                    ) {
                        val bundle = Bundle()
                        bundle.putString("FACE_REGISTRATION", "FACE_REGISTRATION")
                        // The face and home branches launch the screen themselves and return, so
                        // the shared launch at the end only runs for the other destinations.
                        FaceTrackerPreviewActivity::class.launchActivity(this, bundle, true)
                        return
                    }
                    HomeActivity::class.launchActivity(this, shouldFinish = true)
                    return
                }
                ChangePasswordActivity::class
            }
        }
        // Every route passes shouldFinish = true.
        nextScreen.launchActivity(this, shouldFinish = true)
    }

    /**
     * Tries the market scheme first. If no app handles it, ActivityNotFoundException is caught and
     * the web store URL is opened instead.
     */
    fun openPlayStore() {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }

    /**
     * Opens this app's details page; the requestCode comes back in onActivityResult.
     */
    fun openAppSettings(requestCode: Int) {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.data = Uri.fromParts("package", packageName, null)
        startActivityForResult(intent, requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // On Android 9 and lower, any result except POST_LOGIN, including a return from Settings,
        // starts the phone-state request again.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && requestCode != POST_LOGIN) {
            requestPhoneStatePermission(this)
        }
        // Called after the check, so the base class still receives every result.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onLocationEnabled() {
        // Checks the location settings again after location is turned on.
        checkLocationSettings()
    }

    override fun onLocationReady() {
        // Saved before the timer starts; isLocationForced reads it.
        PreferenceHelper.putPreference(sharedPref, "LOCATION_SERVICE_STARTED", true)
        with(SplashTimer(this, SPLASH_TIME_OUT, 1000L)) { this.start() }
    }
}
