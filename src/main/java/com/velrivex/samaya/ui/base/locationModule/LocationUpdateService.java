/*
 * IntentService that handles location update intents on its worker thread, one at a time, and
 * caches the latest fix in shared preferences. onCreate performs injection, and each
 * onHandleIntent call with the matching action writes three keys from the result's last location:
 * the mock-provider flag, the "latitude,longitude" text, and the handling time.
 */
package com.velrivex.samaya.ui.base.locationModule;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.location.LocationResult;

import app.data.prefs.PreferenceHelper;
import dagger.android.AndroidInjection;

import java.util.Date;

import kotlin.text.StringsKt;

public final class LocationUpdateService extends IntentService {
    public SharedPreferences sharedPref;

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection runs after super.onCreate and before any onHandleIntent call, which reads
        // sharedPref.
        AndroidInjection.inject(this);
    }

    public LocationUpdateService() {
        // The name is given to the service's worker thread.
        super("LocationUpdateService");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        if (intent != null) {
            // The ignore-case comparison returns false for a null action, so such intents are
            // ignored.
            if (StringsKt.equals(intent.getAction(), "com.velrivex.samaya.gms.location.sample.locationupdatespendingintent.action.PROCESS_UPDATES", true)) {
                LocationResult locationResult = LocationResult.extractResult(intent);
                // When there is no result or no last location, nothing is written and the earlier
                // values stay.
                if (locationResult != null && locationResult.getLastLocation() != null) {
                    PreferenceHelper.INSTANCE.putPreference(this.sharedPref, "LOCATION_MOCKING_PROVIDER", locationResult.getLastLocation().isFromMockProvider());
                    StringBuilder sb = new StringBuilder();
                    sb.append(locationResult.getLastLocation().getLatitude());
                    sb.append(",");
                    sb.append(locationResult.getLastLocation().getLongitude());
                    PreferenceHelper.INSTANCE.putPreference(this.sharedPref, "LOCATION_RESULT", sb.toString());
                    // Records when this intent was handled, as Date.toString text, not the fix
                    // time.
                    PreferenceHelper.INSTANCE.putPreference(this.sharedPref, "LOCATION_RESULT_TIME", String.valueOf(new Date()));
                }
            }
        }
    }
}
