package app.di.component;

import javax.inject.Provider;

public class ProviderJFactory implements Provider {
    public final AppComponent appComponent;

    public ProviderJFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Each get() creates a new SubcomponentBuilderN2; nothing is cached between calls.
     */
    @Override
    public Object get() {
        return appComponent.new SubcomponentBuilderN2(null);
    }
}
