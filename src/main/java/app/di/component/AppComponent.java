/*
 * Builds the app's object graph by hand. The constructor wires module factories into providers in
 * dependency order: first the application context, SharedPreferences, the database and its DAOs,
 * Gson, OkHttp and Retrofit, then the API services, repositories, worker factory and the map of
 * view-model providers. inject hands BaseApp a set of DispatchingAndroidInjector objects that all
 * read one class-keyed map of subcomponent builder providers. When a component is injected through
 * them, the matching inner builder's build returns a lambda that copies the providers' current
 * values into that component's fields. The component comes only from builder(), with the
 * application seeded before build, and the dispatching injectors reach BaseApp only through
 * inject.
 */
package app.di.component;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.work.WorkerFactory;

import app.attendance.daily.DailyPunchFragment;
import app.cysadex.askhr.detail.AskHrDetailViewModel;
import app.cysadex.askhr.detail.AskHrDetailViewModelFactory;
import app.cysadex.communication.view.CommunicationDetailViewModel;
import app.cysadex.communication.view.CommunicationDetailViewModelFactory;
import app.cysadex.training.list.CommunicationListViewModel;
import app.cysadex.training.list.CommunicationListViewModelFactory;
import app.cysadex.training.list.CommunicationTrainingFragment;
import app.cysadex.training.list.IndexViewModel;
import app.cysadex.training.list.IndexViewModelFactory;
import app.dashboard.AttendanceViewModel;
import app.dashboard.AttendanceViewModelFactory;
import app.data.api.CommunicationApi;
import app.data.api.DashboardApi;
import app.data.api.EmployeeApi;
import app.data.api.LoginApi;
import app.data.api.PunchApi;
import app.data.repo.auth.AuthRepository;
import app.data.repo.communication.HrCommunicationRepository;
import app.data.repo.employee.AttendanceRepository;
import app.data.repo.manager.ReportingEmployeesRepository;
import app.di.*;
import app.location.base.ViewModelFactory;
import app.login.LoginViewModel;
import app.login.LoginViewModelFactory;
import app.manager.reportees.ReporteesViewModel;
import app.manager.reportees.ReporteesViewModel_Factory;
import app.network.auth.AuthInterceptor;
import app.profile.details.UserDetailsViewModel;
import app.profile.details.UserDetailsViewModelFactory;
import app.punch.viewmodel.PunchViewModelFactory;
import app.punch.viewmodel.PunchViewModel;
import app.ui.engagement.askhr.list.HrCommunicationListViewModel;
import app.ui.engagement.askhr.list.HrCommunicationListViewModel_Factory;
import app.ui.home.events.EmployeeViewModel;
import app.ui.home.events.EmployeeViewModelFactory;
import app.ui.home.events.HomeViewModel;
import app.ui.home.events.HomeViewModelFactory;
import app.ui.startup.postlogin.ChangePasswordViewModel;
import app.ui.startup.postlogin.ChangePasswordViewModel_Factory;

import com.google.gson.Gson;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.velrivex.samaya.BaseApp;
import com.velrivex.samaya.data.db.AppDatabase;
import com.velrivex.samaya.data.db.dao.CommunicationTrainingDao;
import com.velrivex.samaya.data.db.dao.GeofenceDetailDao;
import com.velrivex.samaya.data.db.dao.HrCommunicationDetailDao;
import com.velrivex.samaya.data.db.dao.OfflinePhotoPunchDao;
import com.velrivex.samaya.data.db.dao.OfflinePunchDao;
import com.velrivex.samaya.data.db.dao.ProcessDetailDao;
import com.velrivex.samaya.data.db.dao.ReportingEmployeesDao;
import com.velrivex.samaya.ui.base.locationModule.LocationUpdateBroadcastReceiver;
import com.velrivex.samaya.ui.base.locationModule.LocationUpdateService;
import com.velrivex.samaya.ui.changePassword.ChangePasswordActivity;
import com.velrivex.samaya.ui.cysaDex.asktoHR.ask.AskToHrActivity;
import com.velrivex.samaya.ui.cysaDex.asktoHR.list.AskToHrListActivity;
import com.velrivex.samaya.ui.cysaDex.asktoHR.view.ViewAskToHrDetailsActivity;
import com.velrivex.samaya.ui.cysaDex.communicationOrTraining.CommunicationTrainingListActivity;
import com.velrivex.samaya.ui.cysaDex.view.ViewCommunicationActivity;
import com.velrivex.samaya.ui.domainName.DomainNameActivity;
import com.velrivex.samaya.ui.home.ChromeCustomTabActionReceiver;
import com.velrivex.samaya.ui.home.HomeActivity;
import com.velrivex.samaya.ui.home.HomeFragment;
import com.velrivex.samaya.ui.home.dashboard.DashboardFragment;
import com.velrivex.samaya.ui.home.profile.ProfileActivity;
import com.velrivex.samaya.ui.login.LoginActivity;
import com.velrivex.samaya.ui.manager.reportees.ReporteesDashboardFragment;
import com.velrivex.samaya.ui.punch.geofenceModule.GeofenceService;
import com.velrivex.samaya.ui.punch.photoPunchModule.FaceTrackerPreviewActivity;
import com.velrivex.samaya.ui.splash.SplashActivity;
import com.velrivex.samaya.utils.common.firebaseMessaging.AppFirebaseMessagingService;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import ui.asktohr.ask.AskToHrViewModel;
import ui.asktohr.ask.AskToHrViewModel_Factory;

/**
 * The application component, written by hand in the shape of the one dagger generates: it assembles
 * the modules and providers of app.di, keeps one database, OkHttp client, Retrofit and Gson for the
 * process, and injects the application and, through its SubcomponentBuilder classes, every activity,
 * fragment, service and receiver that asks AndroidInjection for its fields.
 */
public final class AppComponent implements AndroidInjector<BaseApp> {
    /**
     * Module instances live as long as the component and are shared by every factory below. Each
     * factory takes the module it delegates to as its first constructor argument.
     */
    private final DatabaseModule databaseModule = new DatabaseModule();
    private final NetworkModule networkModule = new NetworkModule();
    private final MiscModule miscModule = new MiscModule();
    private final PreferencesModule preferencesModule = new PreferencesModule();
    private final CysaDexModule cysaDexModule = new CysaDexModule();

    /**
     * These application-wide providers are read by inject and by the subcomponent injectors. Those
     * wrapped in DoubleCheck hand out one instance for the component's life; the others reach
     * their factory on every get.
     */
    private final Provider<Context> contextProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;
    private final Provider<AppDatabase> appDatabaseProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<Picasso> picassoProvider;

    /**
     * These are the only DAO providers an injector reads directly. The other DAO providers stay
     * local to the constructor because only repository and worker factories take them.
     */
    private final Provider<OfflinePunchDao> offlinePunchDaoProvider;
    private final Provider<HrCommunicationDetailDao> hrCommunicationDetailDaoProvider;

    /**
     * These API service providers are built from the shared Retrofit provider. loginApiProvider is
     * also read by the messaging service injector.
     */
    private final Provider<PunchApi> punchApiProvider;
    private final Provider<LoginApi> loginApiProvider;
    private final Provider<CommunicationApi> communicationApiProvider;

    /**
     * None of the repository providers is memoized here. The view-model factories in the map
     * capture these providers, not instances, so a repository is obtained when a view model is
     * built.
     */
    private final Provider<AuthRepository> authRepositoryProvider;
    private final Provider<ReportingEmployeesRepository> reportingEmployeesRepositoryProvider;
    /**
     * Two different classes share the simple name AttendanceRepository. This field holds the one
     * in app.punch.repo, while the import decides that attendanceRepositoryProvider means the one
     * in app.data.repo.employee.
     */
    private final Provider<app.punch.repo.AttendanceRepository> punchRepositoryProvider;
    private final Provider<AttendanceRepository> attendanceRepositoryProvider;
    private final Provider<HrCommunicationRepository> hrCommunicationRepositoryProvider;

    /**
     * Read only once, in inject, to fill BaseApp.workerFactory.
     */
    private final Provider<WorkerFactory> workerFactoryProvider;
    /**
     * Only the constructor writes these two maps. LinkedHashMap keeps the order of the put calls,
     * and a second put under the same class would replace the first entry.
     */
    private final Map<Class<?>, Provider<?>> viewModelProviders = new LinkedHashMap<>();
    /**
     * Keyed by the activity, fragment, service or receiver class. Every injector made by
     * dispatchingInjector reads this one map, so a class missing here has no factory in any of
     * them.
     */
    private final Map<Class<?>, Provider<?>> injectorFactoryProviders = new LinkedHashMap<>();

    /**
     * Each factory captures the provider references it is given, so providers are built leaves
     * first. Java rejects reading a blank final field by its simple name before it is assigned,
     * which keeps this order enforced for the fields.
     */
    private AppComponent(BaseApp application) {
        // The seeded application is the only Context in the graph. This lambda returns that same
        // object on every get.
        contextProvider = () -> application;
        // Not wrapped in DoubleCheck, so each get reaches SharedPreferencesFactory again. The
        // preference name comes from a second factory on the same module.
        sharedPreferencesProvider = of(new SharedPreferencesFactory(preferencesModule,
                new PreferenceNameFactory(preferencesModule), contextProvider));
        // DoubleCheck memoizes. The first get builds the database from the name and context, and
        // every later get returns that same instance, including the gets made by each DAO factory.
        appDatabaseProvider = of(DoubleCheck.provider(new AppDatabaseFactory(databaseModule,
                new DbNameFactory(databaseModule), contextProvider)));
        // One Gson for the component. Repositories, the worker factory and several injectors all
        // read this memoized provider.
        gsonProvider = of(DoubleCheck.provider(new GsonProvider(networkModule)));
        // Kept local because only the OkHttp factory takes it. It is given the SharedPreferences
        // provider rather than an instance.
        Provider<AuthInterceptor> authInterceptorProvider = of(new AuthInterceptorProvider(miscModule, sharedPreferencesProvider));
        // One memoized OkHttpClient, built from the auth interceptor, a logging interceptor and
        // the cache made from CacheDirProvider's result. Retrofit and the Picasso downloader both
        // take this provider, so they share the client.
        okHttpClientProvider = of(DoubleCheck.provider(new OkHttpClientProvider(miscModule, authInterceptorProvider,
                new HttpLoggingInterceptorProvider(miscModule),
                new FileCacheProvider(miscModule, new CacheDirProvider(miscModule, contextProvider)))));
        // Memoized Retrofit built from the base URL, the shared client and Gson. Every API factory
        // below reads it.
        retrofitProvider = of(DoubleCheck.provider(new RetrofitFactory(networkModule, new BaseUrlProvider(networkModule),
                okHttpClientProvider, gsonProvider)));
        // The downloader and Picasso providers are not memoized, so each get goes through their
        // factories again.
        Provider<OkHttp3Downloader> downloaderProvider = of(new OkHttp3DownloaderProvider(miscModule, okHttpClientProvider));
        picassoProvider = of(new PicassoFactory(miscModule, contextProvider, downloaderProvider));

        // Every DAO factory reads the memoized database provider, so all DAOs come from one
        // database instance.
        offlinePunchDaoProvider = of(new OfflinePunchDaoFactory(databaseModule, appDatabaseProvider));
        hrCommunicationDetailDaoProvider = of(new HrCommunicationDetailDaoFactory(databaseModule, appDatabaseProvider));
        Provider<CommunicationTrainingDao> communicationTrainingDaoProvider =
                of(new CommunicationTrainingDaoFactory(databaseModule, appDatabaseProvider));
        Provider<GeofenceDetailDao> geofenceDetailDaoProvider = of(new GeofenceDetailDaoFactory(databaseModule, appDatabaseProvider));
        Provider<OfflinePhotoPunchDao> offlinePhotoPunchDaoProvider =
                of(new OfflinePhotoPunchDaoFactory(databaseModule, appDatabaseProvider));
        Provider<ProcessDetailDao> processDetailDaoProvider = of(new ProcessDetailDaoFactory(databaseModule, appDatabaseProvider));
        Provider<ReportingEmployeesDao> reportingEmployeesDaoProvider =
                of(new ReportingEmployeeDaoFactory(databaseModule, appDatabaseProvider));

        // The API providers themselves are not memoized. Each get asks its factory, which reads
        // the same memoized Retrofit.
        punchApiProvider = of(new PunchApiServiceFactory(networkModule, retrofitProvider));
        loginApiProvider = of(new LoginApiServiceProvider(networkModule, retrofitProvider));
        communicationApiProvider = of(new CommunicationApiProvider(networkModule, retrofitProvider));
        Provider<EmployeeApi> employeeApiProvider = of(new EmployeeApiFactory(networkModule, retrofitProvider));
        Provider<DashboardApi> dashboardApiProvider = of(new DashboardApiProvider(networkModule, retrofitProvider));

        // The login repository combines the login API with a URL taken from its own factory on the
        // network module.
        authRepositoryProvider = of(new LoginRepositoryFactory(cysaDexModule, loginApiProvider,
                new LoginResourcesUrlFactory(networkModule)));
        reportingEmployeesRepositoryProvider = of(new ReporteesRepoFactory(cysaDexModule, reportingEmployeesDaoProvider,
                offlinePunchDaoProvider, employeeApiProvider));
        // The punch repository takes the most dependencies: the punch API, two DAOs, a URL
        // factory, preferences, Gson and the context, in the order the factory's constructor
        // declares.
        punchRepositoryProvider = of(new PunchRepositoryFactory(cysaDexModule, punchApiProvider, geofenceDetailDaoProvider,
                new FaceApiUrlProvider(networkModule), offlinePhotoPunchDaoProvider, sharedPreferencesProvider, gsonProvider,
                contextProvider));
        // Built from the dashboard API and the process-detail DAO, which exists only to feed this
        // repository.
        attendanceRepositoryProvider = of(new AttendanceRepositoryFactory(cysaDexModule, dashboardApiProvider,
                processDetailDaoProvider));
        // Both HR communication DAOs go into this repository. The detail DAO provider is also kept
        // as a field for the worker factory and an injector.
        hrCommunicationRepositoryProvider = of(new CysaDexRepositoryFactory(cysaDexModule, communicationApiProvider,
                communicationTrainingDaoProvider, hrCommunicationDetailDaoProvider, gsonProvider, contextProvider));

        // Takes both the raw APIs and DAOs and the repositories built from them. It is fetched
        // once, in inject.
        workerFactoryProvider = of(new WorkerFactoryProvider(cysaDexModule, punchApiProvider, offlinePunchDaoProvider,
                sharedPreferencesProvider, communicationApiProvider, hrCommunicationRepositoryProvider,
                hrCommunicationDetailDaoProvider, punchRepositoryProvider, gsonProvider));

        // Every view model a screen asks the ViewModelFactory for, under the class it asks with.
        viewModelProviders.put(LoginViewModel.class, new LoginViewModelFactory(authRepositoryProvider));
        // ChangePasswordViewModel shares the same auth repository provider as LoginViewModel.
        viewModelProviders.put(ChangePasswordViewModel.class, new ChangePasswordViewModel_Factory(authRepositoryProvider));
        // The Home, Employee and Attendance view models are given the same four repository
        // providers in the same order.
        viewModelProviders.put(HomeViewModel.class, new HomeViewModelFactory(authRepositoryProvider, punchRepositoryProvider,
                reportingEmployeesRepositoryProvider, attendanceRepositoryProvider));
        viewModelProviders.put(EmployeeViewModel.class, new EmployeeViewModelFactory(authRepositoryProvider,
                punchRepositoryProvider, reportingEmployeesRepositoryProvider, attendanceRepositoryProvider));
        viewModelProviders.put(AttendanceViewModel.class, new AttendanceViewModelFactory(authRepositoryProvider,
                punchRepositoryProvider, reportingEmployeesRepositoryProvider, attendanceRepositoryProvider));
        // The punch view model takes three of those providers, with the punch repository placed
        // first.
        viewModelProviders.put(PunchViewModel.class, new PunchViewModelFactory(punchRepositoryProvider,
                reportingEmployeesRepositoryProvider, authRepositoryProvider));
        // The view models from here down each depend on a single repository provider.
        viewModelProviders.put(ReporteesViewModel.class, new ReporteesViewModel_Factory(reportingEmployeesRepositoryProvider));
        viewModelProviders.put(CommunicationListViewModel.class,
                new CommunicationListViewModelFactory(hrCommunicationRepositoryProvider));
        viewModelProviders.put(IndexViewModel.class, new IndexViewModelFactory(hrCommunicationRepositoryProvider));
        viewModelProviders.put(CommunicationDetailViewModel.class,
                new CommunicationDetailViewModelFactory(hrCommunicationRepositoryProvider));
        viewModelProviders.put(HrCommunicationListViewModel.class,
                new HrCommunicationListViewModel_Factory(hrCommunicationRepositoryProvider));
        viewModelProviders.put(AskToHrViewModel.class, new AskToHrViewModel_Factory(hrCommunicationRepositoryProvider));
        viewModelProviders.put(AskHrDetailViewModel.class, new AskHrDetailViewModelFactory(hrCommunicationRepositoryProvider));
        // UserDetailsViewModelFactory takes no providers.
        viewModelProviders.put(UserDetailsViewModel.class, new UserDetailsViewModelFactory());

        // Each builder provider gets this component so that the builders, inner classes, can read
        // the providers above. These puts run after every field is assigned.
        injectorFactoryProviders.put(SplashActivity.class, new SplashActivitySubcomponentBuilderProvider(this));
        injectorFactoryProviders.put(DomainNameActivity.class, new DomainNameActivitySubcomponentBuilderProvider(this));
        injectorFactoryProviders.put(LoginActivity.class, new LoginActivitySubcomponentBuilderProvider(this));
        injectorFactoryProviders.put(ChangePasswordActivity.class, new ChangePasswordActivitySubcomponentBuilderProvider(this));
        injectorFactoryProviders.put(HomeActivity.class, new HomeActivitySubcomponentBuilderProvider(this));
        injectorFactoryProviders.put(ProfileActivity.class, new ProfileActivitySubcomponentBuilderProvider(this));
        injectorFactoryProviders.put(FaceTrackerPreviewActivity.class, new FaceTrackerPreviewActivitySubcomponentBuilderProvider(this));
        injectorFactoryProviders.put(CommunicationTrainingListActivity.class, new CommunicationTrainingListActivitySubcomponentBuilderProvider(this));
        injectorFactoryProviders.put(ViewCommunicationActivity.class, new ViewCommunicationActivitySubcomponentBuilderProvider(this));
        injectorFactoryProviders.put(AskToHrListActivity.class, new AskToHrListActivitySubcomponentBuilderProvider(this));
        injectorFactoryProviders.put(AskToHrActivity.class, new AskToHrActivitySubcomponentBuilderProvider(this));
        injectorFactoryProviders.put(ViewAskToHrDetailsActivity.class, new ViewAskToHrDetailsActivitySubcomponentBuilderProvider(this));
        // Fragments go into the same map as activities, so the fragment injectors set in inject
        // can find them.
        injectorFactoryProviders.put(HomeFragment.class, new HomeFragmentSubcomponentBuilderProvider(this));
        injectorFactoryProviders.put(DashboardFragment.class, new DashboardFragmentSubcomponentBuilderProvider(this));
        injectorFactoryProviders.put(ReporteesDashboardFragment.class, new ReporteesDashboardFragmentSubcomponentBuilderProvider(this));
        injectorFactoryProviders.put(CommunicationTrainingFragment.class, new CommunicationTrainingFragmentSubcomponentBuilderProvider(this));
        injectorFactoryProviders.put(DailyPunchFragment.class, new DailyPunchFragmentSubcomponentBuilderProvider(this));
        // Services and broadcast receivers share this map as well.
        injectorFactoryProviders.put(LocationUpdateService.class, new LocationUpdateServiceSubcomponentBuilderProvider(this));
        injectorFactoryProviders.put(GeofenceService.class, new GeofenceServiceSubcomponentBuilderProvider(this));
        injectorFactoryProviders.put(AppFirebaseMessagingService.class, new AppFirebaseMessagingServiceSubcomponentBuilderProvider(this));
        injectorFactoryProviders.put(LocationUpdateBroadcastReceiver.class, new LocationUpdateBroadcastReceiverSubcomponentBuilderProvider(this));
        injectorFactoryProviders.put(ChromeCustomTabActionReceiver.class, new ChromeCustomTabActionReceiverSubcomponentBuilderProvider(this));
    }

    /** The application's injector builder: {@code builder().create(app)} gives the component. */
    public static AppComponentBuilder builder() {
        // Makes a new Builder on every call, so no state is shared between builders.
        return new Builder();
    }

    /**
     * Fills every injector field that BaseApp holds. Each dispatchingInjector call makes a
     * separate object, but all of them look up the same class-keyed map, so the type argument only
     * fixes the declared type.
     */
    @Override
    public void inject(BaseApp application) {
        application.fragmentInjector = this.<Fragment>dispatchingInjector();
        application.supportBroadcastReceiverInjector = this.<BroadcastReceiver>dispatchingInjector();
        application.dispatchingAndroidInjector = this.<Service>dispatchingInjector();
        // The worker factory is taken once here. Its providers were captured in the constructor,
        // so later gets inside it still reach the shared instances.
        application.workerFactory = workerFactoryProvider.get();
        // Fills DaggerApplication's own injector fields through its members injector, one per
        // Android component kind.
        DaggerApplication_MembersInjector.injectActivityInjector(application, this.<Activity>dispatchingInjector());
        DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(application,
                this.<BroadcastReceiver>dispatchingInjector());
        // This one is typed to the framework android.app.Fragment, while the field set at the top
        // of inject uses the androidx Fragment.
        DaggerApplication_MembersInjector.injectFragmentInjector(application,
                this.<android.app.Fragment>dispatchingInjector());
        DaggerApplication_MembersInjector.injectServiceInjector(application, this.<Service>dispatchingInjector());
        DaggerApplication_MembersInjector.injectContentProviderInjector(application,
                this.<ContentProvider>dispatchingInjector());
        // Runs last, after every injector field above is set, to mark the application as injected.
        DaggerApplication_MembersInjector.injectSetInjected(application);
    }

    /**
     * The raw Map cast lets the one Class-to-Provider map stand in for the map of
     * AndroidInjector.Factory providers that DispatchingAndroidInjector expects. Generics are
     * erased, so nothing is checked here. The string-keyed map is empty, so lookups rely on the
     * class keys alone.
     */
    @SuppressWarnings("unchecked")
    private <T> DispatchingAndroidInjector<T> dispatchingInjector() {
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories = (Map) injectorFactoryProviders;
        return DispatchingAndroidInjector_Factory.newInstance(factories,
                Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Builds a new ViewModelFactory on every call, over the same shared map. Each injected screen
     * therefore gets its own factory object, while its view models still come from the providers
     * registered in the constructor.
     */
    @SuppressWarnings("unchecked")
    private ViewModelFactory viewModelFactory() {
        return new ViewModelFactory((Map) viewModelProviders);
    }

    /**
     * An unchecked cast that lets a factory or DoubleCheck provider be stored under the provider
     * type the field names. It returns the same object, so a wrong type surfaces only as a
     * ClassCastException where a value is used.
     */
    @SuppressWarnings("unchecked")
    private static <T> Provider<T> of(Provider<?> provider) {
        return (Provider<T>) provider;
    }

    /**
     * Holds the application between seedInstance and build.
     */
    private static final class Builder extends AppComponentBuilder {
        private BaseApp seedInstance;

        @Override
        public void seedInstance(BaseApp instance) {
            // A null instance is refused at once by checkNotNull with a NullPointerException. The
            // check in build therefore fires only when seedInstance was never called.
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public AndroidInjector<BaseApp> build() {
            // Building without a seeded application fails here, before any provider is created.
            if (seedInstance == null) {
                throw new IllegalStateException(BaseApp.class.getCanonicalName() + " must be set");
            }
            // Every build makes a fresh component with fresh DoubleCheck providers. Two builds
            // would therefore hold two databases, two OkHttp clients and two Retrofit instances.
            return new AppComponent(seedInstance);
        }
    }

    // One builder per injected activity, fragment, service and receiver; each one's injector sets
    // the fields that class reads.

    public final class SplashActivitySubcomponentBuilder extends SplashActivityInjector {
        SplashActivitySubcomponentBuilder(Void unused) { }

        /**
         * seedInstance keeps nothing, because the injector returned by build receives the instance
         * when it is invoked.
         */
        @Override
        public void seedInstance(SplashActivity instance) { }

        @Override
        public AndroidInjector<SplashActivity> build() {
            // Each invocation reads the providers again. Memoized ones give the component's shared
            // Gson, while viewModelFactory makes a new factory for every injection.
            return activity -> {
                activity.viewModelFactory = viewModelFactory();
                activity.sharedPref = sharedPreferencesProvider.get();
                activity.gson = gsonProvider.get();
            };
        }
    }

    public final class DomainNameActivitySubcomponentBuilder extends DomainNameComponent {
        DomainNameActivitySubcomponentBuilder(Void unused) { }

        @Override
        public void seedInstance(DomainNameActivity instance) { }

        @Override
        public AndroidInjector<DomainNameActivity> build() {
            // Sets only preferences and a view model factory, with no Gson.
            return activity -> {
                activity.sharedPref = sharedPreferencesProvider.get();
                activity.viewModelFactory = viewModelFactory();
            };
        }
    }

    public final class LoginActivitySubcomponentBuilder extends LoginActivityInjector {
        LoginActivitySubcomponentBuilder(Void unused) { }

        @Override
        public void seedInstance(LoginActivity instance) { }

        @Override
        public AndroidInjector<LoginActivity> build() {
            return activity -> {
                activity.sharedPref = sharedPreferencesProvider.get();
                activity.viewModelFactory = viewModelFactory();
                activity.gson = gsonProvider.get();
            };
        }
    }

    public final class ChangePasswordActivitySubcomponentBuilder extends ChangePasswordComponent {
        ChangePasswordActivitySubcomponentBuilder(Void unused) { }

        @Override
        public void seedInstance(ChangePasswordActivity instance) { }

        @Override
        public AndroidInjector<ChangePasswordActivity> build() {
            // Three fields are set, and userSession is given the component's memoized Gson
            // instance.
            return activity -> {
                activity.userSession = gsonProvider.get();
                activity.sharedPref = sharedPreferencesProvider.get();
                activity.viewModelFactory = viewModelFactory();
            };
        }
    }

    public final class HomeActivitySubcomponentBuilder extends HomeComponent {
        HomeActivitySubcomponentBuilder(Void unused) { }

        @Override
        public void seedInstance(HomeActivity instance) { }

        @Override
        public AndroidInjector<HomeActivity> build() {
            // HomeActivity is given no view model factory, only preferences and the shared Gson.
            return activity -> {
                activity.sharedPref = sharedPreferencesProvider.get();
                activity.gson = gsonProvider.get();
            };
        }
    }

    public final class ProfileActivitySubcomponentBuilder extends ProfileActivityInjector {
        ProfileActivitySubcomponentBuilder(Void unused) { }

        @Override
        public void seedInstance(ProfileActivity instance) { }

        @Override
        public AndroidInjector<ProfileActivity> build() {
            // Sets the same three fields as the splash injector, from the same providers.
            return activity -> {
                activity.viewModelFactory = viewModelFactory();
                activity.sharedPref = sharedPreferencesProvider.get();
                activity.gson = gsonProvider.get();
            };
        }
    }

    public final class FaceTrackerPreviewActivitySubcomponentBuilder extends FaceTrackerPreviewComponent {
        FaceTrackerPreviewActivitySubcomponentBuilder(Void unused) { }

        @Override
        public void seedInstance(FaceTrackerPreviewActivity instance) { }

        @Override
        public AndroidInjector<FaceTrackerPreviewActivity> build() {
            // The face tracker screen gets a view model factory and preferences, but no Gson.
            return activity -> {
                activity.viewModelFactory = viewModelFactory();
                activity.sharedPref = sharedPreferencesProvider.get();
            };
        }
    }

    public final class CommunicationTrainingListActivitySubcomponentBuilder extends CommunicationTrainingListComponent {
        CommunicationTrainingListActivitySubcomponentBuilder(Void unused) { }

        @Override
        public void seedInstance(CommunicationTrainingListActivity instance) { }

        @Override
        public AndroidInjector<CommunicationTrainingListActivity> build() {
            // This screen gets a fresh view model factory and the shared Gson.
            return activity -> {
                activity.viewModelFactory = viewModelFactory();
                activity.gson = gsonProvider.get();
            };
        }
    }

    public final class ViewCommunicationActivitySubcomponentBuilder extends ViewCommunicationActivityInjector {
        ViewCommunicationActivitySubcomponentBuilder(Void unused) { }

        @Override
        public void seedInstance(ViewCommunicationActivity instance) { }

        @Override
        public AndroidInjector<ViewCommunicationActivity> build() {
            // Sets only viewModelFactory, so each injection gets a new factory over the shared
            // map.
            return activity -> activity.viewModelFactory = viewModelFactory();
        }
    }

    public final class AskToHrListActivitySubcomponentBuilder extends AskToHrListComponent {
        AskToHrListActivitySubcomponentBuilder(Void unused) { }

        @Override
        public void seedInstance(AskToHrListActivity instance) { }

        @Override
        public AndroidInjector<AskToHrListActivity> build() {
            // Like the other single-field injectors, this makes a new view model factory per
            // injection.
            return activity -> activity.viewModelFactory = viewModelFactory();
        }
    }

    public final class AskToHrActivitySubcomponentBuilder extends AskToHrComponent {
        AskToHrActivitySubcomponentBuilder(Void unused) { }

        @Override
        public void seedInstance(AskToHrActivity instance) { }

        @Override
        public AndroidInjector<AskToHrActivity> build() {
            // Sets only the view model factory, like the list screen.
            return activity -> activity.viewModelFactory = viewModelFactory();
        }
    }

    public final class ViewAskToHrDetailsActivitySubcomponentBuilder extends AskToHrDetailsComponent {
        ViewAskToHrDetailsActivitySubcomponentBuilder(Void unused) { }

        @Override
        public void seedInstance(ViewAskToHrDetailsActivity instance) { }

        @Override
        public AndroidInjector<ViewAskToHrDetailsActivity> build() {
            // Gson is assigned before the view model factory here; the order has no effect because
            // both come from providers already built.
            return activity -> {
                activity.gson = gsonProvider.get();
                activity.viewModelFactory = viewModelFactory();
            };
        }
    }

    public final class HomeFragmentSubcomponentBuilder extends HomeFragmentInjector {
        HomeFragmentSubcomponentBuilder(Void unused) { }

        @Override
        public void seedInstance(HomeFragment instance) { }

        @Override
        public AndroidInjector<HomeFragment> build() {
            // The home fragment receives the widest set of fields, including the database itself
            // and Picasso.
            return fragment -> {
                fragment.viewModelFactory = viewModelFactory();
                fragment.gson = gsonProvider.get();
                fragment.sharedPref = sharedPreferencesProvider.get();
                // This is the memoized database, the same instance every DAO provider reads.
                fragment.appDatabase = appDatabaseProvider.get();
                // Picasso is not memoized, so each injection gets whatever PicassoFactory returns
                // on that get.
                fragment.picasso = picassoProvider.get();
            };
        }
    }

    public final class DashboardFragmentSubcomponentBuilder extends DashboardFragmentInjector {
        DashboardFragmentSubcomponentBuilder(Void unused) { }

        @Override
        public void seedInstance(DashboardFragment instance) { }

        @Override
        public AndroidInjector<DashboardFragment> build() {
            // Gets Picasso and preferences along with a view model factory, but no database or
            // Gson.
            return fragment -> {
                fragment.viewModelFactory = viewModelFactory();
                fragment.picasso = picassoProvider.get();
                fragment.sharedPref = sharedPreferencesProvider.get();
            };
        }
    }

    public final class ReporteesDashboardFragmentSubcomponentBuilder extends ReporteesDashboardFragmentInjector {
        ReporteesDashboardFragmentSubcomponentBuilder(Void unused) { }

        @Override
        public void seedInstance(ReporteesDashboardFragment instance) { }

        @Override
        public AndroidInjector<ReporteesDashboardFragment> build() {
            // Sets only the view model factory.
            return fragment -> fragment.viewModelFactory = viewModelFactory();
        }
    }

    public final class CommunicationTrainingFragmentSubcomponentBuilder extends CommunicationTrainingFragmentInjector {
        CommunicationTrainingFragmentSubcomponentBuilder(Void unused) { }

        @Override
        public void seedInstance(CommunicationTrainingFragment instance) { }

        @Override
        public AndroidInjector<CommunicationTrainingFragment> build() {
            // Sets only the view model factory, reading the same map as the activities.
            return fragment -> fragment.viewModelFactory = viewModelFactory();
        }
    }

    public final class DailyPunchFragmentSubcomponentBuilder extends DailyPunchFragmentInjector {
        DailyPunchFragmentSubcomponentBuilder(Void unused) { }

        @Override
        public void seedInstance(DailyPunchFragment instance) { }

        @Override
        public AndroidInjector<DailyPunchFragment> build() {
            // Sets only the view model factory.
            return fragment -> fragment.viewModelFactory = viewModelFactory();
        }
    }

    public final class LocationUpdateServiceSubcomponentBuilder extends LocationServiceInjector {
        LocationUpdateServiceSubcomponentBuilder(Void unused) { }

        @Override
        public void seedInstance(LocationUpdateService instance) { }

        @Override
        public AndroidInjector<LocationUpdateService> build() {
            // The location service receives preferences only.
            return service -> service.sharedPref = sharedPreferencesProvider.get();
        }
    }

    public final class GeofenceServiceSubcomponentBuilder extends GeofenceServiceInjector {
        GeofenceServiceSubcomponentBuilder(Void unused) { }

        @Override
        public void seedInstance(GeofenceService instance) { }

        @Override
        public AndroidInjector<GeofenceService> build() {
            // GeofenceService takes the offline punch DAO directly rather than a repository. That
            // DAO wraps the same memoized database.
            return service -> {
                service.preferences = sharedPreferencesProvider.get();
                service.offlinePunchDao = offlinePunchDaoProvider.get();
            };
        }
    }

    public final class AppFirebaseMessagingServiceSubcomponentBuilder extends FirebaseServiceInjector {
        AppFirebaseMessagingServiceSubcomponentBuilder(Void unused) { }

        @Override
        public void seedInstance(AppFirebaseMessagingService instance) { }

        @Override
        public AndroidInjector<AppFirebaseMessagingService> build() {
            // The messaging service gets a login API from a provider that is not memoized, along
            // with the shared Gson and the memoized database.
            return service -> {
                service.sharedPref = sharedPreferencesProvider.get();
                service.loginApiService = loginApiProvider.get();
                service.gson = gsonProvider.get();
                service.appDatabase = appDatabaseProvider.get();
            };
        }
    }

    public final class LocationUpdateBroadcastReceiverSubcomponentBuilder extends LocationUpdateBroadcastReceiverInjector {
        LocationUpdateBroadcastReceiverSubcomponentBuilder(Void unused) { }

        @Override
        public void seedInstance(LocationUpdateBroadcastReceiver instance) { }

        @Override
        public AndroidInjector<LocationUpdateBroadcastReceiver> build() {
            // The receiver gets preferences only, through the same dispatching map as the
            // activities.
            return receiver -> receiver.sharedPref = sharedPreferencesProvider.get();
        }
    }

    public final class ChromeCustomTabActionReceiverSubcomponentBuilder extends ChromeCustomTabActionReceiverInjector {
        ChromeCustomTabActionReceiverSubcomponentBuilder(Void unused) { }

        @Override
        public void seedInstance(ChromeCustomTabActionReceiver instance) { }

        @Override
        public AndroidInjector<ChromeCustomTabActionReceiver> build() {
            // Like the location receiver, this sets preferences only.
            return receiver -> receiver.sharedPref = sharedPreferencesProvider.get();
        }
    }
}
