package app.di.component;

import javax.inject.Provider;

public class ProviderM2Factory implements Provider {
    public final AppComponent appComponent;

    public ProviderM2Factory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Each get() creates a new SubcomponentBuilderL0; nothing is cached between calls.
     */
    @Override
    public Object get() {
        return appComponent.new SubcomponentBuilderL0(null);
    }
}
