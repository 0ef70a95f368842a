/*
 * Turns a list of stored fence records into Play services geofences and registers them against one
 * broadcast PendingIntent aimed at GeofenceBroadcastReceiver. Each call first removes whatever was
 * registered under that PendingIntent. It then builds one circular, never-expiring fence per
 * record, keyed by the record's name and watching both entry and exit. Because removal comes
 * first, an empty list clears every fence. The class only holds the static register method.
 */
package com.velrivex.samaya.ui.punch.geofenceModule;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.velrivex.samaya.data.db.punch.GeofenceDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers the stored geofences with Play services, each under its name, so that entering or
 * leaving one reaches GeofenceBroadcastReceiver. The new set replaces the registered one.
 */
public final class GeofenceRegistrar {

  /**
   * No instances: register is static and keeps no state between calls.
   */
  private GeofenceRegistrar() {
  }

  /**
   * Callers must hold location permission, since the lint check is suppressed.
   */
  @SuppressLint("MissingPermission")
  public static void register(Context context, List<GeofenceDetails> geofenceDetails) {
    GeofencingClient geofencingClient = LocationServices.getGeofencingClient(context);
    Intent intent = new Intent(context, GeofenceBroadcastReceiver.class);
    // Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent on every call, which
    // is what lets removeGeofences drop the fences an earlier call added.
    PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    // Both removal and the later add return Play services Tasks that are not awaited here.
    geofencingClient.removeGeofences(pendingIntent);
    // A request needs at least one geofence.
    if (geofenceDetails.isEmpty()) {
      return;
    }
    List<Geofence> geofences = new ArrayList<>();
    for (GeofenceDetails details : geofenceDetails) {
      // The request id is what the receiver gets back for each transition, so it is the only way
      // to tell fences apart there; the radius is in metres.
      geofences.add(new Geofence.Builder()
          .setRequestId(details.getName())
          .setCircularRegion(details.getLatitude(), details.getLongitude(), details.getRadius())
          .setExpirationDuration(Geofence.NEVER_EXPIRE)
          .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT)
          .build());
    }
    GeofencingRequest request = new GeofencingRequest.Builder()
        // No initial trigger: each fetch registers the fences again, and a phone already inside
        // one must not be reported as entering it once more; only crossings are events.
        .setInitialTrigger(0)
        .addGeofences(geofences)
        .build();
    geofencingClient.addGeofences(request, pendingIntent);
  }
}
