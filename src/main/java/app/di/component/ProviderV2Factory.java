package app.di.component;

import javax.inject.Provider;

public class ProviderV2Factory implements Provider {
    public final AppComponent appComponent;

    public ProviderV2Factory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Each get() creates a new SubcomponentBuilderR0; nothing is cached between calls.
     */
    @Override
    public Object get() {
        return appComponent.new SubcomponentBuilderR0(null);
    }
}
