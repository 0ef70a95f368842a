/*
 * Builds the punch repository. get() pulls one value from each of the seven dependency providers
 * and rejects a null module or any null value. It then passes the values to PunchRepoImpl in
 * constructor order. Nothing is cached, so every call re-resolves every provider, and whether a
 * value is new or shared depends on how its provider is bound.
 */
package app.di;

import dagger.internal.Preconditions;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

import app.data.api.PunchApi;
import app.punch.repo.PunchRepoImpl;
import com.google.gson.Gson;
import com.velrivex.samaya.data.db.dao.GeofenceDetailDao;
import com.velrivex.samaya.data.db.dao.OfflinePhotoPunchDao;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds a PunchRepoImpl from seven dependencies, one of them the face recognizer URL as a plain
 * String. Every get() makes a new repository.
 */
public final class PunchRepositoryFactory implements Provider {

    /**
     * get() reads this only for its null check.
     */
    public final CysaDexModule module;

    /**
     * Each field holds a Provider, not the value, so every get() asks for the dependency again.
     */
    public final Provider<PunchApi> punchApiServiceProvider;

    public final Provider<GeofenceDetailDao> geofenceDetailDaoProvider;

    /**
     * Typed as a plain String, so any String binding satisfies it, and the value goes to
     * PunchRepoImpl without a format check.
     */
    public final Provider<String> faceRecognizerUrlProvider;

    public final Provider<OfflinePhotoPunchDao> offlinePhotoPunchDaoProvider;

    public final Provider<SharedPreferences> sharedPreferencesProvider;

    public final Provider<Gson> gsonProvider;

    public final Provider<Context> contextProvider;

    /**
     * Stores the providers as given and calls none of them; nothing is resolved until get().
     */
    public PunchRepositoryFactory(CysaDexModule module,
                               Provider<PunchApi> punchApiServiceProvider,
                               Provider<GeofenceDetailDao> geofenceDetailDaoProvider,
                               Provider<String> faceRecognizerUrlProvider,
                               Provider<OfflinePhotoPunchDao> offlinePhotoPunchDaoProvider,
                               Provider<SharedPreferences> sharedPreferencesProvider,
                               Provider<Gson> gsonProvider,
                               Provider<Context> contextProvider) {
        this.module = module;
        this.punchApiServiceProvider = punchApiServiceProvider;
        this.geofenceDetailDaoProvider = geofenceDetailDaoProvider;
        this.faceRecognizerUrlProvider = faceRecognizerUrlProvider;
        this.offlinePhotoPunchDaoProvider = offlinePhotoPunchDaoProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.gsonProvider = gsonProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        // Every provider is resolved, in field order, before the module is checked.
        PunchApi punchApiService = punchApiServiceProvider.get();
        GeofenceDetailDao geofenceDetailDao = geofenceDetailDaoProvider.get();
        // The URL arrives as whatever String this provider yields. A null value stops creation at
        // its check below.
        String faceRecognizerUrl = faceRecognizerUrlProvider.get();
        OfflinePhotoPunchDao offlinePhotoPunchDao = offlinePhotoPunchDaoProvider.get();
        SharedPreferences sharedPreferences = sharedPreferencesProvider.get();
        Gson gson = gsonProvider.get();
        // Context is resolved last; if an earlier provider throws, the providers after it are not
        // called.
        Context context = contextProvider.get();
        // A missing module fails the same way as calling its provider method would.
        if (module == null) {
            // Raises a NullPointerException with no message, after all seven providers have
            // already run.
            throw null;
        }
        // Checks follow constructor-argument order, so when several values are null, the earliest
        // parameter is the one reported. Past this point every argument is non-null.
        Intrinsics.checkParameterIsNotNull(punchApiService, "punchApiService");
        Intrinsics.checkParameterIsNotNull(geofenceDetailDao, "geofenceDetailDao");
        // Only null is rejected here; the String's content is not examined.
        Intrinsics.checkParameterIsNotNull(faceRecognizerUrl, "faceRecognizerUrl");
        Intrinsics.checkParameterIsNotNull(offlinePhotoPunchDao, "offlinePhotoPunchDao");
        Intrinsics.checkParameterIsNotNull(sharedPreferences, "sharedPreferences");
        Intrinsics.checkParameterIsNotNull(gson, "gson");
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Arguments follow PunchRepoImpl's parameter order, which matches this class's field order
        // one for one.
        PunchRepoImpl repository = new PunchRepoImpl(
                punchApiService,
                geofenceDetailDao,
                faceRecognizerUrl,
                offlinePhotoPunchDao,
                sharedPreferences,
                gson,
                context);
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}
