/*
 * Creates ViewCommunicationActivitySubcomponentBuilder objects bound to the AppComponent kept in
 * appComponent, because the builder is its inner class. The Provider is raw, so get() returns
 * Object for callers to cast.
 */
package app.di.component;

import javax.inject.Provider;

public class ViewCommunicationActivitySubcomponentBuilderProvider implements Provider {
    public final AppComponent appComponent;

    public ViewCommunicationActivitySubcomponentBuilderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Each get() creates a new ViewCommunicationActivitySubcomponentBuilder; nothing is cached between calls.
     */
    @Override
    public Object get() {
        return appComponent.new ViewCommunicationActivitySubcomponentBuilder(null);
    }
}
