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
import app.login.ForgotPasswordViewModel;
import app.login.ForgotPasswordViewModelFactory;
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
    private final DatabaseModule databaseModule = new DatabaseModule();
    private final NetworkModule networkModule = new NetworkModule();
    private final MiscModule miscModule = new MiscModule();
    private final PreferencesModule preferencesModule = new PreferencesModule();
    private final CysaDexModule cysaDexModule = new CysaDexModule();

    private final Provider<Context> contextProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;
    private final Provider<AppDatabase> appDatabaseProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<Picasso> picassoProvider;

    private final Provider<OfflinePunchDao> offlinePunchDaoProvider;
    private final Provider<HrCommunicationDetailDao> hrCommunicationDetailDaoProvider;

    private final Provider<PunchApi> punchApiProvider;
    private final Provider<LoginApi> loginApiProvider;
    private final Provider<CommunicationApi> communicationApiProvider;

    private final Provider<AuthRepository> authRepositoryProvider;
    private final Provider<ReportingEmployeesRepository> reportingEmployeesRepositoryProvider;
    private final Provider<app.punch.repo.AttendanceRepository> punchRepositoryProvider;
    private final Provider<AttendanceRepository> attendanceRepositoryProvider;
    private final Provider<HrCommunicationRepository> hrCommunicationRepositoryProvider;

    private final Provider<WorkerFactory> workerFactoryProvider;
    private final Map<Class<?>, Provider<?>> viewModelProviders = new LinkedHashMap<>();
    private final Map<Class<?>, Provider<?>> injectorFactoryProviders = new LinkedHashMap<>();

    private AppComponent(BaseApp application) {
        contextProvider = () -> application;
        sharedPreferencesProvider = of(new SharedPreferencesFactory(preferencesModule,
                new PreferenceNameFactory(preferencesModule), contextProvider));
        appDatabaseProvider = of(DoubleCheck.provider(new AppDatabaseFactory(databaseModule,
                new DbNameFactory(databaseModule), contextProvider)));
        gsonProvider = of(DoubleCheck.provider(new GsonProvider(networkModule)));
        Provider<AuthInterceptor> authInterceptorProvider = of(new PreferenceHelperProvider(miscModule, sharedPreferencesProvider));
        okHttpClientProvider = of(DoubleCheck.provider(new OkHttpClientProvider(miscModule, authInterceptorProvider,
                new HttpLoggingInterceptorProvider(miscModule),
                new FileCacheProvider(miscModule, new CacheDirProvider(miscModule, contextProvider)))));
        retrofitProvider = of(DoubleCheck.provider(new RetrofitFactory(networkModule, new BaseUrlProvider(networkModule),
                okHttpClientProvider, gsonProvider)));
        Provider<OkHttp3Downloader> downloaderProvider = of(new HttpClientProvider(miscModule, okHttpClientProvider));
        picassoProvider = of(new PicassoFactory(miscModule, contextProvider, downloaderProvider));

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

        punchApiProvider = of(new PunchApiServiceFactory(networkModule, retrofitProvider));
        loginApiProvider = of(new LoginApiServiceProvider(networkModule, retrofitProvider));
        communicationApiProvider = of(new LoginApiProvider(networkModule, retrofitProvider));
        Provider<EmployeeApi> employeeApiProvider = of(new ManagerApiServiceFactory(networkModule, retrofitProvider));
        Provider<DashboardApi> dashboardApiProvider = of(new EmployeeApiProvider(networkModule, retrofitProvider));

        authRepositoryProvider = of(new LoginRepositoryFactory(cysaDexModule, loginApiProvider,
                new LoginResourcesUrlFactory(networkModule)));
        reportingEmployeesRepositoryProvider = of(new ReporteesRepoFactory(cysaDexModule, reportingEmployeesDaoProvider,
                offlinePunchDaoProvider, employeeApiProvider));
        punchRepositoryProvider = of(new GeofenceRepoFactory(cysaDexModule, punchApiProvider, geofenceDetailDaoProvider,
                new FaceApiUrlProvider(networkModule), offlinePhotoPunchDaoProvider, sharedPreferencesProvider, gsonProvider,
                contextProvider));
        attendanceRepositoryProvider = of(new ProcessDetailRepositoryFactory(cysaDexModule, dashboardApiProvider,
                processDetailDaoProvider));
        hrCommunicationRepositoryProvider = of(new CysaDexRepositoryFactory(cysaDexModule, communicationApiProvider,
                communicationTrainingDaoProvider, hrCommunicationDetailDaoProvider, gsonProvider, contextProvider));

        workerFactoryProvider = of(new HrCommunicationRepoFactory(cysaDexModule, punchApiProvider, offlinePunchDaoProvider,
                sharedPreferencesProvider, communicationApiProvider, hrCommunicationRepositoryProvider,
                hrCommunicationDetailDaoProvider, punchRepositoryProvider, gsonProvider));

        // Every view model a screen asks the ViewModelFactory for, under the class it asks with.
        viewModelProviders.put(ForgotPasswordViewModel.class, new ForgotPasswordViewModelFactory(authRepositoryProvider));
        viewModelProviders.put(ChangePasswordViewModel.class, new ChangePasswordViewModel_Factory(authRepositoryProvider));
        viewModelProviders.put(HomeViewModel.class, new HomeViewModelFactory(authRepositoryProvider, punchRepositoryProvider,
                reportingEmployeesRepositoryProvider, attendanceRepositoryProvider));
        viewModelProviders.put(EmployeeViewModel.class, new EmployeeViewModelFactory(authRepositoryProvider,
                punchRepositoryProvider, reportingEmployeesRepositoryProvider, attendanceRepositoryProvider));
        viewModelProviders.put(AttendanceViewModel.class, new AttendanceViewModelFactory(authRepositoryProvider,
                punchRepositoryProvider, reportingEmployeesRepositoryProvider, attendanceRepositoryProvider));
        viewModelProviders.put(PunchViewModel.class, new PunchViewModelFactory(punchRepositoryProvider,
                reportingEmployeesRepositoryProvider, authRepositoryProvider));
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
        viewModelProviders.put(UserDetailsViewModel.class, new UserDetailsViewModelFactory());

        injectorFactoryProviders.put(SplashActivity.class, new ProviderIFactory(this));
        injectorFactoryProviders.put(DomainNameActivity.class, new ProviderBFactory(this));
        injectorFactoryProviders.put(LoginActivity.class, new ProviderCFactory(this));
        injectorFactoryProviders.put(ChangePasswordActivity.class, new ProviderHFactory(this));
        injectorFactoryProviders.put(HomeActivity.class, new ProviderEFactory(this));
        injectorFactoryProviders.put(ProfileActivity.class, new ProviderP2Factory(this));
        injectorFactoryProviders.put(FaceTrackerPreviewActivity.class, new ProviderQ2Factory(this));
        injectorFactoryProviders.put(CommunicationTrainingListActivity.class, new ProviderO2Factory(this));
        injectorFactoryProviders.put(ViewCommunicationActivity.class, new ProviderF2Factory(this));
        injectorFactoryProviders.put(AskToHrListActivity.class, new ProviderT2Factory(this));
        injectorFactoryProviders.put(AskToHrActivity.class, new ProviderM2Factory(this));
        injectorFactoryProviders.put(ViewAskToHrDetailsActivity.class, new ProviderLFactory(this));
        injectorFactoryProviders.put(HomeFragment.class, new ProviderR2Factory(this));
        injectorFactoryProviders.put(DashboardFragment.class, new ProviderJFactory(this));
        injectorFactoryProviders.put(ReporteesDashboardFragment.class, new ProviderPFactory(this));
        injectorFactoryProviders.put(CommunicationTrainingFragment.class, new ProviderN2Factory(this));
        injectorFactoryProviders.put(DailyPunchFragment.class, new ProviderV2Factory(this));
        injectorFactoryProviders.put(LocationUpdateService.class, new ProviderL2Factory(this));
        injectorFactoryProviders.put(GeofenceService.class, new ProviderU2Factory(this));
        injectorFactoryProviders.put(AppFirebaseMessagingService.class, new ProviderGFactory(this));
        injectorFactoryProviders.put(LocationUpdateBroadcastReceiver.class, new ProviderS2Factory(this));
        injectorFactoryProviders.put(ChromeCustomTabActionReceiver.class, new ProviderK2Factory(this));
    }

    /** The application's injector builder: {@code builder().create(app)} gives the component. */
    public static BaseActivityComponent builder() {
        return new Builder();
    }

    @Override
    public void inject(BaseApp application) {
        application.fragmentInjector = this.<Fragment>dispatchingInjector();
        application.supportBroadcastReceiverInjector = this.<BroadcastReceiver>dispatchingInjector();
        application.dispatchingAndroidInjector = this.<Service>dispatchingInjector();
        application.workerFactory = workerFactoryProvider.get();
        DaggerApplication_MembersInjector.injectActivityInjector(application, this.<Activity>dispatchingInjector());
        DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(application,
                this.<BroadcastReceiver>dispatchingInjector());
        DaggerApplication_MembersInjector.injectFragmentInjector(application,
                this.<android.app.Fragment>dispatchingInjector());
        DaggerApplication_MembersInjector.injectServiceInjector(application, this.<Service>dispatchingInjector());
        DaggerApplication_MembersInjector.injectContentProviderInjector(application,
                this.<ContentProvider>dispatchingInjector());
        DaggerApplication_MembersInjector.injectSetInjected(application);
    }

    @SuppressWarnings("unchecked")
    private <T> DispatchingAndroidInjector<T> dispatchingInjector() {
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories = (Map) injectorFactoryProviders;
        return DispatchingAndroidInjector_Factory.newInstance(factories,
                Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    @SuppressWarnings("unchecked")
    private ViewModelFactory viewModelFactory() {
        return new ViewModelFactory((Map) viewModelProviders);
    }

    @SuppressWarnings("unchecked")
    private static <T> Provider<T> of(Provider<?> provider) {
        return (Provider<T>) provider;
    }

    private static final class Builder extends BaseActivityComponent {
        private BaseApp seedInstance;

        @Override
        public void seedInstance(BaseApp instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public AndroidInjector<BaseApp> build() {
            if (seedInstance == null) {
                throw new IllegalStateException(BaseApp.class.getCanonicalName() + " must be set");
            }
            return new AppComponent(seedInstance);
        }
    }

    // One builder per injected activity, fragment, service and receiver; each one's injector sets
    // the fields that class reads.

    public final class SubcomponentBuilderA extends SplashActivityInjector {
        SubcomponentBuilderA(Void unused) { }

        @Override
        public void seedInstance(SplashActivity instance) { }

        @Override
        public AndroidInjector<SplashActivity> build() {
            return activity -> {
                activity.viewModelFactory = viewModelFactory();
                activity.sharedPref = sharedPreferencesProvider.get();
                activity.gson = gsonProvider.get();
            };
        }
    }

    public final class SubcomponentBuilderB0 extends DomainNameComponent {
        SubcomponentBuilderB0(Void unused) { }

        @Override
        public void seedInstance(DomainNameActivity instance) { }

        @Override
        public AndroidInjector<DomainNameActivity> build() {
            return activity -> {
                activity.sharedPref = sharedPreferencesProvider.get();
                activity.viewModelFactory = viewModelFactory();
            };
        }
    }

    public final class SubcomponentBuilderC extends LoginActivityInjector {
        SubcomponentBuilderC(Void unused) { }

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

    public final class SubcomponentBuilderD0 extends ChangePasswordComponent {
        SubcomponentBuilderD0(Void unused) { }

        @Override
        public void seedInstance(ChangePasswordActivity instance) { }

        @Override
        public AndroidInjector<ChangePasswordActivity> build() {
            return activity -> {
                activity.userSession = gsonProvider.get();
                activity.sharedPref = sharedPreferencesProvider.get();
                activity.viewModelFactory = viewModelFactory();
            };
        }
    }

    public final class SubcomponentBuilderE extends HomeComponent {
        SubcomponentBuilderE(Void unused) { }

        @Override
        public void seedInstance(HomeActivity instance) { }

        @Override
        public AndroidInjector<HomeActivity> build() {
            return activity -> {
                activity.sharedPref = sharedPreferencesProvider.get();
                activity.gson = gsonProvider.get();
            };
        }
    }

    public final class SubcomponentBuilderF0 extends ProfileActivityInjector {
        SubcomponentBuilderF0(Void unused) { }

        @Override
        public void seedInstance(ProfileActivity instance) { }

        @Override
        public AndroidInjector<ProfileActivity> build() {
            return activity -> {
                activity.viewModelFactory = viewModelFactory();
                activity.sharedPref = sharedPreferencesProvider.get();
                activity.gson = gsonProvider.get();
            };
        }
    }

    public final class SubcomponentBuilderH extends FaceTrackerPreviewComponent {
        SubcomponentBuilderH(Void unused) { }

        @Override
        public void seedInstance(FaceTrackerPreviewActivity instance) { }

        @Override
        public AndroidInjector<FaceTrackerPreviewActivity> build() {
            return activity -> {
                activity.viewModelFactory = viewModelFactory();
                activity.sharedPref = sharedPreferencesProvider.get();
            };
        }
    }

    public final class SubcomponentBuilderH0 extends CommunicationTrainingListComponent {
        SubcomponentBuilderH0(Void unused) { }

        @Override
        public void seedInstance(CommunicationTrainingListActivity instance) { }

        @Override
        public AndroidInjector<CommunicationTrainingListActivity> build() {
            return activity -> {
                activity.viewModelFactory = viewModelFactory();
                activity.gson = gsonProvider.get();
            };
        }
    }

    public final class SubcomponentBuilderJ extends ViewCommunicationActivityInjector {
        SubcomponentBuilderJ(Void unused) { }

        @Override
        public void seedInstance(ViewCommunicationActivity instance) { }

        @Override
        public AndroidInjector<ViewCommunicationActivity> build() {
            return activity -> activity.viewModelFactory = viewModelFactory();
        }
    }

    public final class SubcomponentBuilderJ0 extends AskToHrListComponent {
        SubcomponentBuilderJ0(Void unused) { }

        @Override
        public void seedInstance(AskToHrListActivity instance) { }

        @Override
        public AndroidInjector<AskToHrListActivity> build() {
            return activity -> activity.viewModelFactory = viewModelFactory();
        }
    }

    public final class SubcomponentBuilderL0 extends AskToHrComponent {
        SubcomponentBuilderL0(Void unused) { }

        @Override
        public void seedInstance(AskToHrActivity instance) { }

        @Override
        public AndroidInjector<AskToHrActivity> build() {
            return activity -> activity.viewModelFactory = viewModelFactory();
        }
    }

    public final class SubcomponentBuilderL2 extends AskToHrDetailsComponent {
        SubcomponentBuilderL2(Void unused) { }

        @Override
        public void seedInstance(ViewAskToHrDetailsActivity instance) { }

        @Override
        public AndroidInjector<ViewAskToHrDetailsActivity> build() {
            return activity -> {
                activity.gson = gsonProvider.get();
                activity.viewModelFactory = viewModelFactory();
            };
        }
    }

    public final class SubcomponentBuilderN0 extends HomeFragmentInjector {
        SubcomponentBuilderN0(Void unused) { }

        @Override
        public void seedInstance(HomeFragment instance) { }

        @Override
        public AndroidInjector<HomeFragment> build() {
            return fragment -> {
                fragment.viewModelFactory = viewModelFactory();
                fragment.gson = gsonProvider.get();
                fragment.sharedPref = sharedPreferencesProvider.get();
                fragment.appDatabase = appDatabaseProvider.get();
                fragment.picasso = picassoProvider.get();
            };
        }
    }

    public final class SubcomponentBuilderN2 extends DashboardFragmentInjector {
        SubcomponentBuilderN2(Void unused) { }

        @Override
        public void seedInstance(DashboardFragment instance) { }

        @Override
        public AndroidInjector<DashboardFragment> build() {
            return fragment -> {
                fragment.viewModelFactory = viewModelFactory();
                fragment.picasso = picassoProvider.get();
                fragment.sharedPref = sharedPreferencesProvider.get();
            };
        }
    }

    public final class SubcomponentBuilderP0 extends ReporteesDashboardFragmentInjector {
        SubcomponentBuilderP0(Void unused) { }

        @Override
        public void seedInstance(ReporteesDashboardFragment instance) { }

        @Override
        public AndroidInjector<ReporteesDashboardFragment> build() {
            return fragment -> fragment.viewModelFactory = viewModelFactory();
        }
    }

    public final class SubcomponentBuilderP2 extends FeatureInjector {
        SubcomponentBuilderP2(Void unused) { }

        @Override
        public void seedInstance(CommunicationTrainingFragment instance) { }

        @Override
        public AndroidInjector<CommunicationTrainingFragment> build() {
            return fragment -> fragment.viewModelFactory = viewModelFactory();
        }
    }

    public final class SubcomponentBuilderR0 extends ServiceInjectorBase {
        SubcomponentBuilderR0(Void unused) { }

        @Override
        public void seedInstance(DailyPunchFragment instance) { }

        @Override
        public AndroidInjector<DailyPunchFragment> build() {
            return fragment -> fragment.viewModelFactory = viewModelFactory();
        }
    }

    public final class SubcomponentBuilderR2 extends LocationServiceInjector {
        SubcomponentBuilderR2(Void unused) { }

        @Override
        public void seedInstance(LocationUpdateService instance) { }

        @Override
        public AndroidInjector<LocationUpdateService> build() {
            return service -> service.sharedPref = sharedPreferencesProvider.get();
        }
    }

    public final class SubcomponentBuilderT2 extends GeofenceServiceInjector {
        SubcomponentBuilderT2(Void unused) { }

        @Override
        public void seedInstance(GeofenceService instance) { }

        @Override
        public AndroidInjector<GeofenceService> build() {
            return service -> {
                service.preferences = sharedPreferencesProvider.get();
                service.offlinePunchDao = offlinePunchDaoProvider.get();
            };
        }
    }

    public final class SubcomponentBuilderV2 extends FirebaseServiceInjector {
        SubcomponentBuilderV2(Void unused) { }

        @Override
        public void seedInstance(AppFirebaseMessagingService instance) { }

        @Override
        public AndroidInjector<AppFirebaseMessagingService> build() {
            return service -> {
                service.sharedPref = sharedPreferencesProvider.get();
                service.loginApiService = loginApiProvider.get();
                service.gson = gsonProvider.get();
                service.appDatabase = appDatabaseProvider.get();
            };
        }
    }

    public final class SubcomponentBuilderX2 extends LocationUpdateBroadcastReceiverInjector {
        SubcomponentBuilderX2(Void unused) { }

        @Override
        public void seedInstance(LocationUpdateBroadcastReceiver instance) { }

        @Override
        public AndroidInjector<LocationUpdateBroadcastReceiver> build() {
            return receiver -> receiver.sharedPref = sharedPreferencesProvider.get();
        }
    }

    public final class SubcomponentBuilderZ extends ChromeCustomTabActionReceiverInjector {
        SubcomponentBuilderZ(Void unused) { }

        @Override
        public void seedInstance(ChromeCustomTabActionReceiver instance) { }

        @Override
        public AndroidInjector<ChromeCustomTabActionReceiver> build() {
            return receiver -> receiver.sharedPref = sharedPreferencesProvider.get();
        }
    }
}
