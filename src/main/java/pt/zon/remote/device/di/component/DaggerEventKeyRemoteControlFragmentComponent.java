/*
 * Fills the injected fields of an EventKeyRemoteControlFragment from a chain of providers. The
 * Builder collects two modules and a required AppComponent. The constructor then wires the chain
 * once: providers backed by AppComponent feed the mapper and repository factories, those feed the
 * pairing use-case factory, and that feeds a presenter provider cached for the life of this
 * component. Each inject call writes five fields: two analytics slots, a navigation manager, the
 * cached presenter and the session manager.
 */
package pt.zon.remote.device.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pt.zon.remote.base.api.service.ApiService;
import pt.zon.remote.base.di.component.AppComponent;
import pt.zon.remote.base.ui.base.BaseFragment_MembersInjector;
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
import pt.zon.remote.device.ui.remotecontrol.EventKeyRemoteControlFragment;
import pt.zon.remote.device.ui.remotecontrol.EventKeyRemoteControlFragment_MembersInjector;
import pt.zon.remote.device.utils.RemoteNavigationManager;

@SuppressWarnings("ALL")
public final class DaggerEventKeyRemoteControlFragmentComponent implements EventKeyRemoteControlFragmentComponent {
  /**
   * Assigned at the start of initialize; getRemoteNavigationManager reads it on each injection,
   * after construction has finished.
   */
  private DeviceUtilsModule deviceUtilsModule;

  /**
   * Every value read from it passes a null check that throws NullPointerException with the message
   * shown.
   */
  private AppComponent appComponent;

  /**
   * DoubleCheck makes the first get build the presenter and every later get on this component
   * return that same instance.
   */
  private Provider<DevicePresenter> provideDevicePresenterProvider;

  private DeviceUtilsModule_ProvideDevicepairingMapperFactory provideDevicepairingMapperProvider;

  private ApiServiceProvider provideApiServiceProvider;

  private SessionManagerProvider provideSessionManagerProvider;

  private DeviceUtilsModule_ProvideDevicepairingRepositoryFactory provideDevicepairingRepositoryProvider;

  private ImageManagerProvider provideImageManagerProvider;

  private ErrorManagerProvider provideErrorManagerProvider;

  private DeviceUtilsModule_ProvideRequestDevicepairingUseCaseFactory provideRequestDevicepairingUseCaseProvider;

  private DaggerEventKeyRemoteControlFragmentComponent(Builder builder) {
    this.initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Invokes the module method directly with the call manager from AppComponent each time, so the
   * component keeps no navigation manager between injections.
   */
  private RemoteNavigationManager getRemoteNavigationManager() {
    return DeviceUtilsModule_ProvideDevicepairingNavigationManagerFactory
        .proxyProvideDevicepairingNavigationManager(
            deviceUtilsModule, Preconditions.checkNotNull(
                appComponent.provideCallManager(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Order matters because each factory create receives provider objects, not values: the image
   * manager precedes the mapper, the API service and session manager precede the repository, and
   * all three of mapper, repository and error manager precede the use case. AppComponent is not
   * queried here; the adapters call it only when get runs.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.deviceUtilsModule = builder.deviceUtilsModule;
    this.provideImageManagerProvider = new ImageManagerProvider(builder.appComponent);
    this.provideDevicepairingMapperProvider =
        DeviceUtilsModule_ProvideDevicepairingMapperFactory
            .create(builder.deviceUtilsModule, this.provideImageManagerProvider);
    this.provideApiServiceProvider = new ApiServiceProvider(builder.appComponent);
    this.provideSessionManagerProvider = new SessionManagerProvider(builder.appComponent);
    this.provideDevicepairingRepositoryProvider =
        DeviceUtilsModule_ProvideDevicepairingRepositoryFactory
            .create(builder.deviceUtilsModule, this.provideApiServiceProvider,
                this.provideSessionManagerProvider);
    this.provideErrorManagerProvider = new ErrorManagerProvider(builder.appComponent);
    this.provideRequestDevicepairingUseCaseProvider =
        DeviceUtilsModule_ProvideRequestDevicepairingUseCaseFactory
            .create(builder.deviceUtilsModule, this.provideDevicepairingMapperProvider,
                this.provideDevicepairingRepositoryProvider, this.provideErrorManagerProvider);
    // Only the presenter is cached; the use-case, mapper and repository factories are not wrapped
    // in DoubleCheck here.
    this.provideDevicePresenterProvider = DoubleCheck.provider(
        DeviceModule_ProvideDevicePresenterFactory.create(builder.deviceModule,
            this.provideRequestDevicepairingUseCaseProvider));
  }

  @Override
  public void inject(EventKeyRemoteControlFragment fragment) {
    injectEventKeyRemoteControlFragment(fragment);
  }

  /**
   * Fills the base-class analytics field before the fragment's own fields; the analytics manager
   * is requested from AppComponent once per field. Returns the same instance it received, which
   * callers may ignore.
   */
  @CanIgnoreReturnValue
  private EventKeyRemoteControlFragment injectEventKeyRemoteControlFragment(
      EventKeyRemoteControlFragment instance) {
    BaseFragment_MembersInjector.injectAnalyticsManagerBaseFragment(instance,
        Preconditions.checkNotNull(appComponent.provideAnalyticsManager(),
            "Cannot return null from a non-@Nullable component method"));
    EventKeyRemoteControlFragment_MembersInjector.injectAnalyticsManager(instance,
        Preconditions.checkNotNull(appComponent.provideAnalyticsManager(),
            "Cannot return null from a non-@Nullable component method"));
    // Looked up anew for each injected fragment.
    EventKeyRemoteControlFragment_MembersInjector.injectRemoteNavigationManager(instance,
        getRemoteNavigationManager());
    // The first injection on this component builds the presenter chain; later ones reuse it.
    EventKeyRemoteControlFragment_MembersInjector.injectDevicePresenter(instance,
        provideDevicePresenterProvider.get());
    // Read directly from AppComponent, separately from the SessionManagerProvider that serves the
    // repository factory.
    EventKeyRemoteControlFragment_MembersInjector.injectSessionManager(instance,
        Preconditions.checkNotNull(appComponent.provideSessionManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Setters reject null with NullPointerException and return the builder for chaining; a repeated
   * setter call keeps the last value.
   */
  public static final class Builder {
    private DeviceModule deviceModule;

    private DeviceUtilsModule deviceUtilsModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Missing modules get default instances; a missing AppComponent throws IllegalStateException
     * naming its class, because no default exists. For example,
     * builder().appComponent(app).build() creates both modules itself.
     */
    public EventKeyRemoteControlFragmentComponent build() {
      if (deviceUtilsModule == null) {
        this.deviceUtilsModule = new DeviceUtilsModule();
      }
      if (deviceModule == null) {
        this.deviceModule = new DeviceModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEventKeyRemoteControlFragmentComponent(this);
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
   * Lets the mapper factory fetch the image manager on demand; each get queries AppComponent again
   * and caches nothing.
   */
  private static class ImageManagerProvider implements Provider<ImageManager> {
    private final AppComponent appComponent;

    ImageManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageManager get() {
      return Preconditions.checkNotNull(appComponent.provideImageManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for the API service used by the repository factory.
   */
  private static class ApiServiceProvider implements Provider<ApiService> {
    private final AppComponent appComponent;

    ApiServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ApiService get() {
      return Preconditions.checkNotNull(appComponent.provideApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for the session manager used by the repository factory.
   */
  private static class SessionManagerProvider implements Provider<SessionManager> {
    private final AppComponent appComponent;

    SessionManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SessionManager get() {
      return Preconditions.checkNotNull(appComponent.provideSessionManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for the error manager used by the use-case factory.
   */
  private static class ErrorManagerProvider implements Provider<ErrorManager> {
    private final AppComponent appComponent;

    ErrorManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ErrorManager get() {
      return Preconditions.checkNotNull(appComponent.provideErrorManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
