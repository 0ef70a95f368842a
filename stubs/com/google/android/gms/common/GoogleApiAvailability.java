// Stand-in for Google Play services' GoogleApiAvailability (play-services-base): this device has Play services.
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability {

    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    /** The location, maps and messaging stand-ins run on the device itself, so they are always there. */
    public int isGooglePlayServicesAvailable(Context context) {
        // SUCCESS for any non-null context; Play services checks installation.
        return context != null ? ConnectionResult.SUCCESS : ConnectionResult.SERVICE_MISSING;
    }
}
