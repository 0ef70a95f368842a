package app.di.component;

import javax.inject.Provider;

public class ProviderF2Factory implements Provider {
    public final AppComponent appComponent;

    public ProviderF2Factory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Each get() creates a new SubcomponentBuilderJ; nothing is cached between calls.
     */
    @Override
    public Object get() {
        return appComponent.new SubcomponentBuilderJ(null);
    }
}
