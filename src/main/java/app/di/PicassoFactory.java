/*
 * Builds a new Picasso image loader on every get from the injected Context and OkHttp3Downloader;
 * the instance is not cached here.
 */
package app.di;

import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import javax.inject.Provider;

import dagger.internal.Preconditions;

import android.content.Context;

public final class PicassoFactory implements Provider {
    public final MiscModule module;
    public final Provider<Context> contextProvider;
    public final Provider<OkHttp3Downloader> downloaderProvider;

    public PicassoFactory(MiscModule module, Provider<Context> contextProvider, Provider<OkHttp3Downloader> downloaderProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.downloaderProvider = downloaderProvider;
    }

    @Override
    public Object get() {
        // Picasso.Builder rejects a null Context and keeps the application context, so an Activity
        // context passed in is not held.
        Context context = contextProvider.get();
        OkHttp3Downloader okHttp3Downloader = downloaderProvider.get();
        // Builds the image loader around the given downloader
        Picasso picasso = new Picasso.Builder(context).downloader(okHttp3Downloader).build();
        // Builder.build never returns null, so this check cannot throw.
        Preconditions.checkNotNull(picasso, "Cannot return null from a non-@Nullable @Provides method");
        return picasso;
    }
}
