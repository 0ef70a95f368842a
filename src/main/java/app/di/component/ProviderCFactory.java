package app.di.component;

import javax.inject.Provider;

public class ProviderCFactory implements Provider {
    public final AppComponent appComponent;

    public ProviderCFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Each get() creates a new SubcomponentBuilderC; nothing is cached between calls.
     */
    @Override
    public Object get() {
        return appComponent.new SubcomponentBuilderC(null);
    }
}
