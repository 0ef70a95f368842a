package app.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpLoggingInterceptorProvider implements Provider {
    public final MiscModule miscModule;

    public HttpLoggingInterceptorProvider(MiscModule miscModule) {
        this.miscModule = miscModule;
    }

    @Override
    public Object get() {
        if (miscModule == null) {
            throw null;
        }
        // Output goes to the shared HttpLogger.INSTANCE, but each get() still builds a new
        // interceptor.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(HttpLogger.INSTANCE);
        // Headers and bodies carry auth tokens and passwords, so only request and response lines are logged
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        Preconditions.checkNotNull(interceptor, "Cannot return null from a non-@Nullable @Provides method");
        return interceptor;
    }
}
