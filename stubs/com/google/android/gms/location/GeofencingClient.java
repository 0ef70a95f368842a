// Stand-in for Google Play services' GeofencingClient (play-services-location): circles watched against the platform's passive location fixes.
package com.google.android.gms.location;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GeofencingClient {

    static final int GEOFENCE_NOT_AVAILABLE = 1000;
    static final int GEOFENCE_INSUFFICIENT_LOCATION_PERMISSION = 1004;

    /** Registrations of the whole process, keyed by the PendingIntent that receives their events. */
    private static final Map<PendingIntent, Monitor> MONITORS = new HashMap<>();

    private final Context context;

    GeofencingClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private LocationManager manager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** Adds the request's geofences to those of the PendingIntent; one with a known request id replaces the old one. */
    public Task<Void> addGeofences(GeofencingRequest request, PendingIntent pendingIntent) {
        // Only fine location is checked; Play services also needs ACCESS_BACKGROUND_LOCATION from
        // Android 10 on.
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return Tasks.forException(new ApiException(new Status(GEOFENCE_INSUFFICIENT_LOCATION_PERMISSION,
                    "geofencing needs ACCESS_FINE_LOCATION")));
        }
        if (!manager().isLocationEnabled()) {
            return Tasks.forException(new ApiException(new Status(GEOFENCE_NOT_AVAILABLE, "location is off")));
        }
        Monitor monitor;
        boolean created = false;
        synchronized (MONITORS) {
            monitor = MONITORS.get(pendingIntent);
            if (monitor == null) {
                monitor = new Monitor(pendingIntent);
                MONITORS.put(pendingIntent, monitor);
                created = true;
            }
            // No cap on geofences; Play services allows 100 per app and fails with
            // GEOFENCE_TOO_MANY_GEOFENCES.
            monitor.add(request);
        }
        if (created) {
            // Only passive fixes are watched, so nothing fires unless other requests produce
            // fixes; Play services obtains locations itself.
            manager().requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, 0L, 0f, monitor, Looper.getMainLooper());
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeGeofences(PendingIntent pendingIntent) {
        Monitor monitor;
        synchronized (MONITORS) {
            monitor = MONITORS.remove(pendingIntent);
        }
        if (monitor != null) {
            manager().removeUpdates(monitor);
        }
        return Tasks.forResult(null);
    }

    private final class Monitor implements LocationListener {
        private final PendingIntent target;
        private final Map<String, CircularGeofence> fences = new LinkedHashMap<>();
        private final Map<String, Integer> initialTriggers = new HashMap<>();
        /** Whether the last fix lay inside each geofence; absent until the first fix after it was added. */
        private final Map<String, Boolean> inside = new HashMap<>();

        Monitor(PendingIntent target) {
            this.target = target;
        }

        void add(GeofencingRequest request) {
            for (CircularGeofence fence : request.geofences) {
                fences.put(fence.requestId, fence);
                initialTriggers.put(fence.requestId, request.initialTrigger);
                inside.remove(fence.requestId);
            }
        }

        @Override
        public void onLocationChanged(Location location) {
            List<String> entered = new ArrayList<>();
            List<String> exited = new ArrayList<>();
            synchronized (MONITORS) {
                Iterator<CircularGeofence> iterator = fences.values().iterator();
                while (iterator.hasNext()) {
                    CircularGeofence fence = iterator.next();
                    if (fence.expired()) {
                        iterator.remove();
                        inside.remove(fence.requestId);
                        continue;
                    }
                    boolean now = fence.contains(location);
                    Boolean before = inside.put(fence.requestId, now);
                    int transition = now ? Geofence.GEOFENCE_TRANSITION_ENTER : Geofence.GEOFENCE_TRANSITION_EXIT;
                    // The initial trigger flags carry the same values as the transitions they ask for.
                    boolean changed = before == null ? (initialTriggers.get(fence.requestId) & transition) != 0 : before != now;
                    if (changed && (fence.transitionTypes & transition) != 0) {
                        (now ? entered : exited).add(fence.requestId);
                    }
                }
            }
            send(GeofencingEvent.transition(Geofence.GEOFENCE_TRANSITION_ENTER, entered, location), !entered.isEmpty());
            send(GeofencingEvent.transition(Geofence.GEOFENCE_TRANSITION_EXIT, exited, location), !exited.isEmpty());
        }

        /** With location switched off, the geofences are dropped and the receiver is told so. */
        @Override
        public void onProviderDisabled(String provider) {
            if (!manager().isLocationEnabled()) {
                removeGeofences(target);
                send(GeofencingEvent.error(GEOFENCE_NOT_AVAILABLE), true);
            }
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        private void send(android.content.Intent fillIn, boolean wanted) {
            if (!wanted) {
                return;
            }
            try {
                target.send(context, 0, fillIn);
            } catch (PendingIntent.CanceledException e) {
                removeGeofences(target);
            }
        }
    }
}
