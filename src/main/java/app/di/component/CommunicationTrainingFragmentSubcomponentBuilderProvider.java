/*
 * Yields CommunicationTrainingFragmentSubcomponentBuilder objects created through the stored
 * AppComponent, whose inner class the builder is, so all builders share that component. get()
 * returns Object because the Provider is raw.
 */
package app.di.component;

import javax.inject.Provider;

public class CommunicationTrainingFragmentSubcomponentBuilderProvider implements Provider {
    public final AppComponent appComponent;

    public CommunicationTrainingFragmentSubcomponentBuilderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Each get() creates a new CommunicationTrainingFragmentSubcomponentBuilder; nothing is cached between calls.
     */
    @Override
    public Object get() {
        return appComponent.new CommunicationTrainingFragmentSubcomponentBuilder(null);
    }
}
