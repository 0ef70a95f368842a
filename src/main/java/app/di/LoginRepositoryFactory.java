/*
 * Supplies the auth repository by combining the login API service and a URL string from their
 * providers into a new AuthRepositoryImpl on every get.
 */
package app.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import app.data.api.LoginApi;
import app.data.repo.auth.AuthRepositoryImpl;

public final class LoginRepositoryFactory implements Provider {
    public final CysaDexModule module;
    public final Provider<LoginApi> loginApiProvider;
    public final Provider<String> urlProvider;

    public LoginRepositoryFactory(CysaDexModule module, Provider<LoginApi> loginApiProvider, Provider<String> urlProvider) {
        this.module = module;
        this.loginApiProvider = loginApiProvider;
        this.urlProvider = urlProvider;
    }

    @Override
    public Object get() {
        // The API is fetched before the URL, so a failing API provider stops the URL provider from
        // being asked.
        LoginApi loginApiService = loginApiProvider.get();
        String url = urlProvider.get();
        AuthRepositoryImpl repository = new AuthRepositoryImpl(loginApiService, url);
        // The object was just created with new, so this check cannot throw.
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}
