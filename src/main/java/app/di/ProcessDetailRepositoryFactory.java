package app.di;

import app.data.api.DashboardApi;
import app.data.repository.AttendanceRepositoryImpl;

import com.velrivex.samaya.data.db.dao.ProcessDetailDao;

/**
 * Despite the factory's name, it provides an AttendanceRepositoryImpl built from DashboardApi and
 * ProcessDetailDao, and it is tied to CysaDexModule.
 */
public final class ProcessDetailRepositoryFactory implements o.a.a {
    public final CysaDexModule module;
    public final o.a.a<DashboardApi> employeeApiProvider;
    public final o.a.a<ProcessDetailDao> processDetailDaoProvider;

    public ProcessDetailRepositoryFactory(CysaDexModule module, o.a.a<DashboardApi> employeeApiProvider, o.a.a<ProcessDetailDao> processDetailDaoProvider) {
        this.module = module;
        this.employeeApiProvider = employeeApiProvider;
        this.processDetailDaoProvider = processDetailDaoProvider;
    }

    @Override
    public Object get() {
        DashboardApi employeeApiService = employeeApiProvider.get();
        ProcessDetailDao processDetailDao = processDetailDaoProvider.get();
        AttendanceRepositoryImpl repository = new AttendanceRepositoryImpl(employeeApiService, processDetailDao);
        f.f.c.u.h.k(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}
