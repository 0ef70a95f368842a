package app.di;

import app.data.api.CysaDexApiService;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

public final class LoginApiProvider implements Provider {
    public final NetworkModule networkModule;
    public final Provider<Retrofit> retrofitProvider;

    public LoginApiProvider(NetworkModule networkModule, Provider<Retrofit> retrofitProvider) {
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
        // Creates an CysaDexApiService, not a LoginApiService; LoginApiServiceProvider
        // creates that one. Each call builds a new proxy over the Retrofit that retrofitProvider
        // returns.
        Object service = retrofit.create(CysaDexApiService.class);
        Intrinsics.b(service, "retrofit.create(Employee\u2026ntApiService::class.java)");
        CysaDexApiService engagementApiService = (CysaDexApiService) service;
        f.f.c.u.h.k(engagementApiService, "Cannot return null from a non-@Nullable @Provides method");
        return engagementApiService;
    }
}
