package app.di.component;

import javax.inject.Provider;

public class ProviderBFactory implements Provider {
    public final AppComponent appComponent;

    public ProviderBFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Each get() creates a new SubcomponentBuilderB0; nothing is cached between calls.
     */
    @Override
    public Object get() {
        return appComponent.new SubcomponentBuilderB0(null);
    }
}
