package app.di.component;

import javax.inject.Provider;

public class ProviderN2Factory implements Provider {
    public final AppComponent appComponent;

    public ProviderN2Factory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Each get() creates a new SubcomponentBuilderP2; nothing is cached between calls.
     */
    @Override
    public Object get() {
        return appComponent.new SubcomponentBuilderP2(null);
    }
}
