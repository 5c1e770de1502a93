/*
 * Fills the dependency fields of an NluActivity from Dagger providers. The constructor or create
 * stores seven providers. injectMembers then takes one instance from each provider and writes it
 * into the activity, first through the base-activity injector and then through the static setters
 * below. The analytics provider feeds two fields, one in the base class and one in NluActivity
 * itself. The static inject methods can also be called alone to set a single field without
 * building an injector.
 */
package pt.zon.remote.device.ui.nlu;

import dagger.MembersInjector;

import javax.inject.Provider;

import pt.zon.remote.base.ui.base.BaseActivity_MembersInjector;
import pt.zon.remote.base.utils.bus.ConnectionObserverBus;
import pt.zon.remote.base.utils.bus.RefreshObserverBus;
import pt.zon.remote.base.utils.manager.AnalyticsManager;
import pt.zon.remote.base.utils.manager.SessionManager;
import pt.zon.remote.base.utils.manager.SpeechRecognizerManager;
import pt.zon.remote.device.presenter.device.DevicePresenter;
import pt.zon.remote.device.utils.RemoteNavigationManager;

public final class NluActivity_MembersInjector implements MembersInjector<NluActivity> {
  /**
   * One provider serves both the base activity's analytics field and NluActivity's own
   * analyticsManager field, which is why its name joins the two.
   */
  private final Provider<AnalyticsManager> analyticsManagerAndAnalyticsManagerBaseActivityProvider;

  private final Provider<ConnectionObserverBus> connectionObserverBusProvider;

  private final Provider<DevicePresenter> devicePresenterProvider;

  private final Provider<RemoteNavigationManager> remoteNavigationManagerProvider;

  private final Provider<RefreshObserverBus> refreshObserverBusProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<SpeechRecognizerManager> speechRecognizerManagerProvider;

  /**
   * Providers are only stored here; no dependency is created until injectMembers calls get on
   * them.
   */
  public NluActivity_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerAndAnalyticsManagerBaseActivityProvider,
      Provider<ConnectionObserverBus> connectionObserverBusProvider,
      Provider<DevicePresenter> devicePresenterProvider,
      Provider<RemoteNavigationManager> remoteNavigationManagerProvider,
      Provider<RefreshObserverBus> refreshObserverBusProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<SpeechRecognizerManager> speechRecognizerManagerProvider) {
    this.analyticsManagerAndAnalyticsManagerBaseActivityProvider =
        analyticsManagerAndAnalyticsManagerBaseActivityProvider;
    this.connectionObserverBusProvider = connectionObserverBusProvider;
    this.devicePresenterProvider = devicePresenterProvider;
    this.remoteNavigationManagerProvider = remoteNavigationManagerProvider;
    this.refreshObserverBusProvider = refreshObserverBusProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.speechRecognizerManagerProvider = speechRecognizerManagerProvider;
  }

  /**
   * Static factory that builds the same injector as the constructor, taking the providers in the
   * same order.
   */
  public static MembersInjector<NluActivity> create(
      Provider<AnalyticsManager> analyticsManagerAndAnalyticsManagerBaseActivityProvider,
      Provider<ConnectionObserverBus> connectionObserverBusProvider,
      Provider<DevicePresenter> devicePresenterProvider,
      Provider<RemoteNavigationManager> remoteNavigationManagerProvider,
      Provider<RefreshObserverBus> refreshObserverBusProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<SpeechRecognizerManager> speechRecognizerManagerProvider) {
    return new NluActivity_MembersInjector(analyticsManagerAndAnalyticsManagerBaseActivityProvider,
        connectionObserverBusProvider,
        devicePresenterProvider,
        remoteNavigationManagerProvider,
        refreshObserverBusProvider,
        sessionManagerProvider,
        speechRecognizerManagerProvider);
  }

  /**
   * Dependencies are resolved at injection time, once per call, so each activity instance gets
   * whatever its providers return at that moment. The base-class field is set first, then the
   * subclass fields in the listed order. No setter checks for null, so a provider returning null
   * leaves that field null.
   */
  @Override
  public void injectMembers(NluActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsManagerBaseActivity(instance, analyticsManagerAndAnalyticsManagerBaseActivityProvider.get());
    // This is a second get on the analytics provider. Whether it returns the same object passed to
    // the base injector just above depends on how that binding is scoped.
    injectAnalyticsManager(instance, analyticsManagerAndAnalyticsManagerBaseActivityProvider.get());
    injectConnectionObserverBus(instance, connectionObserverBusProvider.get());
    injectDevicePresenter(instance, devicePresenterProvider.get());
    injectRemoteNavigationManager(instance, remoteNavigationManagerProvider.get());
    injectRefreshObserverBus(instance, refreshObserverBusProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectSpeechRecognizerManager(instance, speechRecognizerManagerProvider.get());
  }

  /**
   * Assigns the field directly, so the field must be visible from this package; the same holds for
   * every setter below.
   */
  public static void injectAnalyticsManager(NluActivity instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectConnectionObserverBus(NluActivity instance,
      ConnectionObserverBus connectionObserverBus) {
    instance.connectionObserverBus = connectionObserverBus;
  }

  public static void injectDevicePresenter(NluActivity instance, DevicePresenter devicePresenter) {
    instance.devicePresenter = devicePresenter;
  }

  public static void injectRemoteNavigationManager(NluActivity instance,
      RemoteNavigationManager remoteNavigationManager) {
    instance.remoteNavigationManager = remoteNavigationManager;
  }

  public static void injectRefreshObserverBus(NluActivity instance,
      RefreshObserverBus refreshObserverBus) {
    instance.refreshObserverBus = refreshObserverBus;
  }

  public static void injectSessionManager(NluActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  /**
   * This is the last field set by injectMembers, and like the others it is a plain assignment that
   * overwrites any earlier value.
   */
  public static void injectSpeechRecognizerManager(NluActivity instance,
      SpeechRecognizerManager speechRecognizerManager) {
    instance.speechRecognizerManager = speechRecognizerManager;
  }
}
