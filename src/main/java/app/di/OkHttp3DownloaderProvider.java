/*
 * Wraps the injected OkHttpClient in Picasso's OkHttp3Downloader, so images load through that
 * client and its interceptors. Each get() makes a new downloader after null checks on the module
 * and the client.
 */
package app.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;
import com.squareup.picasso.OkHttp3Downloader;

public final class OkHttp3DownloaderProvider implements Provider {
    public final MiscModule miscModule;
    public final Provider<OkHttpClient> okHttpClientProvider;

    public OkHttp3DownloaderProvider(MiscModule miscModule, Provider<OkHttpClient> okHttpClientProvider) {
        this.miscModule = miscModule;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    /**
     * Returns the object built around the client, not the OkHttpClient itself.
     * okHttpClientProvider.get() runs before the null checks, so the client is built even when
     * module is null.
     */
    @Override
    public Object get() {
        MiscModule module = miscModule;
        OkHttpClient okHttpClient = okHttpClientProvider.get();
        if (module == null) {
            throw null;
        }
        if (okHttpClient == null) {
            // This call throws, naming httpClient, so the throw after it is not reached.
            Intrinsics.checkParameterIsNotNull(okHttpClient, "httpClient");
            throw null;
        }
        // Picasso's downloader sends each image request through this client.
        OkHttp3Downloader downloader = new OkHttp3Downloader(okHttpClient);
        Preconditions.checkNotNull(downloader, "Cannot return null from a non-@Nullable @Provides method");
        return downloader;
    }
}
