/*
 * Supplies the CommunicationTrainingDao by asking the database provider for an AppDatabase and
 * returning that database's DAO accessor result, checked for null.
 */
package app.di;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import com.velrivex.samaya.data.db.AppDatabase;
import com.velrivex.samaya.data.db.dao.CommunicationTrainingDao;

public final class CommunicationTrainingDaoFactory implements Provider {
    public final DatabaseModule module;
    public final Provider<AppDatabase> databaseProvider;

    public CommunicationTrainingDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public Object get() {
        // The provider is asked again on every get, so the DAO comes from whatever database the
        // provider yields at that call.
        AppDatabase db = databaseProvider.get();
        CommunicationTrainingDao dao = db.communicationTrainingDao();
        // Throws NullPointerException with this message if the accessor returned null, so null
        // never reaches the caller.
        Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
    }
}
