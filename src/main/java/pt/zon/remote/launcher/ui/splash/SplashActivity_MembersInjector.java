/*
 * Fills SplashActivity's seven injected fields plus the analytics field declared on BaseActivity.
 * It holds one Provider per dependency and resolves them only when injectMembers runs. The
 * analytics provider feeds two fields: the base one through BaseActivity_MembersInjector and the
 * activity's own analyticsManager. The static setters assign the package-private fields directly,
 * so the activity's @Inject fields must stay visible to this package.
 */
package pt.zon.remote.launcher.ui.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

import pt.zon.remote.base.ui.base.BaseActivity_MembersInjector;
import pt.zon.remote.base.utils.bus.ConnectionObserverBus;
import pt.zon.remote.base.utils.manager.AnalyticsManager;
import pt.zon.remote.base.utils.manager.ConnectionManager;
import pt.zon.remote.base.utils.manager.ErrorManager;
import pt.zon.remote.base.utils.manager.NavigationManager;
import pt.zon.remote.base.utils.manager.SessionManager;
import pt.zon.remote.launcher.presenter.splash.SplashPresenter;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  /**
   * One provider serves both analytics fields, the base activity's and this activity's own.
   */
  private final Provider<AnalyticsManager> analyticsManagerAndAnalyticsManagerBaseActivityProvider;

  private final Provider<ConnectionObserverBus> connectionObserverBusProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<SplashPresenter> splashPresenterProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  public SplashActivity_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerAndAnalyticsManagerBaseActivityProvider,
      Provider<ConnectionObserverBus> connectionObserverBusProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<SplashPresenter> splashPresenterProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<ErrorManager> errorManagerProvider) {
    this.analyticsManagerAndAnalyticsManagerBaseActivityProvider =
        analyticsManagerAndAnalyticsManagerBaseActivityProvider;
    this.connectionObserverBusProvider = connectionObserverBusProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.splashPresenterProvider = splashPresenterProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.errorManagerProvider = errorManagerProvider;
  }

  /**
   * Static factory taking the same arguments in the same order as the constructor; the providers
   * are stored unresolved.
   */
  public static MembersInjector<SplashActivity> create(
      Provider<AnalyticsManager> analyticsManagerAndAnalyticsManagerBaseActivityProvider,
      Provider<ConnectionObserverBus> connectionObserverBusProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<SplashPresenter> splashPresenterProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<ErrorManager> errorManagerProvider) {
    return new SplashActivity_MembersInjector(
        analyticsManagerAndAnalyticsManagerBaseActivityProvider,
        connectionObserverBusProvider,
        navigationManagerProvider,
        sessionManagerProvider,
        splashPresenterProvider,
        connectionManagerProvider,
        errorManagerProvider);
  }

  /**
   * The base class field is set first, then the activity's own fields in declaration order.
   */
  @Override
  public void injectMembers(SplashActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsManagerBaseActivity(
        instance, analyticsManagerAndAnalyticsManagerBaseActivityProvider.get());
    // This is a second get() on the same provider as the line above, so the two analytics fields
    // hold one object only if that provider returns a shared instance.
    injectAnalyticsManager(instance, analyticsManagerAndAnalyticsManagerBaseActivityProvider.get());
    injectConnectionObserverBus(instance, connectionObserverBusProvider.get());
    injectNavigationManager(instance, navigationManagerProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    // doOnCreated and resultLiveData both call this presenter, so it must be set before either of
    // them runs.
    injectSplashPresenter(instance, splashPresenterProvider.get());
    injectConnectionManager(instance, connectionManagerProvider.get());
    injectErrorManager(instance, errorManagerProvider.get());
  }

  /**
   * Each setter is public and static, so one field can be set alone, for example with a stub in a
   * test.
   */
  public static void injectAnalyticsManager(
      SplashActivity instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectConnectionObserverBus(
      SplashActivity instance, ConnectionObserverBus connectionObserverBus) {
    instance.connectionObserverBus = connectionObserverBus;
  }

  public static void injectNavigationManager(
      SplashActivity instance, NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  public static void injectSessionManager(
      SplashActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectSplashPresenter(
      SplashActivity instance, SplashPresenter splashPresenter) {
    instance.splashPresenter = splashPresenter;
  }

  public static void injectConnectionManager(
      SplashActivity instance, ConnectionManager connectionManager) {
    instance.connectionManager = connectionManager;
  }

  /**
   * No check is made here, so a null ErrorManager is stored as is and only fails at its first use
   * in the activity.
   */
  public static void injectErrorManager(SplashActivity instance, ErrorManager errorManager) {
    instance.errorManager = errorManager;
  }
}
