// Stand-in for Google Play services' FusedLocationProviderClient (play-services-location), over the platform's LocationManager.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderClient {

    /** Registrations of the whole process, keyed by the PendingIntent or LocationCallback, as Play services keeps them. */
    private static final Map<Object, Registration> REGISTRATIONS = new HashMap<>();

    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    static String providerFor(LocationRequest request) {
        // One platform provider is picked by priority, where Play services fuses several location
        // sources.
        switch (request.getPriority()) {
            case LocationRequest.PRIORITY_HIGH_ACCURACY:
                return LocationManager.GPS_PROVIDER;
            case LocationRequest.PRIORITY_NO_POWER:
                return LocationManager.PASSIVE_PROVIDER;
            default:
                return LocationManager.NETWORK_PROVIDER;
        }
    }

    private LocationManager manager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The newest fix any provider knows, or null. Throws SecurityException without location permission. */
    public Task<Location> getLastLocation() {
        Location newest = null;
        LocationManager manager = manager();
        for (String provider : manager.getAllProviders()) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        return Tasks.forResult(newest);
    }

    /** Each fix is sent to the PendingIntent with a LocationResult in its extras. */
    public Task<Void> requestLocationUpdates(LocationRequest request, PendingIntent callbackIntent) {
        return register(request, callbackIntent, Looper.getMainLooper());
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        return register(request, callback, looper != null ? looper : Looper.myLooper());
    }

    public Task<Void> removeLocationUpdates(PendingIntent callbackIntent) {
        unregister(callbackIntent);
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        unregister(callback);
        return Tasks.forResult(null);
    }

    private Task<Void> register(LocationRequest request, Object target, Looper looper) {
        unregister(target);
        Registration registration = new Registration(request, target);
        synchronized (REGISTRATIONS) {
            REGISTRATIONS.put(target, registration);
        }
        // Only the fastest interval paces the platform updates; the request's interval and
        // smallest displacement, which Play services honours, are ignored.
        manager().requestLocationUpdates(providerFor(request), request.getFastestInterval(), 0f, registration, looper);
        return Tasks.forResult(null);
    }

    private void unregister(Object target) {
        Registration old;
        synchronized (REGISTRATIONS) {
            old = REGISTRATIONS.remove(target);
        }
        if (old != null) {
            manager().removeUpdates(old);
        }
    }

    private final class Registration implements LocationListener {
        private final Object target;
        private final long expiresAt;
        private int remaining;

        Registration(LocationRequest request, Object target) {
            this.target = target;
            this.remaining = request.getNumUpdates();
            long duration = request.getExpirationDuration();
            long now = SystemClock.elapsedRealtime();
            this.expiresAt = duration > Long.MAX_VALUE - now ? Long.MAX_VALUE : now + duration;
        }

        @Override
        public void onLocationChanged(Location location) {
            // Expiry is noticed only when a fix arrives, and that fix is dropped; Play services
            // stops updates at the expiry time itself.
            if (SystemClock.elapsedRealtime() > expiresAt) {
                unregister(target);
                return;
            }
            LocationResult result = LocationResult.create(Collections.singletonList(location));
            if (target instanceof PendingIntent) {
                try {
                    ((PendingIntent) target).send(context, 0, result.putInto(new Intent()));
                } catch (PendingIntent.CanceledException e) {
                    unregister(target);
                    return;
                }
            } else {
                ((LocationCallback) target).onLocationResult(result);
            }
            if (--remaining <= 0) {
                unregister(target);
            }
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        /**
         * Does nothing, so LocationCallback.onLocationAvailability is never called, unlike Play
         * services.
         */
        @Override
        public void onProviderDisabled(String provider) {
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    }
}
