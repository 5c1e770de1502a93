/*
 * Dagger members injector that fills the four @Inject fields of DevicelistFragment from providers
 * held since construction. injectMembers also sets the analytics manager of the BaseFragment
 * superclass through that class's own injector. The static inject methods assign a single field
 * each, so other generated code can call them directly.
 */
package pt.zon.remote.device.ui.devices;

import dagger.MembersInjector;

import javax.inject.Provider;

import pt.zon.remote.base.ui.base.BaseFragment_MembersInjector;
import pt.zon.remote.base.utils.manager.AnalyticsManager;
import pt.zon.remote.base.utils.manager.SessionManager;
import pt.zon.remote.device.presenter.device.DevicePresenter;
import pt.zon.remote.device.utils.RemoteNavigationManager;

public final class DevicelistFragment_MembersInjector
    implements MembersInjector<DevicelistFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<RemoteNavigationManager> remoteNavigationManagerProvider;

  private final Provider<DevicePresenter> devicePresenterProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public DevicelistFragment_MembersInjector(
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
   * Static factory that wraps the four providers. It is equivalent to calling the constructor.
   */
  public static MembersInjector<DevicelistFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RemoteNavigationManager> remoteNavigationManagerProvider,
      Provider<DevicePresenter> devicePresenterProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new DevicelistFragment_MembersInjector(
        analyticsManagerProvider,
        remoteNavigationManagerProvider,
        devicePresenterProvider,
        sessionManagerProvider);
  }

  @Override
  public void injectMembers(DevicelistFragment instance) {
    // The superclass field is filled first, and each provider get() call is separate. Whether both
    // analytics fields receive the same instance depends on the provider's scoping.
    BaseFragment_MembersInjector.injectAnalyticsManagerBaseFragment(instance, analyticsManagerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectRemoteNavigationManager(instance, remoteNavigationManagerProvider.get());
    injectDevicePresenter(instance, devicePresenterProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  /**
   * A plain field assignment, which works because the target field is package-visible and in the
   * same package.
   */
  public static void injectAnalyticsManager(DevicelistFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectRemoteNavigationManager(DevicelistFragment instance,
      RemoteNavigationManager remoteNavigationManager) {
    instance.remoteNavigationManager = remoteNavigationManager;
  }

  public static void injectDevicePresenter(DevicelistFragment instance,
      DevicePresenter devicePresenter) {
    instance.devicePresenter = devicePresenter;
  }

  public static void injectSessionManager(DevicelistFragment instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
