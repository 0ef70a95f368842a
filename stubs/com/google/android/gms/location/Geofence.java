// Stand-in for Google Play services' Geofence (play-services-location), as far as the app uses it.
package com.google.android.gms.location;

public interface Geofence {

    String getRequestId();
}
