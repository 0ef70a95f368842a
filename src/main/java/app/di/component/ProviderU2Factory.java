package app.di.component;

import javax.inject.Provider;

public class ProviderU2Factory implements Provider {
    public final AppComponent appComponent;

    public ProviderU2Factory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Each get() creates a new SubcomponentBuilderT2; nothing is cached between calls.
     */
    @Override
    public Object get() {
        return appComponent.new SubcomponentBuilderT2(null);
    }
}
