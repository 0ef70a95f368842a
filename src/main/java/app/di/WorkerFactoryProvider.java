/*
 * Builds the WorkerFactory that the background workers are made from. get() resolves eight
 * dependency providers: two APIs, two DAOs, two repositories, preferences and Gson. It fails on a
 * null module or any null dependency and only then constructs a new WorkerFactory. Nothing is
 * cached across calls, so each get() re-resolves every provider. Whether the repositories and DAOs
 * it receives are shared or fresh depends on how their own providers are bound.
 */
package app.di;

import dagger.internal.Preconditions;

import android.content.SharedPreferences;

import javax.inject.Provider;

import app.data.api.CommunicationApi;
import app.data.api.PunchApi;
import app.data.repo.communication.HrCommunicationRepository;
import app.punch.repo.AttendanceRepository;
import app.workers.WorkerFactory;
import com.google.gson.Gson;
import com.velrivex.samaya.data.db.dao.HrCommunicationDetailDao;
import com.velrivex.samaya.data.db.dao.OfflinePunchDao;
import kotlin.jvm.internal.Intrinsics;

/**
 * Produces a WorkerFactory. It gets the punch and communication APIs, the
 * offline punch and HR communication DAOs, the attendance and HR communication repositories,
 * preferences and Gson. A new instance is made per get().
 */
public final class WorkerFactoryProvider implements Provider {

    public final CysaDexModule module;

    public final Provider<PunchApi> punchApiServiceProvider;

    public final Provider<OfflinePunchDao> offlinePunchDaoProvider;

    public final Provider<SharedPreferences> sharedPreferencesProvider;

    /**
     * Yields the CommunicationApi, which becomes WorkerFactory's fourth argument.
     */
    public final Provider<CommunicationApi> cysaDexApiServiceProvider;

    /**
     * Yields the HrCommunicationRepository interface declared in app.data.repo.communication.
     */
    public final Provider<HrCommunicationRepository> cysaDexRepoProvider;

    public final Provider<HrCommunicationDetailDao> hrCommunicationDetailDaoProvider;

    /**
     * Typed app.punch.repo.AttendanceRepository, which by its package is a different type from the
     * app.data.repo.employee interface that AttendanceRepositoryImpl implements.
     */
    public final Provider<AttendanceRepository> punchesRepoProvider;

    public final Provider<Gson> gsonProvider;

    /**
     * Only stores the nine references; no provider is called until get().
     */
    public WorkerFactoryProvider(CysaDexModule module,
        Provider<PunchApi> punchApiServiceProvider, Provider<OfflinePunchDao> offlinePunchDaoProvider,
        Provider<SharedPreferences> sharedPreferencesProvider,
        Provider<CommunicationApi> cysaDexApiServiceProvider,
        Provider<HrCommunicationRepository> cysaDexRepoProvider,
        Provider<HrCommunicationDetailDao> hrCommunicationDetailDaoProvider,
        Provider<AttendanceRepository> punchesRepoProvider, Provider<Gson> gsonProvider) {
        this.module = module;
        this.punchApiServiceProvider = punchApiServiceProvider;
        this.offlinePunchDaoProvider = offlinePunchDaoProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.cysaDexApiServiceProvider = cysaDexApiServiceProvider;
        this.cysaDexRepoProvider = cysaDexRepoProvider;
        this.hrCommunicationDetailDaoProvider = hrCommunicationDetailDaoProvider;
        this.punchesRepoProvider = punchesRepoProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public Object get() {
        // All eight providers are resolved in field order before any check, so a provider that
        // throws stops get() before the later ones run.
        PunchApi punchApiService = punchApiServiceProvider.get();
        OfflinePunchDao offlinePunchDao = offlinePunchDaoProvider.get();
        // The same SharedPreferences type that AuthInterceptorProvider and PunchRepositoryFactory
        // take; whether it is the same instance depends on its binding.
        SharedPreferences sharedPreferences = sharedPreferencesProvider.get();
        CommunicationApi cysaDexApiService = cysaDexApiServiceProvider.get();
        // The HR communication repository is itself supplied through a provider and ends up as the
        // last WorkerFactory argument.
        HrCommunicationRepository cysaDexRepo = cysaDexRepoProvider.get();
        HrCommunicationDetailDao hrCommunicationDetailDao = hrCommunicationDetailDaoProvider.get();
        AttendanceRepository punchesRepo = punchesRepoProvider.get();
        Gson gson = gsonProvider.get();
        // A missing module fails the same way as calling its provider method would.
        if (module == null) {
            // throw null raises a NullPointerException with no message.
            throw null;
        }
        // Any null dependency stops creation here, named after its parameter, before a
        // WorkerFactory exists.
        Intrinsics.checkParameterIsNotNull(punchApiService, "punchApiService");
        Intrinsics.checkParameterIsNotNull(offlinePunchDao, "offlinePunchDao");
        Intrinsics.checkParameterIsNotNull(sharedPreferences, "sharedPreferences");
        Intrinsics.checkParameterIsNotNull(cysaDexApiService, "cysaDexApiService");
        Intrinsics.checkParameterIsNotNull(cysaDexRepo, "cysaDexRepo");
        Intrinsics.checkParameterIsNotNull(hrCommunicationDetailDao, "hrCommunicationDetailDao");
        Intrinsics.checkParameterIsNotNull(punchesRepo, "punchesRepo");
        // gson is the last value checked, though it is not the last constructor argument.
        Intrinsics.checkParameterIsNotNull(gson, "gson");
        // The argument order differs from this class's field order: hrCommunicationDetailDao
        // precedes punchesRepo and gson, and cysaDexRepo moves to the end. Keep that
        // mapping if either signature changes.
        WorkerFactory workerFactory = new WorkerFactory(punchApiService, offlinePunchDao,
            sharedPreferences, cysaDexApiService, hrCommunicationDetailDao,
            punchesRepo, gson, cysaDexRepo);
        Preconditions.checkNotNull(workerFactory, "Cannot return null from a non-@Nullable @Provides method");
        return workerFactory;
    }
}
