/*
 * Shows the logged-in user's profile. The employee ID and picture come straight from preferences,
 * while the name and a list of detail rows come from the stored user-details JSON, pushed through
 * the view model's LiveData. The lazy view model and user details read the injected factory,
 * preferences and Gson, so injection must finish before initViews first touches them. The
 * change-password button leads to a separate screen.
 */
package com.velrivex.samaya.ui.home.profile

import android.widget.TextView

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import android.content.SharedPreferences

import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.velrivex.samaya.data.model.UserDetails
import com.velrivex.samaya.ui.changePassword.ChangePasswordActivity

import de.hdodenhof.circleimageview.CircleImageView

import `in`.velrivex.samaya.R.id as ViewIds
import app.location.base.BaseLocationActivity
import app.location.base.ViewModelFactory
import app.profile.details.ProfileDetailsAdapter
import app.profile.details.UserDetailsViewModel as ProfileViewModel
import com.velrivex.samaya.utils.launchActivity

import `in`.velrivex.samaya.R

import java.util.HashMap
import java.util.LinkedHashMap
import javax.inject.Inject

class ProfileActivity : BaseLocationActivity() {

    override fun getLayoutId(): Int =
        R.layout.activity_profile_cons1

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Built on first use. ViewModelProviders hands back the same instance for this activity across
     * configuration changes.
     */
    private val profileViewModel by lazy { ViewModelProviders.of(this, viewModelFactory).get(ProfileViewModel::class.java) }

    @Inject
    lateinit var sharedPref: SharedPreferences

    // The logged-in user's details, stored as JSON in the preferences
    private val userDetails: UserDetails by lazy {
        // Parsed once on first access, then reused for the activity's lifetime.
        gson.fromJson(sharedPref.getString("USER_DETAILS_JSON", "") as String, UserDetails::class.java)
    }

    @Inject
    lateinit var gson : Gson

    override fun initViews() {

        val profileUrl = sharedPref.getString("PROFILE_PIC", "") as String
        val profileEmpId = sharedPref.getString("EMPLOYEE_ID", "") as String

        findViewById<TextView>(ViewIds.profile_employment_id).text = profileEmpId

        // With no stored URL, the placeholder circle is set as the background instead of loading
        // an image. Skipping the memory cache makes Glide fetch the picture again rather than
        // reuse a copy from memory.
        if (profileUrl.isNotEmpty())
            Glide.with(this)
                .load(profileUrl)
                .placeholder(R.drawable.ic_profile_circle)
                .skipMemoryCache(true)
                .into(findViewById<CircleImageView>(ViewIds.profile_icon))
        else
            findViewById<CircleImageView>(ViewIds.profile_icon).setBackgroundResource(R.drawable.ic_profile_circle)

        // The LiveData is created only when absent, so a retained view model keeps its instance.
        // Its value is still replaced with the freshly parsed details on each call.
        if (profileViewModel.userDetails == null)
            profileViewModel.userDetails = MutableLiveData()
        profileViewModel.userDetails?.value = userDetails

        // The observer is tied to this activity's lifecycle and rebuilds the name and detail list
        // on every emission, including the value just set.
        profileViewModel.userDetails?.observe(this,
            Observer<UserDetails?> { t ->
                t?.let { d ->
                    findViewById<TextView>(ViewIds.profile_name).text = d.employeeDetails.name
                    // LinkedHashMap keeps insertion order, so rows show in the order they are
                    // added below.
                    val hashMap: HashMap<String, String> = LinkedHashMap()

                    hashMap["Email"] = d.employeeDetails.email
                    // Designation can be null and falls back to an empty string.
                    hashMap["Designation"] = d.employeeDetails.designationName ?: ""
                    hashMap["Affiliate"] = d.employeeDetails.affiliateName
                    // The organization name comes from preferences, not from the user details.
                    hashMap["Organization"] = sharedPref.getString("USER_ORG_NAME", "") as String
                    hashMap["Branch Name"] = d.employeeDetails.branchName
                    hashMap["Department Name"] = d.employeeDetails.departmentName

                    val llm = LinearLayoutManager(this)
                    findViewById<RecyclerView>(ViewIds.profile_details_list_view).adapter =
                        ProfileDetailsAdapter(hashMap)
                    findViewById<RecyclerView>(ViewIds.profile_details_list_view).layoutManager =
                        llm
                }
            })

        findViewById<MaterialButton>(ViewIds.bt_change_password).setOnClickListener {
            // Uses the launchActivity extension on the class to open the change-password screen.
            ChangePasswordActivity::class.launchActivity(this)
        }
    }
}
