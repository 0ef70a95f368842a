/*
 * Supplies PunchApi by asking Retrofit to create an implementation of that API type from the
 * provided Retrofit instance.
 */
package app.di;

import app.data.api.PunchApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Builds the PunchApi service from the injected retrofit instance on each get.
 */
public final class PunchApiServiceFactory implements Provider {
    public final NetworkModule module;
    public final Provider<Retrofit> retrofitProvider;

    public PunchApiServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        Retrofit retrofit = retrofitProvider.get();
        // Retrofit.create requires an interface type and throws IllegalArgumentException
        // otherwise; each get makes a new proxy object.
        PunchApi service = retrofit.create(PunchApi.class);
        Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }
}
