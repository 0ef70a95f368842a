package app.di;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

public final class HttpClientProvider implements Provider {
    public final MiscModule miscModule;
    public final Provider<OkHttpClient> okHttpClientProvider;

    public HttpClientProvider(MiscModule miscModule, Provider<OkHttpClient> okHttpClientProvider) {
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
            Intrinsics.f("httpClient");
            throw null;
        }
        f.h.a.t_2 downloader = new f.h.a.t_2(okHttpClient);
        f.f.c.u.h.k(downloader, "Cannot return null from a non-@Nullable @Provides method");
        return downloader;
    }
}
