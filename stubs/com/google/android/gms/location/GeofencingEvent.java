// Stand-in for Google Play services' GeofencingEvent (play-services-location): read from the extras GeofencingClient sends.
package com.google.android.gms.location;

import android.content.Intent;
import android.location.Location;

import java.util.ArrayList;
import java.util.List;

public class GeofencingEvent {

    private static final String EXTRA_ERROR_CODE = "gms_error_code";
    private static final String EXTRA_TRANSITION = "com.google.android.location.intent.extra.transition";
    private static final String EXTRA_REQUEST_IDS = "com.google.android.location.intent.extra.geofence_list";
    private static final String EXTRA_LOCATION = "com.google.android.location.intent.extra.triggering_location";

    private final int errorCode;
    private final int transition;
    private final List<Geofence> triggeringGeofences;
    private final Location triggeringLocation;

    private GeofencingEvent(int errorCode, int transition, List<Geofence> triggeringGeofences, Location location) {
        this.errorCode = errorCode;
        this.transition = transition;
        this.triggeringGeofences = triggeringGeofences;
        this.triggeringLocation = location;
    }

    /** The event in an Intent that GeofencingClient sent, or null for a null Intent. */
    public static GeofencingEvent fromIntent(Intent intent) {
        if (intent == null) {
            return null;
        }
        List<Geofence> geofences = null;
        ArrayList<String> ids = intent.getStringArrayListExtra(EXTRA_REQUEST_IDS);
        if (ids != null) {
            geofences = new ArrayList<>();
            for (String id : ids) {
                geofences.add(() -> id);
            }
        }
        return new GeofencingEvent(intent.getIntExtra(EXTRA_ERROR_CODE, -1), intent.getIntExtra(EXTRA_TRANSITION, -1),
                geofences, intent.getParcelableExtra(EXTRA_LOCATION));
    }

    static Intent transition(int transition, List<String> requestIds, Location location) {
        return new Intent().putExtra(EXTRA_TRANSITION, transition)
                .putStringArrayListExtra(EXTRA_REQUEST_IDS, new ArrayList<>(requestIds))
                .putExtra(EXTRA_LOCATION, location);
    }

    static Intent error(int errorCode) {
        return new Intent().putExtra(EXTRA_ERROR_CODE, errorCode);
    }

    /**
     * The code itself cannot be read; Play services offers getErrorCode.
     */
    public boolean hasError() {
        return errorCode != -1;
    }

    public int getGeofenceTransition() {
        return transition;
    }

    public List<Geofence> getTriggeringGeofences() {
        return triggeringGeofences;
    }

    public Location getTriggeringLocation() {
        return triggeringLocation;
    }
}
