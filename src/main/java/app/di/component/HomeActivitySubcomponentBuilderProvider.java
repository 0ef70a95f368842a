/*
 * Hands out HomeActivitySubcomponentBuilder objects built on the AppComponent given at
 * construction, their required outer instance. Provider is used raw, so get() returns Object for
 * callers to cast.
 */
package app.di.component;

import javax.inject.Provider;

public class HomeActivitySubcomponentBuilderProvider implements Provider {
    public final AppComponent appComponent;

    public HomeActivitySubcomponentBuilderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Each get() creates a new HomeActivitySubcomponentBuilder; nothing is cached between calls.
     */
    @Override
    public Object get() {
        return appComponent.new HomeActivitySubcomponentBuilder(null);
    }
}
