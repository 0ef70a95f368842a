/*
 * Produces ReporteesDashboardFragmentSubcomponentBuilder objects, each an inner instance of the
 * AppComponent passed in and so tied to it. The raw Provider type makes get() return Object.
 */
package app.di.component;

import javax.inject.Provider;

public class ReporteesDashboardFragmentSubcomponentBuilderProvider implements Provider {
    public final AppComponent appComponent;

    public ReporteesDashboardFragmentSubcomponentBuilderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Each get() creates a new ReporteesDashboardFragmentSubcomponentBuilder; nothing is cached between calls.
     */
    @Override
    public Object get() {
        return appComponent.new ReporteesDashboardFragmentSubcomponentBuilder(null);
    }
}
