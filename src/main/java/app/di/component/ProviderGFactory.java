package app.di.component;

import javax.inject.Provider;

public class ProviderGFactory implements Provider {
    public final AppComponent appComponent;

    public ProviderGFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Each get() creates a new SubcomponentBuilderV2; nothing is cached between calls.
     */
    @Override
    public Object get() {
        return appComponent.new SubcomponentBuilderV2(null);
    }
}
