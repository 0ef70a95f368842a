/*
 * Builder base that Dagger's Android injection uses for LocationUpdateService injectors.
 */
package app.di;

import dagger.android.AndroidInjector;
import com.velrivex.samaya.ui.base.locationModule.LocationUpdateService;

public abstract class LocationServiceInjector extends AndroidInjector.Builder<LocationUpdateService> {

}
