package app.di.component;

import javax.inject.Provider;

public class ProviderLFactory implements Provider {
    public final AppComponent appComponent;

    public ProviderLFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Each get() creates a new SubcomponentBuilderL2; nothing is cached between calls.
     */
    @Override
    public Object get() {
        return appComponent.new SubcomponentBuilderL2(null);
    }
}
