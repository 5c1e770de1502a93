/*
 * Fills the injected fields of a CreditsPageSettingsFragment from four Dagger providers. The
 * constructor or create() only stores the providers. Each injectMembers call fetches fresh values
 * from them and writes them into the fragment: first the AnalyticsManager field that BaseFragment
 * declares, through BaseFragment_MembersInjector, then the fragment's own four fields. The static
 * inject methods write single fields and can be used without a provider.
 */
package pt.zon.remote.device.ui.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import pt.zon.remote.base.ui.base.BaseFragment_MembersInjector;
import pt.zon.remote.base.utils.manager.AnalyticsManager;
import pt.zon.remote.base.utils.manager.SessionManager;
import pt.zon.remote.device.presenter.device.DevicePresenter;
import pt.zon.remote.device.utils.RemoteNavigationManager;

public final class CreditsPageSettingsFragment_MembersInjector implements MembersInjector<CreditsPageSettingsFragment> {
  /**
   * One provider serves both the base-class and the subclass analytics field.
   */
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<RemoteNavigationManager> remoteNavigationManagerProvider;

  private final Provider<DevicePresenter> devicePresenterProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public CreditsPageSettingsFragment_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RemoteNavigationManager> remoteNavigationManagerProvider,
      Provider<DevicePresenter> devicePresenterProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.remoteNavigationManagerProvider = remoteNavigationManagerProvider;
    this.devicePresenterProvider = devicePresenterProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<CreditsPageSettingsFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RemoteNavigationManager> remoteNavigationManagerProvider,
      Provider<DevicePresenter> devicePresenterProvider,
      Provider<SessionManager> sessionManagerProvider) {
    // Creates a new injector on each call; the providers are not checked for null here.
    return new CreditsPageSettingsFragment_MembersInjector(analyticsManagerProvider, remoteNavigationManagerProvider, devicePresenterProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(CreditsPageSettingsFragment instance) {
    // get() is called once per field, so with an unscoped binding the base and subclass analytics
    // fields may refer to different AnalyticsManager instances.
    BaseFragment_MembersInjector.injectAnalyticsManagerBaseFragment(instance, analyticsManagerProvider.get());
    // The order matters only for failures: if a provider throws, every field after it stays null.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectRemoteNavigationManager(instance, remoteNavigationManagerProvider.get());
    injectDevicePresenter(instance, devicePresenterProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectAnalyticsManager(CreditsPageSettingsFragment instance,
      AnalyticsManager analyticsManager) {
    // Plain assignment to a package-visible field of the fragment; null is stored without any
    // check.
    instance.analyticsManager = analyticsManager;
  }

  public static void injectRemoteNavigationManager(CreditsPageSettingsFragment instance,
      RemoteNavigationManager remoteNavigationManager) {
    instance.remoteNavigationManager = remoteNavigationManager;
  }

  public static void injectDevicePresenter(CreditsPageSettingsFragment instance,
      DevicePresenter devicePresenter) {
    // The fragment later calls init() and dispose() on this presenter, so it must be set before
    // the fragment's doOnCreated runs.
    instance.devicePresenter = devicePresenter;
  }

  public static void injectSessionManager(CreditsPageSettingsFragment instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
