/*
 * Supplies ProfileActivitySubcomponentBuilder objects made on the AppComponent held in
 * appComponent, their required outer instance. Provider is used raw, so get() returns Object.
 */
package app.di.component;

import javax.inject.Provider;

public class ProfileActivitySubcomponentBuilderProvider implements Provider {
    public final AppComponent appComponent;

    public ProfileActivitySubcomponentBuilderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Each get() creates a new ProfileActivitySubcomponentBuilder; nothing is cached between calls.
     */
    @Override
    public Object get() {
        return appComponent.new ProfileActivitySubcomponentBuilder(null);
    }
}
