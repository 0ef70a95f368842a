package app.di.component;

import javax.inject.Provider;

public class ProviderEFactory implements Provider {
    public final AppComponent appComponent;

    public ProviderEFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Each get() creates a new SubcomponentBuilderE; nothing is cached between calls.
     */
    @Override
    public Object get() {
        return appComponent.new SubcomponentBuilderE(null);
    }
}
