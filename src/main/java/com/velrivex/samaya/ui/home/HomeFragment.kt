/*
 * Runs the home screen of an attendance app. It shows the signed-in employee, a map of the stored
 * device location and the organisation logo, and turns a punch-in or punch-out tap into punch
 * records. A tap sets isPunchIn and fetches geofences for ListOrErrorObserver, and geofenceDetails
 * then runs the device checks and matches the stored "lat,lng" against the geofences. From there
 * the punch goes to the reportee dialog, face capture or savePunch, which sends the records at
 * once when online and otherwise stores them and queues SavePunchWorker. On start it refreshes the
 * user details into SharedPreferences, which updatePunchControls and the punch path read, and a
 * "LOGIN" error wipes local data and returns to LoginActivity.
 */
package com.velrivex.samaya.ui.home

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import app.network.auth.ApiResult
import app.data.prefs.PreferenceHelper
import com.velrivex.samaya.data.db.AppDatabase
import com.velrivex.samaya.data.db.manager.ReportingEmployees
import com.velrivex.samaya.data.db.punch.GeofenceDetails
import com.velrivex.samaya.data.db.punch.OfflinePunchRecord
import com.velrivex.samaya.data.model.FakeGpsDetails
import com.velrivex.samaya.data.model.ReportingEmployeesRequest
import com.velrivex.samaya.data.model.SearchMap
import com.velrivex.samaya.data.model.UserDetails
import com.velrivex.samaya.data.model.savePunch.PunchRequest
import com.velrivex.samaya.data.model.savePunch.SavePunchRequest
import com.velrivex.samaya.data.model.savePunch.UserLocation
import app.location.base.ViewModelFactory
import com.velrivex.samaya.ui.login.LoginActivity
import app.manager.reportees.ReporteeSelectionDialog
import com.velrivex.samaya.ui.punch.photoPunchModule.FaceTrackerPreviewActivity
import com.velrivex.samaya.utils.hide
import com.velrivex.samaya.utils.isOnline
import app.clock.ClockLiveData
import app.ui.home.events.ClockObserver
import app.ui.home.events.DomainObserver
import app.ui.home.events.HomePreferenceListener
import app.ui.home.events.MessagingTokenListener
import app.ui.home.events.HomeViewModel as HomeFragViewModel
import app.ui.home.events.ListOrErrorObserver
import app.ui.home.events.OnToggleListener
import app.ui.home.events.PunchResultObserver
import app.ui.home.events.ShowListDialogObserver
import com.velrivex.samaya.utils.show
import com.velrivex.samaya.utils.showToast
import com.velrivex.samaya.utils.launchActivity
import com.velrivex.samaya.utils.worker.SavePunchWorker

import dagger.android.support.AndroidSupportInjection

import `in`.velrivex.samaya.R

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.UUID

import javax.inject.Inject

import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin
import java.lang.Math.toRadians

import kotlinx.android.synthetic.main.home_fragment.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch


/**
 * The fragment is itself the reportee dialog callback and the map callback, so reportee choices
 * and the ready map both come back here.
 */
class HomeFragment : Fragment(), ReporteeSelectionDialog.OnDoneClickListener, OnMapReadyCallback {

    /**
     * Created on first use, so it needs viewModelFactory, which onAttach(Context) injects before
     * anything reads this property.
     */
    private val homeViewModel: HomeFragViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(HomeFragViewModel::class.java)
    }

    /**
     * Parsed once from the USER_DETAILS_JSON preference on first access and then kept. The fresh
     * copy that registerMessagingToken stores later is not reread here, so updatePunchControls and
     * terminateEmployee see the value from the first read.
     */
    private val userDetails: UserDetails by lazy {
        gson.fromJson(sharedPref.getString("USER_DETAILS_JSON", "")!!, UserDetails::class.java)
    }

    @JvmField var isPunchIn: Boolean = true
    /**
     * Set only by geofenceDetails from the stored location. startPunchFlow and onReporteesChosen
     * read it, so they must run after a geofenceDetails call that got past the location check.
     */
    private lateinit var currentLocation: Location
    private lateinit var geofencingDetails: List<GeofenceDetails>
    /**
     * The name of the first geofence containing the location, "" when there are no geofences, or
     * null when the location lies outside every one; null stops the punch in geofenceDetails.
     */
    private var geofencedLocation: String? = null
    /**
     * Street address from the reverse lookup in showLocationMarker. It stays empty until that
     * lookup returns, and savePunch uses it only when geofencedLocation is null or empty.
     */
    private var punchAddress: String = ""
    /**
     * The host activity when it is a HomeActivity; it receives the cysaDex value after each
     * successful user details refresh.
     */
    private var engagementListener: OnToggleListener? = null

    /**
     * Set in onAttach(Activity) and used throughout for progress, connectivity, toasts and
     * launches, so it must be set before onActivityCreated runs.
     */
    lateinit var activityInstance: HomeActivity
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var sharedPref: SharedPreferences
    /**
     * Created in onActivityCreated and registered only between onResume and onPause.
     */
    private lateinit var prefListener: SharedPreferences.OnSharedPreferenceChangeListener
    @Inject
    lateinit var appDatabase: AppDatabase
    @Inject
    lateinit var picasso: Picasso

    // Names under which the listeners and observers in app.ui.home.events read these members
    val preferences: SharedPreferences get() = sharedPref
    val viewModel: HomeFragViewModel get() = homeViewModel
    /**
     * Null until onMapReady has stored the map.
     */
    val googleMap: GoogleMap? get() = if (::mGoogleMap.isInitialized) mGoogleMap else null

    /**
     * Looks the id up under the fragment's root view, so it returns null before onCreateView and
     * after onDestroyView.
     */
    fun getCachedView(id: Int): View? = view?.findViewById(id)

    /** Holds the fragment for the coroutine that calls terminateEmployee (callEmployeeDetails). */
    class EmployeeDetailsCallback(val fragment: HomeFragment)

    /**
     * The single "You are here" marker; showLocationMarker removes the old one before it adds a
     * new one.
     */
    private lateinit var marker: Marker
    private lateinit var mGoogleMap: GoogleMap

    /**
     * Wires the screen once the view exists, because updatePunchControls and the click listeners
     * touch the synthetic view properties.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        updatePunchControls()

        // Both punch buttons take the same path and differ only in isPunchIn. It has to be set
        // before the fetch, because every later step of the punch reads it.
        bt_punch_in.setOnClickListener {
            isPunchIn = true
            homeViewModel.punchRepo.getGeofences(activityInstance.isOnline()).observe(viewLifecycleOwner, ListOrErrorObserver(this))
        }

        bt_punch_out.setOnClickListener {
            isPunchIn = false
            homeViewModel.punchRepo.getGeofences(activityInstance.isOnline()).observe(viewLifecycleOwner, ListOrErrorObserver(this))
        }

        srl_refresh.setOnRefreshListener {
            refreshAttendance()
        }

        // MessagingTokenListener stores and sends the new token; registerMessagingToken is also called
        // below in every case.
        if (sharedPref.getBoolean("FIREBASE_TOKEN_UPDATE_REQUIRED", false)) {
            FirebaseInstanceId.getInstance().instanceId
                .addOnCompleteListener(TaskExecutors.MAIN_THREAD, MessagingTokenListener(this))
        }

        // Must be assigned here, before onResume registers it.
        prefListener = HomePreferenceListener(this)

        // With no stored logo, the domain details for the stored subdomain are fetched when online
        // and go to DomainObserver. Offline, updateDomainLogo hides the logo view because the
        // stored logo is still empty.
        val orgLogo = sharedPref.getString("DOMAIN_LOGO", "")!!
        if (orgLogo.isEmpty()) {
            if (activityInstance.isOnline()) {
                activityInstance.showProgress()
                homeViewModel.loginRepo.fetchDomainDetails(
                    sharedPref.getString("ORG_SUB_DOMAIN", "")!!
                ).observe(viewLifecycleOwner, DomainObserver(this))
            } else {
                updateDomainLogo()
            }
        } else {
            updateDomainLogo()
        }

        // Observed with the view lifecycle, so clock updates stop when the view is destroyed.
        ClockLiveData(activityInstance).observe(viewLifecycleOwner, ClockObserver(this))
        registerMessagingToken()

        // The map child fragment calls onMapReady on this fragment once the map is available.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    /**
     * Keeps the host only when it is a HomeActivity. In androidx Fragment, super.onAttach(context)
     * calls this overload, so it runs inside onAttach(Context) after injection.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        if (activity is HomeActivity) {
            activityInstance = activity
            engagementListener = activity
        }
    }

    /**
     * Shows the employee name and decides which punch controls are visible from preferences. With
     * punching off, both punch buttons and the reportee switch are hidden; with punching on, the
     * switch is shown only for a manager with bulk check-in. Called at start and again after each
     * successful user details refresh.
     */
    private fun updatePunchControls() {
        val empName = userDetails.employeeDetails.name

        tv_emp_name.text = empName

        if (sharedPref.getBoolean("PUNCH_ENABLED", false)) {
            if (sharedPref.getBoolean("IS_MANAGER", false)) {
                // For a manager, the reporting employees are requested in both branches with an
                // empty observer. The list is not read here; only the switch visibility differs
                // between the branches.
                val reportEmp = ReportingEmployeesRequest(
                    false, false, 0, 0,
                    SearchMap(sharedPref.getLong("USER_ORG_ID", 0L)), null
                )
                if (sharedPref.getBoolean("BULK_CHECK_IN_ENABLED", false)) {
                    homeViewModel.managerRepo.getReportingEmployees(reportEmp, activityInstance.isOnline())
                        .observe(viewLifecycleOwner, Observer { })
                    switch_reportee.show()
                } else {
                    homeViewModel.managerRepo.getReportingEmployees(reportEmp, activityInstance.isOnline())
                        .observe(viewLifecycleOwner, Observer { })
                    switch_reportee.hide()
                }
            } else {
                switch_reportee.hide()
            }
        } else {
            switch_reportee.hide()
            bt_punch_in.hide()
            bt_punch_out.hide()
        }
    }

    /**
     * Injection happens before super.onAttach, because the super call reaches onAttach(Activity)
     * and the lazy homeViewModel and userDetails depend on the injected fields.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.home_fragment, container, false)
    }

    /**
     * Fetches the user's details from the server with the stored messaging token and copies them
     * into preferences. When offline it only hides the progress.
     */
    fun registerMessagingToken() {
        if (activityInstance.isOnline()) {
            activityInstance.showProgress()
            homeViewModel.managerRepo.getUserDetails(
                sharedPref.getString("MESSAGING_TOKEN", "")!!
            ).observe(viewLifecycleOwner, Observer {
                // A null emission is ignored.
                val result = it ?: return@Observer

                when (result) {
                    is ApiResult.Success<*> -> {
                        activityInstance.hideProgress()
                        // A null errorMsg marks a usable result. An errorMsg equal to "LOGIN", in
                        // any letter case, logs the user out, and any other message leaves
                        // everything unchanged.
                        if ((result.data as UserDetails).errorMsg == null) {
                            val userDetails: UserDetails = result.data
                            PreferenceHelper.apply {
                                putPreference(sharedPref, "USER_ACC_NO", userDetails.employeeDetails.accountNo)
                                putPreference(
                                    sharedPref,
                                    "USER_ORG_ID",
                                    userDetails.employeeDetails.organizationId
                                )
                                putPreference(sharedPref, "EMPLOYEE_ID", userDetails.employeeDetails.employeeId)
                                putPreference(sharedPref, "PUNCH_ENABLED", userDetails.mobilePunch)
                                putPreference(sharedPref, "FACE_CAPTURE_ENABLED", userDetails.faceCapture)
                                // Manager status is stored as the inverse of the employee flag, so
                                // employee false gives IS_MANAGER true.
                                putPreference(sharedPref, "IS_MANAGER", !userDetails.employeeDetails.employee)
                                putPreference(sharedPref, "BULK_CHECK_IN_ENABLED", userDetails.bulkCheckIn)
                                putPreference(sharedPref, "PROFILE_PIC", userDetails.employeeDetails.profilePic)
                                putPreference(sharedPref, "NEAR_BY_PLACE", userDetails.nearByPlaces)
                                putPreference(sharedPref, "AFFILIATE_ID", userDetails.employeeDetails.affiliateId)
                                putPreference(
                                    sharedPref,
                                    "ORGANIZATION_ID",
                                    userDetails.employeeDetails.organizationId
                                )
                                // The whole object is also kept as JSON; the lazy userDetails
                                // property parses this key, but only on its first read.
                                putPreference(sharedPref, "USER_DETAILS_JSON", gson.toJson(userDetails))
                                putPreference(
                                    sharedPref,
                                    "REGISTERED_FACE_URL",
                                    userDetails.employeeDetails.registeredFaceUrl
                                )
                            }
                            // Runs after the writes above, so the controls reflect the new
                            // PUNCH_ENABLED, IS_MANAGER and BULK_CHECK_IN_ENABLED values.
                            updatePunchControls()
                            userDetails.employeeDetails.employeeMultipleGroupIds?.let {
                                val affiliateId = userDetails.employeeDetails.affiliateId
                                // One topic is subscribed per group: affiliateId 7 with groups [3,
                                // 5] gives AFFILIATE_7_3 and AFFILIATE_7_5. terminateEmployee
                                // unsubscribes from the same names.
                                it.forEach { groupId ->
                                    val affiGroupId = "AFFILIATE_${affiliateId}_$groupId"
                                    FirebaseMessaging.getInstance()
                                        .subscribeToTopic(affiGroupId)
                                        .addOnSuccessListener(TaskExecutors.MAIN_THREAD,
                                            OnSuccessListener {
                                            }
                                        )
                                }
                            }

                            engagementListener?.onToggle(
                                userDetails.employeeDetails.cysaDex
                            )

                        } else if (result.data.errorMsg.equals("LOGIN", true)) {
                            // terminateEmployee suspends, so it runs in a new main-thread
                            // coroutine started from this observer callback.
                            CoroutineScope(Dispatchers.Main).launch {
                                terminateEmployee()
                            }
                        }
                    }
                    is ApiResult.Loading<*> -> {
                        activityInstance.showProgress()
                    }
                    is ApiResult.Failure -> {
                        activityInstance.hideProgress()
                    }
                    is ApiResult.Error -> {
                    }
                }

            })
        } else {
            activityInstance.hideProgress()
        }
    }

    /**
     * Logs the user out: it clears the database and the login preferences, unsubscribes from the
     * messaging topics and starts LoginActivity as a new task. The listener is removed first, so
     * the preference writes below do not reach HomePreferenceListener.
     */
    suspend fun terminateEmployee() {
        if (::prefListener.isInitialized) {
            sharedPref.unregisterOnSharedPreferenceChangeListener(prefListener)
        }
        // The cleanup runs on the IO dispatcher and is awaited, so LoginActivity starts only after
        // the tables are cleared and the preferences are written.
        CoroutineScope(Dispatchers.IO).async {
            appDatabase.clearAllTables()

            PreferenceHelper
                .apply {
                    putPreference(sharedPref, "IS_LOGGED_IN", false)
                    putPreference(sharedPref, "ORGANIZATION_SUBSCRIBED", false)
                    putPreference(sharedPref, "AFFILIATE_SUBSCRIBED", false)
                    putPreference(sharedPref, "AFFILIATE_EMPLOYEE_GROUP_SUBSCRIBED", false)
                    putPreference(sharedPref, "REGISTERED_FACE_URL", "")
                }

            // Topic names are built from the cached userDetails property. They cover the
            // AFFILIATE_<affiliateId> and ORG_<organizationId> topics plus every
            // AFFILIATE_<affiliateId>_<group> name, including those subscribed in
            // registerMessagingToken.
            userDetails.employeeDetails.apply {
                FirebaseMessaging.getInstance()
                    .unsubscribeFromTopic("AFFILIATE_$affiliateId")
                FirebaseMessaging.getInstance()
                    .unsubscribeFromTopic("ORG_$organizationId")
                employeeGroupId?.let {
                    FirebaseMessaging.getInstance()
                        .unsubscribeFromTopic("AFFILIATE_${affiliateId}_$it")
                }
                employeeMultipleGroupIds?.let {
                    it.forEach {
                        FirebaseMessaging.getInstance()
                            .unsubscribeFromTopic("AFFILIATE_${affiliateId}_$it")
                    }
                }
            }

            // Set to true so that startPunchFlow sends the next face-capture punch to face
            // registration first.
            PreferenceHelper.putPreference(sharedPref, "FACE_REGISTRATION_NEEDED", true)
        }.await()

        val redirect = Intent(activityInstance, LoginActivity::class.java)
        // CLEAR_TASK together with NEW_TASK removes the current task's activities, so Back does
        // not return to this screen.
        redirect.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(redirect)
    }

    /**
     * The last step before saving. Without face capture, the punch is saved at once as a single
     * record for the current user. With face capture, it goes to face registration or to
     * FaceTrackerPreviewActivity for a photo.
     */
    private fun startPunchFlow() {
        if (sharedPref.getBoolean("FACE_CAPTURE_ENABLED", false)) {
            // A missing flag counts as registration needed.
            if (sharedPref.getBoolean("FACE_REGISTRATION_NEEDED", true)) {
                launchFaceRegistration()
            } else {
                // A fresh random id for the photo capture, passed on with the location, the
                // direction and the geofence name.
                val reqId = UUID.randomUUID().toString()
                val loc = this.currentLocation
                val bundle = Bundle()
                if (sharedPref.getBoolean("FACE_REGISTRATION_NEEDED", true)) {
                    bundle.putString("FACE_REGISTRATION", "FACE_REGISTRATION")
                    FaceTrackerPreviewActivity::class.launchActivity(activityInstance, bundle)
                } else {
                    bundle.putString("BUNDLE_PHOTO_CAPTURE_ID", reqId)
                    bundle.putString("BUNDLE_LATITUDE", loc.latitude.toString())
                    bundle.putString("BUNDLE_LONGITUDE", loc.longitude.toString())
                    bundle.putString("DEVICE_DIRECTION", if (isPunchIn) "IN" else "OUT")
                    bundle.putString("GEOFENCED_LOCATION", geofencedLocation)
                    val i = Intent(activityInstance, FaceTrackerPreviewActivity::class.java)
                    i.putExtras(bundle)
                    // Started through the activity with request code 1001, so the result is
                    // delivered to the activity's onActivityResult rather than to this fragment.
                    activityInstance.startActivityForResult(i, 1001)
                }
            }
        } else {
            // Not a multiple punch, so savePunch makes one record for the logged-in user.
            savePunch(emptyList(), false, this.currentLocation)
        }
    }

    /**
     * Opens FaceTrackerPreviewActivity with the FACE_REGISTRATION extra; startPunchFlow uses this
     * while FACE_REGISTRATION_NEEDED is true or unset.
     */
    fun launchFaceRegistration() {
        val bundle = Bundle()

        bundle.putString("FACE_REGISTRATION", "FACE_REGISTRATION")

        FaceTrackerPreviewActivity::class.launchActivity(activityInstance, bundle, false)
    }

    /**
     * Runs the pre-punch checks in a fixed order and stops at the first one that fails, showing a
     * toast: mock-location flag, installed apps that can mock locations, automatic time, automatic
     * time zone, a stored location, and finally the geofence match. Callers here always pass the
     * stored geofences, or the empty default after an error.
     */
    @JvmOverloads fun geofenceDetails(listGeoFence: List<GeofenceDetails> = arrayListOf()) {
        // Hides the progress shown during the geofence fetch before any check can return.
        activityInstance.hideProgress()
        val mockLocation = sharedPref.getBoolean("LOCATION_MOCKING_PROVIDER", false)
        if (mockLocation) {
            Toast.makeText(activityInstance, getString(R.string.mock_loc_app), Toast.LENGTH_SHORT).show()
            return
        }

        val packageManager = activityInstance.packageManager
        // Every installed app is scanned, and each one is looked up a second time to read its
        // requested permissions.
        val installedApplications = packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
        val fakeGpsDetails = gson.fromJson(
            sharedPref.getString("FAKE_GPS_DETAILS_JSON", "")!!,
            FakeGpsDetails::class.java
        )
        var mockingAppLegacy = false
        appLoop@ for (applicationInfo in installedApplications) {
            try {
                val packageInfo =
                    packageManager.getPackageInfo(applicationInfo.packageName, PackageManager.GET_PERMISSIONS)
                // Apps that request no permissions are skipped.
                val requestedPermissions = packageInfo.requestedPermissions ?: continue
                for (permission in requestedPermissions) {
                    if (permission == "android.permission.ACCESS_MOCK_LOCATION"
                        && applicationInfo.packageName != activityInstance.packageName
                        && (packageInfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == 0
                    ) {
                        // A non-system app able to mock locations counts unless it is listed in the fake GPS details
                        if (fakeGpsDetails.fakeGpsDetails
                                .filter { applicationInfo.packageName.equals(it.name, true) }
                                .isEmpty()
                        ) {
                            // The labelled break ends both loops at the first such app.
                            mockingAppLegacy = true
                            break@appLoop
                        }
                    }
                }
            } catch (e: Exception) {
                // A failed lookup for one package is logged, and the scan goes on with the next
                // package.
                e.printStackTrace()
            }
        }
        if (mockingAppLegacy) {
            Toast.makeText(activityInstance, getString(R.string.mock_loc_app), Toast.LENGTH_SHORT).show()
            return
        }

        // A missing setting reads as 0, so it blocks the punch the same way a disabled one does.
        if (Settings.Global.getInt(activityInstance.contentResolver, Settings.Global.AUTO_TIME, 0) != 1) {
            Toast.makeText(activityInstance, getString(R.string.enable_auto_time), Toast.LENGTH_SHORT).show()
            return
        }

        if (Settings.Global.getInt(
                activityInstance.contentResolver,
                Settings.Global.AUTO_TIME_ZONE,
                0
            ) != 1
        ) {
            Toast.makeText(activityInstance, getString(R.string.enable_auto_timezone), Toast.LENGTH_SHORT).show()
            return
        }

        // Stored even when the default empty list was passed.
        geofencingDetails = listGeoFence
        // getting the lat and long instance
        val locationName: String = sharedPref.getString("LOCATION_RESULT", "")!!

        // LOCATION_RESULT is written by the map listeners in onMapReady. Before any fix arrives it
        // is empty, so the location settings check is started and the punch stops.
        if (locationName.isEmpty()) {
            activityInstance.checkLocationSettings()
            activityInstance.showToast(getString(R.string.loc_not_available), 3000)
            return
        }

        // The value is "latitude,longitude", so "12.5,77.25" gives 12.5 and 77.25.
        val result = locationName.split(',')

        // A new Location with an empty provider name, filled from the stored values.
        currentLocation = Location("")

        currentLocation.let { location ->
            location.latitude = result[0].toDouble()
            location.longitude = result[1].toDouble()

            // An empty geofence list yields "", and the punch goes on with no place name.
            // Otherwise the first geofence in list order whose radius holds the location gives its
            // name, and no match yields null, which shows the outside-location toast.
            geofencedLocation = if (geofencingDetails.isNotEmpty()) {
                geofencingDetails.find { geoFence ->
                    // Spherical law of cosines against the geofence radius
                    val distance = acos(
                        cos(toRadians(location.longitude - geoFence.longitude)) *
                                (cos(toRadians(location.latitude)) * cos(toRadians(geoFence.latitude))) +
                                sin(toRadians(location.latitude)) * sin(toRadians(geoFence.latitude))
                    ) * 6371000L
                    // For example, a geofence 0.001 degrees of latitude away at the same longitude
                    // gives acos of cos(0.001 degrees), about 0.0000175 radians. Multiplied by
                    // 6371000 that is about 111 metres, so only a radius above 111 matches.
                    distance < geoFence.radius
                }?.name
            } else ""

            geofencedLocation?.let {
                // For a manager with the reportee switch on, the reporting employees go to
                // ShowListDialogObserver. Reportees returned through onReporteesChosen are then
                // saved as a multiple punch.
                if (sharedPref.getBoolean("IS_MANAGER", false) && switch_reportee.isChecked) {
                    val reportEmp = ReportingEmployeesRequest(
                        false, false, 0, 0,
                        SearchMap(sharedPref.getLong("USER_ORG_ID", 0L)), null
                    )
                    homeViewModel.managerRepo.getReportingEmployees(reportEmp, activityInstance.isOnline())
                        .observe(viewLifecycleOwner, ShowListDialogObserver(this))
                } else {
                    startPunchFlow()
                }
            } ?: run {
                Toast.makeText(
                    activityInstance,
                    getString(R.string.selected_outside_location),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Builds one OfflinePunchRecord per person being punched, all with the same timestamp and
     * location. It then either sends them to the server or keeps them for a later sync.
     */
    private fun savePunch(reportees: List<ReportingEmployees>, multiple: Boolean, currentLocation: Location) {
        val punchDate = Date()
        // Formatted in the device's default time zone; the zone id travels in each record
        // alongside it.
        val currentDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(punchDate)
        val offlineList = arrayListOf<OfflinePunchRecord>()

        // The multiple path needs both conditions, so a non-manager never produces reportee
        // records even when multiple is true. Reportee records are stored through
        // submitOfflinePunches at once, before the online check.
        if (sharedPref.getBoolean("IS_MANAGER", false) && multiple) {
            for (reportee in reportees) {
                offlineList.add(
                    OfflinePunchRecord(
                        UUID.randomUUID().toString(),
                        reportee.accountNo, geofencedLocation ?: "",
                        currentLocation.latitude.toString(),
                        currentLocation.longitude.toString(),
                        if (isPunchIn) "IN" else "OUT",
                        currentDate, reportee.employeeId,
                        "DATA_READY_TO_SYNC",
                        TimeZone.getDefault().id
                    )
                )
            }
            homeViewModel.submitOfflinePunches(offlineList)
        } else {
            // Account number and employee id come from the preferences written by
            // registerMessagingToken; a missing account number gives 0.
            offlineList.add(
                OfflinePunchRecord(
                    UUID.randomUUID().toString(),
                    sharedPref.getLong("USER_ACC_NO", 0L), geofencedLocation ?: "",
                    currentLocation.latitude.toString(),
                    currentLocation.longitude.toString(),
                    if (isPunchIn) "IN" else "OUT",
                    currentDate,
                    sharedPref.getString("EMPLOYEE_ID", "")!!,
                    "DATA_READY_TO_SYNC",
                    TimeZone.getDefault().id
                )
            )
        }

        if (activityInstance.isOnline()) {
            activityInstance.showProgress()
            // The address sent is the geofence name when there is one; otherwise it is the
            // reverse-geocoded punchAddress, which may still be empty.
            val empAddress = if (geofencedLocation.isNullOrEmpty()) punchAddress else geofencedLocation!!

            val deviceId = sharedPref.getString("USER_DEVICE_IMEI", "")!!

            val punchRequests = arrayListOf<PunchRequest>()
            // Each record becomes one PunchRequest. With face capture enabled, the record id also
            // serves as the photo capture id.
            offlineList.forEach { record ->
                punchRequests.add(
                    PunchRequest(
                        record.id,
                        record.deviceDirection,
                        record.employeeAccountNo,
                        UserLocation(
                            record.locationLatitude,
                            record.locationLongitude,
                            empAddress
                        ),
                        record.punchTimeString,
                        deviceId, "ANDROID", "0",
                        if (sharedPref.getBoolean("FACE_CAPTURE_ENABLED", false))
                            record.id else null,
                        record.timeZoneId
                    )
                )
            }

            // PunchResultObserver receives the records and their shared timestamp along with the
            // server's answer.
            homeViewModel.punchRepo.savePunch(SavePunchRequest(punchRequests))
                .observe(viewLifecycleOwner, PunchResultObserver(this, offlineList, currentDate))
        } else {
            // Offline, all records go to local storage, a sync worker is queued with no delay for
            // this timestamp, and the user is told the punch is saved but needs internet.
            homeViewModel.submitOfflinePunches(offlineList)
            enqueueOfflinePunch(currentDate, 0)
            activityInstance.showMessage(
                getString(R.string.punch_saved),
                getString(R.string.punch_internet_need)
            )
        }

    }

    /** Queues the sync of the offline punch of this time, in the direction being punched. */
    fun enqueueOfflinePunch(offlinePunchDate: String, delay: Long) {
        // The direction is read from isPunchIn at the time of this call.
        SavePunchWorker.enqueue(offlinePunchDate, if (isPunchIn) "IN" else "OUT", delay)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Uses the currentLocation set by the geofenceDetails call that led to the reportee dialog.
     */
    override fun onReporteesChosen(reportees: List<ReportingEmployees>) {
        savePunch(reportees, true, currentLocation)
    }

    override fun onSingleChosen(
        date: Date,
        accountNo: String?,
        employeeName: String,
        profileImg: String?
    ) {

    }

    /**
     * Pairs with onPause, so the listener is active only while the fragment is resumed.
     */
    override fun onResume() {
        super.onResume()
        sharedPref.registerOnSharedPreferenceChangeListener(prefListener)
    }

    override fun onPause() {
        super.onPause()
        if (::prefListener.isInitialized) {
            sharedPref.unregisterOnSharedPreferenceChangeListener(prefListener)
        }
    }

    @SuppressLint("MissingPermission")
    override fun onMapReady(map: GoogleMap) {
        // Stored so googleMap returns it from here on.
        mGoogleMap = map
        map.isMyLocationEnabled = true
        mGoogleMap.uiSettings.isCompassEnabled = false
        mGoogleMap.uiSettings.isMapToolbarEnabled = false
        mGoogleMap.uiSettings.isZoomControlsEnabled = false
        mGoogleMap.uiSettings.isMyLocationButtonEnabled = false
        mGoogleMap.uiSettings.isZoomGesturesEnabled = true

        // Places the marker at the last stored location once, at map start; later location changes
        // only update the preference.
        showLocationMarker(mGoogleMap)

        // Each new location is saved as "latitude,longitude", the format that geofenceDetails and
        // showLocationMarker split on the comma.
        mGoogleMap.setOnMyLocationChangeListener { location ->
            if (location != null) {
                PreferenceHelper.putPreference(
                    sharedPref,
                    "LOCATION_RESULT",
                    "${location.latitude},${location.longitude}"
                )
            }
        }
        // Tapping the my-location dot stores that location in the same format.
        mGoogleMap.setOnMyLocationClickListener { location ->
            PreferenceHelper.putPreference(
                sharedPref,
                "LOCATION_RESULT",
                "${location.latitude},${location.longitude}"
            )
        }
    }

    /**
     * Moves a single marker and the camera to the stored location at zoom 16. When online, it also
     * looks up the street address on the IO dispatcher for punchAddress. Returns at once when no
     * location is stored.
     */
    fun showLocationMarker(googleMap: GoogleMap) {
        val locationName: String = sharedPref.getString("LOCATION_RESULT", "")!!

        if (locationName.isEmpty()) {
            return
        }

        val result = locationName.split(',')
        val latitude = result[0]
        val longitude = result[1]
        val latLng =
            LatLng(result[0].toDouble(), result[1].toDouble())
        // The previous marker is removed first, so repeated calls leave only one on the map.
        if (::marker.isInitialized) {
            marker.remove()
        }
        val markerOptions = MarkerOptions()
            .position(latLng)
            .title("You are here")

        marker =
            googleMap.addMarker(markerOptions)
        googleMap.moveCamera(
            CameraUpdateFactory.newLatLngZoom(latLng, 16F)
        )

        if (activityInstance.isOnline()) {
            CoroutineScope(Dispatchers.IO).launch {
                // The result lands in punchAddress whenever the lookup finishes; a punch made
                // before then uses the earlier or empty address.
                punchAddress = homeViewModel.punchRepo.getAddressForLocation(
                    latitude.toDouble(), longitude.toDouble()
                )
            }
        }
    }

    /**
     * Pull-to-refresh refetches the geofences and only shows or hides the progress from the
     * result; the geofences themselves are not used here.
     */
    private fun refreshAttendance() {
        activityInstance.showProgress()
        homeViewModel.punchRepo.getGeofences(activityInstance.isOnline())
            .observe(viewLifecycleOwner, Observer {
                val result = it ?: return@Observer

                when (result) {
                    is ApiResult.Success<*> -> {
                        activityInstance.hideProgress()

                    }
                    is ApiResult.Loading<*> -> {
                        activityInstance.showProgress()
                    }
                    is ApiResult.Failure -> {
                        activityInstance.hideProgress()

                    }
                    is ApiResult.Error -> {
                    }
                }

            })
    }

    /**
     * Shows the stored logo with Glide, caching the decoded resource on disk, and hides the view
     * when no logo is stored. A subdomain that contains the velrivex domain name string, in any
     * letter case, also gets a dedicated background.
     */
    fun updateDomainLogo() {
        val domainLogo = sharedPref.getString("DOMAIN_LOGO", "")!!
        if (domainLogo.isNotEmpty()) {
            val subDomain = sharedPref.getString("ORG_SUB_DOMAIN", "")!!
            if (subDomain.contains(getString(R.string.velrivex_domain_name), true)) {
                iv_domain_logo.background = resources.getDrawable(R.drawable.velrivex_domain_background)
            }
            Glide.with(activityInstance)
                .load(domainLogo)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(iv_domain_logo)
            iv_domain_logo.show()
        } else {
            iv_domain_logo.hide()
        }
    }
}
