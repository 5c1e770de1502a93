/*
 * Fills a ChannelListFragment's @Inject fields from four Providers, one per dependency type, under
 * Dagger's MembersInjector contract. injectMembers first sets the analytics manager declared in
 * BaseFragment, then this fragment's own analytics manager, navigation manager, presenter and
 * session manager, each through a static helper that writes the field directly. Those helpers
 * depend on the fields being package-private, since the injector sits in the same package; making
 * them private would break these assignments.
 */
package pt.zon.remote.device.ui.channels;

import dagger.MembersInjector;

import javax.inject.Provider;

import pt.zon.remote.base.ui.base.BaseFragment_MembersInjector;
import pt.zon.remote.base.utils.manager.AnalyticsManager;
import pt.zon.remote.base.utils.manager.SessionManager;
import pt.zon.remote.device.presenter.device.DevicePresenter;
import pt.zon.remote.device.utils.RemoteNavigationManager;

public final class ChannelListFragment_MembersInjector implements MembersInjector<ChannelListFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<RemoteNavigationManager> remoteNavigationManagerProvider;

  private final Provider<DevicePresenter> devicePresenterProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public ChannelListFragment_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RemoteNavigationManager> remoteNavigationManagerProvider,
      Provider<DevicePresenter> devicePresenterProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.remoteNavigationManagerProvider = remoteNavigationManagerProvider;
    this.devicePresenterProvider = devicePresenterProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  /**
   * Static factory taking the same parameters as the constructor; the injector keeps the four
   * Providers and resolves them only when injectMembers runs.
   */
  public static MembersInjector<ChannelListFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RemoteNavigationManager> remoteNavigationManagerProvider,
      Provider<DevicePresenter> devicePresenterProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new ChannelListFragment_MembersInjector(analyticsManagerProvider, remoteNavigationManagerProvider, devicePresenterProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(ChannelListFragment instance) {
    // get() is called once per field, so the BaseFragment and ChannelListFragment analytics fields
    // hold the same instance only if analyticsManagerProvider returns the same one on each call.
    BaseFragment_MembersInjector.injectAnalyticsManagerBaseFragment(instance, analyticsManagerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectRemoteNavigationManager(instance, remoteNavigationManagerProvider.get());
    injectDevicePresenter(instance, devicePresenterProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectAnalyticsManager(ChannelListFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectRemoteNavigationManager(ChannelListFragment instance,
      RemoteNavigationManager remoteNavigationManager) {
    instance.remoteNavigationManager = remoteNavigationManager;
  }

  public static void injectDevicePresenter(ChannelListFragment instance,
      DevicePresenter devicePresenter) {
    instance.devicePresenter = devicePresenter;
  }

  public static void injectSessionManager(ChannelListFragment instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
