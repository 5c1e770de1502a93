/*
 * Builds the splash screen's object graph and injects a SplashActivity from it. Builder collects
 * an AppComponent and three modules, and the private constructor hands them to initialize, which
 * chains providers: mappers, repositories and the error manager are fetched lazily from
 * AppComponent, combined into the account and bootstrap use cases, and those feed the presenter.
 * inject then writes AppComponent services and the presenter into the activity's fields. Scoped
 * objects are cached per component instance, so repeated inject calls on one component share them.
 */
package pt.zon.remote.launcher.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pt.zon.remote.base.di.component.AppComponent;
import pt.zon.remote.base.di.module.AccountModule;
import pt.zon.remote.base.di.module.AccountModule_ProvideRequestAccountUseCaseFactory;
import pt.zon.remote.base.mapper.AccountMapper;
import pt.zon.remote.base.mapper.BootstrapMapper;
import pt.zon.remote.base.repository.account.AccountRepository;
import pt.zon.remote.base.repository.bootstrap.BootstrapRepository;
import pt.zon.remote.base.ui.base.BaseActivity_MembersInjector;
import pt.zon.remote.base.usecases.common.account.RequestAccountUseCase;
import pt.zon.remote.base.utils.manager.ErrorManager;
import pt.zon.remote.launcher.di.module.BootstrapModule;
import pt.zon.remote.launcher.di.module.BootstrapModule_ProvideRequestBootstrapUseCaseFactory;
import pt.zon.remote.launcher.di.module.SplashModule;
import pt.zon.remote.launcher.di.module.SplashModule_ProvideSplashPresenterFactory;
import pt.zon.remote.launcher.presenter.splash.SplashPresenter;
import pt.zon.remote.launcher.ui.splash.SplashActivity;
import pt.zon.remote.launcher.ui.splash.SplashActivity_MembersInjector;
import pt.zon.remote.launcher.usecases.bootstrap.RequestBootstrapUseCase;
import pt.zon.remote.launcher.usecases.bootstrap.RequestBootstrapUseCaseImpl_Factory;

public final class DaggerSplashComponent implements SplashComponent {
  /**
   * Kept so injectSplashActivity can call AppComponent directly for services that have no provider
   * field here.
   */
  private AppComponent appComponent;

  private Provider<AccountMapper> provideAccountMapperProvider;

  private Provider<AccountRepository> provideAccountRepositoryProvider;

  private Provider<ErrorManager> provideErrorManagerProvider;

  /**
   * Wrapped in DoubleCheck in initialize, so the first get builds the use case and later gets on
   * this component return that same object.
   */
  private Provider<RequestAccountUseCase> provideRequestAccountUseCaseProvider;

  private Provider<BootstrapMapper> provideBootstrapMapperProvider;

  private Provider<BootstrapRepository> provideBootstrapRepositoryProvider;

  /**
   * An unscoped factory, so each get builds a new implementation, but in this class it is only
   * read through the scoped provider on the next field, which normally makes it run once per
   * component.
   */
  private RequestBootstrapUseCaseImpl_Factory requestBootstrapUseCaseImplProvider;

  private Provider<RequestBootstrapUseCase> provideRequestBootstrapUseCaseProvider;

  private Provider<SplashPresenter> provideSplashPresenterProvider;

  /**
   * Private so instances come only from Builder.build, which has already rejected a missing
   * AppComponent.
   */
  private DaggerSplashComponent(Builder builder) {
    initialize(builder);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each create call stores the provider references as they are at that
   * moment, so a provider must be assigned before a later line passes it on, or the later factory
   * would hold null.
   */
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    // These wrappers call AppComponent only inside get, so building the component asks
    // AppComponent for nothing.
    this.provideAccountMapperProvider = new AccountMapperProvider(builder.appComponent);
    this.provideAccountRepositoryProvider = new AccountRepositoryProvider(builder.appComponent);
    // The same ErrorManager provider is passed to both the account use case and the bootstrap use
    // case.
    this.provideErrorManagerProvider = new ErrorManagerProvider(builder.appComponent);
    this.provideRequestAccountUseCaseProvider = DoubleCheck.provider(AccountModule_ProvideRequestAccountUseCaseFactory.create(builder.accountModule, provideAccountMapperProvider, provideAccountRepositoryProvider, provideErrorManagerProvider));
    this.provideBootstrapMapperProvider = new BootstrapMapperProvider(builder.appComponent);
    this.provideBootstrapRepositoryProvider = new BootstrapRepositoryProvider(builder.appComponent);
    // Chain example: a get on the bootstrap provider calls this factory, which pulls a
    // BootstrapMapper, BootstrapRepository and ErrorManager from AppComponent to construct the
    // implementation.
    this.requestBootstrapUseCaseImplProvider = RequestBootstrapUseCaseImpl_Factory.create(provideBootstrapMapperProvider, provideBootstrapRepositoryProvider, provideErrorManagerProvider);
    this.provideRequestBootstrapUseCaseProvider = DoubleCheck.provider(BootstrapModule_ProvideRequestBootstrapUseCaseFactory.create(builder.bootstrapModule, requestBootstrapUseCaseImplProvider));
    // The first get here resolves the whole chain: the presenter needs both scoped use cases, each
    // of which needs its mapper, repository and error manager.
    this.provideSplashPresenterProvider = DoubleCheck.provider(SplashModule_ProvideSplashPresenterFactory.create(builder.splashModule, provideRequestAccountUseCaseProvider, provideRequestBootstrapUseCaseProvider));
  }

  @Override
  public void inject(SplashActivity activity) {
    injectSplashActivity(activity);
  }

  /**
   * Sets the BaseActivity field first, then the SplashActivity fields. Every AppComponent call is
   * made again on each injection, and a null result throws NullPointerException with the given
   * message. The instance is returned, but callers may ignore it.
   */
  @CanIgnoreReturnValue
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    // The analytics manager is requested twice, once for the base class field and once for the
    // subclass field. Whether both fields get the same object depends on AppComponent.
    BaseActivity_MembersInjector.injectAnalyticsManagerBaseActivity(instance, Preconditions.checkNotNull(appComponent.provideAnalyticsManager(), "Cannot return null from a non-@Nullable component method"));
    SplashActivity_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNull(appComponent.provideAnalyticsManager(), "Cannot return null from a non-@Nullable component method"));
    SplashActivity_MembersInjector.injectConnectionObserverBus(instance, Preconditions.checkNotNull(appComponent.provideConnectionObserverBus(), "Cannot return null from a non-@Nullable component method"));
    SplashActivity_MembersInjector.injectNavigationManager(instance, Preconditions.checkNotNull(appComponent.provideNavigationManager(), "Cannot return null from a non-@Nullable component method"));
    SplashActivity_MembersInjector.injectSessionManager(instance, Preconditions.checkNotNull(appComponent.provideSessionManager(), "Cannot return null from a non-@Nullable component method"));
    // The presenter comes from the scoped provider, so injecting two activities through one
    // component gives both the same presenter.
    SplashActivity_MembersInjector.injectSplashPresenter(instance, provideSplashPresenterProvider.get());
    SplashActivity_MembersInjector.injectConnectionManager(instance, Preconditions.checkNotNull(appComponent.provideConnectionManager(), "Cannot return null from a non-@Nullable component method"));
    SplashActivity_MembersInjector.injectErrorManager(instance, Preconditions.checkNotNull(appComponent.provideErrorManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Each of the five nested providers adapts a single AppComponent method into a Provider, holding
   * the component and checking the result for null on each get.
   */
  private static class AccountMapperProvider implements Provider<AccountMapper> {
    private final AppComponent appComponent;

    AccountMapperProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AccountMapper get() {
      return Preconditions.checkNotNull(appComponent.provideAccountMapper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AccountRepositoryProvider implements Provider<AccountRepository> {
    private final AppComponent appComponent;

    AccountRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AccountRepository get() {
      return Preconditions.checkNotNull(appComponent.provideAccountRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorManagerProvider implements Provider<ErrorManager> {
    private final AppComponent appComponent;

    ErrorManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ErrorManager get() {
      return Preconditions.checkNotNull(appComponent.provideErrorManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class BootstrapMapperProvider implements Provider<BootstrapMapper> {
    private final AppComponent appComponent;

    BootstrapMapperProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public BootstrapMapper get() {
      return Preconditions.checkNotNull(appComponent.provideBootstrapMapper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class BootstrapRepositoryProvider implements Provider<BootstrapRepository> {
    private final AppComponent appComponent;

    BootstrapRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public BootstrapRepository get() {
      return Preconditions.checkNotNull(appComponent.provideBootstrapRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * appComponent must be supplied. The three modules are optional and default to fresh instances
   * in build.
   */
  public static final class Builder {
    private AccountModule accountModule;

    private BootstrapModule bootstrapModule;

    private SplashModule splashModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Missing modules are filled in before the AppComponent check, so a builder with no
     * AppComponent fails with an IllegalStateException whose message is the canonical AppComponent
     * name followed by "must be set".
     */
    public SplashComponent build() {
      if (accountModule == null) {
        this.accountModule = new AccountModule();
      }
      if (bootstrapModule == null) {
        this.bootstrapModule = new BootstrapModule();
      }
      if (splashModule == null) {
        this.splashModule = new SplashModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSplashComponent(this);
    }

    /**
     * Each setter throws NullPointerException on null straight away rather than at build. A
     * repeated call replaces the earlier value, and each setter returns the builder for chaining.
     */
    public Builder splashModule(SplashModule splashModule) {
      this.splashModule = Preconditions.checkNotNull(splashModule);
      return this;
    }

    public Builder accountModule(AccountModule accountModule) {
      this.accountModule = Preconditions.checkNotNull(accountModule);
      return this;
    }

    public Builder bootstrapModule(BootstrapModule bootstrapModule) {
      this.bootstrapModule = Preconditions.checkNotNull(bootstrapModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
