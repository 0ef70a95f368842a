package app.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import app.data.api.DashboardApi;
import app.data.repository.AttendanceRepositoryImpl;

import com.velrivex.samaya.data.db.dao.ProcessDetailDao;

/**
 * Despite the factory's name, it provides an AttendanceRepositoryImpl built from DashboardApi and
 * ProcessDetailDao, and it is tied to CysaDexModule.
 */
public final class ProcessDetailRepositoryFactory implements Provider {
    public final CysaDexModule module;
    public final Provider<DashboardApi> employeeApiProvider;
    public final Provider<ProcessDetailDao> processDetailDaoProvider;

    public ProcessDetailRepositoryFactory(CysaDexModule module, Provider<DashboardApi> employeeApiProvider, Provider<ProcessDetailDao> processDetailDaoProvider) {
        this.module = module;
        this.employeeApiProvider = employeeApiProvider;
        this.processDetailDaoProvider = processDetailDaoProvider;
    }

    @Override
    public Object get() {
        DashboardApi employeeApiService = employeeApiProvider.get();
        ProcessDetailDao processDetailDao = processDetailDaoProvider.get();
        AttendanceRepositoryImpl repository = new AttendanceRepositoryImpl(employeeApiService, processDetailDao);
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}
