/*
 * Dagger provider that turns the directory File from its provider into an OkHttp Cache. That is
 * the type OkHttpClientProvider takes for its client.
 */
package app.di;

import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Cache;

public final class FileCacheProvider implements Provider {
    public final MiscModule miscModule;
    public final Provider<File> fileProvider;

    public FileCacheProvider(MiscModule miscModule, Provider<File> fileProvider) {
        this.miscModule = miscModule;
        this.fileProvider = fileProvider;
    }

    @Override
    public Object get() {
        MiscModule module = miscModule;
        // The file is obtained before either null check. A null module or a null file ends the
        // call with an exception, and no Cache is built.
        File file = fileProvider.get();
        if (module == null) {
            throw null;
        }
        if (file == null) {
            Intrinsics.checkParameterIsNotNull(file, "file");
            throw null;
        }
        // 10 MB HTTP response cache
        Cache cache = new Cache(file, 10000000L);
        Preconditions.checkNotNull(cache, "Cannot return null from a non-@Nullable @Provides method");
        return cache;
    }
}
