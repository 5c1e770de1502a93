package pt.zon.remote.device.ui.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import pt.zon.remote.base.ui.base.BaseFragment_MembersInjector;
import pt.zon.remote.base.utils.manager.AnalyticsManager;
import pt.zon.remote.base.utils.manager.SessionManager;
import pt.zon.remote.device.presenter.device.DevicePresenter;
import pt.zon.remote.device.utils.RemoteNavigationManager;

/**
 * Fills the injected fields of a MainSettingsFragment from four Dagger providers. The constructor
 * or create() stores the providers, and each injectMembers call fetches values from them and
 * assigns them. The fields are set in order: the analytics field declared by BaseFragment, via
 * BaseFragment_MembersInjector, then the fragment's own four fields. The static inject methods
 * each set one field and work with values that did not come from a provider.
 */
public final class MainSettingsFragment_MembersInjector implements MembersInjector<MainSettingsFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<RemoteNavigationManager> remoteNavigationManagerProvider;

  /**
   * The fragment starts and disposes the presenter this provider gives, so a fresh injection
   * brings a new presenter only if the binding is unscoped.
   */
  private final Provider<DevicePresenter> devicePresenterProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public MainSettingsFragment_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RemoteNavigationManager> remoteNavigationManagerProvider,
      Provider<DevicePresenter> devicePresenterProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.remoteNavigationManagerProvider = remoteNavigationManagerProvider;
    this.devicePresenterProvider = devicePresenterProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<MainSettingsFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RemoteNavigationManager> remoteNavigationManagerProvider,
      Provider<DevicePresenter> devicePresenterProvider,
      Provider<SessionManager> sessionManagerProvider) {
    // Wraps the constructor; the providers are neither checked nor called here.
    return new MainSettingsFragment_MembersInjector(analyticsManagerProvider, remoteNavigationManagerProvider, devicePresenterProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(MainSettingsFragment instance) {
    // get() is called separately for the base-class and subclass analytics fields, so whether they
    // match depends on the binding's scope.
    BaseFragment_MembersInjector.injectAnalyticsManagerBaseFragment(instance, analyticsManagerProvider.get());
    // Assignments run one after another; if a provider throws, later fields keep their previous
    // value.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectRemoteNavigationManager(instance, remoteNavigationManagerProvider.get());
    injectDevicePresenter(instance, devicePresenterProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectAnalyticsManager(MainSettingsFragment instance,
      AnalyticsManager analyticsManager) {
    // Direct write to the package-visible field; a null value is stored without a check.
    instance.analyticsManager = analyticsManager;
  }

  public static void injectRemoteNavigationManager(MainSettingsFragment instance,
      RemoteNavigationManager remoteNavigationManager) {
    instance.remoteNavigationManager = remoteNavigationManager;
  }

  public static void injectDevicePresenter(MainSettingsFragment instance,
      DevicePresenter devicePresenter) {
    instance.devicePresenter = devicePresenter;
  }

  public static void injectSessionManager(MainSettingsFragment instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
