package app.di;

import com.velrivex.samaya.ui.punch.geofenceModule.GeofenceService;

/**
 * Injector base typed to GeofenceService; declares no members itself.
 */
public abstract class GeofenceServiceInjector extends m.a.a.a_2<GeofenceService> {

}
