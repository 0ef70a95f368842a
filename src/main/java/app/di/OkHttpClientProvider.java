/*
 * Dagger provider that assembles an OkHttpClient from an auth interceptor, a logging interceptor
 * and a response cache. Each get call pulls all three from their providers and checks the module
 * and each dependency for null. It then builds a new client with 15-second connect, read and write
 * timeouts.
 */
package app.di;

import dagger.internal.Preconditions;

import app.network.auth.AuthInterceptor;

import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpClientProvider implements Provider {
    public final MiscModule miscModule;
    public final Provider<AuthInterceptor> authInterceptorProvider;
    public final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;
    public final Provider<Cache> cacheProvider;

    public OkHttpClientProvider(
            MiscModule miscModule,
            Provider<AuthInterceptor> authInterceptorProvider,
            Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
            Provider<Cache> cacheProvider) {
        this.miscModule = miscModule;
        this.authInterceptorProvider = authInterceptorProvider;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public Object get() {
        MiscModule module = miscModule;
        // All three dependencies are obtained before any check, so their providers run even when
        // the module then turns out to be null.
        AuthInterceptor httpInterceptor = authInterceptorProvider.get();
        HttpLoggingInterceptor httpLoggingInterceptor = loggingInterceptorProvider.get();
        Cache cache = cacheProvider.get();
        if (module == null) {
            throw null;
        }
        if (httpInterceptor == null) {
            Intrinsics.checkParameterIsNotNull(httpInterceptor, "httpInterceptor");
            throw null;
        }
        if (httpLoggingInterceptor == null) {
            Intrinsics.checkParameterIsNotNull(httpLoggingInterceptor, "httpLoggingInterceptor");
            throw null;
        }
        if (cache == null) {
            Intrinsics.checkParameterIsNotNull(cache, "cache");
            throw null;
        }
        // Application interceptors run in the order they are added, so logging sees each request
        // after the auth interceptor has handled it. Swapping the two lines would log requests
        // before the auth interceptor changes them.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15L, TimeUnit.SECONDS)
                .readTimeout(15L, TimeUnit.SECONDS)
                .writeTimeout(15L, TimeUnit.SECONDS)
                .addInterceptor(httpInterceptor)
                .addInterceptor(httpLoggingInterceptor)
                .cache(cache)
                .build();
        // This check only guards against a null build result; the string is the source text it
        // reports on failure.
        Intrinsics.checkExpressionValueIsNotNull(okHttpClient, "OkHttpClient.Builder()\n \u2026\n                .build()");
        Preconditions.checkNotNull(okHttpClient, "Cannot return null from a non-@Nullable @Provides method");
        return okHttpClient;
    }
}
