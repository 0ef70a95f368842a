/*
 * Builds a CommunicationApi proxy from the injected Retrofit on each get(), after checking that
 * the module and the Retrofit are present.
 */
package app.di;

import app.data.api.CommunicationApi;

import javax.inject.Provider;
import dagger.internal.Preconditions;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

public final class CommunicationApiProvider implements Provider {
    public final NetworkModule networkModule;
    public final Provider<Retrofit> retrofitProvider;

    public CommunicationApiProvider(NetworkModule networkModule, Provider<Retrofit> retrofitProvider) {
        this.networkModule = networkModule;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        NetworkModule module = networkModule;
        // The Retrofit provider runs before the module check, so it is resolved even when get()
        // then fails on a null module.
        Retrofit retrofit = retrofitProvider.get();
        if (module == null) {
            throw null;
        }
        if (retrofit == null) {
            Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
            throw null;
        }
        // Creates a CommunicationApi, not a LoginApi; LoginApiServiceProvider
        // creates that one. Each call builds a new proxy over the Retrofit that retrofitProvider
        // returns.
        Object service = retrofit.create(CommunicationApi.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "retrofit.create(Employee\u2026ntApiService::class.java)");
        // The cast is to the same interface passed to create, so it cannot fail for the proxy that
        // Retrofit returns.
        CommunicationApi engagementApiService = (CommunicationApi) service;
        Preconditions.checkNotNull(engagementApiService, "Cannot return null from a non-@Nullable @Provides method");
        return engagementApiService;
    }
}
