// Stand-in for Google Play services' GeofencingRequest (play-services-location).
package com.google.android.gms.location;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GeofencingRequest {

    public static final int INITIAL_TRIGGER_ENTER = 1;
    /**
     * No INITIAL_TRIGGER_DWELL, which Play services defines as 4.
     */
    public static final int INITIAL_TRIGGER_EXIT = 2;

    final List<CircularGeofence> geofences;
    final int initialTrigger;

    private GeofencingRequest(List<CircularGeofence> geofences, int initialTrigger) {
        this.geofences = Collections.unmodifiableList(new ArrayList<>(geofences));
        this.initialTrigger = initialTrigger;
    }

    public static final class Builder {
        private final List<CircularGeofence> geofences = new ArrayList<>();
        private int initialTrigger = INITIAL_TRIGGER_ENTER | INITIAL_TRIGGER_EXIT;

        public Builder setInitialTrigger(int initialTrigger) {
            this.initialTrigger = initialTrigger;
            return this;
        }

        /** Only geofences built by Geofence.Builder are accepted. */
        public Builder addGeofences(List<Geofence> geofences) {
            if (geofences != null) {
                for (Geofence geofence : geofences) {
                    if (!(geofence instanceof CircularGeofence)) {
                        throw new IllegalArgumentException("Geofence must be created using Geofence.Builder.");
                    }
                    this.geofences.add((CircularGeofence) geofence);
                }
            }
            return this;
        }

        public GeofencingRequest build() {
            if (geofences.isEmpty()) {
                throw new IllegalArgumentException("No geofence has been added to this request.");
            }
            return new GeofencingRequest(geofences, initialTrigger);
        }
    }
}
