/*
 * Builds the dependency graph for NumericRemoteControlFragment from an AppComponent and two
 * modules, then fills the fragment's injected fields. Builder collects the inputs and supplies
 * default modules, and the private constructor passes it to initialize. initialize chains
 * providers: the image manager feeds the pairing mapper, the API service and session manager feed
 * the pairing repository, and those two plus the error manager feed the pairing use case. The use
 * case in turn feeds one cached DevicePresenter. inject then writes the analytics, navigation,
 * presenter and session values into the fragment, and every AppComponent value is fetched again on
 * each request.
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
import pt.zon.remote.device.ui.remotecontrol.NumericRemoteControlFragment;
import pt.zon.remote.device.ui.remotecontrol.NumericRemoteControlFragment_MembersInjector;
import pt.zon.remote.device.utils.RemoteNavigationManager;

public final class DaggerNumericRemoteControlFragmentComponent implements NumericRemoteControlFragmentComponent {
  /**
   * Kept after initialize because getRemoteNavigationManager calls into it on every injection; the
   * DeviceModule, by contrast, is read only inside initialize and is not stored.
   */
  private DeviceUtilsModule deviceUtilsModule;

  /**
   * Source of every app-wide service; the adapter providers below and the injection method query
   * it each time they need a value.
   */
  private AppComponent appComponent;

  private ImageManagerProvider provideImageManagerProvider;

  private DeviceUtilsModule_ProvideDevicepairingMapperFactory provideDevicepairingMapperProvider;

  private ApiServiceProvider provideApiServiceProvider;

  private SessionManagerProvider provideSessionManagerProvider;

  private DeviceUtilsModule_ProvideDevicepairingRepositoryFactory provideDevicepairingRepositoryProvider;

  private ErrorManagerProvider provideErrorManagerProvider;

  private DeviceUtilsModule_ProvideRequestDevicepairingUseCaseFactory provideRequestDevicepairingUseCaseProvider;

  /**
   * Wrapped in DoubleCheck, so the first get() builds the presenter and every later get() on this
   * component returns that same instance.
   */
  private Provider<DevicePresenter> provideDevicePresenterProvider;

  /**
   * Private so that instances come only from Builder.build, which has already checked that
   * appComponent is set and both modules are non-null.
   */
  private DaggerNumericRemoteControlFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new navigation manager on each call from the utils module and the app's call manager;
   * a null call manager throws NullPointerException with the message shown.
   */
  private RemoteNavigationManager getRemoteNavigationManager() {
    return DeviceUtilsModule_ProvideDevicepairingNavigationManagerFactory.proxyProvideDevicepairingNavigationManager(deviceUtilsModule, Preconditions.checkNotNull(appComponent.provideCallManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Order matters: each factory is created after the providers it takes as arguments. No value is
   * produced yet; the chain runs only when the presenter provider is first asked for one.
   */
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.deviceUtilsModule = builder.deviceUtilsModule;
    this.provideImageManagerProvider = new ImageManagerProvider(builder.appComponent);
    this.provideDevicepairingMapperProvider = DeviceUtilsModule_ProvideDevicepairingMapperFactory.create(builder.deviceUtilsModule, provideImageManagerProvider);
    this.provideApiServiceProvider = new ApiServiceProvider(builder.appComponent);
    this.provideSessionManagerProvider = new SessionManagerProvider(builder.appComponent);
    this.provideDevicepairingRepositoryProvider = DeviceUtilsModule_ProvideDevicepairingRepositoryFactory.create(builder.deviceUtilsModule, provideApiServiceProvider, provideSessionManagerProvider);
    this.provideErrorManagerProvider = new ErrorManagerProvider(builder.appComponent);
    this.provideRequestDevicepairingUseCaseProvider = DeviceUtilsModule_ProvideRequestDevicepairingUseCaseFactory.create(builder.deviceUtilsModule, provideDevicepairingMapperProvider, provideDevicepairingRepositoryProvider, provideErrorManagerProvider);
    // Example: injecting two fragments through the same component yields one presenter, built once
    // through the use case, mapper, repository and error manager.
    this.provideDevicePresenterProvider = DoubleCheck.provider(DeviceModule_ProvideDevicePresenterFactory.create(builder.deviceModule, provideRequestDevicepairingUseCaseProvider));
  }

  @Override
  public void inject(NumericRemoteControlFragment numericRemoteControlFragment) {
    injectNumericRemoteControlFragment(numericRemoteControlFragment);
  }

  @CanIgnoreReturnValue
  private NumericRemoteControlFragment injectNumericRemoteControlFragment(
      NumericRemoteControlFragment instance) {
    // The base fragment's field is set first, then the subclass fields; the analytics manager is
    // requested from AppComponent twice, once for each field.
    BaseFragment_MembersInjector.injectAnalyticsManagerBaseFragment(instance, Preconditions.checkNotNull(appComponent.provideAnalyticsManager(), "Cannot return null from a non-@Nullable component method"));
    NumericRemoteControlFragment_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNull(appComponent.provideAnalyticsManager(), "Cannot return null from a non-@Nullable component method"));
    NumericRemoteControlFragment_MembersInjector.injectRemoteNavigationManager(instance, getRemoteNavigationManager());
    // Returns the cached presenter, so repeated injections share one instance.
    NumericRemoteControlFragment_MembersInjector.injectDevicePresenter(instance, provideDevicePresenterProvider.get());
    NumericRemoteControlFragment_MembersInjector.injectSessionManager(instance, Preconditions.checkNotNull(appComponent.provideSessionManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Collects the component's inputs; only appComponent is mandatory.
   */
  public static final class Builder {
    private DeviceModule deviceModule;

    private DeviceUtilsModule deviceUtilsModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * A missing module gets a fresh default instance. A missing appComponent throws
     * IllegalStateException naming the AppComponent class before any component is built.
     */
    public NumericRemoteControlFragmentComponent build() {
      if (deviceUtilsModule == null) {
        this.deviceUtilsModule = new DeviceUtilsModule();
      }
      if (deviceModule == null) {
        this.deviceModule = new DeviceModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNumericRemoteControlFragmentComponent(this);
    }

    /**
     * Each setter rejects null with NullPointerException and returns the builder for chaining;
     * calling it again replaces the earlier value.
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
   * Adapts AppComponent to a Provider for the mapper factory; each get() asks AppComponent again
   * and fails if the result is null.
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
   * Same adapter pattern, serving the API service that the pairing repository factory needs.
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
   * Session manager source for the pairing repository, queried again on every get().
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
   * Error manager source for the pairing use case factory.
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
