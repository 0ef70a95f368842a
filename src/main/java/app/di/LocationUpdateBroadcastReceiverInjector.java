/*
 * Declares the injector builder type for LocationUpdateBroadcastReceiver; it has no members of its
 * own.
 */
package app.di;

import dagger.android.AndroidInjector;
import com.velrivex.samaya.ui.base.locationModule.LocationUpdateBroadcastReceiver;

public abstract class LocationUpdateBroadcastReceiverInjector extends AndroidInjector.Builder<LocationUpdateBroadcastReceiver> {
}
