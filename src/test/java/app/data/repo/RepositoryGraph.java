/*
 * Builds the app's repositories for tests by calling the same provider and factory classes the
 * dependency graph uses. They are wired to a local DevServer, the Robolectric application, the
 * app's preferences and a Room database. The constructor starts the server and sets the ServerUrl
 * property before it builds any network provider. It then creates one Retrofit and one Gson
 * provider, which every repository method shares along with the database, preferences and context.
 * close() must be called to close the database, stop the server and clear the property. await and
 * data turn a repository's LiveData into a checked result.
 */
package app.data.repo;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import app.data.api.CommunicationApi;
import app.data.api.DashboardApi;
import app.data.api.EmployeeApi;
import app.data.api.LoginApi;
import app.data.api.PunchApi;
import app.di.*;
import app.network.auth.ApiResult;
import app.network.auth.AuthInterceptor;

import com.google.gson.Gson;
import com.velrivex.samaya.data.db.AppDatabase;

import devserver.DevServer;

import javax.inject.Provider;

import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;

/** The repositories built through the app's own providers, against the server stand-in on this machine. */
final class RepositoryGraph {
    /**
     * The Robolectric application; the lambdas below hand it to factories that take a Provider of
     * Context.
     */
    final Context context = RuntimeEnvironment.getApplication();
    final DevServer server;
    final SharedPreferences prefs;
    final AppDatabase database;
    private final Provider<Retrofit> retrofit;
    private final Provider<Gson> gson;

    RepositoryGraph() throws Exception {
        server = DevServer.start();
        // This must come before the network providers are built below; close() clears it again.
        System.setProperty(ServerUrl.PROPERTY, server.baseUrl());
        PreferencesModule preferences = new PreferencesModule();
        // PreferencesModule names the preferences through PreferenceNameFactory, so these are the
        // preferences the app itself reads and writes.
        prefs = (SharedPreferences) new SharedPreferencesFactory(preferences, new PreferenceNameFactory(preferences), () -> context).get();
        DatabaseModule dbModule = new DatabaseModule();
        // The database comes from the same factory and name the app uses, and every DAO factory
        // below draws on this one instance.
        database = (AppDatabase) new AppDatabaseFactory(dbModule, new DbNameFactory(dbModule), () -> context).get();
        MiscModule misc = new MiscModule();
        NetworkModule network = new NetworkModule();
        // Every interceptor this provider makes reads the shared prefs, so the account stored by
        // signIn is the one the requests carry.
        Provider<AuthInterceptor> auth = () -> new AuthInterceptor(prefs);
        // The client combines the auth interceptor, a logging interceptor and a file cache in a
        // directory taken from the context.
        OkHttpClientProvider client = new OkHttpClientProvider(misc, auth, new HttpLoggingInterceptorProvider(misc),
                new FileCacheProvider(misc, new CacheDirProvider(misc, () -> context)));
        gson = new GsonProvider(network);
        // Built once here; the constant lambda on the next line makes every API factory share this
        // instance and its client.
        Retrofit built = (Retrofit) new RetrofitFactory(network, new BaseUrlProvider(network), client, gson).get();
        retrofit = () -> built;
        // Each graph starts signed out, so a test must sign in explicitly before calls that need
        // an account.
        signIn(0);
    }

    /**
     * The database is closed first, then the server is stopped, and the property is cleared last
     * so a later test cannot pick up a stale URL.
     */
    void close() {
        database.close();
        server.stop();
        System.clearProperty(ServerUrl.PROPERTY);
    }

    /** The interceptor sends the stored account with every call; 0 is signed out. */
    void signIn(long account) {
        // commit() writes synchronously, so the very next request already carries the new account;
        // the organisation value 7 is stored with every account.
        prefs.edit().putLong("USER_ACC_NO", account).putLong("USER_ORG_ID", 7).commit();
    }

    /**
     * Each repository method builds fresh modules, and only Retrofit, Gson, the database, prefs
     * and context are shared between repositories.
     */
    app.data.repo.auth.AuthRepository auth() {
        NetworkModule network = new NetworkModule();
        return (app.data.repo.auth.AuthRepository) new LoginRepositoryFactory(new CysaDexModule(),
                () -> (LoginApi) new LoginApiServiceProvider(network, retrofit).get(), new LoginResourcesUrlFactory(network)).get();
    }

    app.data.repo.manager.ReportingEmployeesRepository reportees() {
        DatabaseModule dbModule = new DatabaseModule();
        // Both DAOs come from the shared database, so rows one repository writes are visible to
        // the others.
        return (app.data.repo.manager.ReportingEmployeesRepository) new ReporteesRepoFactory(new CysaDexModule(),
                new ReportingEmployeeDaoFactory(dbModule, () -> database), new OfflinePunchDaoFactory(dbModule, () -> database),
                () -> (EmployeeApi) new EmployeeApiFactory(new NetworkModule(), retrofit).get()).get();
    }

    app.punch.repo.AttendanceRepository punches() {
        DatabaseModule dbModule = new DatabaseModule();
        NetworkModule network = new NetworkModule();
        // Besides the shared Retrofit, this repository also receives the prefs, the Gson provider
        // and the context.
        return (app.punch.repo.AttendanceRepository) new PunchRepositoryFactory(new CysaDexModule(),
                () -> (PunchApi) new PunchApiServiceFactory(network, retrofit).get(), new GeofenceDetailDaoFactory(dbModule, () -> database),
                new FaceApiUrlProvider(network), new OfflinePhotoPunchDaoFactory(dbModule, () -> database), () -> prefs, gson,
                () -> context).get();
    }

    app.data.repo.employee.AttendanceRepository attendance() {
        return (app.data.repo.employee.AttendanceRepository) new AttendanceRepositoryFactory(new CysaDexModule(),
                () -> (DashboardApi) new DashboardApiProvider(new NetworkModule(), retrofit).get(),
                new ProcessDetailDaoFactory(new DatabaseModule(), () -> database)).get();
    }

    app.data.repo.communication.HrCommunicationRepository communications() {
        DatabaseModule dbModule = new DatabaseModule();
        return (app.data.repo.communication.HrCommunicationRepository) new CysaDexRepositoryFactory(new CysaDexModule(),
                () -> (CommunicationApi) new CommunicationApiProvider(new NetworkModule(), retrofit).get(),
                new CommunicationTrainingDaoFactory(dbModule, () -> database),
                new HrCommunicationDetailDaoFactory(dbModule, () -> database), gson, () -> context).get();
    }

    /** Runs the main looper until the call has left the Loading state, as an observing screen would see it. */
    static <T> ApiResult<T> await(LiveData<ApiResult<T>> live) throws InterruptedException {
        // LiveData only runs its source while it has an active observer, and this empty observer
        // keeps it active for the whole wait.
        live.observeForever(value -> { });
        // The loop runs at most 400 rounds of 50 ms, about 20 s of wall time; a value that is
        // still null or Loading after that is returned as it is, and data() then fails on it.
        for (int i = 0; i < 400 && (live.getValue() == null || live.getValue() instanceof ApiResult.Loading); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // The sleep lets the background threads post the reply that the next idle() delivers.
            Thread.sleep(50);
        }
        return live.getValue();
    }

    @SuppressWarnings("unchecked")
    static <T> T data(ApiResult<?> result) {
        // Anything other than Success, including a null left by a timeout, fails the test with the
        // result in its message.
        if (!(result instanceof ApiResult.Success)) throw new AssertionError("not a success: " + result);
        return ((ApiResult.Success<T>) result).data;
    }
}
