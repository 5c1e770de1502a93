/*
 * Assigns MainRemoteControlFragment's injected fields from the providers it receives when built,
 * either through the constructor or the static create method. Each injectMembers call queries
 * every provider, so the fragment receives whatever those providers return at that moment. The
 * analytics provider is queried twice, once for the BaseFragment field and once for the fragment's
 * own, and the base field is written first. The per-field static methods let a single field be set
 * without going through injectMembers.
 */
package pt.zon.remote.device.ui.remotecontrol;

import dagger.MembersInjector;

import javax.inject.Provider;

import pt.zon.remote.base.ui.base.BaseFragment_MembersInjector;
import pt.zon.remote.base.utils.manager.AnalyticsManager;
import pt.zon.remote.base.utils.manager.SessionManager;
import pt.zon.remote.device.presenter.device.DevicePresenter;
import pt.zon.remote.device.utils.RemoteNavigationManager;

public final class MainRemoteControlFragment_MembersInjector implements MembersInjector<MainRemoteControlFragment> {
  /**
   * Shared by two targets: the analytics field declared in BaseFragment and the one declared in
   * MainRemoteControlFragment.
   */
  private final Provider<AnalyticsManager> analyticsManagerAndAnalyticsManagerBaseFragmentProvider;

  private final Provider<pt.zon.remote.device.utils.RemoteNavigationManager> remoteNavigationManagerProvider;

  private final Provider<DevicePresenter> devicePresenterProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public MainRemoteControlFragment_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerAndAnalyticsManagerBaseFragmentProvider,
      Provider<pt.zon.remote.device.utils.RemoteNavigationManager> remoteNavigationManagerProvider,
      Provider<DevicePresenter> devicePresenterProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.analyticsManagerAndAnalyticsManagerBaseFragmentProvider = analyticsManagerAndAnalyticsManagerBaseFragmentProvider;
    this.remoteNavigationManagerProvider = remoteNavigationManagerProvider;
    this.devicePresenterProvider = devicePresenterProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<MainRemoteControlFragment> create(
      Provider<AnalyticsManager> analyticsManagerAndAnalyticsManagerBaseFragmentProvider,
      Provider<pt.zon.remote.device.utils.RemoteNavigationManager> remoteNavigationManagerProvider,
      Provider<DevicePresenter> devicePresenterProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new MainRemoteControlFragment_MembersInjector(analyticsManagerAndAnalyticsManagerBaseFragmentProvider, remoteNavigationManagerProvider, devicePresenterProvider, sessionManagerProvider);
  }

  /**
   * The inherited field is set first. The four subclass assignments that follow do not depend on
   * one another.
   */
  @Override
  public void injectMembers(MainRemoteControlFragment instance) {
    BaseFragment_MembersInjector.injectAnalyticsManagerBaseFragment(instance, analyticsManagerAndAnalyticsManagerBaseFragmentProvider.get());
    injectAnalyticsManager(instance, analyticsManagerAndAnalyticsManagerBaseFragmentProvider.get());
    injectRemoteNavigationManager(instance, remoteNavigationManagerProvider.get());
    injectDevicePresenter(instance, devicePresenterProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  /**
   * Direct field write with no checks, so whatever is passed, including null, is what the fragment
   * later uses.
   */
  public static void injectAnalyticsManager(MainRemoteControlFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectRemoteNavigationManager(MainRemoteControlFragment instance,
      pt.zon.remote.device.utils.RemoteNavigationManager remoteNavigationManager) {
    instance.remoteNavigationManager = remoteNavigationManager;
  }

  /**
   * No null check here: a null presenter only shows up later, as a NullPointerException when
   * doOnCreated calls init() or onDestroy calls dispose().
   */
  public static void injectDevicePresenter(MainRemoteControlFragment instance,
      DevicePresenter devicePresenter) {
    instance.devicePresenter = devicePresenter;
  }

  public static void injectSessionManager(MainRemoteControlFragment instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
