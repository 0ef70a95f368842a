package app.geofence;

import com.velrivex.samaya.data.db.punch.GeofenceDetails;

import java.util.List;

/**
 * Subclassing keeps List<GeofenceDetails> readable at runtime through the generic superclass.
 */
public final class GeofenceListType extends f.f.d.f0.a<List<? extends GeofenceDetails>> {
}
