package app.di.component;

import javax.inject.Provider;

public class ProviderQ2Factory implements Provider {
    public final AppComponent appComponent;

    public ProviderQ2Factory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Each get() creates a new SubcomponentBuilderH; nothing is cached between calls.
     */
    @Override
    public Object get() {
        return appComponent.new SubcomponentBuilderH(null);
    }
}
