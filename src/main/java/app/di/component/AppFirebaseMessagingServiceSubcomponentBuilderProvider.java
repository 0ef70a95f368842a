/*
 * Hands out AppFirebaseMessagingServiceSubcomponentBuilder objects. Each one is an inner instance
 * of the AppComponent given at construction, so it is tied to that component. Provider is used
 * raw, so get() returns Object and callers cast.
 */
package app.di.component;

import javax.inject.Provider;

public class AppFirebaseMessagingServiceSubcomponentBuilderProvider implements Provider {
    public final AppComponent appComponent;

    public AppFirebaseMessagingServiceSubcomponentBuilderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Each get() creates a new AppFirebaseMessagingServiceSubcomponentBuilder; nothing is cached between calls.
     */
    @Override
    public Object get() {
        return appComponent.new AppFirebaseMessagingServiceSubcomponentBuilder(null);
    }
}
