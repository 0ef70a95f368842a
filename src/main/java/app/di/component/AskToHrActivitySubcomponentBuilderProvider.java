/*
 * Produces AskToHrActivitySubcomponentBuilder instances as inner objects of the stored
 * AppComponent, so each belongs to that component. Provider is used raw, so get() is typed Object.
 */
package app.di.component;

import javax.inject.Provider;

public class AskToHrActivitySubcomponentBuilderProvider implements Provider {
    public final AppComponent appComponent;

    public AskToHrActivitySubcomponentBuilderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Each get() creates a new AskToHrActivitySubcomponentBuilder; nothing is cached between calls.
     */
    @Override
    public Object get() {
        return appComponent.new AskToHrActivitySubcomponentBuilder(null);
    }
}
