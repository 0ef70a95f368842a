package app.di.component;

import javax.inject.Provider;

public class ProviderHFactory implements Provider {
    public final AppComponent appComponent;

    public ProviderHFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Each get() creates a new SubcomponentBuilderD0; nothing is cached between calls.
     */
    @Override
    public Object get() {
        return appComponent.new SubcomponentBuilderD0(null);
    }
}
