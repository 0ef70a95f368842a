package app.di.component;

import javax.inject.Provider;

public class ProviderR2Factory implements Provider {
    public final AppComponent appComponent;

    public ProviderR2Factory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Each get() creates a new SubcomponentBuilderN0; nothing is cached between calls.
     */
    @Override
    public Object get() {
        return appComponent.new SubcomponentBuilderN0(null);
    }
}
