/*
 * Dagger provider that returns the mobile API base address wrapped by ServerUrl.of. A null
 * NetworkModule makes throw null raise a NullPointerException before the address is wrapped.
 */
package app.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseUrlProvider implements Provider {
    public final NetworkModule networkModule;

    public BaseUrlProvider(NetworkModule networkModule) {
        this.networkModule = networkModule;
    }

    @Override
    public Object get() {
        if (networkModule == null) {
            throw null;
        }
        Preconditions.checkNotNull("https://mobile-api.example/api/mobile/",
                "Cannot return null from a non-@Nullable @Provides method");
        return ServerUrl.of("https://mobile-api.example/api/mobile/");
    }
}
