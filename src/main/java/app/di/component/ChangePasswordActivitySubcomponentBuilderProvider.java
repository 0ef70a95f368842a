/*
 * Gives each caller a ChangePasswordActivitySubcomponentBuilder built on the AppComponent held in
 * appComponent, which the inner builder class needs. get() is typed Object because Provider is
 * used raw.
 */
package app.di.component;

import javax.inject.Provider;

public class ChangePasswordActivitySubcomponentBuilderProvider implements Provider {
    public final AppComponent appComponent;

    public ChangePasswordActivitySubcomponentBuilderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Each get() creates a new ChangePasswordActivitySubcomponentBuilder; nothing is cached between calls.
     */
    @Override
    public Object get() {
        return appComponent.new ChangePasswordActivitySubcomponentBuilder(null);
    }
}
