/*
 * Dagger provider that returns a File named app_cache inside the injected context's cache
 * directory.
 */
package app.di;

import dagger.internal.Preconditions;

import android.content.Context;

import java.io.File;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class CacheDirProvider implements Provider {
    public final MiscModule miscModule;
    public final Provider<Context> contextProvider;

    public CacheDirProvider(MiscModule miscModule, Provider<Context> contextProvider) {
        this.miscModule = miscModule;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        MiscModule module = miscModule;
        // The context is taken from its provider before the module check, so that provider runs
        // even when a null module then ends the call with an exception.
        Context context = contextProvider.get();
        if (module == null) {
            throw null;
        }
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }
        // Only a path object is made here; nothing is created or checked on disk.
        File file = new File(context.getCacheDir(), "app_cache");
        Preconditions.checkNotNull(file, "Cannot return null from a non-@Nullable @Provides method");
        return file;
    }
}
