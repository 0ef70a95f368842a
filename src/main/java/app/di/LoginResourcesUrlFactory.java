/*
 * Supplies the login resources address as a ServerUrl built from a fixed string on every get.
 */
package app.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class LoginResourcesUrlFactory implements Provider {
    public final NetworkModule module;

    public LoginResourcesUrlFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // The check runs on the literal, which is never null, so it never throws.
        Preconditions.checkNotNull("https://timekeeping.example/api/login/resources",
                "Cannot return null from a non-@Nullable @Provides method");
        return ServerUrl.of("https://timekeeping.example/api/login/resources");
    }
}
