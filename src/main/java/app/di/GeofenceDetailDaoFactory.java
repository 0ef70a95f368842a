package app.di;

import com.velrivex.samaya.data.db.AppDatabase;
import com.velrivex.samaya.data.db.dao.GeofenceDetailDao;

/**
 * Provides GeofenceDetailDao from the injected AppDatabase, asking the database provider again on
 * each get.
 */
public final class GeofenceDetailDaoFactory implements o.a.a {
    public final DatabaseModule module;
    public final o.a.a<AppDatabase> databaseProvider;

    public GeofenceDetailDaoFactory(DatabaseModule module, o.a.a<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public Object get() {
        AppDatabase db = databaseProvider.get();
        GeofenceDetailDao dao = db.geofenceDetailDao();
        f.f.c.u.h.k(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
    }
}
