/*
 * Supplies FaceTrackerPreviewActivitySubcomponentBuilder objects, each an inner instance of the
 * AppComponent passed in and bound to it. Provider is raw, so get() returns Object.
 */
package app.di.component;

import javax.inject.Provider;

public class FaceTrackerPreviewActivitySubcomponentBuilderProvider implements Provider {
    public final AppComponent appComponent;

    public FaceTrackerPreviewActivitySubcomponentBuilderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Each get() creates a new FaceTrackerPreviewActivitySubcomponentBuilder; nothing is cached between calls.
     */
    @Override
    public Object get() {
        return appComponent.new FaceTrackerPreviewActivitySubcomponentBuilder(null);
    }
}
