/*
 * Produces GeofenceServiceSubcomponentBuilder objects as inner instances of the stored
 * AppComponent, so each is tied to that component. get() is typed Object because Provider is used
 * raw.
 */
package app.di.component;

import javax.inject.Provider;

public class GeofenceServiceSubcomponentBuilderProvider implements Provider {
    public final AppComponent appComponent;

    public GeofenceServiceSubcomponentBuilderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Each get() creates a new GeofenceServiceSubcomponentBuilder; nothing is cached between calls.
     */
    @Override
    public Object get() {
        return appComponent.new GeofenceServiceSubcomponentBuilder(null);
    }
}
