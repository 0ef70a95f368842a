/*
 * Returns DashboardFragmentSubcomponentBuilder objects tied to the AppComponent given at
 * construction, because the builder is its inner class. get() is typed Object because Provider is
 * used raw.
 */
package app.di.component;

import javax.inject.Provider;

public class DashboardFragmentSubcomponentBuilderProvider implements Provider {
    public final AppComponent appComponent;

    public DashboardFragmentSubcomponentBuilderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Each get() creates a new DashboardFragmentSubcomponentBuilder; nothing is cached between calls.
     */
    @Override
    public Object get() {
        return appComponent.new DashboardFragmentSubcomponentBuilder(null);
    }
}
