/*
 * Fills the injected fields of OnBoardingActivity from three providers. injectMembers first sets
 * the analytics manager declared on BaseActivity through that class's own injector. It then sets
 * the navigation and session managers on the activity itself. The static setters write the
 * package-private fields directly, so those @Inject fields must stay visible to this package.
 */
package pt.zon.remote.launcher.ui.onboarding;

import dagger.MembersInjector;

import javax.inject.Provider;

import pt.zon.remote.base.ui.base.BaseActivity_MembersInjector;
import pt.zon.remote.base.utils.manager.AnalyticsManager;
import pt.zon.remote.base.utils.manager.SessionManager;
import pt.zon.remote.launcher.utils.LauncherNavigationManager;

public final class OnBoardingActivity_MembersInjector implements MembersInjector<OnBoardingActivity> {
  private final Provider<AnalyticsManager> analyticsManagerBaseActivityProvider;

  private final Provider<LauncherNavigationManager> launcherNavigationManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public OnBoardingActivity_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerBaseActivityProvider,
      Provider<LauncherNavigationManager> launcherNavigationManagerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.analyticsManagerBaseActivityProvider =
        analyticsManagerBaseActivityProvider;
    this.launcherNavigationManagerProvider = launcherNavigationManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  /**
   * Static factory with the same effect as the constructor; the providers are stored, not
   * resolved, until injectMembers runs.
   */
  public static MembersInjector<OnBoardingActivity> create(
      Provider<AnalyticsManager> analyticsManagerBaseActivityProvider,
      Provider<LauncherNavigationManager> launcherNavigationManagerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new OnBoardingActivity_MembersInjector(
        analyticsManagerBaseActivityProvider,
        launcherNavigationManagerProvider,
        sessionManagerProvider);
  }

  /**
   * Each call resolves every provider once with get(); whether that yields fresh or shared objects
   * depends on each provider's binding.
   */
  @Override
  public void injectMembers(OnBoardingActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsManagerBaseActivity(
        instance, analyticsManagerBaseActivityProvider.get());
    injectLauncherNavigationManager(instance, launcherNavigationManagerProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  /**
   * These setters are public and static, so a caller can set one field without building the whole
   * injector, for example with a stub in a test.
   */
  public static void injectLauncherNavigationManager(
      OnBoardingActivity instance, LauncherNavigationManager launcherNavigationManager) {
    instance.launcherNavigationManager = launcherNavigationManager;
  }

  public static void injectSessionManager(
      OnBoardingActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
