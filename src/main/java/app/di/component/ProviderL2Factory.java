package app.di.component;

import javax.inject.Provider;

public class ProviderL2Factory implements Provider {
    public final AppComponent appComponent;

    public ProviderL2Factory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Each get() creates a new SubcomponentBuilderR2; nothing is cached between calls.
     */
    @Override
    public Object get() {
        return appComponent.new SubcomponentBuilderR2(null);
    }
}
