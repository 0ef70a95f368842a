/*
 * Supplies ChromeCustomTabActionReceiverSubcomponentBuilder objects, each an inner instance of the
 * AppComponent passed to the constructor. Provider is used without a type argument, so get()
 * returns Object.
 */
package app.di.component;

import javax.inject.Provider;

public class ChromeCustomTabActionReceiverSubcomponentBuilderProvider implements Provider {
    public final AppComponent appComponent;

    public ChromeCustomTabActionReceiverSubcomponentBuilderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Each get() creates a new ChromeCustomTabActionReceiverSubcomponentBuilder; nothing is cached between calls.
     */
    @Override
    public Object get() {
        return appComponent.new ChromeCustomTabActionReceiverSubcomponentBuilder(null);
    }
}
