/*
 * Hands out SplashActivitySubcomponentBuilder objects created through the stored AppComponent,
 * whose inner class they are. get() is typed Object because Provider is used raw.
 */
package app.di.component;

import javax.inject.Provider;

public class SplashActivitySubcomponentBuilderProvider implements Provider {
    public final AppComponent appComponent;

    public SplashActivitySubcomponentBuilderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Each get() creates a new SplashActivitySubcomponentBuilder; nothing is cached between calls.
     */
    @Override
    public Object get() {
        return appComponent.new SplashActivitySubcomponentBuilder(null);
    }
}
