package app.di.component;

import javax.inject.Provider;

public class ProviderP2Factory implements Provider {
    public final AppComponent appComponent;

    public ProviderP2Factory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Each get() creates a new SubcomponentBuilderF0; nothing is cached between calls.
     */
    @Override
    public Object get() {
        return appComponent.new SubcomponentBuilderF0(null);
    }
}
