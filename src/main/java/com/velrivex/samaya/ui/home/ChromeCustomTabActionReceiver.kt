/*
 * Opens the organization's site when a Chrome Custom Tab action broadcast arrives, building the
 * address from the sub-domain kept in the injected preferences. Injection has to run first in
 * onReceive, because the preferences field is empty until then.
 */
package com.velrivex.samaya.ui.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri

import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * The broadcast receiver of Android Chrome Custom Tabs that handles the action of opening the
 * organization's site in a new tab.
 */
class ChromeCustomTabActionReceiver : BroadcastReceiver() {

    @Inject
    lateinit var sharedPref: SharedPreferences

    override fun onReceive(context: Context?, intent: Intent?) {

        // Injecting this receiver here
        AndroidInjection.inject(this, context)

        // Only broadcasts that carry a data string are handled, and the string itself is used only
        // for this check.
        if (intent?.dataString != null) {
            // A missing extra gives -1, which matches no branch, so nothing opens.
            val actionSource = intent.getIntExtra("com.velrivex.samaya.customtabsdemos.ACTION_SOURCE", -1)

            when (actionSource) {
                10 -> {
                    val orgSiteUrl = StringBuilder("https://")
                        .append(sharedPref.getString("ORG_SUB_DOMAIN", "") as String)
                        .append(".worktime.example").toString()

                    val intentTab = Intent(Intent.ACTION_VIEW)
                    // A receiver's context is not an activity, so starting an activity from it
                    // needs the new task flag.
                    intentTab.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intentTab.setData(Uri.parse(orgSiteUrl))
                    context!!.startActivity(intentTab)
                }
            }
        }
    }
}
