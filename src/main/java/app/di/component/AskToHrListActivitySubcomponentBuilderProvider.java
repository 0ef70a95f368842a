/*
 * Creates AskToHrListActivitySubcomponentBuilder objects bound to the AppComponent passed in,
 * because the builder is an inner class of it. The raw Provider type leaves get() returning
 * Object.
 */
package app.di.component;

import javax.inject.Provider;

public class AskToHrListActivitySubcomponentBuilderProvider implements Provider {
    public final AppComponent appComponent;

    public AskToHrListActivitySubcomponentBuilderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Each get() creates a new AskToHrListActivitySubcomponentBuilder; nothing is cached between calls.
     */
    @Override
    public Object get() {
        return appComponent.new AskToHrListActivitySubcomponentBuilder(null);
    }
}
