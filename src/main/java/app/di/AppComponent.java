/*
 * Builds and hands out the app-wide object graph for dependency injection, with each binding
 * created lazily and at most once per component. The constructor wraps one SwitchingProvider per
 * binding in DoubleCheck, and SwitchingProvider.get picks a construction branch by its integer id,
 * fetching dependencies through the component's other provider fields. Data flows from the
 * application context to SharedPreferences-backed settings, an OkHttp client with header, country
 * and cache setup, a Retrofit instance, and API interfaces from it. A second path goes from one
 * Room database to its DAOs, then into repositories that combine DAOs and APIs. The inject methods
 * copy these shared instances into the application object and two broadcast-side services.
 */
package app.di;

import analytics.AnalyticsService;
import app.data.dao.ActivityEntityBase;
import app.data.dao.ActivityProductDao;
import app.data.dao.AlarmDao;
import app.data.dao.BannerKeyedStore;
import app.data.dao.BrirabexIdKeyedAdapter;
import app.data.dao.BrirabexKeyedDao;
import app.data.dao.OfferingEntityBase;
import app.data.dao.OfferingKeyedLoader;
import app.data.dao.PostKeyedStore;
import app.data.dao.ProductDao;
import app.data.dao.ProductImageIdKeyedAdapter;
import app.data.dao.ProductKeyedDao;
import app.data.dao.RetailerIdKeyConverter;
import app.gapi.ComponentInjector;
import com.pelsarix.pelsarix.services.AlarmPermissionReceiver;
import com.pelsarix.pelsarix.services.AlarmReceiverService;
import app.migration.MigrationRunner;
import app.repo.AppSettings;
import app.repo.BannerRepo;
import app.repo.BrirabexRepo;
import app.repo.OfferingRepo;
import app.repo.PostRepo;
import app.repo.ProductRepo;
import api.client.AccountApi;
import api.client.ApiService;
import api.client.AuthApi;
import api.client.CountryScopeInterceptor;
import api.client.HttpClientFactory;
import api.client.PostApi;
import api.client.SyncApi;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import events.AppEventBus;
import events.ListenerRegistry;
import headers.HeaderBuilder;
import headers.HeaderType;
import headervalues.HeaderValues;
import kotlin.text.StringsKt;
import okhttp3.OkHttpClient;
import app.prefs.PreferencesStore;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.internal.Preconditions;
import okhttp3.Cache;
import okhttp3.Interceptor;
import timber.log.Timber;
import retrofit2.Retrofit;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;

import androidx.room.Room;

import com.pelsarix.pelsarix.ApplicationMain;
import com.pelsarix.pelsarix.data.db.AppDatabase;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class AppComponent extends ViewComponentBase {
  /**
   * Kept as a field so retainedComponentBuilder can pass this component to every builder it
   * creates.
   */
  public final AppComponent self = this;

  /**
   * Only source of the application Context; every branch that needs a Context asks
   * ApplicationContextModule_ProvideContextFactory for it through this module.
   */
  public final ApplicationContextModule parent;

  /**
   * Every Provider field below holds the DoubleCheck wrapper, so repeated get() calls return the
   * first instance built. The binding each field yields is fixed by the switch id given in the
   * constructor, not by the field name.
   */
  public final Provider<AppSettings> settingsRepository;

  public final Provider<AnalyticsService> preferencesLogger;

  /**
   * Holds the alarms.AlarmScheduler type (id 1), which depends only on Context and
   * AnalyticsService; the services AlarmScheduler lives in alarmService below.
   */
  public final Provider<alarms.AlarmScheduler> alarmScheduler;

  public final Provider<OkHttpClient> httpClient;

  public final Provider<AppDatabase> database;

  public final Provider<AlarmDao> alarmDao;

  public final Provider<ProductImageIdKeyedAdapter> settingsDao;

  public final Provider<ProductDao> entryDao;

  public final Provider<ProductKeyedDao> scheduleDao;

  public final Provider<OfferingKeyedLoader> tagDao;

  public final Provider<OfferingEntityBase> noteDao;

  public final Provider<ActivityProductDao> activityProductDao;

  public final Provider<RetailerIdKeyConverter> logDao;

  public final Provider<OfferingRepo> repository;

  public final Provider<Retrofit> retrofit;

  public final Provider<ApiService> apiService;

  public final Provider<SyncApi> syncApi;

  public final Provider<ProductRepo> syncManager;

  /**
   * Holds the services AlarmScheduler (id 4), which pulls in settings and ProductRepo, and through
   * it the database, DAOs and network APIs.
   */
  public final Provider<com.pelsarix.pelsarix.services.AlarmScheduler> alarmService;

  public final Provider<com.pelsarix.pelsarix.services.NotificationHelper> receiverService;

  public final Provider<AppEventBus> eventBus;

  public final Provider<ListenerRegistry<com.pelsarix.pelsarix.ui.home.host.NavigationDestination>> listenerRegistry;

  public final Provider<BrirabexKeyedDao> scheduleRepository;

  public final Provider<AuthApi> authApi;

  public final Provider<BrirabexIdKeyedAdapter> tokenDao;

  public final Provider<PostKeyedStore> sessionDao;

  public final Provider<ActivityEntityBase> cacheDao;

  public final Provider<BrirabexRepo> syncRepository;

  public final Provider<PostApi> profileApi;

  public final Provider<PostRepo> profileRepository;

  public final Provider<AccountApi> accountApi;

  public final Provider<BannerKeyedStore> configDao;

  public final Provider<BannerRepo> configRepository;

  public AppComponent(ApplicationContextModule parentComponent) {

    this.parent = parentComponent;
    // Assignment order here only has to finish before the first get(), because no provider builds
    // anything until asked. Changing an id makes a field return a different type, and the
    // unchecked cast then fails with ClassCastException where the value is used. For example,
    // swapping 0 and 2 would hand AnalyticsService to an AppSettings caller.
    settingsRepository = DoubleCheck.provider(new SwitchingProvider<>(this, 0));
    preferencesLogger = DoubleCheck.provider(new SwitchingProvider<>(this, 2));
    alarmScheduler = DoubleCheck.provider(new SwitchingProvider<>(this, 1));
    httpClient = DoubleCheck.provider(new SwitchingProvider<>(this, 3));
    database = DoubleCheck.provider(new SwitchingProvider<>(this, 6));
    alarmDao = DoubleCheck.provider(new SwitchingProvider<>(this, 7));
    settingsDao = DoubleCheck.provider(new SwitchingProvider<>(this, 8));
    entryDao = DoubleCheck.provider(new SwitchingProvider<>(this, 9));
    scheduleDao = DoubleCheck.provider(new SwitchingProvider<>(this, 10));
    tagDao = DoubleCheck.provider(new SwitchingProvider<>(this, 12));
    noteDao = DoubleCheck.provider(new SwitchingProvider<>(this, 13));
    activityProductDao = DoubleCheck.provider(new SwitchingProvider<>(this, 14));
    logDao = DoubleCheck.provider(new SwitchingProvider<>(this, 15));
    repository = DoubleCheck.provider(new SwitchingProvider<>(this, 11));
    retrofit = DoubleCheck.provider(new SwitchingProvider<>(this, 17));
    apiService = DoubleCheck.provider(new SwitchingProvider<>(this, 16));
    syncApi = DoubleCheck.provider(new SwitchingProvider<>(this, 18));
    syncManager = DoubleCheck.provider(new SwitchingProvider<>(this, 5));
    alarmService = DoubleCheck.provider(new SwitchingProvider<>(this, 4));
    receiverService = DoubleCheck.provider(new SwitchingProvider<>(this, 19));
    eventBus = DoubleCheck.provider(new SwitchingProvider<>(this, 20));
    listenerRegistry = DoubleCheck.provider(new SwitchingProvider<>(this, 21));
    scheduleRepository = DoubleCheck.provider(new SwitchingProvider<>(this, 23));
    authApi = DoubleCheck.provider(new SwitchingProvider<>(this, 24));
    tokenDao = DoubleCheck.provider(new SwitchingProvider<>(this, 25));
    sessionDao = DoubleCheck.provider(new SwitchingProvider<>(this, 26));
    cacheDao = DoubleCheck.provider(new SwitchingProvider<>(this, 27));
    syncRepository = DoubleCheck.provider(new SwitchingProvider<>(this, 22));
    profileApi = DoubleCheck.provider(new SwitchingProvider<>(this, 29));
    profileRepository = DoubleCheck.provider(new SwitchingProvider<>(this, 28));
    accountApi = DoubleCheck.provider(new SwitchingProvider<>(this, 31));
    configDao = DoubleCheck.provider(new SwitchingProvider<>(this, 32));
    configRepository = DoubleCheck.provider(new SwitchingProvider<>(this, 30));
  }

  /**
   * Not cached: each call builds a new PreferencesStore. Both AppSettings (id 0, built once) and
   * the MigrationRunner made in inject(ApplicationMain) call it, so two stores wrap the same named
   * preferences file. Mode 0 is Context.MODE_PRIVATE, and Android returns the same
   * SharedPreferences object for the same name within a process.
   */
  public final PreferencesStore createPreferencesStore() {
    Context ctx = ApplicationContextModule_ProvideContextFactory.provideContext(parent);
    Preconditions.checkNotNullFromProvides(ctx);
    SharedPreferences prefs = ctx.getSharedPreferences("GrailifyV3SharedPreferences", 0);
    return new PreferencesStore(prefs);
  }

  /**
   * An empty set means this component supplies no value for this flag.
   */
  @Override
  public final Set<Boolean> getDisableFragmentGetContextFix() {
    return Collections.emptySet();
  }

  @Override
  public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ComponentInjector(self);
  }

  @Override
  public final void inject(ApplicationMain instance) {
    instance.settingsRepo = settingsRepository.get();
    instance.notificationService = alarmScheduler.get();
    MigrationRunner migrationRunner = new MigrationRunner(createPreferencesStore());
    OkHttpClient httpClient = this.httpClient.get();
    instance.applicationMigration = new ApplicationMigration(migrationRunner, httpClient);
  }

  @Override
  public final void injectAlarmPermissionReceiver(AlarmPermissionReceiver instance) {
    AppSettings settings = settingsRepository.get();
    instance.alarmManagerService = alarmService.get();
  }

  @Override
  public final void injectAlarmReceiverService(AlarmReceiverService instance) {
    // Gets the NotificationHelper singleton (id 19), built only from the application Context.
    instance.notificationService = receiverService.get();
  }

  /**
   * One class serves every binding; the id alone chooses what get() builds. It does no caching
   * itself, so it must stay wrapped in DoubleCheck for singleton behavior.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final AppComponent component;

    public final int switchId;

    public SwitchingProvider(AppComponent component, int switchId) {

      this.component = component;
      this.switchId = switchId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final T get() {
      // Everything runs inside this try so that checked exceptions thrown by branches, such as
      // NameNotFoundException from getPackageInfo, reach the caller through rethrow unchanged and
      // unwrapped.
      try {
        AppComponent appComponent = component;
        int id = switchId;
        switch (id) {
          // Depends on settingsRepository and syncManager. ProductRepo in turn needs the database,
          // five DAOs, OfferingRepo and two Retrofit APIs, so a first get() here builds most of
          // the graph.
          case 4: { // com.pelsarix.pelsarix.services.AlarmScheduler
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.parent);
            Preconditions.checkNotNullFromProvides(context);
            AppSettings settingsRepo = appComponent.settingsRepository.get();
            ProductRepo syncManager = appComponent.syncManager.get();
            return (T) new com.pelsarix.pelsarix.services.AlarmScheduler(context, settingsRepo,
                syncManager);
          }
          // Always goes through createPreferencesStore, which reads the context from the parent
          // module on each call.
          case 0: { // AppSettings
            PreferencesStore createPreferencesStore = appComponent.createPreferencesStore();
            return (T) new AppSettings(createPreferencesStore);
          }
          case 2: { // AnalyticsService
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.parent);
            Preconditions.checkNotNullFromProvides(context);
            AnalyticsService analyticsService = new AnalyticsService(context);
            return (T) analyticsService;
          }
          // Reads preferencesLogger through its provider, so the same AnalyticsService instance is
          // shared with any other holder of id 2.
          case 1: { // alarms.AlarmScheduler
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.parent);
            Preconditions.checkNotNullFromProvides(context);
            AnalyticsService preferencesLogger = appComponent.preferencesLogger.get();
            return (T) new alarms.AlarmScheduler(context, preferencesLogger);
          }
          // Builds the single HTTP client used by Retrofit and every API interface. It reads the
          // settings singleton for the country interceptor and fills HeaderBuilder with one value
          // per header type before adding it as an interceptor.
          case 3: { // OkHttpClient
            Context appContext = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.parent);
            Preconditions.checkNotNullFromProvides(appContext);
            AppSettings settingsRepo = appComponent.settingsRepository.get();
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // HeaderBuilder is given appContext here, and its context field is read back below.
            // The null checks in the branches only throw if HeaderBuilder leaves that field unset.
            HeaderBuilder headerBuilder = new HeaderBuilder(appContext);
            Iterable headerTypes = HeaderBuilder.headerTypes;
            Context context = headerBuilder.context;
            // Walks HeaderBuilder.headerTypes in its own order and selects each value by enum
            // ordinal, so reordering HeaderType constants silently changes which value each header
            // receives.
            Iterator iterator = headerTypes.iterator();
            while (iterator.hasNext()) {
              HeaderType headerType = (HeaderType) iterator.next();
              switch (headerType.ordinal()) {
                case 0:
                  if (context == null) {
                    throw new IllegalStateException("setContext() needs to be called for header "
                        + headerType);
                  }
                  headerBuilder.set(headerType, context.getPackageName());
                  break;
                // getPackageInfo can throw NameNotFoundException; it escapes through the outer
                // rethrow, and building the client then fails.
                case 1:
                  if (context == null) {
                    throw new IllegalStateException("setContext() needs to be called for header "
                        + headerType);
                  }
                  headerBuilder.set(headerType,
                      context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
                  break;
                case 2: {
                  if (context == null) {
                    throw new IllegalStateException("setContext() needs to be called for header "
                        + headerType);
                  }
                  PackageInfo packageInfo =
                      context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                  // From API 28 the long version code is used, which also carries the major
                  // version bits; older releases fall back to the int versionCode. For example, a
                  // plain versionCode of 120 prints as "build:120" in both cases.
                  Number versionCode = Build.VERSION.SDK_INT >= 28
                      ? (Number) Long.valueOf(packageInfo.getLongVersionCode())
                      : Integer.valueOf(packageInfo.versionCode);
                  CharSequence loadLabel =
                      context.getApplicationInfo().loadLabel(context.getPackageManager());
                  // keeps only the printable ASCII characters of the app label
                  StringBuilder label = new StringBuilder();
                  // Characters from space (0x20) up to but not including DEL (0x7f) are kept, so a
                  // label with only non-ASCII letters becomes empty and the value then starts with
                  // "/".
                  int length = loadLabel.length();
                  for (int i = 0; i < length; i++) {
                    char charAt = loadLabel.charAt(i);
                    if (' ' <= charAt && charAt < '\u007f') {
                      label.append(charAt);
                    }
                  }
                  String versionName = packageInfo.versionName;
                  String packageName = context.getPackageName();
                  String release = Build.VERSION.RELEASE;
                  // OkHttp rejects header values holding characters outside tab and 0x20 to 0x7e
                  // with IllegalArgumentException, which is why the label is filtered. For
                  // example, label "Café Shop", versionName "3.1.0", package
                  // "com.pelsarix.pelsarix", build 120 on Android 13 gives "Caf Shop/3.1.0
                  // (com.pelsarix.pelsarix; build:120; Android 13) OkHttp/4.10.0". The OkHttp
                  // token is a fixed literal.
                  headerBuilder.set(headerType, label + "/" + versionName + " (" + packageName + "; build:" + versionCode + "; Android " + release + ") OkHttp/4.10.0");
                  break;
                }
                case 3:
                  if (context == null) {
                    throw new IllegalStateException("setContext() needs to be called for header "
                        + headerType);
                  }
                  // The value comes from HeaderValues for this context; what it contains is
                  // decided there.
                  headerBuilder.set(headerType, HeaderValues.fromContext(context));
                  break;
                case 4:
                  // Passed as given by the device, with no filtering, unlike the label in the
                  // user-agent branch.
                  headerBuilder.set(headerType, Build.MANUFACTURER);
                  break;
                case 5: {
                  String model = Build.MODEL;
                  // Kotlin trim drops leading and trailing whitespace only, so " Pixel 7 " becomes
                  // "Pixel 7" and inner spaces stay.
                  headerBuilder.set(headerType, StringsKt.trim(model).toString());
                  break;
                }
                case 6:
                  headerBuilder.set(headerType, "Android");
                  break;
                case 7:
                  headerBuilder.set(headerType,
                      String.valueOf(Build.VERSION.SDK_INT));
                  break;
                case 8:
                  headerBuilder.set(headerType, "application/json");
                  break;
                case 9:
                  // Unlike the other types, this one sets no header and only switches on the gzip
                  // flag inside HeaderBuilder.
                  headerBuilder.gzipEnabled = true;
                  break;
                // Ordinals with no branch add nothing, so a new HeaderType constant has no effect
                // until a case is added here.
                default:
                  break;
              }
            }
            // OkHttp runs application interceptors in list order, so the header interceptor acts
            // on each request before CountryScopeInterceptor does.
            List<Interceptor> interceptors = builder.interceptors();
            interceptors.add(headerBuilder);
            interceptors.add(new CountryScopeInterceptor(settingsRepo));
            Cache httpCache;
            try {
              // keeps the IOException handler reachable for the compiler
              if (false) {
                throw (IOException) null;
              }
              // getDir creates the private directory if needed. The cache is capped at 10 × 1024 ×
              // 1024 = 10,485,760 bytes.
              File cacheDir = appContext.getDir("api_cache", 0);
              httpCache = new Cache(cacheDir, 10L * 1024 * 1024);
            } catch (IOException e) {
              Timber.e(e);
              // With a null cache, builder.cache turns response caching off, so the client still
              // gets built, only without a disk cache.
              httpCache = null;
            }
            builder.cache(httpCache);
            // The same client is passed to HttpClientFactory in case 17, so all Retrofit APIs
            // share these interceptors and this cache.
            return (T) builder.build();
          }
          case 5: { // ProductRepo
            // All eight arguments come from singleton providers, so this ProductRepo shares its
            // DAOs and OfferingRepo with every other holder of those ids.
            AppDatabase appDatabase = appComponent.database.get();
            AlarmDao alarmDao = appComponent.alarmDao.get();
            ProductImageIdKeyedAdapter settingsDao = appComponent.settingsDao.get();
            ProductDao productDao = appComponent.entryDao.get();
            ProductKeyedDao productKeyedDao = appComponent.scheduleDao.get();
            OfferingRepo offeringRepo = appComponent.repository.get();
            ApiService apiService = appComponent.apiService.get();
            SyncApi syncApi = appComponent.syncApi.get();
            return (T) new ProductRepo(appDatabase, alarmDao, settingsDao, productDao, productKeyedDao, offeringRepo, apiService, syncApi);
          }
          case 6: { // AppDatabase
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.parent);
            Preconditions.checkNotNullFromProvides(context);
            // Passes the application context so the database never holds a shorter-lived context.
            // build() returns the one database every DAO branch reads.
            Context applicationContext = context.getApplicationContext();
            return (T) Room.databaseBuilder(applicationContext,
                AppDatabase.class, "pelsarix_v3_database").build();
          }
          case 7: { // AlarmDao
            // Each DAO branch pulls the same database singleton. checkNotNullFromProvides throws
            // NullPointerException if the accessor returns null, so a missing DAO fails at
            // injection, not at first query.
            AppDatabase database = appComponent.database.get();
            AlarmDao alarmDao = database.itemDao();
            Preconditions.checkNotNullFromProvides(alarmDao);
            return (T) alarmDao;
          }
          case 8: { // ProductImageIdKeyedAdapter
            AppDatabase database = appComponent.database.get();
            // Which field a DAO fills is set by the id, not by the accessor name: this retailerDao
            // result is stored in the settingsDao field.
            ProductImageIdKeyedAdapter adapter = database.retailerDao();
            Preconditions.checkNotNullFromProvides(adapter);
            return (T) adapter;
          }
          case 9: { // ProductDao
            AppDatabase database = appComponent.database.get();
            ProductDao productDao = database.productImageDao();
            Preconditions.checkNotNullFromProvides(productDao);
            return (T) productDao;
          }
          case 10: { // ProductKeyedDao
            AppDatabase database = appComponent.database.get();
            ProductKeyedDao productKeyedDao = database.favoriteDao();
            Preconditions.checkNotNullFromProvides(productKeyedDao);
            return (T) productKeyedDao;
          }
          case 11: { // OfferingRepo
            // The four DAO dependencies come from ids 12 to 15, each a singleton on the shared
            // database.
            OfferingKeyedLoader offeringKeyedLoader = appComponent.tagDao.get();
            OfferingEntityBase offeringEntityBase = appComponent.noteDao.get();
            ActivityProductDao activityProductDao = appComponent.activityProductDao.get();
            RetailerIdKeyConverter retailerIdKeyConverter = appComponent.logDao.get();
            return (T) new OfferingRepo(offeringKeyedLoader, offeringEntityBase, activityProductDao, retailerIdKeyConverter);
          }
          case 12: { // OfferingKeyedLoader
            AppDatabase database = appComponent.database.get();
            // The userDao accessor feeds the tagDao field, again by id.
            OfferingKeyedLoader loader = database.userDao();
            Preconditions.checkNotNullFromProvides(loader);
            return (T) loader;
          }
          case 13: { // OfferingEntityBase
            AppDatabase database = appComponent.database.get();
            OfferingEntityBase entityBase = database.notificationDao();
            Preconditions.checkNotNullFromProvides(entityBase);
            return (T) entityBase;
          }
          case 14: { // ActivityProductDao
            AppDatabase database = appComponent.database.get();
            // The searchHistoryDao accessor feeds the activityProductDao field.
            ActivityProductDao activityProductDao = database.searchHistoryDao();
            Preconditions.checkNotNullFromProvides(activityProductDao);
            return (T) activityProductDao;
          }
          case 15: { // RetailerIdKeyConverter
            AppDatabase database = appComponent.database.get();
            RetailerIdKeyConverter converter = database.offeringDao();
            Preconditions.checkNotNullFromProvides(converter);
            return (T) converter;
          }
          case 16: { // ApiService
            Retrofit retrofit = appComponent.retrofit.get();
            // Each API interface is made from the one Retrofit singleton, so all calls share the
            // base setup from HttpClientFactory plus the client's headers and cache.
            ApiService apiService = retrofit.create(ApiService.class);
            Preconditions.checkNotNullFromProvides(apiService);
            return (T) apiService;
          }
          case 17: { // Retrofit
            OkHttpClient httpClient = appComponent.httpClient.get();
            // Reaching this branch builds the HTTP client first if it does not exist yet,
            // including the package lookups in its header setup.
            return (T) HttpClientFactory.createRetrofit(httpClient);
          }
          case 18: { // SyncApi
            Retrofit retrofit = appComponent.retrofit.get();
            SyncApi syncApi = retrofit.create(SyncApi.class);
            Preconditions.checkNotNullFromProvides(syncApi);
            return (T) syncApi;
          }
          case 19: { // com.pelsarix.pelsarix.services.NotificationHelper
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.parent);
            Preconditions.checkNotNullFromProvides(context);
            com.pelsarix.pelsarix.services.NotificationHelper notificationHelper = new com.pelsarix.pelsarix.services.NotificationHelper(context);
            return (T) notificationHelper;
          }
          case 20: { // AppEventBus
            // Built once per component through DoubleCheck, so every class injected with the bus
            // posts to and listens on the same instance.
            AppEventBus bus = new AppEventBus();
            return (T) bus;
          }
          case 21: { // ListenerRegistry<NavigationDestination>
            // Holds no dependencies; sharing comes only from the DoubleCheck wrapper on
            // listenerRegistry.
            return (T) new ListenerRegistry<com.pelsarix.pelsarix.ui.home.host.NavigationDestination>();
          }
          case 22: { // BrirabexRepo
            // BrirabexRepo takes the ProductRepo and OfferingRepo singletons, so it works on the
            // same repository objects used by the services AlarmScheduler.
            BrirabexKeyedDao scheduleRepository = appComponent.scheduleRepository.
                get();
            AuthApi authApi = appComponent.authApi.get();
            BrirabexIdKeyedAdapter tokenDao = appComponent.tokenDao.get();
            PostKeyedStore sessionDao = appComponent.sessionDao.get();
            ActivityEntityBase cacheDao = appComponent.
                cacheDao.get();
            ProductRepo syncManager = appComponent.syncManager.
                get();
            OfferingRepo repository = appComponent.repository.get();
            return (T) new BrirabexRepo(scheduleRepository, authApi, tokenDao,
                sessionDao, cacheDao, syncManager, repository);
          }
          case 23: { // BrirabexKeyedDao
            AppDatabase database = appComponent.database.get();
            // The cartDao accessor feeds the scheduleRepository field.
            BrirabexKeyedDao brirabexKeyedDao = database.cartDao();
            Preconditions.checkNotNullFromProvides(brirabexKeyedDao);
            return (T) brirabexKeyedDao;
          }
          case 24: { // AuthApi
            Retrofit retrofit = appComponent.retrofit.get();
            AuthApi authApi = retrofit.create(AuthApi.class);
            Preconditions.checkNotNullFromProvides(authApi);
            return (T) authApi;
          }
          case 25: { // BrirabexIdKeyedAdapter
            AppDatabase database = appComponent.database.get();
            // The postDao accessor feeds the tokenDao field.
            BrirabexIdKeyedAdapter adapter = database.postDao();
            Preconditions.checkNotNullFromProvides(adapter);
            return (T) adapter;
          }
          case 26: { // PostKeyedStore
            AppDatabase database = appComponent.database.get();
            // viewHistoryDao feeds sessionDao, which is shared by BrirabexRepo (id 22) and
            // PostRepo (id 28).
            PostKeyedStore postKeyedStore = database.viewHistoryDao();
            Preconditions.checkNotNullFromProvides(postKeyedStore);
            return (T) postKeyedStore;
          }
          case 27: { // ActivityEntityBase
            AppDatabase database = appComponent.database.get();
            ActivityEntityBase activityEntityBase = database.
                brirabexDao();
            Preconditions.checkNotNullFromProvides(activityEntityBase);
            return (T) activityEntityBase;
          }
          case 28: { // PostRepo
            // Uses the same sessionDao singleton as BrirabexRepo, so both repositories read and
            // write through one DAO object.
            PostKeyedStore sessionDao = appComponent.sessionDao.get();
            PostApi profileApi = appComponent.profileApi.get();
            return (T) new PostRepo(sessionDao, profileApi);
          }
          case 29: { // PostApi
            Retrofit retrofit = appComponent.retrofit.get();
            PostApi profileApi = retrofit.create(PostApi.class);
            Preconditions.checkNotNullFromProvides(profileApi);
            return (T) profileApi;
          }
          case 30: { // BannerRepo
            // Position in the switch has no effect; case 32 appearing before case 31 only changes
            // where the code sits, not the lookup.
            AccountApi accountApi = appComponent.accountApi.get();
            BannerKeyedStore configDao = appComponent.configDao.get();
            return (T) new BannerRepo(accountApi, configDao);
          }
          case 32: { // BannerKeyedStore
            AppDatabase database = appComponent.database.get();
            BannerKeyedStore bannerKeyedStore = database.
            bannerDao();
            Preconditions.checkNotNullFromProvides(bannerKeyedStore);
            return (T) bannerKeyedStore;
          }
          case 31: { // AccountApi
            Retrofit retrofit = appComponent.retrofit.get();
            AccountApi accountApi = retrofit.create(AccountApi.class);
            Preconditions.checkNotNullFromProvides(accountApi);
            return (T) accountApi;
          }
        }
        // Reached only for an id with no case, such as a negative number or one above 32. Ids 0 to
        // 32 given in the constructor all have branches.
        throw new AssertionError(id);
      } catch (Throwable throwable) {
        // rethrow never returns, but writing it as a throw tells the compiler that get() ends
        // here, so no return value is needed after the catch.
        throw rethrow(throwable);
      }
    }

    // rethrows checked exceptions such as NameNotFoundException without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
      // Generic casts are erased at runtime, so this cast never fails and the original throwable
      // is thrown unchanged, whatever its type.
      throw (T) throwable;
    }
  }
}
