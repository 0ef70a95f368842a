// Stand-in for Google Play services' SettingsClient (play-services-location): checks the platform's location providers.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SettingsClient {

    private final Context context;

    SettingsClient(Context context) {
        this.context = context;
    }

    /**
     * Passes when location is on and every request's provider (GPS for high accuracy, else the network provider) is
     * enabled; otherwise fails with a ResolvableApiException whose resolution opens the location settings.
     */
    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return Tasks.forException(new ApiException(new Status(
                    LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE, "no location service")));
        }
        boolean gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean satisfied = manager.isLocationEnabled();
        for (LocationRequest locationRequest : request.getLocationRequests()) {
            String provider = FusedLocationProviderClient.providerFor(locationRequest);
            if (!LocationManager.PASSIVE_PROVIDER.equals(provider) && !manager.isProviderEnabled(provider)) {
                satisfied = false;
            }
        }
        if (satisfied) {
            return Tasks.forResult(new LocationSettingsResponse(gps, network));
        }
        // Unlike Play services, whose resolution shows a dialog that turns location on in place,
        // this resolution only starts the system location settings screen.
        Intent settings = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        PendingIntent resolution = PendingIntent.getActivity(context, 0, settings, PendingIntent.FLAG_IMMUTABLE);
        return Tasks.forException(new ResolvableApiException(new Status(
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED, "location settings are not satisfied", resolution)));
    }
}
