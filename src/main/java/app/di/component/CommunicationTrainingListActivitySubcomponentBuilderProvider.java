/*
 * Provides CommunicationTrainingListActivitySubcomponentBuilder objects. Each is made as an inner
 * instance of the AppComponent given at construction and so is bound to it. Provider is used raw,
 * so get() returns Object.
 */
package app.di.component;

import javax.inject.Provider;

public class CommunicationTrainingListActivitySubcomponentBuilderProvider implements Provider {
    public final AppComponent appComponent;

    public CommunicationTrainingListActivitySubcomponentBuilderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Each get() creates a new CommunicationTrainingListActivitySubcomponentBuilder; nothing is cached between calls.
     */
    @Override
    public Object get() {
        return appComponent.new CommunicationTrainingListActivitySubcomponentBuilder(null);
    }
}
