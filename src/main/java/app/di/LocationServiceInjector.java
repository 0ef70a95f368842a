package app.di;

import com.velrivex.samaya.ui.base.locationModule.LocationUpdateService;

/**
 * Injector base typed to LocationUpdateService; declares no members itself.
 */
public abstract class LocationServiceInjector extends m.a.a.a_2<LocationUpdateService> {

}
