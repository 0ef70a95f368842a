/*
 * Makes DailyPunchFragmentSubcomponentBuilder objects through the held AppComponent, the outer
 * instance the inner builder class needs. The Provider is raw, so get() returns Object for callers
 * to cast.
 */
package app.di.component;

import javax.inject.Provider;

public class DailyPunchFragmentSubcomponentBuilderProvider implements Provider {
    public final AppComponent appComponent;

    public DailyPunchFragmentSubcomponentBuilderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Each get() creates a new DailyPunchFragmentSubcomponentBuilder; nothing is cached between calls.
     */
    @Override
    public Object get() {
        return appComponent.new DailyPunchFragmentSubcomponentBuilder(null);
    }
}
