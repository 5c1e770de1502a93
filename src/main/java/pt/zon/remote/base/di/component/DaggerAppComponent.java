/*
 * Builds the app-wide object graph. A Builder collects module instances, and the private
 * constructor wraps each module factory in a provider that creates its object on the first request
 * and returns that same object afterwards. Providers hold references to one another, so asking for
 * one object, such as the API service, walks its dependency chain and builds any missing pieces
 * along the way. The getters hand out these shared objects, and the two inject methods push
 * managers into an App or NetworkReceiver the caller already holds. build() needs an AppModule;
 * any other module left unset is created with its no-argument constructor.
 */
package pt.zon.remote.base.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializer;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Date;

import javax.inject.Provider;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import pt.zon.remote.base.App;
import pt.zon.remote.base.App_MembersInjector;
import pt.zon.remote.base.api.adapter.RxCallAdapterErrorFactory;
import pt.zon.remote.base.api.service.ApiService;
import pt.zon.remote.base.di.module.AccountUtilsModule;
import pt.zon.remote.base.di.module.AccountUtilsModule_ProvideAccountManagerFactory;
import pt.zon.remote.base.di.module.AccountUtilsModule_ProvideAccountMapperFactory;
import pt.zon.remote.base.di.module.AccountUtilsModule_ProvideAccountRepositoryFactory;
import pt.zon.remote.base.di.module.ApiModule;
import pt.zon.remote.base.di.module.ApiModule_ProvideApiManagerFactory;
import pt.zon.remote.base.di.module.ApiModule_ProvideApiServiceFactory;
import pt.zon.remote.base.di.module.ApiModule_ProvideAuthenticatorFactory;
import pt.zon.remote.base.di.module.ApiModule_ProvideDateDeserializerFactory;
import pt.zon.remote.base.di.module.ApiModule_ProvideInterceptorFactory;
import pt.zon.remote.base.di.module.ApiModule_ProvideLoggingInterceptorFactory;
import pt.zon.remote.base.di.module.ApiModule_ProvideOkHttpClientFactory;
import pt.zon.remote.base.di.module.ApiModule_ProvideRetrofitFactory;
import pt.zon.remote.base.di.module.ApiModule_ProvideRxCallAdapterErrorFactoryFactory;
import pt.zon.remote.base.di.module.ApiModule_ProvidesGsonFactory;
import pt.zon.remote.base.di.module.AppModule;
import pt.zon.remote.base.di.module.AppModule_ProvideAppFactory;
import pt.zon.remote.base.di.module.BootstrapUtilsModule;
import pt.zon.remote.base.di.module.BootstrapUtilsModule_ProvideBootstrapManagerFactory;
import pt.zon.remote.base.di.module.BootstrapUtilsModule_ProvideBootstrapMapperFactory;
import pt.zon.remote.base.di.module.BootstrapUtilsModule_ProvideBootstrapRepositoryFactory;
import pt.zon.remote.base.di.module.TvChannelUtilsModule;
import pt.zon.remote.base.di.module.UtilsModule;
import pt.zon.remote.base.di.module.UtilsModule_ProvideAnalyticsManagerFactory;
import pt.zon.remote.base.di.module.UtilsModule_ProvideAuthErrorObserverBusFactory;
import pt.zon.remote.base.di.module.UtilsModule_ProvideBookmarkObserverBusFactory;
import pt.zon.remote.base.di.module.UtilsModule_ProvideCallManagerFactory;
import pt.zon.remote.base.di.module.UtilsModule_ProvideConnectionManagerFactory;
import pt.zon.remote.base.di.module.UtilsModule_ProvideConnectionObserverBusFactory;
import pt.zon.remote.base.di.module.UtilsModule_ProvideDeviceManagerFactory;
import pt.zon.remote.base.di.module.UtilsModule_ProvideDimensionsManagerFactory;
import pt.zon.remote.base.di.module.UtilsModule_ProvideDisplayManagerFactory;
import pt.zon.remote.base.di.module.UtilsModule_ProvideErrorManagerFactory;
import pt.zon.remote.base.di.module.UtilsModule_ProvideImageManagerFactory;
import pt.zon.remote.base.di.module.UtilsModule_ProvideNavigationManagerFactory;
import pt.zon.remote.base.di.module.UtilsModule_ProvideNetworkReceiverFactory;
import pt.zon.remote.base.di.module.UtilsModule_ProvidePreferencesManagerFactory;
import pt.zon.remote.base.di.module.UtilsModule_ProvideProfileInfoObserverBusFactory;
import pt.zon.remote.base.di.module.UtilsModule_ProvideSessionManagerFactory;
import pt.zon.remote.base.di.module.UtilsModule_ProvideSpeechRecognizerManagerFactory;
import pt.zon.remote.base.di.module.UtilsModule_ProvideStringManagerFactory;
import pt.zon.remote.base.di.module.WelcomeUtilsModule;
import pt.zon.remote.base.di.module.WelcomeUtilsModule_ProvideWelcomeMapperFactory;
import pt.zon.remote.base.di.module.WelcomeUtilsModule_ProvideWelcomeRepositoryFactory;
import pt.zon.remote.base.mapper.AccountMapper;
import pt.zon.remote.base.mapper.BootstrapMapper;
import pt.zon.remote.base.mapper.WelcomeMapper;
import pt.zon.remote.base.repository.account.AccountRepository;
import pt.zon.remote.base.repository.bootstrap.BootstrapRepository;
import pt.zon.remote.base.repository.welcome.WelcomeRepository;
import pt.zon.remote.base.utils.bus.AuthErrorObserverBus;
import pt.zon.remote.base.utils.bus.ConnectionObserverBus;
import pt.zon.remote.base.utils.bus.RefreshObserverBus;
import pt.zon.remote.base.utils.bus.RefreshProfileInfoObserverBus;
import pt.zon.remote.base.utils.manager.AccountManager;
import pt.zon.remote.base.utils.manager.AnalyticsManager;
import pt.zon.remote.base.utils.manager.ApiManager;
import pt.zon.remote.base.utils.manager.BootstrapManager;
import pt.zon.remote.base.utils.manager.CallManager;
import pt.zon.remote.base.utils.manager.ConnectionManager;
import pt.zon.remote.base.utils.manager.DeviceManager;
import pt.zon.remote.base.utils.manager.DimensionsManager;
import pt.zon.remote.base.utils.manager.DisplayManager;
import pt.zon.remote.base.utils.manager.ErrorManager;
import pt.zon.remote.base.utils.manager.ImageManager;
import pt.zon.remote.base.utils.manager.NavigationManager;
import pt.zon.remote.base.utils.manager.PreferencesManager;
import pt.zon.remote.base.utils.manager.SessionManager;
import pt.zon.remote.base.utils.manager.SpeechRecognizerManager;
import pt.zon.remote.base.utils.manager.StringManager;
import pt.zon.remote.base.utils.receiver.NetworkReceiver;
import pt.zon.remote.base.utils.receiver.NetworkReceiver_MembersInjector;

import retrofit2.Retrofit;

/**
 * Instances come only through Builder.build(), which calls the private constructor once the module
 * set is complete, so every provider field is assigned before any getter or inject method can run.
 */
@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
  /**
   * Many providers assigned in initialize take this one as an input, so the single App instance
   * feeds the connection, analytics, preferences, account, device, display, dimensions, string and
   * speech recognizer managers.
   */
  private Provider<App> provideAppProvider;

  private Provider<Gson> providesGsonProvider;

  /**
   * Its only consumer is the Gson provider, so the shared Gson carries this Date handling; no
   * getter returns the deserializer itself.
   */
  private Provider<JsonDeserializer<Date>> provideDateDeserializerProvider;

  /**
   * Built from the shared Gson and used only as an input to the OkHttpClient provider; no getter
   * exposes it.
   */
  private Provider<Interceptor> provideInterceptorProvider;

  private Provider<HttpLoggingInterceptor> provideLoggingInterceptorProvider;

  /**
   * This provider is an input to the connection manager, so asking for the connection manager may
   * build the network receiver first.
   */
  private Provider<NetworkReceiver> provideNetworkReceiverProvider;

  private Provider<ConnectionObserverBus> provideConnectionObserverBusProvider;

  private Provider<ConnectionManager> provideConnectionManagerProvider;

  private Provider<AnalyticsManager> provideAnalyticsManagerProvider;

  private Provider<PreferencesManager> providePreferencesManagerProvider;

  private Provider<DeviceManager> provideDeviceManagerProvider;

  private Provider<BootstrapManager> provideBootstrapManagerProvider;

  private Provider<AccountManager> provideAccountManagerProvider;

  private Provider<SessionManager> provideSessionManagerProvider;

  /**
   * Built from the session manager and used only by the OkHttpClient provider, so the HTTP client
   * cannot exist before the session manager and its own inputs do.
   */
  private Provider<Authenticator> provideAuthenticatorProvider;

  /**
   * No getter returns the client; it is reachable only through Retrofit, and from there through
   * the API manager and API service.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * Takes the connection manager, so building Retrofit also builds the connection manager and its
   * inputs.
   */
  private Provider<RxCallAdapterErrorFactory> provideRxCallAdapterErrorFactoryProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<ApiManager> provideApiManagerProvider;

  private Provider<ApiService> provideApiServiceProvider;

  private Provider<ImageManager> provideImageManagerProvider;

  private Provider<AccountMapper> provideAccountMapperProvider;

  private Provider<AccountRepository> provideAccountRepositoryProvider;

  private Provider<BootstrapMapper> provideBootstrapMapperProvider;

  private Provider<BootstrapRepository> provideBootstrapRepositoryProvider;

  private Provider<AuthErrorObserverBus> provideAuthErrorObserverBusProvider;

  private Provider<RefreshProfileInfoObserverBus> provideProfileInfoObserverBusProvider;

  private Provider<RefreshObserverBus> provideBookmarkObserverBusProvider;

  private Provider<CallManager> provideCallManagerProvider;

  private Provider<DisplayManager> provideDisplayManagerProvider;

  private Provider<DimensionsManager> provideDimensionsManagerProvider;

  private Provider<StringManager> provideStringManagerProvider;

  private Provider<ErrorManager> provideErrorManagerProvider;

  private Provider<NavigationManager> provideNavigationManagerProvider;

  private Provider<SpeechRecognizerManager> provideSpeechRecognizerManagerProvider;

  private Provider<WelcomeMapper> provideWelcomeMapperProvider;

  private Provider<WelcomeRepository> provideWelcomeRepositoryProvider;

  /**
   * Private, so the only way in is Builder.build(), which has already filled in defaults;
   * initialize reads the module fields directly, and none of them is null at that point.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a fresh Builder with every module unset; appModule must be set before build() or it
   * throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns every provider field in dependency order. Each factory receives provider fields as
   * arguments, read when the line runs, so a field must be assigned before any later line passes
   * it in; moving a line above one it depends on would hand a null provider to that factory. No
   * object is created here. DoubleCheck.provider only wraps each factory so that the first get()
   * builds the object and later calls return the cached one.
   */
  private void initialize(final Builder builder) {
    this.provideAppProvider = DoubleCheck.provider(AppModule_ProvideAppFactory.create(builder.appModule));
    this.provideConnectionObserverBusProvider = DoubleCheck.provider(UtilsModule_ProvideConnectionObserverBusFactory.create(builder.utilsModule));
    this.provideNetworkReceiverProvider = DoubleCheck.provider(UtilsModule_ProvideNetworkReceiverFactory.create(builder.utilsModule));
    // The connection manager needs the App, the connection observer bus and the network receiver,
    // which is why those three are assigned just before it.
    this.provideConnectionManagerProvider = DoubleCheck.provider(UtilsModule_ProvideConnectionManagerFactory.create(builder.utilsModule, provideAppProvider, provideConnectionObserverBusProvider, provideNetworkReceiverProvider));
    this.provideAnalyticsManagerProvider = DoubleCheck.provider(UtilsModule_ProvideAnalyticsManagerFactory.create(builder.utilsModule, provideAppProvider));
    this.provideDateDeserializerProvider = DoubleCheck.provider(ApiModule_ProvideDateDeserializerFactory.create(builder.apiModule));
    // Gson needs the date deserializer provider, so that is assigned first. The same Gson provider
    // later feeds preferences, the request interceptor and Retrofit, so all three share one Gson
    // instance.
    this.providesGsonProvider = DoubleCheck.provider(ApiModule_ProvidesGsonFactory.create(builder.apiModule, provideDateDeserializerProvider));
    this.providePreferencesManagerProvider = DoubleCheck.provider(UtilsModule_ProvidePreferencesManagerFactory.create(builder.utilsModule, provideAppProvider, providesGsonProvider));
    this.provideAccountManagerProvider = DoubleCheck.provider(AccountUtilsModule_ProvideAccountManagerFactory.create(builder.accountUtilsModule, provideAppProvider, providePreferencesManagerProvider));
    this.provideBootstrapManagerProvider = DoubleCheck.provider(BootstrapUtilsModule_ProvideBootstrapManagerFactory.create(builder.bootstrapUtilsModule, providePreferencesManagerProvider));
    this.provideDeviceManagerProvider = DoubleCheck.provider(UtilsModule_ProvideDeviceManagerFactory.create(builder.utilsModule, provideAppProvider));
    // The session manager takes four providers: account, bootstrap, device and preferences.
    // Account and bootstrap both depend on preferences, which depends on App and Gson, so all of
    // those are assigned above this line.
    this.provideSessionManagerProvider = DoubleCheck.provider(UtilsModule_ProvideSessionManagerFactory.create(builder.utilsModule, provideAccountManagerProvider, provideBootstrapManagerProvider, provideDeviceManagerProvider, providePreferencesManagerProvider));
    this.provideAuthenticatorProvider = DoubleCheck.provider(ApiModule_ProvideAuthenticatorFactory.create(builder.apiModule, provideSessionManagerProvider));
    this.provideLoggingInterceptorProvider = DoubleCheck.provider(ApiModule_ProvideLoggingInterceptorFactory.create(builder.apiModule));
    this.provideInterceptorProvider = DoubleCheck.provider(ApiModule_ProvideInterceptorFactory.create(builder.apiModule, providesGsonProvider));
    // The client combines the authenticator, the logging interceptor and the Gson-based
    // interceptor, so those three are assigned just before it.
    this.provideOkHttpClientProvider = DoubleCheck.provider(ApiModule_ProvideOkHttpClientFactory.create(builder.apiModule, provideAuthenticatorProvider, provideLoggingInterceptorProvider, provideInterceptorProvider));
    this.provideRxCallAdapterErrorFactoryProvider = DoubleCheck.provider(ApiModule_ProvideRxCallAdapterErrorFactoryFactory.create(builder.apiModule, provideConnectionManagerProvider));
    // Trace of a first provideApiService() call. The API service asks the API manager, which asks
    // Retrofit. Retrofit builds Gson, with the date deserializer; then OkHttpClient, with the
    // authenticator, session manager, account, bootstrap, device and preferences managers, App and
    // both interceptors; then the call adapter factory, with the connection manager, connection
    // bus and network receiver. Each is built once and cached.
    this.provideRetrofitProvider = DoubleCheck.provider(ApiModule_ProvideRetrofitFactory.create(builder.apiModule, providesGsonProvider, provideOkHttpClientProvider, provideRxCallAdapterErrorFactoryProvider));
    this.provideApiManagerProvider = DoubleCheck.provider(ApiModule_ProvideApiManagerFactory.create(builder.apiModule, provideRetrofitProvider));
    this.provideApiServiceProvider = DoubleCheck.provider(ApiModule_ProvideApiServiceFactory.create(builder.apiModule, provideApiManagerProvider));
    // The image manager takes the session manager and is the only input of the account mapper, so
    // it must come between them.
    this.provideImageManagerProvider = DoubleCheck.provider(UtilsModule_ProvideImageManagerFactory.create(builder.utilsModule, provideSessionManagerProvider));
    this.provideAccountMapperProvider = DoubleCheck.provider(AccountUtilsModule_ProvideAccountMapperFactory.create(builder.accountUtilsModule, provideImageManagerProvider));
    // The account, bootstrap and welcome repositories all take the same ApiService provider, so
    // they share one ApiService and, through it, one Retrofit and one OkHttpClient.
    this.provideAccountRepositoryProvider = DoubleCheck.provider(AccountUtilsModule_ProvideAccountRepositoryFactory.create(builder.accountUtilsModule, provideApiServiceProvider, provideSessionManagerProvider));
    this.provideBootstrapMapperProvider = DoubleCheck.provider(BootstrapUtilsModule_ProvideBootstrapMapperFactory.create(builder.bootstrapUtilsModule));
    this.provideBootstrapRepositoryProvider = DoubleCheck.provider(BootstrapUtilsModule_ProvideBootstrapRepositoryFactory.create(builder.bootstrapUtilsModule, provideApiServiceProvider));
    // The three observer buses and the call manager take no other provider, so their place in this
    // sequence does not matter as long as they come before their consumers.
    this.provideBookmarkObserverBusProvider = DoubleCheck.provider(UtilsModule_ProvideBookmarkObserverBusFactory.create(builder.utilsModule));
    this.provideAuthErrorObserverBusProvider = DoubleCheck.provider(UtilsModule_ProvideAuthErrorObserverBusFactory.create(builder.utilsModule));
    this.provideProfileInfoObserverBusProvider = DoubleCheck.provider(UtilsModule_ProvideProfileInfoObserverBusFactory.create(builder.utilsModule));
    this.provideCallManagerProvider = DoubleCheck.provider(UtilsModule_ProvideCallManagerFactory.create(builder.utilsModule));
    this.provideDisplayManagerProvider = DoubleCheck.provider(UtilsModule_ProvideDisplayManagerFactory.create(builder.utilsModule, provideAppProvider));
    // The dimensions manager needs the display manager provider, so the display manager is
    // assigned first.
    this.provideDimensionsManagerProvider = DoubleCheck.provider(UtilsModule_ProvideDimensionsManagerFactory.create(builder.utilsModule, provideAppProvider, provideDisplayManagerProvider));
    this.provideStringManagerProvider = DoubleCheck.provider(UtilsModule_ProvideStringManagerFactory.create(builder.utilsModule, provideAppProvider));
    // The error manager needs the string manager, and the navigation manager needs the call
    // manager; both inputs are assigned above them.
    this.provideErrorManagerProvider = DoubleCheck.provider(UtilsModule_ProvideErrorManagerFactory.create(builder.utilsModule, provideStringManagerProvider));
    this.provideNavigationManagerProvider = DoubleCheck.provider(UtilsModule_ProvideNavigationManagerFactory.create(builder.utilsModule, provideCallManagerProvider));
    this.provideSpeechRecognizerManagerProvider = DoubleCheck.provider(UtilsModule_ProvideSpeechRecognizerManagerFactory.create(builder.utilsModule, provideAppProvider));
    this.provideWelcomeMapperProvider = DoubleCheck.provider(WelcomeUtilsModule_ProvideWelcomeMapperFactory.create(builder.welcomeUtilsModule));
    this.provideWelcomeRepositoryProvider = DoubleCheck.provider(WelcomeUtilsModule_ProvideWelcomeRepositoryFactory.create(builder.welcomeUtilsModule, provideApiServiceProvider));
  }

  /**
   * Sets the connection manager on an App the caller already holds; the App object passed here and
   * the one returned by provideApp() are not tied together by this code.
   */
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  @Override
  public void inject(NetworkReceiver networkReceiver) {
    // Sets the connection and analytics managers on the given receiver instance, whichever
    // instance the caller passes.
    injectNetworkReceiver(networkReceiver);
  }

  /**
   * Each getter below returns its provider's get(). The first call builds that object, plus any of
   * its inputs not yet built, and later calls from any getter or inject method return the same
   * instance.
   */
  @Override
  public App provideApp() {
    return provideAppProvider.get();
  }

  @Override
  public Gson provideGson() {
    return providesGsonProvider.get();
  }

  @Override
  public ApiManager provideApiManager() {
    // Building the API manager builds Retrofit and the whole HTTP stack behind it, so the first
    // call here can be the most expensive getter.
    return provideApiManagerProvider.get();
  }

  @Override
  public ApiService provideApiService() {
    return provideApiServiceProvider.get();
  }

  @Override
  public AccountManager provideAccountManager() {
    return provideAccountManagerProvider.get();
  }

  @Override
  public AccountMapper provideAccountMapper() {
    return provideAccountMapperProvider.get();
  }

  @Override
  public AccountRepository provideAccountRepository() {
    return provideAccountRepositoryProvider.get();
  }

  @Override
  public BootstrapManager provideBootstrapManager() {
    return provideBootstrapManagerProvider.get();
  }

  @Override
  public BootstrapMapper provideBootstrapMapper() {
    return provideBootstrapMapperProvider.get();
  }

  @Override
  public BootstrapRepository provideBootstrapRepository() {
    return provideBootstrapRepositoryProvider.get();
  }

  @Override
  public AnalyticsManager provideAnalyticsManager() {
    return provideAnalyticsManagerProvider.get();
  }

  @Override
  public RefreshObserverBus provideBookmarkObserverBus() {
    return provideBookmarkObserverBusProvider.get();
  }

  @Override
  public AuthErrorObserverBus provideAuthErrorObserverBus() {
    return provideAuthErrorObserverBusProvider.get();
  }

  @Override
  public RefreshProfileInfoObserverBus provideProfileInfoObserverBus() {
    return provideProfileInfoObserverBusProvider.get();
  }

  @Override
  public ConnectionManager provideConnectionManager() {
    return provideConnectionManagerProvider.get();
  }

  @Override
  public CallManager provideCallManager() {
    return provideCallManagerProvider.get();
  }

  @Override
  public ConnectionObserverBus provideConnectionObserverBus() {
    return provideConnectionObserverBusProvider.get();
  }

  @Override
  public DeviceManager provideDeviceManager() {
    return provideDeviceManagerProvider.get();
  }

  @Override
  public DimensionsManager provideDimensionsManager() {
    return provideDimensionsManagerProvider.get();
  }

  @Override
  public DisplayManager provideDisplayManager() {
    return provideDisplayManagerProvider.get();
  }

  @Override
  public ErrorManager provideErrorManager() {
    return provideErrorManagerProvider.get();
  }

  @Override
  public ImageManager provideImageManager() {
    return provideImageManagerProvider.get();
  }

  @Override
  public NavigationManager provideNavigationManager() {
    return provideNavigationManagerProvider.get();
  }

  @Override
  public NetworkReceiver provideNetworkReceiver() {
    // Returns the receiver made by UtilsModule, the same cached instance that was passed into the
    // connection manager.
    return provideNetworkReceiverProvider.get();
  }

  @Override
  public PreferencesManager providePreferencesManager() {
    return providePreferencesManagerProvider.get();
  }

  @Override
  public SessionManager provideSessionManager() {
    return provideSessionManagerProvider.get();
  }

  @Override
  public SpeechRecognizerManager provideSpeechRecognizerManager() {
    return provideSpeechRecognizerManagerProvider.get();
  }

  @Override
  public StringManager provideStringManager() {
    return provideStringManagerProvider.get();
  }

  @Override
  public WelcomeMapper provideWelcomeMapper() {
    return provideWelcomeMapperProvider.get();
  }

  @Override
  public WelcomeRepository provideWelcomeRepository() {
    return provideWelcomeRepositoryProvider.get();
  }

  /**
   * Takes the connection manager from its cached provider, so the App gets the same instance that
   * the call adapter factory and provideConnectionManager() return. It returns the instance for
   * chaining; inject ignores the result.
   */
  @CanIgnoreReturnValue
  private App injectApp(App instance) {
    App_MembersInjector.injectConnectionManager(instance, provideConnectionManagerProvider.get());
    return instance;
  }

  /**
   * Sets the connection manager before the analytics manager. Both come from shared providers, and
   * the first connection manager request may build the network receiver provided by UtilsModule.
   */
  @CanIgnoreReturnValue
  private NetworkReceiver injectNetworkReceiver(NetworkReceiver instance) {
    NetworkReceiver_MembersInjector.injectConnectionManager(instance, provideConnectionManagerProvider.get());
    NetworkReceiver_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
    return instance;
  }

  /**
   * Collects module instances. Each setter passes its argument through Preconditions.checkNotNull,
   * which throws NullPointerException on null, so a module field is null only when it was never
   * set.
   */
  public static final class Builder {
    private AppModule appModule;

    private UtilsModule utilsModule;

    private ApiModule apiModule;

    private AccountUtilsModule accountUtilsModule;

    private BootstrapUtilsModule bootstrapUtilsModule;

    private WelcomeUtilsModule welcomeUtilsModule;

    private Builder() {
    }

    /**
     * Example: builder().appModule(m).build() succeeds with new default Utils, Api, AccountUtils,
     * BootstrapUtils and WelcomeUtils modules, while builder().build() throws
     * IllegalStateException with AppModule's canonical name plus " must be set". Defaults are
     * written back into the builder, so a second build() reuses those module instances. Each
     * component still gets its own providers and therefore its own cached objects.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (utilsModule == null) {
        this.utilsModule = new UtilsModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (accountUtilsModule == null) {
        this.accountUtilsModule = new AccountUtilsModule();
      }
      if (bootstrapUtilsModule == null) {
        this.bootstrapUtilsModule = new BootstrapUtilsModule();
      }
      if (welcomeUtilsModule == null) {
        this.welcomeUtilsModule = new WelcomeUtilsModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Setters may be called in any order and more than once; the last non-null value wins.
     */
    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder utilsModule(UtilsModule utilsModule) {
      this.utilsModule = Preconditions.checkNotNull(utilsModule);
      return this;
    }

    public Builder accountUtilsModule(AccountUtilsModule accountUtilsModule) {
      this.accountUtilsModule = Preconditions.checkNotNull(accountUtilsModule);
      return this;
    }

    public Builder bootstrapUtilsModule(BootstrapUtilsModule bootstrapUtilsModule) {
      this.bootstrapUtilsModule = Preconditions.checkNotNull(bootstrapUtilsModule);
      return this;
    }

    public Builder welcomeUtilsModule(WelcomeUtilsModule welcomeUtilsModule) {
      this.welcomeUtilsModule = Preconditions.checkNotNull(welcomeUtilsModule);
      return this;
    }

    @Deprecated
    public Builder tvChannelUtilsModule(TvChannelUtilsModule tvChannelUtilsModule) {
      Preconditions.checkNotNull(tvChannelUtilsModule);
      return this;
    }
  }
}
