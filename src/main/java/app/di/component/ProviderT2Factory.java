package app.di.component;

import javax.inject.Provider;

public class ProviderT2Factory implements Provider {
    public final AppComponent appComponent;

    public ProviderT2Factory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Each get() creates a new SubcomponentBuilderJ0; nothing is cached between calls.
     */
    @Override
    public Object get() {
        return appComponent.new SubcomponentBuilderJ0(null);
    }
}
