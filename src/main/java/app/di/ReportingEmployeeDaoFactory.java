/*
 * Supplies the reporting-employees DAO. Each get() fetches the database from its provider, checks
 * that the module and the database are non-null, and returns the DAO the database hands out. A
 * null DAO is rejected.
 */
package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.velrivex.samaya.data.db.AppDatabase;
import com.velrivex.samaya.data.db.dao.ReportingEmployeesDao;
import kotlin.jvm.internal.Intrinsics;

public final class ReportingEmployeeDaoFactory implements Provider {

    public final DatabaseModule module;

    public final Provider<AppDatabase> appDatabaseProvider;

    public ReportingEmployeeDaoFactory(DatabaseModule module,
        Provider<AppDatabase> appDatabaseProvider) {
        this.module = module;
        this.appDatabaseProvider = appDatabaseProvider;
    }

    @Override
    public Object get() {
        AppDatabase database = appDatabaseProvider.get();
        // A missing module fails the same way as calling its provider method would.
        if (module == null) {
            throw null;
        }
        Intrinsics.checkParameterIsNotNull(database, "db");
        // This factory does no caching, so whether repeated calls return the same DAO depends only
        // on the database.
        ReportingEmployeesDao dao = database.reportingEmployeeDao();
        Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
    }
}
