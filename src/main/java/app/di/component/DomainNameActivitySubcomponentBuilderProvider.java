/*
 * Creates DomainNameActivitySubcomponentBuilder objects on the AppComponent kept in appComponent,
 * which the inner builder class needs as its outer instance. The raw Provider makes get() return
 * Object.
 */
package app.di.component;

import javax.inject.Provider;

public class DomainNameActivitySubcomponentBuilderProvider implements Provider {
    public final AppComponent appComponent;

    public DomainNameActivitySubcomponentBuilderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Each get() creates a new DomainNameActivitySubcomponentBuilder; nothing is cached between calls.
     */
    @Override
    public Object get() {
        return appComponent.new DomainNameActivitySubcomponentBuilder(null);
    }
}
