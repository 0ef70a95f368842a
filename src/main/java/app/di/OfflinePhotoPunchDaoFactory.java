package app.di;

import com.velrivex.samaya.data.db.AppDatabase;
import com.velrivex.samaya.data.db.dao.OfflinePhotoPunchDao;

/**
 * Provides OfflinePhotoPunchDao from the injected AppDatabase, asking the database provider again
 * on each get.
 */
public final class OfflinePhotoPunchDaoFactory implements o.a.a {
    public final DatabaseModule module;
    public final o.a.a<AppDatabase> databaseProvider;

    public OfflinePhotoPunchDaoFactory(DatabaseModule module, o.a.a<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public Object get() {
        AppDatabase db = databaseProvider.get();
        OfflinePhotoPunchDao dao = db.offlinePhotoPunchDao();
        f.f.c.u.h.k(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
    }
}
