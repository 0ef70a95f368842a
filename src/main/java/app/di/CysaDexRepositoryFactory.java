package app.di;

import android.content.Context;

import app.data.api.CommunicationApi;
import app.data.repo.communication.CysaDexRepoImpl;

import com.velrivex.samaya.data.db.dao.CommunicationTrainingDao;
import com.velrivex.samaya.data.db.dao.HrCommunicationDetailDao;

/**
 * Builds a new CysaDexRepoImpl on every get from the communication API, both
 * communication DAOs, gson and a context.
 */
public final class CysaDexRepositoryFactory implements o.a.a {
    public final CysaDexModule module;
    public final o.a.a<CommunicationApi> cysaDexApiProvider;
    public final o.a.a<CommunicationTrainingDao> communicationTrainingDaoProvider;
    public final o.a.a<HrCommunicationDetailDao> hrCommunicationDetailDaoProvider;
    public final o.a.a<f.f.d.f_2> gsonProvider;
    public final o.a.a<Context> contextProvider;

    public CysaDexRepositoryFactory(CysaDexModule module, o.a.a<CommunicationApi> cysaDexApiProvider, o.a.a<CommunicationTrainingDao> communicationTrainingDaoProvider, o.a.a<HrCommunicationDetailDao> hrCommunicationDetailDaoProvider, o.a.a<f.f.d.f_2> gsonProvider, o.a.a<Context> contextProvider) {
        this.module = module;
        this.cysaDexApiProvider = cysaDexApiProvider;
        this.communicationTrainingDaoProvider = communicationTrainingDaoProvider;
        this.hrCommunicationDetailDaoProvider = hrCommunicationDetailDaoProvider;
        this.gsonProvider = gsonProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        // All five dependencies are resolved before construction. Their order in the constructor
        // call must stay: API, training DAO, HR DAO, gson, context.
        CommunicationApi cysaDexApiService = cysaDexApiProvider.get();
        CommunicationTrainingDao communicationTrainingDao = communicationTrainingDaoProvider.get();
        HrCommunicationDetailDao hrCommunicationDetailDao = hrCommunicationDetailDaoProvider.get();
        f.f.d.f_2 gson = gsonProvider.get();
        Context context = contextProvider.get();
        CysaDexRepoImpl repository = new CysaDexRepoImpl(cysaDexApiService, communicationTrainingDao, hrCommunicationDetailDao, gson, context);
        f.f.c.u.h.k(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}
