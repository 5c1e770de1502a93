/*
 * Fills the four injected fields of EventKeyRemoteControlFragment from Dagger providers. The
 * providers are captured once, through the constructor or the static create factory, and each
 * injectMembers call asks every provider for a fresh value. The analytics provider is read twice:
 * first for the field BaseFragment declares, then for the fragment's own field, so the inherited
 * field is written before any subclass field. Whether both reads return the same object depends on
 * that provider's scope. Each static inject method assigns one field and can also be called on its
 * own.
 */
package pt.zon.remote.device.ui.remotecontrol;

import dagger.MembersInjector;

import javax.inject.Provider;

import pt.zon.remote.base.ui.base.BaseFragment_MembersInjector;
import pt.zon.remote.base.utils.manager.AnalyticsManager;
import pt.zon.remote.base.utils.manager.SessionManager;
import pt.zon.remote.device.presenter.device.DevicePresenter;
import pt.zon.remote.device.utils.RemoteNavigationManager;

public final class EventKeyRemoteControlFragment_MembersInjector implements MembersInjector<EventKeyRemoteControlFragment> {
  /**
   * One provider feeds two targets: the analytics field declared by BaseFragment and the one
   * declared by the fragment itself.
   */
  private final Provider<AnalyticsManager> analyticsManagerAndAnalyticsManagerBaseFragmentProvider;

  private final Provider<pt.zon.remote.device.utils.RemoteNavigationManager> remoteNavigationManagerProvider;

  private final Provider<DevicePresenter> devicePresenterProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public EventKeyRemoteControlFragment_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerAndAnalyticsManagerBaseFragmentProvider,
      Provider<pt.zon.remote.device.utils.RemoteNavigationManager> remoteNavigationManagerProvider,
      Provider<DevicePresenter> devicePresenterProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.analyticsManagerAndAnalyticsManagerBaseFragmentProvider = analyticsManagerAndAnalyticsManagerBaseFragmentProvider;
    this.remoteNavigationManagerProvider = remoteNavigationManagerProvider;
    this.devicePresenterProvider = devicePresenterProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  /**
   * Static factory that does the same as the constructor and returns the result typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<EventKeyRemoteControlFragment> create(
      Provider<AnalyticsManager> analyticsManagerAndAnalyticsManagerBaseFragmentProvider,
      Provider<pt.zon.remote.device.utils.RemoteNavigationManager> remoteNavigationManagerProvider,
      Provider<DevicePresenter> devicePresenterProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new EventKeyRemoteControlFragment_MembersInjector(analyticsManagerAndAnalyticsManagerBaseFragmentProvider, remoteNavigationManagerProvider, devicePresenterProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(EventKeyRemoteControlFragment instance) {
    // Writes the BaseFragment field before any subclass field. get() is called here and again on
    // the next line, so the two fields may or may not share an instance.
    BaseFragment_MembersInjector.injectAnalyticsManagerBaseFragment(instance, analyticsManagerAndAnalyticsManagerBaseFragmentProvider.get());
    injectAnalyticsManager(instance, analyticsManagerAndAnalyticsManagerBaseFragmentProvider.get());
    injectRemoteNavigationManager(instance, remoteNavigationManagerProvider.get());
    injectDevicePresenter(instance, devicePresenterProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  /**
   * Plain assignment with no null check, so a null argument leaves the field null.
   */
  public static void injectAnalyticsManager(EventKeyRemoteControlFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectRemoteNavigationManager(EventKeyRemoteControlFragment instance,
      pt.zon.remote.device.utils.RemoteNavigationManager remoteNavigationManager) {
    instance.remoteNavigationManager = remoteNavigationManager;
  }

  public static void injectDevicePresenter(EventKeyRemoteControlFragment instance,
      DevicePresenter devicePresenter) {
    instance.devicePresenter = devicePresenter;
  }

  public static void injectSessionManager(EventKeyRemoteControlFragment instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
