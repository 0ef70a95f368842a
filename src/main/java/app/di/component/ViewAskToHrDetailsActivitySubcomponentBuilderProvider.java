/*
 * Makes ViewAskToHrDetailsActivitySubcomponentBuilder objects on the AppComponent given at
 * construction, the outer instance the inner builder class requires. Provider is used raw, so
 * get() returns Object.
 */
package app.di.component;

import javax.inject.Provider;

public class ViewAskToHrDetailsActivitySubcomponentBuilderProvider implements Provider {
    public final AppComponent appComponent;

    public ViewAskToHrDetailsActivitySubcomponentBuilderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Each get() creates a new ViewAskToHrDetailsActivitySubcomponentBuilder; nothing is cached between calls.
     */
    @Override
    public Object get() {
        return appComponent.new ViewAskToHrDetailsActivitySubcomponentBuilder(null);
    }
}
