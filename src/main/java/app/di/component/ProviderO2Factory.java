package app.di.component;

import javax.inject.Provider;

public class ProviderO2Factory implements Provider {
    public final AppComponent appComponent;

    public ProviderO2Factory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Each get() creates a new SubcomponentBuilderH0; nothing is cached between calls.
     */
    @Override
    public Object get() {
        return appComponent.new SubcomponentBuilderH0(null);
    }
}
