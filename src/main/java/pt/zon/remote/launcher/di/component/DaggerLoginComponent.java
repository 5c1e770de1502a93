/*
 * Wires LoginActivity. The Builder collects the modules and the AppComponent, creating any module
 * it was not given and refusing to build without the AppComponent. initialize chains providers:
 * each AppComponent-backed provider forwards to the matching provide method, while the two use
 * cases and the presenter are wrapped so each is created once per component. inject then sets the
 * activity's fields, reading app-wide managers from AppComponent on every call and taking the
 * cached presenter. A null from any of those AppComponent methods stops injection with a
 * NullPointerException carrying the message shown.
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
import pt.zon.remote.base.mapper.WelcomeMapper;
import pt.zon.remote.base.repository.account.AccountRepository;
import pt.zon.remote.base.repository.welcome.WelcomeRepository;
import pt.zon.remote.base.ui.base.BaseActivity_MembersInjector;
import pt.zon.remote.base.usecases.common.account.RequestAccountUseCase;
import pt.zon.remote.base.utils.manager.ErrorManager;
import pt.zon.remote.base.utils.manager.SessionManager;
import pt.zon.remote.launcher.di.module.LauncherUtilsModule;
import pt.zon.remote.launcher.di.module.LauncherUtilsModule_ProvideLauncherNavigationManagerFactory;
import pt.zon.remote.launcher.di.module.LoginModule;
import pt.zon.remote.launcher.di.module.LoginModule_ProvideLoginPresenterFactory;
import pt.zon.remote.launcher.di.module.WelcomeModule;
import pt.zon.remote.launcher.di.module.WelcomeModule_ProvideRequestWelcomeUseCaseFactory;
import pt.zon.remote.launcher.presenter.login.LoginPresenter;
import pt.zon.remote.launcher.ui.login.LoginActivity;
import pt.zon.remote.launcher.ui.login.LoginActivity_MembersInjector;
import pt.zon.remote.launcher.usecases.welcome.RequestWelcomeUseCase;

/**
 * Builds LoginActivity's dependencies from the supplied AppComponent plus the login module and
 * the modules it includes. The use cases and the presenter are cached per component instance.
 */
public final class DaggerLoginComponent implements LoginComponent {
  /**
   * Kept for inject, which asks it for managers on every injection rather than holding them.
   */
  private AppComponent appComponent;

  /**
   * Kept because inject builds the navigation manager from it. The other modules are only needed
   * while initialize creates the providers.
   */
  private LauncherUtilsModule launcherUtilsModule;

  /**
   * Memoized: the first get builds the use case from the account module and its mapper, repository
   * and error manager providers, and every later get returns that same instance.
   */
  private Provider<RequestAccountUseCase> provideRequestAccountUseCaseProvider;

  private Provider<RequestWelcomeUseCase> provideRequestWelcomeUseCaseProvider;

  /**
   * Not memoized: each get asks AppComponent again, so whether the session manager is shared
   * depends on AppComponent.
   */
  private Provider<SessionManager> provideSessionManagerProvider;

  /**
   * Memoized, so every activity injected through this component receives the same presenter
   * instance.
   */
  private Provider<LoginPresenter> provideLoginPresenterProvider;

  private DaggerLoginComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.launcherUtilsModule = builder.launcherUtilsModule;
    // One error manager provider is shared by both use case factories. It still calls AppComponent
    // on each get, so the two use cases share an instance only if AppComponent returns the same
    // one.
    Provider<ErrorManager> errorManagerProvider = new ErrorManagerProvider(builder.appComponent);
    // DoubleCheck.provider wraps the factory so that the first get creates the use case and later
    // gets, from any thread, return that same object.
    this.provideRequestAccountUseCaseProvider = DoubleCheck.provider(AccountModule_ProvideRequestAccountUseCaseFactory.create(builder.accountModule, new AccountMapperProvider(builder.appComponent), new AccountRepositoryProvider(builder.appComponent), errorManagerProvider));
    this.provideRequestWelcomeUseCaseProvider = DoubleCheck.provider(WelcomeModule_ProvideRequestWelcomeUseCaseFactory.create(builder.welcomeModule, new WelcomeMapperProvider(builder.appComponent), new WelcomeRepositoryProvider(builder.appComponent), errorManagerProvider));
    this.provideSessionManagerProvider = new SessionManagerProvider(builder.appComponent);
    // Must come after the three assignments above because it reads those fields. Moving it earlier
    // would hand the factory providers that are still null.
    this.provideLoginPresenterProvider = DoubleCheck.provider(LoginModule_ProvideLoginPresenterFactory.create(builder.loginModule, provideRequestAccountUseCaseProvider, provideRequestWelcomeUseCaseProvider, provideSessionManagerProvider));
  }

  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  @CanIgnoreReturnValue
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    // The analytics manager is fetched twice: once for the base activity's field and once for
    // LoginActivity's own. Each field holds whatever AppComponent returns for that call.
    BaseActivity_MembersInjector.injectAnalyticsManagerBaseActivity(instance, Preconditions.checkNotNull(appComponent.provideAnalyticsManager(), "Cannot return null from a non-@Nullable component method"));
    LoginActivity_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNull(appComponent.provideAnalyticsManager(), "Cannot return null from a non-@Nullable component method"));
    LoginActivity_MembersInjector.injectConnectionObserverBus(instance, Preconditions.checkNotNull(appComponent.provideConnectionObserverBus(), "Cannot return null from a non-@Nullable component method"));
    LoginActivity_MembersInjector.injectDimensionsManager(instance, Preconditions.checkNotNull(appComponent.provideDimensionsManager(), "Cannot return null from a non-@Nullable component method"));
    LoginActivity_MembersInjector.injectErrorManager(instance, Preconditions.checkNotNull(appComponent.provideErrorManager(), "Cannot return null from a non-@Nullable component method"));
    LoginActivity_MembersInjector.injectLoginPresenter(instance, provideLoginPresenterProvider.get());
    // The utils module's provide method is called directly on each injection with the CallManager
    // from AppComponent, so the navigation manager is not cached.
    LoginActivity_MembersInjector.injectLauncherNavigationManager(instance, LauncherUtilsModule_ProvideLauncherNavigationManagerFactory.proxyProvideLauncherNavigationManager(launcherUtilsModule, Preconditions.checkNotNull(appComponent.provideCallManager(), "Cannot return null from a non-@Nullable component method")));
    LoginActivity_MembersInjector.injectSessionManager(instance, provideSessionManagerProvider.get());
    return instance;
  }

  /**
   * Adapts one AppComponent method to Provider so the factories can ask for the value when needed.
   * Each get calls the component again and throws NullPointerException on a null result, as do the
   * five providers below.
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

  private static class WelcomeMapperProvider implements Provider<WelcomeMapper> {
    private final AppComponent appComponent;

    WelcomeMapperProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public WelcomeMapper get() {
      return Preconditions.checkNotNull(appComponent.provideWelcomeMapper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class WelcomeRepositoryProvider implements Provider<WelcomeRepository> {
    private final AppComponent appComponent;

    WelcomeRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public WelcomeRepository get() {
      return Preconditions.checkNotNull(appComponent.provideWelcomeRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SessionManagerProvider implements Provider<SessionManager> {
    private final AppComponent appComponent;

    SessionManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SessionManager get() {
      return Preconditions.checkNotNull(appComponent.provideSessionManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private LoginModule loginModule;

    private AccountModule accountModule;

    private WelcomeModule welcomeModule;

    private LauncherUtilsModule launcherUtilsModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Missing modules are created with their no-argument constructors. AppComponent has no
     * default, so build throws IllegalStateException naming it if appComponent was never called.
     */
    public LoginComponent build() {
      if (loginModule == null) {
        this.loginModule = new LoginModule();
      }
      if (accountModule == null) {
        this.accountModule = new AccountModule();
      }
      if (welcomeModule == null) {
        this.welcomeModule = new WelcomeModule();
      }
      if (launcherUtilsModule == null) {
        this.launcherUtilsModule = new LauncherUtilsModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    public Builder loginModule(LoginModule loginModule) {
      // Each setter rejects null at once with NullPointerException. A module can only be left
      // unset, never set to null, and build then creates a default for it.
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder accountModule(AccountModule accountModule) {
      this.accountModule = Preconditions.checkNotNull(accountModule);
      return this;
    }

    public Builder welcomeModule(WelcomeModule welcomeModule) {
      this.welcomeModule = Preconditions.checkNotNull(welcomeModule);
      return this;
    }

    public Builder launcherUtilsModule(LauncherUtilsModule launcherUtilsModule) {
      this.launcherUtilsModule = Preconditions.checkNotNull(launcherUtilsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
