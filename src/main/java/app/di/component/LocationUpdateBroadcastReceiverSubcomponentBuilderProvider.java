/*
 * Provides LocationUpdateBroadcastReceiverSubcomponentBuilder objects, each created as an inner
 * instance of the AppComponent passed to the constructor and tied to it. Provider is raw, so get()
 * returns Object.
 */
package app.di.component;

import javax.inject.Provider;

public class LocationUpdateBroadcastReceiverSubcomponentBuilderProvider implements Provider {
    public final AppComponent appComponent;

    public LocationUpdateBroadcastReceiverSubcomponentBuilderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Each get() creates a new LocationUpdateBroadcastReceiverSubcomponentBuilder; nothing is cached between calls.
     */
    @Override
    public Object get() {
        return appComponent.new LocationUpdateBroadcastReceiverSubcomponentBuilder(null);
    }
}
