package app.di;

import app.data.api.LoginApi;
import app.data.repo.auth.AuthRepositoryImpl;

/**
 * Builds AuthRepositoryImpl from LoginApi and whatever String the URL provider supplies; the URL
 * is passed to the repository unchanged.
 */
public final class LoginRepositoryFactory implements o.a.a {
    public final CysaDexModule module;
    public final o.a.a<LoginApi> loginApiProvider;
    public final o.a.a<String> urlProvider;

    public LoginRepositoryFactory(CysaDexModule module, o.a.a<LoginApi> loginApiProvider, o.a.a<String> urlProvider) {
        this.module = module;
        this.loginApiProvider = loginApiProvider;
        this.urlProvider = urlProvider;
    }

    @Override
    public Object get() {
        LoginApi loginApiService = loginApiProvider.get();
        String url = urlProvider.get();
        AuthRepositoryImpl repository = new AuthRepositoryImpl(loginApiService, url);
        f.f.c.u.h.k(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}
