package app.di.component;

import javax.inject.Provider;

public class ProviderS2Factory implements Provider {
    public final AppComponent appComponent;

    public ProviderS2Factory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Each get() creates a new SubcomponentBuilderX2; nothing is cached between calls.
     */
    @Override
    public Object get() {
        return appComponent.new SubcomponentBuilderX2(null);
    }
}
