/*
 * Provides the dashboard repository: each get() resolves the API and DAO providers and builds a
 * fresh AttendanceRepositoryImpl from them, so nothing is cached here.
 */
package app.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import app.data.api.DashboardApi;
import app.data.repository.AttendanceRepositoryImpl;

import com.velrivex.samaya.data.db.dao.ProcessDetailDao;

/**
 * Provides an AttendanceRepositoryImpl built from DashboardApi and
 * ProcessDetailDao, and it is tied to CysaDexModule.
 */
public final class AttendanceRepositoryFactory implements Provider {
    public final CysaDexModule module;
    public final Provider<DashboardApi> dashboardApiProvider;
    public final Provider<ProcessDetailDao> processDetailDaoProvider;

    public AttendanceRepositoryFactory(CysaDexModule module, Provider<DashboardApi> dashboardApiProvider, Provider<ProcessDetailDao> processDetailDaoProvider) {
        this.module = module;
        this.dashboardApiProvider = dashboardApiProvider;
        this.processDetailDaoProvider = processDetailDaoProvider;
    }

    @Override
    public Object get() {
        // Both providers are called before construction, in constructor-argument order; a null
        // from either reaches the Kotlin constructor, whose non-null parameter checks then throw.
        DashboardApi dashboardApi = dashboardApiProvider.get();
        ProcessDetailDao processDetailDao = processDetailDaoProvider.get();
        AttendanceRepositoryImpl repository = new AttendanceRepositoryImpl(dashboardApi, processDetailDao);
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}
