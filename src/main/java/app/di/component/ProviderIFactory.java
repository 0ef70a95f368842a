package app.di.component;

import javax.inject.Provider;

public class ProviderIFactory implements Provider {
    public final AppComponent appComponent;

    public ProviderIFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Each get() creates a new SubcomponentBuilderA; nothing is cached between calls.
     */
    @Override
    public Object get() {
        return appComponent.new SubcomponentBuilderA(null);
    }
}
