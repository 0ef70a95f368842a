/*
 * Builder base that Dagger's Android injection uses for GeofenceService injectors.
 */
package app.di;

import dagger.android.AndroidInjector;
import com.velrivex.samaya.ui.punch.geofenceModule.GeofenceService;

public abstract class GeofenceServiceInjector extends AndroidInjector.Builder<GeofenceService> {

}
