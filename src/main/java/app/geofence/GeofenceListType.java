/*
 * Gson TypeToken that keeps the List of GeofenceDetails element type for deserialization.
 */
package app.geofence;

import com.velrivex.samaya.data.db.punch.GeofenceDetails;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class GeofenceListType extends TypeToken<List<? extends GeofenceDetails>> {
}
