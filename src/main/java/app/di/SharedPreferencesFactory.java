/*
 * Opens a SharedPreferences file whose name comes from the name provider. Each get() fetches the
 * name and the context, checks the module, the name and the context for null, and then asks the
 * context for the file.
 */
package app.di;

import dagger.internal.Preconditions;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class SharedPreferencesFactory implements Provider {

    public final PreferencesModule module;

    public final Provider<String> nameProvider;

    public final Provider<Context> contextProvider;

    public SharedPreferencesFactory(PreferencesModule module,
        Provider<String> nameProvider, Provider<Context> contextProvider) {
        this.module = module;
        this.nameProvider = nameProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        String name = nameProvider.get();
        Context context = contextProvider.get();
        // A missing module fails the same way as calling its provider method would.
        if (module == null) {
            throw null;
        }
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(context, "context");
        // MODE_PRIVATE keeps the file to the calling app. The same name always opens the same
        // file, so every holder of that name shares its keys.
        SharedPreferences sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        Intrinsics.checkExpressionValueIsNotNull(sharedPreferences, "context.getSharedPrefere\u2026me, Context.MODE_PRIVATE)");
        Preconditions.checkNotNull(sharedPreferences, "Cannot return null from a non-@Nullable @Provides method");
        return sharedPreferences;
    }
}
