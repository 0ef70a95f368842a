package app.di.component;

import javax.inject.Provider;

public class ProviderK2Factory implements Provider {
    public final AppComponent appComponent;

    public ProviderK2Factory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Each get() creates a new SubcomponentBuilderZ; nothing is cached between calls.
     */
    @Override
    public Object get() {
        return appComponent.new SubcomponentBuilderZ(null);
    }
}
