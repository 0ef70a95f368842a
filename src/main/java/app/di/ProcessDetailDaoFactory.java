/*
 * Supplies the process-detail DAO. Each get() takes the database from its provider, checks that
 * the module and the database are non-null, and then asks the database for the DAO. A null DAO
 * raises an error instead of being returned.
 */
package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.velrivex.samaya.data.db.AppDatabase;
import com.velrivex.samaya.data.db.dao.ProcessDetailDao;
import kotlin.jvm.internal.Intrinsics;

public final class ProcessDetailDaoFactory implements Provider {

    public final DatabaseModule module;

    public final Provider<AppDatabase> appDatabaseProvider;

    public ProcessDetailDaoFactory(DatabaseModule module,
                                   Provider<AppDatabase> appDatabaseProvider) {
        this.module = module;
        this.appDatabaseProvider = appDatabaseProvider;
    }

    @Override
    public Object get() {
        // The database is fetched before the module check, so the database provider runs even when
        // the module is null and get() then throws.
        AppDatabase database = appDatabaseProvider.get();
        // A missing module fails the same way as calling its provider method would.
        if (module == null) {
            throw null;
        }
        Intrinsics.checkParameterIsNotNull(database, "db");
        ProcessDetailDao dao = database.processDetailDao();
        Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
    }
}
