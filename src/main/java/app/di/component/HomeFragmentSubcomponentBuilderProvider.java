/*
 * Gives HomeFragmentSubcomponentBuilder objects made through the held AppComponent, whose inner
 * class they are. The raw Provider leaves get() returning Object.
 */
package app.di.component;

import javax.inject.Provider;

public class HomeFragmentSubcomponentBuilderProvider implements Provider {
    public final AppComponent appComponent;

    public HomeFragmentSubcomponentBuilderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Each get() creates a new HomeFragmentSubcomponentBuilder; nothing is cached between calls.
     */
    @Override
    public Object get() {
        return appComponent.new HomeFragmentSubcomponentBuilder(null);
    }
}
