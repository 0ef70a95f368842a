package app.di;

import com.velrivex.samaya.ui.base.locationModule.LocationUpdateBroadcastReceiver;

/**
 * Abstract injector base for LocationUpdateBroadcastReceiver; declares no members of its own.
 */
public abstract class LocationUpdateBroadcastReceiverInjector extends m.a.a.a_2<LocationUpdateBroadcastReceiver> {
}
