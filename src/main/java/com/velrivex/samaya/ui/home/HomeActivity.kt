/*
 * Runs the home screen: a bottom navigation bar backed by one NavHostFragment per navigation
 * graph, a toolbar menu that opens the web app or the profile, location checks, and one-time
 * messaging topic subscriptions. initViews builds or finds a host for each graph under an
 * index-based tag and maps graph ids to those tags. It attaches only the selected host, and tab
 * switches go through fragment transactions so that Back returns to the first tab.
 * selectedNavController carries the current NavController to NavBarObserver. sharedPref supplies
 * the user details, flags and URLs, so sharedPref and gson must be injected before userDetails or
 * any of these methods is used.
 */
package com.velrivex.samaya.ui.home

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Intent
import android.content.SharedPreferences
import android.location.LocationManager
import android.net.Uri
import android.util.SparseArray
import android.view.Menu
import android.view.MenuItem
import android.widget.FrameLayout
import androidx.appcompat.view.menu.MenuBuilder
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.fragment.app.commitNow
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import app.location.base.BaseLocationActivity
import app.ui.home.events.NavBarObserver
import app.ui.home.events.OnToggleListener
import com.velrivex.samaya.data.model.UserDetails
import app.data.prefs.PreferenceHelper
import com.velrivex.samaya.ui.home.profile.ProfileActivity
import com.velrivex.samaya.utils.isOnline
import com.velrivex.samaya.utils.obtainNavHostFragment
import com.velrivex.samaya.utils.showAlertDialog
import de.hdodenhof.circleimageview.CircleImageView
import `in`.velrivex.samaya.R
import javax.inject.Inject

/**
 * Silences deprecation warnings for the whole class, which uses the older bottom-navigation
 * listeners, graph.startDestination and onActivityResult.
 */
@Suppress("DEPRECATION")
class HomeActivity : BaseLocationActivity(), OnToggleListener {

    @Inject
    lateinit var sharedPref: SharedPreferences

    @Inject
    lateinit var gson: Gson

    /**
     * Parsed once, on first access, from the stored JSON. USER_DETAILS_JSON must already be saved,
     * because Gson returns null for the empty default string.
     */
    private val userDetails by lazy {
        gson.fromJson(sharedPref.getString("USER_DETAILS_JSON", "") as String, UserDetails::class.java)
    }

    @SuppressLint("RestrictedApi")
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.toolbar_home_menu, menu)
        // setOptionalIconsVisible is a restricted MenuBuilder API, hence the SuppressLint. It
        // makes the icons of overflow items show.
        if (menu is MenuBuilder) {
            menu.setOptionalIconsVisible(true)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_go_to_web_app) {
            // The web app host is built from the stored organization sub-domain on each selection,
            // so a changed sub-domain takes effect at once.
            val url = "https://${sharedPref.getString("ORG_SUB_DOMAIN",
                    "") as String}.webapp.example"

            val builder = CustomTabsIntent.Builder()
            builder.setToolbarColor(ContextCompat.getColor(this@HomeActivity,
                    R.color.md_light_blue_800))
            builder.addDefaultShareMenuItem()
            builder.setShowTitle(true)

            //Add menu items
            val menuItemTitle = getString(R.string.default_browser)
            // The custom tab's extra menu item fires a broadcast to ChromeCustomTabActionReceiver
            // carrying the ACTION_SOURCE extra. The extra and the PendingIntent request code use
            // the same value.
            val actionIntent = Intent(this, ChromeCustomTabActionReceiver::class.java)
            actionIntent.putExtra("com.velrivex.samaya.customtabsdemos.ACTION_SOURCE", 10)
            val pendingIntent = PendingIntent.getBroadcast(this, 10, actionIntent, 0)
            builder.addMenuItem(
                    menuItemTitle,
                    pendingIntent)

            //Turn on Instant Apps.
            builder.setInstantAppsEnabled(true)
            val customTabsIntent = builder.build()
            customTabsIntent.launchUrl(this, Uri.parse(url))
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun getLayoutId(): Int = R.layout.activity_home_new

    override fun initViews() {

        // List order fixes the tab index and so the tags "bottomNavigation#0" to "#3". Index 0 is
        // the fixed start tab. Each graph's id must equal a bottom navigation menu item id,
        // because selectedItemId is compared with graph ids.
        val navBars =
                listOf(
                        R.navigation.nav_home,
                        R.navigation.nav_dashboard,
                        R.navigation.nav_reportees,
                        R.navigation.nav_employee_engagement
                )

        // Shows the CysaDex tab only when the stored employee flag is true.
        onToggle(userDetails.employeeDetails.cysaDex)

        // Setup the bottom navigation view with a list of navigation graphs
        val bottomNavigationView =
                findViewById<BottomNavigationView>(R.id.bottom_navigation_view)
        // The reportees' dashboard is a manager's tab
        bottomNavigationView.menu.findItem(R.id.Reportees).isVisible = sharedPref.getBoolean("IS_MANAGER", false)

        val fragmentManager = supportFragmentManager

        val selectedIntent = intent

        // Map of tags
        val graphIdToTagMap = SparseArray<String>()
        // Result. Mutable live data with the selected controller
        val selectedNavController = MutableLiveData<NavController>()

        // Stays 0 only when navBars is empty; otherwise it holds the graph id of index 0.
        var firstFragmentGraphId = 0

        // First create a NavHostFragment for each NavGraph ID
        navBars.forEachIndexed { index, navGraphId ->
            val fragmentTag = "bottomNavigation#$index"

            // The same tag is passed again in the deep-link loop, and listeners later find hosts
            // by it with findFragmentByTag, so the tag is the host's only key.
            val navHostFragment = obtainNavHostFragment(
                    fragmentManager,
                    fragmentTag,
                    navGraphId,
                    R.id.nav_host_container
            )

            // The graph id read from the inflated graph, not the resource id, keys graphIdToTagMap
            // and matches the menu item ids.
            val graphId = navHostFragment.navController.graph.id

            if (index == 0) {
                firstFragmentGraphId = graphId
            }

            // Save to the map
            graphIdToTagMap.put(graphId, fragmentTag)

            // Attach or detach nav host fragment depending on whether it's the selected item.
            if (bottomNavigationView.selectedItemId == graphId) {
                // Update live data with the selected graph
                selectedNavController.value = navHostFragment.navController
                // Only the first fragment becomes the primary navigation fragment
                val isPrimaryNavFragment = (index == 0)
                // The selected host is attached asynchronously and becomes primary only when it is
                // the first tab, so a restored selection on another tab is not made primary here.
                fragmentManager.commit {
                    attach(navHostFragment)
                    if (isPrimaryNavFragment) {
                        setPrimaryNavigationFragment(navHostFragment)
                    }
                }

            } else {
                // Detached at once, before any host view exists: only the selected host's view is
                // created and sets the shared container's NavController, so none clears it later.
                fragmentManager.commitNow {
                    detach(navHostFragment)
                }
            }
        }

        // selectedTag and isOnFirstFragment are captured by the listeners below and updated on
        // each tab change.
        var selectedTag = graphIdToTagMap[bottomNavigationView.selectedItemId]

        val firstFragmentTag = graphIdToTagMap[firstFragmentGraphId]

        var isOnFirstFragment = selectedTag == firstFragmentTag

        // When a navigation item is selected
        bottomNavigationView.setOnNavigationItemSelectedListener { item ->
            // Don't do anything if the state has already been saved.
            if (fragmentManager.isStateSaved) {
                // Returning false leaves the visible selection unchanged while the fragment state
                // is saved.
                false
            } else {
                val newlySelectedItemTag = graphIdToTagMap[item.itemId]
                // Selecting the already-tracked tag does nothing beyond returning true.
                if (selectedTag != newlySelectedItemTag) {

                    // Pop everything above the first fragment (the "fixed start destination")
                    fragmentManager.popBackStack(
                            firstFragmentTag,
                            FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                    // Every menu item id must be in graphIdToTagMap, or the lookup yields no
                    // fragment and the cast throws. The queued pop reverses the previous switch:
                    // going from tab 2 to tab 3 undoes [attach tab 2, detach tab 0], so tab 0 is
                    // attached again. This commit then attaches tab 3 and detaches tab 0. Picking
                    // tab 0 runs only the pop, which restores it.
                    val selectedFragment =
                            fragmentManager.findFragmentByTag(newlySelectedItemTag) as NavHostFragment

                    // Exclude the first fragment tag because it's always in the back stack.
                    if (firstFragmentTag != newlySelectedItemTag) {
                        // Commit a transaction that shows the selected fragment and puts the first
                        // fragment on the back stack, creating the fixed start destination.
                        fragmentManager.commit {
                            attach(selectedFragment)
                            setPrimaryNavigationFragment(selectedFragment)
                            for (index in 0 until graphIdToTagMap.size()) {
                                val fragmentTag = graphIdToTagMap.valueAt(index)
                                // After the pending pop above only the first tab's host is attached;
                                // detaching a detached host would re-attach it when this entry pops.
                                if (fragmentTag == firstFragmentTag) {
                                    detach(fragmentManager.findFragmentByTag(fragmentTag)!!)
                                }
                            }
                            // Named with the first tab's tag so the pop above and the back-stack
                            // listener can find it. Because each switch pops it first, at most one
                            // such entry is on the stack.
                            addToBackStack(firstFragmentTag)
                            // Lets the queued pop and this transaction be run together with their
                            // operations reordered.
                            setReorderingAllowed(true)
                        }
                    }
                    selectedTag = newlySelectedItemTag
                    isOnFirstFragment = selectedTag == firstFragmentTag

                    // Update the selection
                    selectedNavController.value = selectedFragment.navController
                }
                true
            }
        }

        // Reselecting the current tab returns its graph to the start destination without changing
        // tabs, and is ignored once state is saved.
        bottomNavigationView.setOnNavigationItemReselectedListener {
            if (!fragmentManager.isStateSaved) {
                val newlySelectedItemTag = graphIdToTagMap[it.itemId]
                val selectedFragment =
                        fragmentManager.findFragmentByTag(newlySelectedItemTag) as NavHostFragment
                val navController = selectedFragment.navController
                // Pop the back stack to the start destination of the current navController graph
                navController.popBackStack(
                        navController.graph.startDestination, false
                )
            }
        }

        // Handle deep link
        navBars.forEachIndexed { index, navGraphId ->
            val navHostFragment = obtainNavHostFragment(
                    fragmentManager,
                    "bottomNavigation#$index",
                    navGraphId,
                    R.id.nav_host_container
            )
            // Setting selectedItemId runs the selection listener, so a deep link handled by any
            // graph also switches to that tab.
            if (navHostFragment.navController.handleDeepLink(selectedIntent)) {
                bottomNavigationView.selectedItemId = navHostFragment.navController.graph.id
            }
        }

        // Pressing Back on tab 2 pops the only entry, leaving the count at 0 and no entry named
        // after the first tag. The listener then selects firstFragmentGraphId, so the bar matches
        // the first tab that the pop re-attached.
        fragmentManager.addOnBackStackChangedListener {
            // Go back to the first item once its fragment has left the back stack
            if (!isOnFirstFragment) {
                val isFirstFragmentOnBackStack = (0 until fragmentManager.backStackEntryCount).any {
                    fragmentManager.getBackStackEntryAt(it).name == firstFragmentTag
                }
                if (!isFirstFragmentOnBackStack) {
                    bottomNavigationView.selectedItemId = firstFragmentGraphId
                }
            }

            // Reset the graph if the current destination is not valid
            selectedNavController.value?.let { controller ->
                if (controller.currentDestination == null) {
                    // Navigating to the graph id itself re-enters the graph at its start
                    // destination.
                    controller.navigate(controller.graph.id)
                }
            }
        }

        // Bound to the activity's lifecycle, so NavBarObserver gets updates only while the
        // activity is started.
        selectedNavController.observe(this, NavBarObserver(this))

        // The flag is stored only on success, so a failed subscription is tried again the next
        // time initViews runs. The organization topic below follows the same rule.
        if (!sharedPref.getBoolean("AFFILIATE_SUBSCRIBED", false)) {
            // Subscribe to topic
            FirebaseMessaging.getInstance().subscribeToTopic(
                    "AFFILIATE_" + userDetails.employeeDetails.affiliateId).addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    PreferenceHelper.putPreference(sharedPref, "AFFILIATE_SUBSCRIBED", true)
                }
            }
        }

        if (!sharedPref.getBoolean("ORGANIZATION_SUBSCRIBED", false)) {
            FirebaseMessaging.getInstance().subscribeToTopic("ORG_" + userDetails.employeeDetails.organizationId).addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    PreferenceHelper.putPreference(sharedPref, "ORGANIZATION_SUBSCRIBED", true)
                }
            }
        }
    }

    /**
     * Returns the flag stored by onLocationReady, and false until that has run once.
     */
    override fun isLocationForced(): Boolean {
        return sharedPref.getBoolean("LOCATION_SERVICE_STARTED", false)
    }

    /**
     * Re-runs the location settings check when location is enabled.
     */
    override fun onLocationEnabled() = checkLocationSettings()

    override fun onLocationReady() {
        PreferenceHelper.putPreference(sharedPref, "LOCATION_SERVICE_STARTED", true)
    }

    /**
     * Looks up the bar on each call, so it works whenever the view exists. The CysaDex menu item
     * must be present in the bar's menu.
     */
    override fun onToggle(isEnabled: Boolean) {
        val bottomNavigationView =
                findViewById<BottomNavigationView>(R.id.bottom_navigation_view)
        val menuItem = bottomNavigationView.menu.findItem(R.id.CysaDex)
        menuItem.isVisible = isEnabled
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The punch dialog appears only for this exact request and result code pair. Its message
        // depends on connectivity at the moment the result arrives.
        if (requestCode == 1001 && resultCode == 200) {
            val internetConnection = isOnline()
            val heading = getString(R.string.punch_saved)
            var message =
                    if (internetConnection) getString(R.string.punch_sync_afterwards) else getString(R.string.punch_internet_need)

            showAlertDialog(
                    heading,
                    message)


        }
    }

    /**
     * Runs each time the menu is prepared. The profile item must exist with a FrameLayout action
     * view, or the cast throws. The icon is reloaded and the click listener replaced on each call.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {

        val menuItem = menu?.findItem(R.id.menu_user_profile)
        val webAppMenuItem = menu?.findItem(R.id.menu_go_to_web_app)
        val actionView = menuItem?.actionView as FrameLayout

        val profilePicUrl = sharedPref.getString("PROFILE_PIC", "") as String
        val orgSubDomain = sharedPref.getString("ORG_SUB_DOMAIN", "") as String
        // A sub-domain containing the listed string, matched without regard to case, disables the
        // web app item instead of hiding it.
        if (orgSubDomain.contains("clientbank", true) && webAppMenuItem != null) {
            /**
             * Disable the Web App menu for this organization
             */
            webAppMenuItem.isEnabled = false
        }

        // Glide loads the stored picture with the placeholder shown meanwhile. With no URL, only
        // the placeholder is set, as a background.
        if (profilePicUrl.isNotEmpty()) {
            Glide.with(this).load(profilePicUrl)
                    .placeholder(R.drawable.ic_profile_circle)
                    .diskCacheStrategy(
                            DiskCacheStrategy.ALL)
                    .into(actionView.findViewById<CircleImageView>(R.id.profile_icon_action_bar))
        } else {
            actionView.findViewById<CircleImageView>(R.id.profile_icon_action_bar)
                    .setBackgroundResource(R.drawable.ic_profile_circle)
        }

        actionView.setOnClickListener {
            val intent = Intent(this@HomeActivity, ProfileActivity::class.java)
            // The transition name must match the shared element in ProfileActivity for the icon
            // animation to pair up.
            val profileIconPair = Pair<android.view.View, String>(
                    findViewById<CircleImageView>(R.id.profile_icon_action_bar),
                    "profile_icon_transition")
            val options: ActivityOptionsCompat =
                    ActivityOptionsCompat.makeSceneTransitionAnimation(
                            this@HomeActivity, profileIconPair)

            startActivity(intent, options.toBundle())
        }

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
        // Checks location settings on every resume, not only at first start.
        checkLocationSettings()
    }

    /**
     * Focus often returns after a system dialog closes. The settings check runs again only while
     * the GPS provider is still disabled.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Check the location settings again while GPS is still off
        if (hasFocus) {
            val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager

            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                checkLocationSettings()
            }
        }

    }

}
