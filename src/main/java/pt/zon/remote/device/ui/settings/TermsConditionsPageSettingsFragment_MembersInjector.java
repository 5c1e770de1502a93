/*
 * Fills the @Inject fields of TermsConditionsPageSettingsFragment from four providers. The
 * constructor or create stores the providers; injectMembers then asks each one for a value and
 * writes it through the static inject methods, which assign the fragment's package-visible fields
 * directly. The analytics provider is asked twice, once for the field declared in BaseFragment and
 * once for the fragment's own field, so each field gets whatever that binding returns on its own
 * get call.
 */
package pt.zon.remote.device.ui.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import pt.zon.remote.base.ui.base.BaseFragment_MembersInjector;
import pt.zon.remote.base.utils.manager.AnalyticsManager;
import pt.zon.remote.base.utils.manager.SessionManager;
import pt.zon.remote.device.presenter.device.DevicePresenter;
import pt.zon.remote.device.utils.RemoteNavigationManager;

public final class TermsConditionsPageSettingsFragment_MembersInjector implements MembersInjector<TermsConditionsPageSettingsFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<RemoteNavigationManager> remoteNavigationManagerProvider;

  private final Provider<DevicePresenter> devicePresenterProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public TermsConditionsPageSettingsFragment_MembersInjector(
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
   * Static entry point taking the same providers as the constructor; holding providers defers
   * creating each dependency until injectMembers runs.
   */
  public static MembersInjector<TermsConditionsPageSettingsFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RemoteNavigationManager> remoteNavigationManagerProvider,
      Provider<DevicePresenter> devicePresenterProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new TermsConditionsPageSettingsFragment_MembersInjector(
        analyticsManagerProvider,
        remoteNavigationManagerProvider,
        devicePresenterProvider,
        sessionManagerProvider);
  }

  @Override
  public void injectMembers(TermsConditionsPageSettingsFragment instance) {
    // Fills the field inherited from BaseFragment before the fragment's own fields; unless the
    // AnalyticsManager binding is scoped, this get and the next one can return two different
    // instances.
    BaseFragment_MembersInjector.injectAnalyticsManagerBaseFragment(
        instance, analyticsManagerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectRemoteNavigationManager(instance, remoteNavigationManagerProvider.get());
    injectDevicePresenter(instance, devicePresenterProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  /**
   * Each static setter writes one field without touching a provider, so a caller can inject a
   * single dependency by hand, for example a test double.
   */
  public static void injectAnalyticsManager(
      TermsConditionsPageSettingsFragment instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectRemoteNavigationManager(
      TermsConditionsPageSettingsFragment instance,
      RemoteNavigationManager remoteNavigationManager) {
    instance.remoteNavigationManager = remoteNavigationManager;
  }

  public static void injectDevicePresenter(
      TermsConditionsPageSettingsFragment instance,
      DevicePresenter devicePresenter) {
    instance.devicePresenter = devicePresenter;
  }

  public static void injectSessionManager(
      TermsConditionsPageSettingsFragment instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
