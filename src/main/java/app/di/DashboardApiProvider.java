/*
 * Builds a DashboardApi proxy from the injected Retrofit; it is the kind of Provider<DashboardApi>
 * that AttendanceRepositoryFactory takes.
 */
package app.di;

import app.data.api.DashboardApi;

import javax.inject.Provider;
import dagger.internal.Preconditions;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

public final class DashboardApiProvider implements Provider {
    public final NetworkModule networkModule;
    public final Provider<Retrofit> retrofitProvider;

    public DashboardApiProvider(NetworkModule networkModule, Provider<Retrofit> retrofitProvider) {
        this.networkModule = networkModule;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        NetworkModule module = networkModule;
        // The Retrofit is fetched before the module check, so its provider runs even when get()
        // then throws.
        Retrofit retrofit = retrofitProvider.get();
        if (module == null) {
            throw null;
        }
        if (retrofit == null) {
            // Throws at once for a null Retrofit, naming the parameter; the throw null after it is
            // not reached.
            Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
            throw null;
        }
        // retrofit.create builds a dynamic proxy for the interface. Each get() makes a new proxy
        // over whichever Retrofit the provider returns, using that Retrofit's client and base URL.
        Object service = retrofit.create(DashboardApi.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "retrofit.create(EmployeeApiService::class.java)");
        // The cast matches the interface given to create.
        DashboardApi dashboardApi = (DashboardApi) service;
        Preconditions.checkNotNull(dashboardApi, "Cannot return null from a non-@Nullable @Provides method");
        return dashboardApi;
    }
}
