package app.di;

import app.data.api.EmployeeApi;

/**
 * Builds the EmployeeApi service from the injected retrofit instance on each get; the cast expects
 * the result to implement EmployeeApi.
 */
public final class ManagerApiServiceFactory implements o.a.a {
    public final NetworkModule module;
    public final o.a.a<u.o_2> retrofitProvider;

    public ManagerApiServiceFactory(NetworkModule module, o.a.a<u.o_2> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        u.o_2 retrofit = retrofitProvider.get();
        EmployeeApi service = (EmployeeApi) retrofit.b(EmployeeApi.class);
        f.f.c.u.h.k(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }
}
