/*
 * Returns LoginActivitySubcomponentBuilder objects bound to the AppComponent given at
 * construction, because the builder is its inner class. Provider is used raw, so get() returns
 * Object.
 */
package app.di.component;

import javax.inject.Provider;

public class LoginActivitySubcomponentBuilderProvider implements Provider {
    public final AppComponent appComponent;

    public LoginActivitySubcomponentBuilderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Each get() creates a new LoginActivitySubcomponentBuilder; nothing is cached between calls.
     */
    @Override
    public Object get() {
        return appComponent.new LoginActivitySubcomponentBuilder(null);
    }
}
