/*
 * Dagger provider that has the injected Retrofit create an implementation of the LoginApi
 * interface. Login calls therefore use that Retrofit's base URL, converters and client.
 */
package app.di;

import app.data.api.LoginApi;

import javax.inject.Provider;
import dagger.internal.Preconditions;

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
        // Retrofit is fetched before the module check, so it gets built even if the call then
        // fails on a null module.
        Retrofit retrofit = retrofitProvider.get();
        if (module == null) {
            throw null;
        }
        if (retrofit == null) {
            Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
            throw null;
        }
        // retrofit.create checks the interface and returns a dynamic proxy. Each get call makes a
        // new proxy, and the cast to LoginApi matches the class passed in.
        Object service = retrofit.create(LoginApi.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "retrofit.create(LoginApiService::class.java)");
        LoginApi loginApiService = (LoginApi) service;
        Preconditions.checkNotNull(loginApiService, "Cannot return null from a non-@Nullable @Provides method");
        return loginApiService;
    }
}
