/*
 * Builds a new ReportingEmployeesRepositoryImpl on every get() from three dependencies taken from
 * their providers: the reporting-employees DAO, the offline-punch DAO and the EmployeeApi. All
 * three are fetched first. The module is then checked for null, then each dependency, and only
 * after that is the repository constructed. Any null along the way throws rather than being
 * returned.
 */
package app.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.data.api.EmployeeApi;
import app.data.repo.manager.ReportingEmployeesRepositoryImpl;
import com.velrivex.samaya.data.db.dao.OfflinePunchDao;
import com.velrivex.samaya.data.db.dao.ReportingEmployeesDao;
import kotlin.jvm.internal.Intrinsics;

public final class ReporteesRepoFactory implements Provider {

    public final CysaDexModule module;

    public final Provider<ReportingEmployeesDao> reportingEmployeesDaoProvider;

    public final Provider<OfflinePunchDao> offlinePunchDaoProvider;

    public final Provider<EmployeeApi> managerApiServiceProvider;

    public ReporteesRepoFactory(CysaDexModule module,
        Provider<ReportingEmployeesDao> reportingEmployeesDaoProvider,
        Provider<OfflinePunchDao> offlinePunchDaoProvider,
        Provider<EmployeeApi> managerApiServiceProvider) {
        this.module = module;
        this.reportingEmployeesDaoProvider = reportingEmployeesDaoProvider;
        this.offlinePunchDaoProvider = offlinePunchDaoProvider;
        this.managerApiServiceProvider = managerApiServiceProvider;
    }

    @Override
    public Object get() {
        // Each provider is called once per get(), in this order, before any null check. Their side
        // effects therefore happen even if the module check throws.
        ReportingEmployeesDao reportingEmployeesDao = reportingEmployeesDaoProvider.get();
        OfflinePunchDao offlinePunchDao = offlinePunchDaoProvider.get();
        EmployeeApi managerApiService = managerApiServiceProvider.get();
        // A missing module fails the same way as calling its provider method would.
        if (module == null) {
            throw null;
        }
        Intrinsics.checkParameterIsNotNull(reportingEmployeesDao, "reportingEmployeesDao");
        Intrinsics.checkParameterIsNotNull(offlinePunchDao, "offlinePunchDao");
        Intrinsics.checkParameterIsNotNull(managerApiService, "managerApiService");
        ReportingEmployeesRepositoryImpl repository =
            new ReportingEmployeesRepositoryImpl(reportingEmployeesDao, offlinePunchDao, managerApiService);
        // A constructor call never yields null, so this check cannot fail here.
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}
