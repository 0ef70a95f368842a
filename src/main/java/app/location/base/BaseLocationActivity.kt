/*
 * Base activity that sets up the layout, toolbar and a fused-location request in onCreate, then
 * starts location updates when a subclass calls checkLocationSettings. Updates go through a
 * PendingIntent to a broadcast receiver or a service, depending on the OS version. If the settings
 * check needs the user to act, the system dialog's result returns in onActivityResult, which
 * either calls onLocationEnabled or shows a toast and finishes. handleResource maps ApiResult
 * states to a touch-blocking progress bar and alert dialogs, and PunchEvents posted on EventBus
 * between onStart and onStop become toasts. Because the location fields are lateinit and assigned
 * in onCreate, checkLocationSettings must not run before onCreate.
 */
package app.location.base

import android.annotation.SuppressLint
import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.ActivityInfo
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import android.widget.Toast

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import app.network.auth.ApiResult
import com.velrivex.samaya.utils.hide
import com.velrivex.samaya.utils.isOnline
import com.velrivex.samaya.utils.show
import com.velrivex.samaya.utils.showAlertDialog
import com.velrivex.samaya.utils.showToast

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.SettingsClient
import com.velrivex.samaya.data.model.PunchEvent
import com.velrivex.samaya.ui.base.locationModule.LocationUpdateBroadcastReceiver
import com.velrivex.samaya.ui.base.locationModule.LocationUpdateService

import dagger.android.AndroidInjection

import `in`.velrivex.samaya.R

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseLocationActivity : AppCompatActivity() {

    /**
     * Created lazily by getViewById; a null lookup is stored too, but because it reads back as
     * null it counts as a miss and is searched again next time.
     */
    private var viewCache: HashMap<Int, View?>? = null

    open fun initCustomLayout() {}
    open val actionBarTitle: String? = null
    /**
     * When true, checkLocationSettings removes updates already registered for
     * locationPendingIntent before requesting them again.
     */
    open fun isLocationForced(): Boolean = false
    /**
     * Makes onCreate call initCustomLayout instead of setContentView(getLayoutId()), so the
     * subclass then sets its own content.
     */
    open fun hasCustomLayout(): Boolean = false
    open val isHomeUpEnabled: Boolean = true
    open val usesToolbar: Boolean = true

    /**
     * Assigned in onCreate; reading any of these four earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fusedLocationClient: FusedLocationProviderClient
    lateinit var settingsClient: SettingsClient
    lateinit var locationRequest: LocationRequest
    lateinit var locationSettingsRequest: LocationSettingsRequest

    /**
     * Called last in onCreate, after the content view, action bar and location objects exist, so
     * subclasses can use all of them here.
     */
    abstract fun initViews()

    @LayoutRes
    abstract fun getLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Injection runs before the layout hooks and initViews, so injected fields are ready
        // inside them.
        AndroidInjection.inject(this)
        if (hasCustomLayout()) {
            initCustomLayout()
        } else {
            setContentView(getLayoutId())
        }

        if (usesToolbar) {
            // The nullable cast lets a layout without R.id.toolbar pass null, which is why the
            // action bar calls below use ?.
            val toolbar: Toolbar? = getViewById(R.id.toolbar) as Toolbar?
            setSupportActionBar(toolbar)
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(isHomeUpEnabled)
        // A null actionBarTitle falls back to the app name.
        supportActionBar?.title = actionBarTitle ?: getString(R.string.app_name)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        settingsClient = LocationServices.getSettingsClient(this)

        // With the 6000 ms constant, updates are requested every 6000 ms and accepted as fast as
        // every 3000 ms.
        locationRequest = LocationRequest().apply {
            setInterval(LOCATION_UPDATE_INTERVAL_IN_MILLIS)
            setFastestInterval(LOCATION_UPDATE_INTERVAL_IN_MILLIS / 2)
            setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        }
        // The settings request is built from the same locationRequest, so the check covers exactly
        // what checkLocationSettings will request.
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        locationSettingsRequest = builder.build()
        initViews()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        if (itemId == android.R.id.home) {
            finish()
            return true
        } else {
            return super.onOptionsItemSelected(item)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPunchEventTriggered(event: PunchEvent) {
        // Only status 200 produces a toast; other events are ignored.
        if (event.status == 200) {
            showToast(event.message, Toast.LENGTH_SHORT)
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with onStop, so punch events reach this activity only while it is
        // started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @JvmOverloads
    fun <T> handleResource(resource: ApiResult<T>, handle401: Boolean = false) {
        when (resource) {
            is ApiResult.Loading -> {
                if (usesToolbar) {
                    // This cast is non-null, so while usesToolbar is true the layout is expected
                    // to contain R.id.toolbar; its window token is used to close the keyboard
                    // before the progress bar blocks input.
                    val toolbar: Toolbar = getViewById(R.id.toolbar) as Toolbar
                    try {
                        val imm: InputMethodManager = toolbar.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(toolbar.getWindowToken(), 0)
                    } catch (e: RuntimeException) {
                        // hiding the keyboard is best effort
                    }
                }
                showProgress()
            }
            is ApiResult.Success -> {
                hideProgress()
                // The dialog body is the data's toString().
                showMessage(getString(R.string.success), resource.data.toString())
            }
            is ApiResult.Failure -> {
                hideProgress()
                // With handle401 set, a dialog appears only when the device is offline; otherwise
                // the failure is not shown.
                if (handle401) {
                    if (!isOnline()) {
                        showMessage(getString(R.string.failure), getString(R.string.network_error))
                    }
                } else {
                    showMessage(
                        getString(R.string.failure),
                        resource.throwable.message ?: resource.throwable.toString()
                    )
                }
            }
            else -> {}
        }
    }

    fun showProgress() {
        // FLAG_NOT_TOUCHABLE stops touch input on the whole window until hideProgress clears it.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        val progressBar: ProgressBar = getViewById(R.id.progressbar) as ProgressBar
        progressBar.show()
    }

    fun hideProgress() {
        val progressBar: ProgressBar = getViewById(R.id.progressbar) as ProgressBar
        // The flag is cleared only when the bar is visible, so calling hideProgress without an
        // earlier showProgress leaves the window flags alone.
        if (progressBar.visibility == View.VISIBLE) {
            progressBar.hide()
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    fun showMessage(title: String?, message: String) {
        showAlertDialog(title, message)
    }

    @SuppressLint("MissingPermission")
    fun checkLocationSettings() {
        // The check is asynchronous; passing the activity to the listeners ties them to its
        // lifecycle.
        val task = settingsClient.checkLocationSettings(locationSettingsRequest)
        task.addOnSuccessListener(this) {
            if (!isLocationForced()) {
                fusedLocationClient.requestLocationUpdates(locationRequest, locationPendingIntent)
            } else {
                // drop any running updates before requesting them again
                try {
                    fusedLocationClient.removeLocationUpdates(locationPendingIntent)
                } catch (e: Exception) {
                }
                fusedLocationClient.requestLocationUpdates(locationRequest, locationPendingIntent)
            }
            // Called once the request has been submitted, not after the first location arrives.
            onLocationReady()
        }
        task.addOnFailureListener(this) { e ->
            if ((e as ApiException).statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                try {
                    val rae = e as ResolvableApiException
                    // The user's answer comes back in onActivityResult under
                    // REQUEST_RESOLVE_NEEDED.
                    rae.startResolutionForResult(
                        this@BaseLocationActivity,
                        REQUEST_RESOLVE_NEEDED
                    )
                } catch (sie: IntentSender.SendIntentException) {
                    sie.printStackTrace()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == REQUEST_RESOLVE_NEEDED) {
            when (resultCode) {
                Activity.RESULT_OK -> onLocationEnabled()
                Activity.RESULT_CANCELED -> {
                    // Up to P, a cancel always shows a toast and finishes. Above P,
                    // LocationManager is asked whether location is on anyway, and the flow
                    // continues through onLocationEnabled if so.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                        Toast.makeText(this, getString(R.string.loc_service_not_available), Toast.LENGTH_LONG)
                            .show()
                        finish()
                    } else {
                        val service = getSystemService(android.content.Context.LOCATION_SERVICE) as LocationManager
                        if (!service.isLocationEnabled) {
                            Toast.makeText(this, getString(R.string.loc_service_not_available), Toast.LENGTH_LONG)
                                .show()
                            finish()
                        } else {
                            onLocationEnabled()
                        }
                    }
                }
            }
        }
    }

    open fun onLocationReady() {}
    open fun onLocationEnabled() {}

    /**
     * A new PendingIntent is built on each access, but with the same target, action and request
     * code 0. It therefore matches the one already registered, which lets removeLocationUpdates
     * cancel what requestLocationUpdates started.
     */
    val locationPendingIntent: PendingIntent
        get() {
            val intent: Intent
            val pendingIntent: PendingIntent
            // From O, updates go to LocationUpdateBroadcastReceiver through getBroadcast; before
            // O, they go to LocationUpdateService through getService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent = Intent(this, LocationUpdateBroadcastReceiver::class.java)
                intent.setAction("com.velrivex.samaya.gms.location.sample.locationupdatespendingintent.action.PROCESS_UPDATES")
                pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            } else {
                intent = Intent(this, LocationUpdateService::class.java)
                intent.setAction("com.velrivex.samaya.gms.location.sample.locationupdatespendingintent.action.PROCESS_UPDATES")
                pendingIntent = PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            }
            return pendingIntent
        }

    companion object {
        private val LOCATION_UPDATE_INTERVAL_IN_MILLIS: Long = 6000L
        /**
         * Request code that onActivityResult matches to recognise the result of the settings
         * resolution dialog.
         */
        const val REQUEST_RESOLVE_NEEDED = 1011
    }

    /**
     * Open so subclasses can change how views are found; results are cached per activity instance.
     */
    open fun getViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }
}
