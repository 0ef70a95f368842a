package app.di;

import app.data.api.LoginApiService;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

public final class LoginApiServiceProvider implements Provider {
    public final NetworkModule networkModule;
    public final Provider<Retrofit> retrofitProvider;

    public LoginApiServiceProvider(NetworkModule networkModule, Provider<Retrofit> retrofitProvider) {
        this.networkModule = networkModule;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        NetworkModule module = networkModule;
        Retrofit retrofit = retrofitProvider.get();
        if (module == null) {
            throw null;
        }
        if (retrofit == null) {
            Intrinsics.f("retrofit");
            throw null;
        }
        // Each get() creates a new LoginApiService proxy over the Retrofit that retrofitProvider
        // returns, so its calls go to that Retrofit's base URL.
        Object service = retrofit.create(LoginApiService.class);
        Intrinsics.b(service, "retrofit.create(LoginApiService::class.java)");
        LoginApiService loginApiService = (LoginApiService) service;
        f.f.c.u.h.k(loginApiService, "Cannot return null from a non-@Nullable @Provides method");
        return loginApiService;
    }
}
