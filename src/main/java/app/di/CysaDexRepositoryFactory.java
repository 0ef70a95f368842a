/*
 * Supplies the communication repository by pulling one value from each of five providers and
 * passing them straight to the CysaDexRepoImpl constructor. The instance is not cached, and every
 * provider is queried again on each call.
 */
package app.di;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import android.content.Context;

import app.data.api.CommunicationApi;
import app.data.repo.communication.CysaDexRepoImpl;

import com.velrivex.samaya.data.db.dao.CommunicationTrainingDao;
import com.velrivex.samaya.data.db.dao.HrCommunicationDetailDao;

/**
 * Builds a new CysaDexRepoImpl on every get from the communication API, both
 * communication DAOs, gson and a context.
 */
public final class CysaDexRepositoryFactory implements Provider {
    public final CysaDexModule module;
    public final Provider<CommunicationApi> cysaDexApiProvider;
    public final Provider<CommunicationTrainingDao> communicationTrainingDaoProvider;
    public final Provider<HrCommunicationDetailDao> hrCommunicationDetailDaoProvider;
    public final Provider<Gson> gsonProvider;
    public final Provider<Context> contextProvider;

    public CysaDexRepositoryFactory(CysaDexModule module, Provider<CommunicationApi> cysaDexApiProvider, Provider<CommunicationTrainingDao> communicationTrainingDaoProvider, Provider<HrCommunicationDetailDao> hrCommunicationDetailDaoProvider, Provider<Gson> gsonProvider, Provider<Context> contextProvider) {
        this.module = module;
        this.cysaDexApiProvider = cysaDexApiProvider;
        this.communicationTrainingDaoProvider = communicationTrainingDaoProvider;
        this.hrCommunicationDetailDaoProvider = hrCommunicationDetailDaoProvider;
        this.gsonProvider = gsonProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        // Each provider is asked exactly once per get, in the constructor's parameter order, so if
        // one throws, none of the providers after it are asked and no repository is built.
        CommunicationApi cysaDexApiService = cysaDexApiProvider.get();
        CommunicationTrainingDao communicationTrainingDao = communicationTrainingDaoProvider.get();
        HrCommunicationDetailDao hrCommunicationDetailDao = hrCommunicationDetailDaoProvider.get();
        Gson gson = gsonProvider.get();
        Context context = contextProvider.get();
        CysaDexRepoImpl repository = new CysaDexRepoImpl(cysaDexApiService, communicationTrainingDao, hrCommunicationDetailDao, gson, context);
        // An object just created with new is never null, so this check cannot throw here; it only
        // repeats the generated provider contract.
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}
