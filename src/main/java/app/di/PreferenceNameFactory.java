package app.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Always returns the fixed name "samaya_sharedpref". The module is only checked for null and never
 * read.
 */
public final class PreferenceNameFactory implements Provider {

    public final PreferencesModule module;

    public PreferenceNameFactory(PreferencesModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // A missing module fails the same way as calling its provider method would.
        if (module == null) {
            throw null;
        }
        Preconditions.checkNotNull("samaya_sharedpref", "Cannot return null from a non-@Nullable @Provides method");
        return "samaya_sharedpref";
    }
}
