/*
 * Fills the injected fields of a HelpPageSettingsFragment from four Dagger providers. The
 * constructor or create() keeps the providers, and injectMembers pulls one value from each per
 * field and writes it into the fragment. The BaseFragment analytics field is set first through
 * BaseFragment_MembersInjector, followed by the subclass's four fields. The static inject methods
 * perform single assignments and accept any value, provider-made or not.
 */
package pt.zon.remote.device.ui.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import pt.zon.remote.base.ui.base.BaseFragment_MembersInjector;
import pt.zon.remote.base.utils.manager.AnalyticsManager;
import pt.zon.remote.base.utils.manager.SessionManager;
import pt.zon.remote.device.presenter.device.DevicePresenter;
import pt.zon.remote.device.utils.RemoteNavigationManager;

public final class HelpPageSettingsFragment_MembersInjector implements MembersInjector<HelpPageSettingsFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<RemoteNavigationManager> remoteNavigationManagerProvider;

  private final Provider<DevicePresenter> devicePresenterProvider;

  /**
   * Supplies the SessionManager that the fragment reads its help URL from.
   */
  private final Provider<SessionManager> sessionManagerProvider;

  public HelpPageSettingsFragment_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RemoteNavigationManager> remoteNavigationManagerProvider,
      Provider<DevicePresenter> devicePresenterProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.remoteNavigationManagerProvider = remoteNavigationManagerProvider;
    this.devicePresenterProvider = devicePresenterProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<HelpPageSettingsFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RemoteNavigationManager> remoteNavigationManagerProvider,
      Provider<DevicePresenter> devicePresenterProvider,
      Provider<SessionManager> sessionManagerProvider) {
    // Wraps the constructor; nothing is fetched from the providers until injectMembers.
    return new HelpPageSettingsFragment_MembersInjector(analyticsManagerProvider, remoteNavigationManagerProvider, devicePresenterProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(HelpPageSettingsFragment instance) {
    // The analytics provider is asked twice, so the base and subclass fields match only if the
    // binding returns a shared instance.
    BaseFragment_MembersInjector.injectAnalyticsManagerBaseFragment(instance, analyticsManagerProvider.get());
    // Fields are assigned in sequence; a throwing provider stops the rest from being set.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectRemoteNavigationManager(instance, remoteNavigationManagerProvider.get());
    injectDevicePresenter(instance, devicePresenterProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectAnalyticsManager(HelpPageSettingsFragment instance,
      AnalyticsManager analyticsManager) {
    // Direct write to the fragment's package-visible field; null passes through unchanged.
    instance.analyticsManager = analyticsManager;
  }

  public static void injectRemoteNavigationManager(HelpPageSettingsFragment instance,
      RemoteNavigationManager remoteNavigationManager) {
    instance.remoteNavigationManager = remoteNavigationManager;
  }

  public static void injectDevicePresenter(HelpPageSettingsFragment instance,
      DevicePresenter devicePresenter) {
    instance.devicePresenter = devicePresenter;
  }

  public static void injectSessionManager(HelpPageSettingsFragment instance,
      SessionManager sessionManager) {
    // The fragment calls getHelpUrl() on this value while laying out, so it must not be null by
    // then.
    instance.sessionManager = sessionManager;
  }
}
