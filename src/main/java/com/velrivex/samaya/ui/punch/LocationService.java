/*
 * Bound service that sets up a fused location client and a high-accuracy request for a single fix,
 * and offers removeLocationUpdates to stop updates and, if asked, the service. Clients bind
 * through LocationBinder. When all clients have unbound, updates are removed and the service stops
 * itself.
 */
package com.velrivex.samaya.ui.punch;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import kotlin.jvm.internal.Intrinsics;

public final class LocationService extends Service {

  public final LocationBinder binder = new LocationBinder();
  public FusedLocationProviderClient fusedLocationClient;
  public LocationRequest locationRequest;
  public LocationCallback locationCallback;

  @Override
  public void onCreate() {
    super.onCreate();
    FusedLocationProviderClient client = LocationServices.getFusedLocationProviderClient(this);
    Intrinsics.checkExpressionValueIsNotNull(client, "LocationServices.getFuse\u2026ationProviderClient(this)");
    fusedLocationClient = client;

    locationCallback = new LocationCallback() {
    };

    // One high-accuracy fix: requested every 5 s, accepted as often as every 2.5 s, delivered
    // after at most 10 s of batching, and the request expires after 10 s.
    locationRequest = new LocationRequest();
    locationRequest.setInterval(5000L);

    locationRequest.setFastestInterval(2500L);
    locationRequest.setPriority(
        LocationRequest.PRIORITY_HIGH_ACCURACY);
    locationRequest.setNumUpdates(1);
    locationRequest.setExpirationDuration(10000L);
    locationRequest.setMaxWaitTime(10000L);
  }

  /**
   * Needs onCreate to have run, since a missing client or callback throws the Kotlin
   * uninitialized-property error. A SecurityException from the client is caught, and in that case
   * stopSelf is not reached even when stopService is true.
   */
  public final void removeLocationUpdates(boolean stopService) {
    try {
      FusedLocationProviderClient fusedLocationProviderClient = fusedLocationClient;

      if (fusedLocationProviderClient != null) {
        LocationCallback callback = locationCallback;
        if (callback == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mLocationCallback");
          throw null;
        }
        fusedLocationProviderClient.removeLocationUpdates(callback);
        if (stopService) {
          stopSelf();
        }
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("mFusedLocationClient");
        throw null;
      }
    } catch (SecurityException ignored) {
    }
  }

  @Override
  public IBinder onBind(Intent intent) {
    return binder;
  }

  @Override
  public boolean onUnbind(Intent intent) {
    removeLocationUpdates(true);
    // Returning true asks the system to call onRebind when clients bind again.
    return true;
  }

  @Override
  public void onDestroy() {
  }

  public final class LocationBinder extends Binder {
  }
}
