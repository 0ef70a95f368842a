/*
 * Receives push messages and token changes from Firebase Cloud Messaging and applies them to the
 * app's stored state. Each message's data map holds a "notifyId" that picks a branch, and most
 * branches parse the JSON in data["data"] with Gson and write the result to shared preferences,
 * the local database or both. Only the communication and ask-HR branches post a visible
 * notification, and they do so only when the message also carries a notification payload. The
 * termination branch clears the database, turns off the logged-in flag, leaves the stored topics
 * and can open the login screen. onNewToken stores the new token and, when a user is logged in,
 * sends it to the server.
 */
package com.velrivex.samaya.utils.common.firebaseMessaging

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.content.SharedPreferences

import com.bumptech.glide.Glide
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.velrivex.samaya.data.db.AppDatabase
import com.velrivex.samaya.data.db.CysaDex.CommunicationTrainingDetail
import com.velrivex.samaya.data.db.CysaDex.HrCommunicationDetail
import com.velrivex.samaya.data.model.DomainDetails
import com.velrivex.samaya.data.model.EmployeeDetails
import com.velrivex.samaya.data.model.UserDetails
import com.velrivex.samaya.ui.cysaDex.asktoHR.view.ViewAskToHrDetailsActivity
import com.velrivex.samaya.ui.cysaDex.communicationOrTraining.CommunicationTrainingListActivity
import com.velrivex.samaya.ui.login.LoginActivity
import app.data.api.LoginApi
import app.data.prefs.PreferenceHelper
import app.helpers.NotificationHelper
import app.helpers.NotificationImageTarget
import app.geofence.GeofenceListType
import com.velrivex.samaya.ui.punch.geofenceModule.GeofenceRegistrar
import com.velrivex.samaya.utils.isAppInBackground
import dagger.android.AndroidInjection
import java.io.IOException

/**
 * Android creates and calls this service, so it has no constructor arguments and gets its
 * collaborators from the dependency graph instead.
 */
class AppFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * These four fields are filled only by AndroidInjection.inject in onCreate, so any callback
     * that touches them before onCreate has run would throw an uninitialized-property exception.
     */
    lateinit var sharedPref: SharedPreferences
    lateinit var loginApiService: LoginApi
    lateinit var gson: Gson
    lateinit var appDatabase: AppDatabase

    override fun onCreate() {
        // Injection runs before super.onCreate so the lateinit fields are set before the base
        // service can start delivering messages or tokens.
        AndroidInjection.inject(this)
        super.onCreate()
    }


    /**
     * Every branch reads data["data"] as a different JSON shape, so the sender has to pair each
     * notifyId with the matching payload type.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        val notificationPayload = remoteMessage.notification


        // The notifyId values are matched exactly as spelled, including
        // "NOTFICATION_EMPLOYEE_MOBILE_PUNCH", so a sender that spells it differently reaches no
        // branch.
        val notifyId = data["notifyId"]

        // Messages tied to a signed-in user are only handled while logged in
        val showNotification = if (notifyId != null) {
            // Ids in this list are acted on only when IS_LOGGED_IN is true, and the flag defaults
            // to false when it was never stored. An id outside the list, such as
            // "NOTIFICATION_FAKE_GPS", gives true and is applied even while logged out.
            when (notifyId) {
                "NOTIFICATION_EMPLOYEE_RESET_FACE",
                "NOTIFICATION_AFFILIATE_GEOFENCE",
                "NOTIFICATION_ORGANIZATION_CHANGES",
                "NOTIFICATION_ORGANIZATION_LOGO",
                "NOTIFICATION_AFFILIATE_COMMUNICATION",
                "NOTIFICATION_AFFILIATE_CHANGES",
                "NOTIFICATION_EMPLOYEE_TERMINATE",
                "NOTFICATION_EMPLOYEE_MOBILE_PUNCH",
                "NOTIFICATION_EMPLOYEE_DETAIL",
                "NOTIFICATION_ASK_HR" -> {
                    sharedPref.getBoolean("IS_LOGGED_IN", false)
                }
                else -> true
            }
        } else {
            // A missing notifyId still yields true, but the check below also requires a non-null
            // id, so such a message does nothing.
            true
        }

        if (showNotification && notifyId != null) {
            when (notifyId) {
                "NOTIFICATION_EMPLOYEE_RESET_FACE" -> {
                    // Setting FACE_REGISTRATION_NEEDED here does not prompt the user directly. It
                    // records the request for whichever screen reads that key.
                    PreferenceHelper.putPreference(
                        sharedPref,
                        "FACE_REGISTRATION_NEEDED",
                        true
                    )
                }
                "NOTIFICATION_AFFILIATE_GEOFENCE" -> {
                    val geofenceDetailsJson = data["data"]
                    // Existing geofences are deleted before the insert, so the stored set becomes
                    // exactly the received list and is not merged with older entries.
                    appDatabase.geofenceDetailDao().deleteAllGeofenceDetails()
                    appDatabase.geofenceDetailDao().insertGeofenceDetails(
                        gson.fromJson(
                            geofenceDetailsJson,
                            GeofenceListType().type
                        )
                    )
                    // The same JSON is parsed a second time so the registrar gets the same list
                    // that was just written to the database.
                    GeofenceRegistrar.register(this, gson.fromJson(geofenceDetailsJson, GeofenceListType().type))
                }
                "NOTIFICATION_ORGANIZATION_CHANGES" -> {
                    val userDetailsJson = data["data"]
                    val userDetails = gson.fromJson(userDetailsJson, UserDetails::class.java)
                    // Only the faceCapture field of the parsed UserDetails is kept; the rest of
                    // the object is not stored.
                    PreferenceHelper.putPreference(
                        sharedPref,
                        "FACE_CAPTURE_ENABLED",
                        userDetails.faceCapture
                    )
                }
                "NOTIFICATION_ORGANIZATION_LOGO" -> {
                    val domainDetailsJson = data["data"]
                    val domainDetails = gson.fromJson(domainDetailsJson, DomainDetails::class.java)
                    PreferenceHelper.putPreference(
                        sharedPref,
                        "DOMAIN_LOGO",
                        domainDetails.logo
                    )
                }
                "NOTIFICATION_AFFILIATE_COMMUNICATION" -> {
                    // If data["data"] is absent, or the parsed detail has a null type, the elvis
                    // turns the result into "". That type is passed to the list screen as
                    // EXTRA_TYPE.
                    val type = data["data"]?.let { communicationTrainingDetailsjson ->
                        val communicationTrainingDetail =
                            gson.fromJson(
                                communicationTrainingDetailsjson,
                                CommunicationTrainingDetail::class.java
                            )
                        appDatabase.communicationTrainingDao()
                            .saveCommunicationTrainingDetail(communicationTrainingDetail)
                        return@let communicationTrainingDetail.type
                    } ?: ""
                    // The detail is saved even when no notification payload arrives, so the
                    // database is updated whether or not anything is shown.
                    notificationPayload?.let {
                        val intent =
                            Intent(this.applicationContext, CommunicationTrainingListActivity::class.java)
                        intent.putExtra("EXTRA_TYPE", type)
                        // CLEAR_TOP with SINGLE_TOP reuses an existing
                        // CommunicationTrainingListActivity at the top of the stack instead of
                        // stacking a new copy.
                        intent.flags =
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        // Request code 1020 keeps this PendingIntent apart from the ask-HR one
                        // (1030). FLAG_UPDATE_CURRENT makes a later message of the same kind
                        // replace the EXTRA_TYPE of the pending one.
                        val pendingIntent = PendingIntent.getActivity(
                            this,
                            1020,
                            intent,
                            PendingIntent.FLAG_UPDATE_CURRENT
                        )

                        val notificationHelper = NotificationHelper(this)
                        val notificationBuilder = notificationHelper.buildNotification(
                            it.title!!,
                            it.body!!,
                            pendingIntent = pendingIntent,
                            imageUrl = it.imageUrl
                        )
                        // Glide's into() returns a non-null target, so the elvis branch runs only
                        // when imageUrl is null. In that case the notification is posted right
                        // away with id 1011. With an image, the builder and id 1011 go to
                        // NotificationImageTarget, and nothing is posted from here.
                        it.imageUrl?.let { image ->
                            Glide.with(notificationHelper.context)
                                .asBitmap()
                                .load(image)
                                .into(NotificationImageTarget(notificationHelper, notificationBuilder, 1011))
                        } ?: notificationHelper.notificationManager.notify(1011, notificationBuilder.build())
                    }
                }
                "NOTIFICATION_AFFILIATE_CHANGES" -> {
                    // AFFILIATE_CHANGES, the mobile-punch branch and EMPLOYEE_DETAIL all write
                    // PUNCH_ENABLED, so the last such message to arrive decides its value.
                    val userDetailsJson = data["data"]
                    val userDetails = gson.fromJson(userDetailsJson, UserDetails::class.java)
                    PreferenceHelper.putPreference(
                        sharedPref,
                        "BULK_CHECK_IN_ENABLED",
                        userDetails.bulkCheckIn
                    )
                    PreferenceHelper.putPreference(
                        sharedPref,
                        "PUNCH_ENABLED",
                        userDetails.mobilePunch
                    )
                }
                "NOTIFICATION_EMPLOYEE_TERMINATE" -> {
                    val userDetailsJson = data["data"]
                    // The topic ids come from the stored USER_DETAILS_JSON, not from the message
                    // payload. They must be read before the prefs and topics are reset below.
                    val storedUserDetailsJson =
                        sharedPref.getString("USER_DETAILS_JSON", "")
                    val userDetails = gson.fromJson(storedUserDetailsJson, UserDetails::class.java)
                    // clearAllTables empties the database only. Shared preferences are reset key
                    // by key in the calls that follow.
                    appDatabase.clearAllTables()

                    PreferenceHelper.putPreference(
                        sharedPref,
                        "IS_LOGGED_IN",
                        false
                    )
                    PreferenceHelper.putPreference(
                        sharedPref,
                        "ORGANIZATION_SUBSCRIBED",
                        false
                    )
                    PreferenceHelper.putPreference(
                        sharedPref,
                        "AFFILIATE_SUBSCRIBED",
                        false
                    )
                    PreferenceHelper.putPreference(
                        sharedPref,
                        "AFFILIATE_EMPLOYEE_GROUP_SUBSCRIBED",
                        false
                    )
                    PreferenceHelper.putPreference(
                        sharedPref,
                        "REGISTERED_FACE_URL",
                        ""
                    )
                    // Topic names are built from the stored ids. For example, affiliateId 7 and
                    // organizationId 2 give "AFFILIATE_7" and "ORG_2".
                    FirebaseMessaging.getInstance()
                        .unsubscribeFromTopic("AFFILIATE_${userDetails.employeeDetails.affiliateId}")
                    FirebaseMessaging.getInstance()
                        .unsubscribeFromTopic("ORG_${userDetails.employeeDetails.organizationId}")
                    // Employee group topics join the affiliate and group ids. Affiliate 7 with
                    // group 3 gives "AFFILIATE_7_3", and each id in employeeMultipleGroupIds is
                    // left the same way.
                    userDetails.employeeDetails.employeeGroupId?.let {
                        FirebaseMessaging.getInstance()
                            .unsubscribeFromTopic("AFFILIATE_${userDetails.employeeDetails.affiliateId}_${userDetails.employeeDetails.employeeGroupId}")
                    }

                    userDetails.employeeDetails.employeeMultipleGroupIds?.let {
                        userDetails.employeeDetails.employeeMultipleGroupIds?.forEach { group ->
                            FirebaseMessaging.getInstance()
                                .unsubscribeFromTopic("AFFILIATE_${userDetails.employeeDetails.affiliateId}_${group}")
                        }
                    }
                    PreferenceHelper.putPreference(
                        sharedPref,
                        "FACE_REGISTRATION_NEEDED",
                        true
                    )
                    // The login screen opens only when isAppInBackground() returns false.
                    // Otherwise only the stored state changes.
                    if (!isAppInBackground()) {
                        val intent = Intent(this, LoginActivity::class.java)
                        // A service has no activity task, so starting an activity needs NEW_TASK.
                        // CLEAR_TASK drops the screens already open, so Back cannot return to them
                        // after logout.
                        intent.flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        startActivity(intent)
                    }
                }
                "NOTFICATION_EMPLOYEE_MOBILE_PUNCH" -> {
                    val userDetailsJson = data["data"]
                    val userDetails = gson.fromJson(userDetailsJson, UserDetails::class.java)
                    PreferenceHelper.putPreference(
                        sharedPref,
                        "PUNCH_ENABLED",
                        userDetails.mobilePunch
                    )
                }
                "NOTIFICATION_FAKE_GPS" -> {
                    val fakeGpsDetails = data["data"]
                    // The raw JSON string is stored without parsing, so its format is checked only
                    // by whatever reads FAKE_GPS_DETAILS_JSON.
                    PreferenceHelper.putPreference(
                        sharedPref,
                        "FAKE_GPS_DETAILS_JSON",
                        fakeGpsDetails
                    )
                }
                "NOTIFICATION_EMPLOYEE_DETAIL" -> {
                    val employeeDetailsJson = data["data"]
                    val employeeDetails =
                        gson.fromJson(employeeDetailsJson, EmployeeDetails::class.java)
                    PreferenceHelper.putPreference(
                        sharedPref,
                        "USER_ACC_NO",
                        employeeDetails.accountNo
                    )
                    PreferenceHelper.putPreference(
                        sharedPref,
                        "USER_ORG_ID",
                        employeeDetails.organizationId
                    )
                    PreferenceHelper.putPreference(
                        sharedPref,
                        "EMPLOYEE_ID",
                        employeeDetails.employeeId
                    )
                    PreferenceHelper.putPreference(
                        sharedPref,
                        "PROFILE_PIC",
                        employeeDetails.profilePic
                    )
                    PreferenceHelper.putPreference(
                        sharedPref,
                        "PUNCH_ENABLED",
                        employeeDetails.mobileUser
                    )
                    // IS_MANAGER is the inverse of the employee flag: employee = false stores
                    // true.
                    PreferenceHelper.putPreference(
                        sharedPref,
                        "IS_MANAGER",
                        !employeeDetails.employee
                    )
                    // When mobileUser is false, face capture is forced off. When it is true,
                    // FACE_CAPTURE_ENABLED keeps whatever value it already had.
                    if (!employeeDetails.mobileUser)
                        PreferenceHelper.putPreference(
                            sharedPref,
                            "FACE_CAPTURE_ENABLED",
                            false
                        )
                    // The new employeeDetails replace the ones inside the stored USER_DETAILS_JSON
                    // and the whole object is written back. A later termination then unsubscribes
                    // from topics built from these updated ids.
                    val userDetailsJson =
                        sharedPref.getString("USER_DETAILS_JSON", "")
                    val userDetails = gson.fromJson(userDetailsJson, UserDetails::class.java)
                    userDetails.employeeDetails = employeeDetails
                    PreferenceHelper.putPreference(
                        sharedPref,
                        "USER_DETAILS_JSON",
                        gson.toJson(userDetails)
                    )
                }
                "NOTIFICATION_ASK_HR" -> {
                    // id is null when data["data"] is absent; otherwise it is the parsed message's
                    // mobileId, after the message is saved to the database.
                    val id = data["data"]?.let { hrCommunicationDetailsJson ->
                        val hrCommunicationDetail =
                            gson.fromJson(
                                hrCommunicationDetailsJson,
                                HrCommunicationDetail::class.java
                            )
                        hrCommunicationDetail.hrAttachedMessage
                        appDatabase.hrCommunicationDetailDao()
                            .saveHrMessage(hrCommunicationDetail)
                        return@let hrCommunicationDetail.mobileId
                    }
                    notificationPayload?.let {
                        val intent =
                            Intent(this.applicationContext, ViewAskToHrDetailsActivity::class.java)
                        // The mobileId goes to ViewAskToHrDetailsActivity as the "id" extra, so
                        // the tap opens that specific message.
                        intent.putExtra("id", id)
                        intent.flags =
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        // Request code 1030 separates this PendingIntent from the communication
                        // one (1020).
                        val pendingIntent = PendingIntent.getActivity(
                            this,
                            1030,
                            intent,
                            PendingIntent.FLAG_UPDATE_CURRENT
                        )

                        val notificationHelper = NotificationHelper(this)

                        val notificationBuilder = notificationHelper.buildNotification(
                            it.title!!,
                            it.body!!,
                            pendingIntent = pendingIntent,
                            imageUrl = it.imageUrl
                        )

                        // No notification is posted when id is null. Otherwise mobileId is the
                        // notification tag with id 0, so each different mobileId shows its own
                        // entry and a repeat of the same mobileId replaces it.
                        id?.let { mobileId ->
                            it.title!!
                            // BigTextStyle lets the full body show when the notification is
                            // expanded instead of being cut to one line.
                            notificationBuilder.setStyle(Notification.BigTextStyle().bigText(it.body!!))
                            notificationHelper.notificationManager.notify(mobileId, 0, notificationBuilder.build())
                        }
                    }
                }

            }
        }
    }

    /**
     * A new token is stored before anything is sent, so the token is kept even when no user is
     * logged in or the request fails.
     */
    override fun onNewToken(newToken: String) {
        // FIREBASE_TOKEN_UPDATE_REQUIRED is set to true first and cleared only after the server
        // accepts the token.
        PreferenceHelper.putPreference(
            sharedPref,
            "FIREBASE_TOKEN_UPDATE_REQUIRED",
            true
        )
        // Both subscription flags are reset, so these topics are recorded as not subscribed for
        // the new token.
        PreferenceHelper.putPreference(sharedPref, "ORGANIZATION_SUBSCRIBED", false)
        PreferenceHelper.putPreference(sharedPref, "AFFILIATE_SUBSCRIBED", false)

        PreferenceHelper.putPreference(sharedPref, "MESSAGING_TOKEN", newToken)

        val loggedIn = sharedPref.getBoolean("IS_LOGGED_IN", false)

        if (loggedIn) {

            // The token is read back from the preference just written, so it equals newToken.
            val messagingToken = sharedPref.getString("MESSAGING_TOKEN", "") as String

            val loginCall = loginApiService.updateFirebaseUserId(messagingToken)
            // execute() is synchronous and blocks the calling thread until the server answers.
            // An unreachable server leaves the flag set, as a failed answer does.
            val apiResponse = try { loginCall.execute() } catch (e: IOException) { return }
            // Both a successful HTTP response and a body status of 200 are needed to clear the
            // flag. For example, HTTP 200 with a body status of 500, or an empty body, leaves
            // FIREBASE_TOKEN_UPDATE_REQUIRED true.
            if (apiResponse.isSuccessful) {
                val messagingTokenResponse = apiResponse.body()
                messagingTokenResponse?.let {
                    if (messagingTokenResponse.status == 200) {
                        PreferenceHelper.putPreference(
                            sharedPref,
                            "FIREBASE_TOKEN_UPDATE_REQUIRED",
                            false
                        )
                    }
                }
            }
        }


    }
}
