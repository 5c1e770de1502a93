/*
 * Fills the injected fields of a RemoteActivity from a chain of providers. The Builder collects
 * two modules and a required AppComponent. The constructor then wires the chain once: providers
 * backed by AppComponent feed the mapper and repository factories, those feed the pairing use-case
 * factory, and that feeds a presenter provider cached for the life of this component. Each inject
 * call writes values from AppComponent, the cached presenter and a navigation manager from the
 * module into the activity. An AppComponent must be supplied before build, and instances exist
 * only through build.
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
import pt.zon.remote.device.ui.main.RemoteActivity;
import pt.zon.remote.device.ui.main.RemoteActivity_MembersInjector;
import pt.zon.remote.device.utils.RemoteNavigationManager;

@SuppressWarnings("ALL")
public final class DaggerDevicelistComponent implements DevicelistComponent {
  /**
   * Source of every app-wide dependency; each value read from it passes a null check that throws
   * NullPointerException with the message shown.
   */
  private AppComponent appComponent;

  /**
   * Wrapped in DoubleCheck, so the first get builds the presenter and every later get on this
   * component returns that same instance, across any number of inject calls.
   */
  private Provider<DevicePresenter> provideDevicePresenterProvider;

  /**
   * Assigned at the end of initialize, after the factories were built from
   * builder.deviceUtilsModule directly; only getRemoteNavigationManager reads this field, and it
   * runs after construction.
   */
  private DeviceUtilsModule deviceUtilsModule;

  private DeviceUtilsModule_ProvideDevicepairingMapperFactory provideDevicepairingMapperProvider;

  private ApiServiceProvider provideApiServiceProvider;

  private SessionManagerProvider provideSessionManagerProvider;

  private DeviceUtilsModule_ProvideDevicepairingRepositoryFactory provideDevicepairingRepositoryProvider;

  private ImageManagerProvider provideImageManagerProvider;

  private ErrorManagerProvider provideErrorManagerProvider;

  private DeviceUtilsModule_ProvideRequestDevicepairingUseCaseFactory provideRequestDevicepairingUseCaseProvider;

  private DaggerDevicelistComponent(Builder builder) {
    this.initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Calls the module's provider method directly on each call, passing the call manager from
   * AppComponent, so no navigation manager is kept by this component; whatever the module returns
   * on that call is injected.
   */
  private RemoteNavigationManager getRemoteNavigationManager() {
    return DeviceUtilsModule_ProvideDevicepairingNavigationManagerFactory
        .proxyProvideDevicepairingNavigationManager(
            deviceUtilsModule, Preconditions.checkNotNull(
                appComponent.provideCallManager(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Providers are assigned in dependency order because each factory create receives the provider
   * objects themselves: the image manager before the mapper, the API service and session manager
   * before the repository, and the mapper, repository and error manager before the use case. A
   * field still unassigned at that point would be passed in as null. Nothing is fetched from
   * AppComponent here; the adapters only query it when get runs.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.provideImageManagerProvider = new ImageManagerProvider(builder.appComponent);
    this.provideDevicepairingMapperProvider =
        DeviceUtilsModule_ProvideDevicepairingMapperFactory
            .create(builder.deviceUtilsModule,
            this.provideImageManagerProvider);
    this.provideApiServiceProvider = new ApiServiceProvider(builder.appComponent);
    this.provideSessionManagerProvider = new SessionManagerProvider(builder.appComponent);
    this.provideDevicepairingRepositoryProvider =
        DeviceUtilsModule_ProvideDevicepairingRepositoryFactory
            .create(builder.deviceUtilsModule,
            this.provideApiServiceProvider,
            this.provideSessionManagerProvider);
    this.provideErrorManagerProvider = new ErrorManagerProvider(builder.appComponent);
    this.provideRequestDevicepairingUseCaseProvider =
        DeviceUtilsModule_ProvideRequestDevicepairingUseCaseFactory
            .create(builder.deviceUtilsModule,
            this.provideDevicepairingMapperProvider,
            this.provideDevicepairingRepositoryProvider,
            provideErrorManagerProvider);
    // Only the presenter is wrapped in DoubleCheck; the use-case, mapper and repository factories
    // are not, so any caching of those objects would have to come from the module code itself.
    this.provideDevicePresenterProvider = DoubleCheck.provider(
        DeviceModule_ProvideDevicePresenterFactory
            .create(builder.deviceModule,
            this.provideRequestDevicepairingUseCaseProvider));
    this.deviceUtilsModule = builder.deviceUtilsModule;
  }

  @Override
  public void inject(RemoteActivity activity) {
    injectRemoteActivity(activity);
  }

  /**
   * Writes the base-class analytics field first, then the activity's own fields. The analytics
   * manager is requested from AppComponent twice, once per field. Returns the same instance it
   * received, which callers may ignore.
   */
  @CanIgnoreReturnValue
  private RemoteActivity injectRemoteActivity(RemoteActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsManagerBaseActivity(
        instance, Preconditions.checkNotNull(
            appComponent.provideAnalyticsManager(),
            "Cannot return null from a non-@Nullable component method"));
    RemoteActivity_MembersInjector.injectAnalyticsManager(
        instance, Preconditions.checkNotNull(
            appComponent.provideAnalyticsManager(),
            "Cannot return null from a non-@Nullable component method"));
    RemoteActivity_MembersInjector.injectConnectionObserverBus(
        instance, Preconditions.checkNotNull(
            appComponent.provideConnectionObserverBus(),
            "Cannot return null from a non-@Nullable component method"));
    // The first injection on this component triggers building the presenter chain; later
    // injections reuse the cached presenter.
    RemoteActivity_MembersInjector.injectDevicePresenter(
        instance, provideDevicePresenterProvider.get());
    // Looked up again for every injected activity rather than cached.
    RemoteActivity_MembersInjector.injectRemoteNavigationManager(
        instance, getRemoteNavigationManager());
    // The bookmark observer bus from AppComponent fills the refresh bus field.
    RemoteActivity_MembersInjector.injectRefreshObserverBus(
        instance, Preconditions.checkNotNull(
            appComponent.provideBookmarkObserverBus(),
            "Cannot return null from a non-@Nullable component method"));
    // Read straight from AppComponent at injection time, separately from the
    // SessionManagerProvider the repository factory uses.
    RemoteActivity_MembersInjector.injectSessionManager(
        instance, Preconditions.checkNotNull(
            appComponent.provideSessionManager(),
            "Cannot return null from a non-@Nullable component method"));
    RemoteActivity_MembersInjector.injectConnectionManager(
        instance, Preconditions.checkNotNull(
            appComponent.provideConnectionManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Each setter rejects null with NullPointerException and returns the builder for chaining;
   * calling a setter twice keeps the last value.
   */
  public static final class Builder {
    private DeviceModule deviceModule;

    private DeviceUtilsModule deviceUtilsModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Unset modules get default instances, but AppComponent has no default, so a missing one
     * throws IllegalStateException naming its class. For example,
     * builder().appComponent(app).build() creates a new DeviceModule and DeviceUtilsModule.
     */
    public DevicelistComponent build() {
      if (deviceUtilsModule == null) {
        this.deviceUtilsModule = new DeviceUtilsModule();
      }
      if (deviceModule == null) {
        this.deviceModule = new DeviceModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDevicelistComponent(this);
    }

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
   * Adapts provideImageManager to Provider so the mapper factory can fetch it on demand; each get
   * queries AppComponent again and keeps nothing.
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

  /**
   * Same adapter for the API service consumed by the repository factory.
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
   * Same adapter for the session manager, also consumed by the repository factory.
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
   * Same adapter for the error manager consumed by the use-case factory.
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
}
