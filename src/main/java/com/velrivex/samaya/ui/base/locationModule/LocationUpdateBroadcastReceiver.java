/*
 * Receives location update broadcasts and caches the latest fix in shared preferences. For an
 * intent whose action matches (ignoring case), it extracts the LocationResult, then writes three
 * keys from its last location: whether a mock provider produced it, the "latitude,longitude" text,
 * and the time the broadcast was handled.
 */
package com.velrivex.samaya.ui.base.locationModule;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.location.LocationResult;

import app.data.prefs.PreferenceHelper;
import dagger.android.AndroidInjection;

import java.util.Date;

import kotlin.text.StringsKt;

public final class LocationUpdateBroadcastReceiver extends BroadcastReceiver {
    public SharedPreferences sharedPref;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Runs before any preference write because every write reads sharedPref.
        AndroidInjection.inject(this, context);
        if (intent != null) {
            if (StringsKt.equals(intent.getAction(), "com.velrivex.samaya.gms.location.sample.locationupdatespendingintent.action.PROCESS_UPDATES", true)) {
                LocationResult locationResult = LocationResult.extractResult(intent);
                // With no result or no last location nothing is written, so the previously cached
                // values remain.
                if (locationResult != null && locationResult.getLastLocation() != null) {
                    PreferenceHelper.INSTANCE.putPreference(this.sharedPref, "LOCATION_MOCKING_PROVIDER", locationResult.getLastLocation().isFromMockProvider());
                    StringBuilder sb = new StringBuilder();
                    // The text joins the two doubles with a comma, for example 12.5 and 77.25 give
                    // "12.5,77.25".
                    sb.append(locationResult.getLastLocation().getLatitude());
                    sb.append(",");
                    sb.append(locationResult.getLastLocation().getLongitude());
                    PreferenceHelper.INSTANCE.putPreference(this.sharedPref, "LOCATION_RESULT", sb.toString());
                    // Stores the Date.toString text of the handling time, not the fix time and not
                    // epoch milliseconds.
                    PreferenceHelper.INSTANCE.putPreference(this.sharedPref, "LOCATION_RESULT_TIME", String.valueOf(new Date()));
                }
            }
        }
    }
}
