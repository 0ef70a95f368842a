/*
 * Tests the app's utility extensions and helpers on their own: online detection and the connection
 * LiveData against the shadow ConnectivityManager, the location name from Robolectric's geocoder,
 * and typed storage in the preference helpers. It also checks posting a notification on the
 * helper's channel and starting an activity with a Bundle through the launchActivity extension.
 */
package com.velrivex.samaya.utils

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import app.data.prefs.PreferenceHelper
import app.data.prefs.PreferenceHelper.getPreference
import app.data.prefs.PreferenceHelper.putPreference
import app.helpers.NotificationHelper
import app.helpers.network.ConnectionLiveData
import com.velrivex.samaya.data.model.ConnectionModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A plain Application replaces the app's own, so none of the app's start-up code runs in these
 * tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppUtilsTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    @Test
    fun onlineOnlyWithAConnectedNetwork() {
        // Robolectric's default active network is connected, so the device starts online.
        assertTrue(context.isOnline())
        shadowOf(connectivityManager).setActiveNetworkInfo(null)
        assertFalse(context.isOnline())
        val states = mutableListOf<ConnectionModel>()
        // observeForever delivers the current state at once, so the list holds exactly one value
        // for the null network.
        ConnectionLiveData(context).observeForever { states.add(it) }
        assertEquals(listOf(ConnectionModel(0, false)), states)
    }

    @Test
    fun locationNameIsEmptyWhenTheGeocoderFindsNothing() {
        // Robolectric's Geocoder finds no addresses by default, so the helper returns an empty
        // string.
        assertEquals("", context.getLocationName(12.97, 77.59))
    }

    @Test
    fun preferencesKeepTheTypeOfTheValue() {
        val prefs = context.getSharedPreferences("samaya_sharedpref", Context.MODE_PRIVATE)
        // Both call forms are used: the object function and the receiver extension.
        PreferenceHelper.putPreference(prefs, "USER_ORG_ID", 42L)
        prefs.putPreference("IS_LOGGED_IN", true)
        assertEquals(42L, prefs.getPreference("USER_ORG_ID", 0L))
        assertTrue(prefs.getPreference("IS_LOGGED_IN", false))
        // A missing key returns the default that was passed in.
        assertEquals(true, prefs.getPreference("PUNCH_ENABLED", true))
        assertEquals("", prefs.getPreference("ORG_SUB_DOMAIN", ""))
        try {
            // A Double is refused with UnsupportedOperationException and nothing is written, so
            // the key stays absent.
            prefs.putPreference("LATITUDE", 12.97)
            throw AssertionError("a Double was stored")
        } catch (expected: UnsupportedOperationException) {
            assertFalse(prefs.contains("LATITUDE"))
        }
    }

    @Test
    fun notificationIsPostedOnTheChannel() {
        val helper = NotificationHelper(context)
        // The tag "10:05" and id 300 passed to show are the pair the shadow uses to look the
        // notification up.
        helper.show("10:05", 300, helper.buildNotification("Punch IN Success", "Time : 10:05"))
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val posted = shadowOf(manager).getNotification("10:05", 300)
        assertEquals(NotificationHelper.CHANNEL_ID, posted.channelId)
        // The channel must also exist on the manager, which shows it was created before posting.
        assertEquals(NotificationHelper.CHANNEL_ID, manager.getNotificationChannel(posted.channelId).id)
    }

    @Test
    fun launchActivityPassesTheBundleAndFinishesWhenAsked() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val bundle = Bundle().apply { putString("FACE_REGISTRATION", "FACE_REGISTRATION") }
        // shouldFinish = true makes the calling activity finish after the start.
        Activity::class.launchActivity(activity, bundle, shouldFinish = true)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("FACE_REGISTRATION", started.getStringExtra("FACE_REGISTRATION"))
        assertTrue(activity.isFinishing)
    }
}
