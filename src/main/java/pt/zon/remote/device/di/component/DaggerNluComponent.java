/*
 * Fills an NluActivity's fields by combining an AppComponent with a DeviceUtilsModule and a
 * DeviceModule. Builder gathers these inputs, and the constructor's single initialize pass chains
 * the providers. Image manager leads to mapper; API service plus session manager lead to
 * repository; those two plus the error manager lead to the request use case; that use case leads
 * to a cached DevicePresenter. inject then sets the activity's analytics, observer-bus, session,
 * speech-recognizer, presenter and navigation fields, taking shared values from the AppComponent
 * on each call.
 */
package pt.zon.remote.device.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pt.zon.remote.base.api.service.ApiService;
import pt.zon.remote.base.di.component.AppComponent;
import pt.zon.remote.base.ui.base.BaseActivity_MembersInjector;
import pt.zon.remote.base.utils.manager.ErrorManager;
import pt.zon.remote.base.utils.manager.ImageManager;
import pt.zon.remote.base.utils.manager.SessionManager;
import pt.zon.remote.device.di.module.device.DeviceModule;
import pt.zon.remote.device.di.module.device.DeviceModule_ProvideDevicePresenterFactory;
import pt.zon.remote.device.di.module.utils.DeviceUtilsModule;
import pt.zon.remote.device.di.module.utils.DeviceUtilsModule_ProvideDevicepairingMapperFactory;
import pt.zon.remote.device.di.module.utils.DeviceUtilsModule_ProvideDevicepairingNavigationManagerFactory;
import pt.zon.remote.device.di.module.utils.DeviceUtilsModule_ProvideDevicepairingRepositoryFactory;
import pt.zon.remote.device.di.module.utils.DeviceUtilsModule_ProvideRequestDevicepairingUseCaseFactory;
import pt.zon.remote.device.presenter.device.DevicePresenter;
import pt.zon.remote.device.ui.nlu.NluActivity;
import pt.zon.remote.device.ui.nlu.NluActivity_MembersInjector;
import pt.zon.remote.device.utils.RemoteNavigationManager;

public final class DaggerNluComponent implements NluComponent {
  /**
   * Held so that inject and getRemoteNavigationManager can query the AppComponent lazily, once per
   * injected field, after construction.
   */
  private AppComponent appComponent;

  private ImageManagerProvider provideImageManagerProvider;

  private DeviceUtilsModule_ProvideDevicepairingMapperFactory provideDevicepairingMapperProvider;

  private ApiServiceProvider provideApiServiceProvider;

  private SessionManagerProvider provideSessionManagerProvider;

  private DeviceUtilsModule_ProvideDevicepairingRepositoryFactory
      provideDevicepairingRepositoryProvider;

  private ErrorManagerProvider provideErrorManagerProvider;

  private DeviceUtilsModule_ProvideRequestDevicepairingUseCaseFactory
      provideRequestDevicepairingUseCaseProvider;

  /**
   * DoubleCheck memoizes the presenter, so every inject through this component instance receives
   * the object created on the first get().
   */
  private Provider<DevicePresenter> provideDevicePresenterProvider;

  /**
   * Assigned at the very end of initialize. getRemoteNavigationManager reads it, which works
   * because inject can only run once the constructor has returned.
   */
  private DeviceUtilsModule deviceUtilsModule;

  private DaggerNluComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a navigation manager per call from the module and the AppComponent's call manager, so
   * activities do not share one. A null call manager raises NullPointerException before the module
   * sees it.
   */
  private RemoteNavigationManager getRemoteNavigationManager() {
    return DeviceUtilsModule_ProvideDevicepairingNavigationManagerFactory
        .proxyProvideDevicepairingNavigationManager(
            deviceUtilsModule,
            Preconditions.checkNotNull(
                appComponent.provideCallManager(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The factories read builder.deviceUtilsModule directly rather than the field, which is why
   * assigning the field last does not affect them. Each provider still has to exist before the
   * factory that consumes it is created.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.provideImageManagerProvider = new ImageManagerProvider(builder.appComponent);
    this.provideDevicepairingMapperProvider =
        DeviceUtilsModule_ProvideDevicepairingMapperFactory.create(
            builder.deviceUtilsModule, provideImageManagerProvider);
    this.provideApiServiceProvider = new ApiServiceProvider(builder.appComponent);
    this.provideSessionManagerProvider = new SessionManagerProvider(builder.appComponent);
    this.provideDevicepairingRepositoryProvider =
        DeviceUtilsModule_ProvideDevicepairingRepositoryFactory.create(
            builder.deviceUtilsModule, provideApiServiceProvider, provideSessionManagerProvider);
    this.provideErrorManagerProvider = new ErrorManagerProvider(builder.appComponent);
    this.provideRequestDevicepairingUseCaseProvider =
        DeviceUtilsModule_ProvideRequestDevicepairingUseCaseFactory.create(
            builder.deviceUtilsModule,
            provideDevicepairingMapperProvider,
            provideDevicepairingRepositoryProvider,
            provideErrorManagerProvider);
    // Only the presenter binding is scoped to this component; the intermediate factories are
    // passed along unwrapped.
    this.provideDevicePresenterProvider =
        DoubleCheck.provider(
            DeviceModule_ProvideDevicePresenterFactory.create(
                builder.deviceModule, provideRequestDevicepairingUseCaseProvider));
    this.deviceUtilsModule = builder.deviceUtilsModule;
  }

  @Override
  public void inject(NluActivity nluActivity) {
    injectNluActivity(nluActivity);
  }

  /**
   * Base-activity members are set first, then the activity's own fields. The returned instance
   * exists only for chaining and inject discards it.
   */
  @CanIgnoreReturnValue
  private NluActivity injectNluActivity(NluActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsManagerBaseActivity(
        instance,
        Preconditions.checkNotNull(
            appComponent.provideAnalyticsManager(),
            "Cannot return null from a non-@Nullable component method"));
    // A second AppComponent lookup fills the subclass's own analytics field, separate from the
    // base-class one set just above.
    NluActivity_MembersInjector.injectAnalyticsManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.provideAnalyticsManager(),
            "Cannot return null from a non-@Nullable component method"));
    NluActivity_MembersInjector.injectConnectionObserverBus(
        instance,
        Preconditions.checkNotNull(
            appComponent.provideConnectionObserverBus(),
            "Cannot return null from a non-@Nullable component method"));
    // The presenter and navigation manager come from this component rather than the AppComponent,
    // and neither depends on the other.
    NluActivity_MembersInjector.injectDevicePresenter(instance, provideDevicePresenterProvider.get());
    NluActivity_MembersInjector.injectRemoteNavigationManager(instance, getRemoteNavigationManager());
    // The refresh-observer field is filled from the AppComponent's bookmark observer bus.
    NluActivity_MembersInjector.injectRefreshObserverBus(
        instance,
        Preconditions.checkNotNull(
            appComponent.provideBookmarkObserverBus(),
            "Cannot return null from a non-@Nullable component method"));
    NluActivity_MembersInjector.injectSessionManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.provideSessionManager(),
            "Cannot return null from a non-@Nullable component method"));
    // As with the other AppComponent lookups, a null speech recognizer manager stops injection
    // with a NullPointerException, leaving the later fields unset.
    NluActivity_MembersInjector.injectSpeechRecognizerManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.provideSpeechRecognizerManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private DeviceModule deviceModule;

    private DeviceUtilsModule deviceUtilsModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Absent modules are created with their no-argument constructors. Only the AppComponent is
     * mandatory, and without it build throws IllegalStateException.
     */
    public NluComponent build() {
      if (deviceUtilsModule == null) {
        this.deviceUtilsModule = new DeviceUtilsModule();
      }
      if (deviceModule == null) {
        this.deviceModule = new DeviceModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNluComponent(this);
    }

    /**
     * Each setter checks its argument for null immediately and returns the same Builder so calls
     * can be chained.
     */
    public Builder deviceModule(DeviceModule deviceModule) {
      this.deviceModule = Preconditions.checkNotNull(deviceModule);
      return this;
    }

    public Builder deviceUtilsModule(DeviceUtilsModule deviceUtilsModule) {
      this.deviceUtilsModule = Preconditions.checkNotNull(deviceUtilsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Defers the ErrorManager lookup to get(), which queries the AppComponent on every call and
   * rejects a null result.
   */
  private static class ErrorManagerProvider implements Provider<ErrorManager> {
    private final AppComponent appComponent;

    ErrorManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ErrorManager get() {
      return Preconditions.checkNotNull(
          appComponent.provideErrorManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Each get() returns the AppComponent's current SessionManager for the repository factory and
   * throws on null.
   */
  private static class SessionManagerProvider implements Provider<SessionManager> {
    private final AppComponent appComponent;

    SessionManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SessionManager get() {
      return Preconditions.checkNotNull(
          appComponent.provideSessionManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provides the ApiService to the pairing repository factory through the same null-checked,
   * per-call lookup.
   */
  private static class ApiServiceProvider implements Provider<ApiService> {
    private final AppComponent appComponent;

    ApiServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ApiService get() {
      return Preconditions.checkNotNull(
          appComponent.provideApiService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provides the ImageManager that the pairing mapper factory needs.
   */
  private static class ImageManagerProvider implements Provider<ImageManager> {
    private final AppComponent appComponent;

    ImageManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageManager get() {
      return Preconditions.checkNotNull(
          appComponent.provideImageManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
