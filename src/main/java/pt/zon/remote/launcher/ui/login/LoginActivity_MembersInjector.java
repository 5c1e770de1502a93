/*
 * Fills LoginActivity's @Inject fields from one Provider per dependency. The static create factory
 * takes the same arguments in the same order as the constructor. injectMembers asks each provider
 * for an instance and writes it straight into the activity's package-visible field through the
 * static inject methods. The analytics provider is asked twice: once for the field BaseActivity
 * declares and once for LoginActivity's own. The two fields share one object only if that provider
 * returns a shared instance.
 */
package pt.zon.remote.launcher.ui.login;

import dagger.MembersInjector;

import javax.inject.Provider;

import pt.zon.remote.base.ui.base.BaseActivity_MembersInjector;
import pt.zon.remote.base.utils.bus.ConnectionObserverBus;
import pt.zon.remote.base.utils.manager.AnalyticsManager;
import pt.zon.remote.base.utils.manager.DimensionsManager;
import pt.zon.remote.base.utils.manager.ErrorManager;
import pt.zon.remote.base.utils.manager.SessionManager;
import pt.zon.remote.launcher.presenter.login.LoginPresenter;
import pt.zon.remote.launcher.utils.LauncherNavigationManager;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ConnectionObserverBus> connectionObserverBusProvider;

  private final Provider<DimensionsManager> dimensionsManagerProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  private final Provider<LoginPresenter> loginPresenterProvider;

  private final Provider<LauncherNavigationManager> launcherNavigationManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Only stores the providers. Nothing is resolved until injectMembers runs, so building this
   * object does not create any dependency.
   */
  public LoginActivity_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ConnectionObserverBus> connectionObserverBusProvider,
      Provider<DimensionsManager> dimensionsManagerProvider,
      Provider<ErrorManager> errorManagerProvider,
      Provider<LoginPresenter> loginPresenterProvider,
      Provider<LauncherNavigationManager> launcherNavigationManagerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.connectionObserverBusProvider = connectionObserverBusProvider;
    this.dimensionsManagerProvider = dimensionsManagerProvider;
    this.errorManagerProvider = errorManagerProvider;
    this.loginPresenterProvider = loginPresenterProvider;
    this.launcherNavigationManagerProvider = launcherNavigationManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ConnectionObserverBus> connectionObserverBusProvider,
      Provider<DimensionsManager> dimensionsManagerProvider,
      Provider<ErrorManager> errorManagerProvider,
      Provider<LoginPresenter> loginPresenterProvider,
      Provider<LauncherNavigationManager> launcherNavigationManagerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new LoginActivity_MembersInjector(
        analyticsManagerProvider,
        connectionObserverBusProvider,
        dimensionsManagerProvider,
        errorManagerProvider,
        loginPresenterProvider,
        launcherNavigationManagerProvider,
        sessionManagerProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // The base class field is filled first, through BaseActivity's injector, with its own get call
    // on the analytics provider.
    BaseActivity_MembersInjector.injectAnalyticsManagerBaseActivity(instance, analyticsManagerProvider.get());
    // A second get call on the analytics provider; with an unscoped provider, LoginActivity's
    // field gets a different instance from the base class field.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectConnectionObserverBus(instance, connectionObserverBusProvider.get());
    injectDimensionsManager(instance, dimensionsManagerProvider.get());
    injectErrorManager(instance, errorManagerProvider.get());
    injectLoginPresenter(instance, loginPresenterProvider.get());
    injectLauncherNavigationManager(instance, launcherNavigationManagerProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  /**
   * Each static helper writes one field directly and can be called without an injector instance;
   * these plain assignments require the target fields not to be private.
   */
  public static void injectAnalyticsManager(LoginActivity instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectConnectionObserverBus(LoginActivity instance,
      ConnectionObserverBus connectionObserverBus) {
    instance.connectionObserverBus = connectionObserverBus;
  }

  public static void injectDimensionsManager(LoginActivity instance,
      DimensionsManager dimensionsManager) {
    instance.dimensionsManager = dimensionsManager;
  }

  public static void injectErrorManager(LoginActivity instance, ErrorManager errorManager) {
    instance.errorManager = errorManager;
  }

  public static void injectLoginPresenter(LoginActivity instance, LoginPresenter loginPresenter) {
    instance.loginPresenter = loginPresenter;
  }

  public static void injectLauncherNavigationManager(LoginActivity instance,
      LauncherNavigationManager launcherNavigationManager) {
    instance.launcherNavigationManager = launcherNavigationManager;
  }

  public static void injectSessionManager(LoginActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
