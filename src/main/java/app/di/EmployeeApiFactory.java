/*
 * Returns a new EmployeeApi proxy on each get(); unlike the other API providers, it makes no
 * module or Retrofit null checks.
 */
package app.di;

import app.data.api.EmployeeApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Builds the EmployeeApi service from the injected retrofit instance on each get.
 */
public final class EmployeeApiFactory implements Provider {
    public final NetworkModule module;
    public final Provider<Retrofit> retrofitProvider;

    public EmployeeApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        Retrofit retrofit = retrofitProvider.get();
        // The typed create needs no cast, and a null Retrofit from the provider fails here with a
        // NullPointerException.
        EmployeeApi service = retrofit.create(EmployeeApi.class);
        Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }
}
