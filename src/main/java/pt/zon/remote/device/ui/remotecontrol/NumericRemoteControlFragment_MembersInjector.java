/*
 * Fills the injected fields of a NumericRemoteControlFragment from four Dagger providers. The
 * constructor or create() only stores the providers, and nothing is fetched until injectMembers
 * runs. injectMembers then asks each provider for a value and writes it into the fragment: first
 * the analytics field that BaseFragment declares, through BaseFragment_MembersInjector, then the
 * four fields the subclass declares. The static inject methods each write one field and can also
 * be called alone with any value.
 */
package pt.zon.remote.device.ui.remotecontrol;

import dagger.MembersInjector;

import javax.inject.Provider;

import pt.zon.remote.base.ui.base.BaseFragment_MembersInjector;
import pt.zon.remote.base.utils.manager.AnalyticsManager;
import pt.zon.remote.base.utils.manager.SessionManager;
import pt.zon.remote.device.presenter.device.DevicePresenter;
import pt.zon.remote.device.utils.RemoteNavigationManager;

public final class NumericRemoteControlFragment_MembersInjector implements MembersInjector<NumericRemoteControlFragment> {
  /**
   * Held as a Provider, so a value is fetched on each injectMembers call. Whether two fragments
   * get the same AnalyticsManager depends on how the component binds it.
   */
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<RemoteNavigationManager> remoteNavigationManagerProvider;

  private final Provider<DevicePresenter> devicePresenterProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public NumericRemoteControlFragment_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RemoteNavigationManager> remoteNavigationManagerProvider,
      Provider<DevicePresenter> devicePresenterProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.remoteNavigationManagerProvider = remoteNavigationManagerProvider;
    this.devicePresenterProvider = devicePresenterProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<NumericRemoteControlFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RemoteNavigationManager> remoteNavigationManagerProvider,
      Provider<DevicePresenter> devicePresenterProvider,
      Provider<SessionManager> sessionManagerProvider) {
    // Same as calling the constructor; the providers are kept as given and not checked for null.
    return new NumericRemoteControlFragment_MembersInjector(analyticsManagerProvider, remoteNavigationManagerProvider, devicePresenterProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(NumericRemoteControlFragment instance) {
    // The analytics provider is asked twice, once for the base-class field and once for the
    // subclass field. With an unscoped binding the two fields can hold different objects.
    BaseFragment_MembersInjector.injectAnalyticsManagerBaseFragment(instance, analyticsManagerProvider.get());
    // Fields are set one by one in this order, so a provider whose get() throws leaves the fields
    // after it unset.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectRemoteNavigationManager(instance, remoteNavigationManagerProvider.get());
    injectDevicePresenter(instance, devicePresenterProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectAnalyticsManager(NumericRemoteControlFragment instance,
      AnalyticsManager analyticsManager) {
    // Writes the package-visible field directly; a null argument is stored as is.
    instance.analyticsManager = analyticsManager;
  }

  public static void injectRemoteNavigationManager(NumericRemoteControlFragment instance,
      RemoteNavigationManager remoteNavigationManager) {
    instance.remoteNavigationManager = remoteNavigationManager;
  }

  public static void injectDevicePresenter(NumericRemoteControlFragment instance,
      DevicePresenter devicePresenter) {
    instance.devicePresenter = devicePresenter;
  }

  public static void injectSessionManager(NumericRemoteControlFragment instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
