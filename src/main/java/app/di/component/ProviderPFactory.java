package app.di.component;

import javax.inject.Provider;

public class ProviderPFactory implements Provider {
    public final AppComponent appComponent;

    public ProviderPFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Each get() creates a new SubcomponentBuilderP0; nothing is cached between calls.
     */
    @Override
    public Object get() {
        return appComponent.new SubcomponentBuilderP0(null);
    }
}
