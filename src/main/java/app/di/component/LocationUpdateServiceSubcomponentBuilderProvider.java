/*
 * Creates LocationUpdateServiceSubcomponentBuilder objects through the stored AppComponent, the
 * outer instance their inner class needs. get() is typed Object because the Provider has no type
 * argument.
 */
package app.di.component;

import javax.inject.Provider;

public class LocationUpdateServiceSubcomponentBuilderProvider implements Provider {
    public final AppComponent appComponent;

    public LocationUpdateServiceSubcomponentBuilderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Each get() creates a new LocationUpdateServiceSubcomponentBuilder; nothing is cached between calls.
     */
    @Override
    public Object get() {
        return appComponent.new LocationUpdateServiceSubcomponentBuilder(null);
    }
}
