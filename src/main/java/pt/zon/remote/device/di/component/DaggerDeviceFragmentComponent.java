/*
 * Wires and injects the dependencies of DevicelistFragment. A Builder gathers the AppComponent and
 * optional DeviceModule and DeviceUtilsModule, and the constructor passes it to initialize.
 * initialize links app-wide image, API, session and error services into pairing mapper, repository
 * and use case providers, ending in a presenter cached per component. inject then writes
 * analytics, navigation, presenter and session objects into the fragment in a fixed order.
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
import pt.zon.remote.device.ui.devices.DevicelistFragment;
import pt.zon.remote.device.ui.devices.DevicelistFragment_MembersInjector;
import pt.zon.remote.device.utils.RemoteNavigationManager;

public final class DaggerDeviceFragmentComponent implements DeviceFragmentComponent {
  /**
   * Retained because injection and navigation-manager resolution query the app component after
   * construction, not only while the graph is built.
   */
  private AppComponent appComponent;

  private DeviceUtilsModule deviceUtilsModule;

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
   * DoubleCheck makes this provider lazy and memoized: one presenter per component instance,
   * shared by every DevicelistFragment injected through it.
   */
  private Provider<DevicePresenter> provideDevicePresenterProvider;

  /**
   * Only Builder.build calls this, after it has defaulted the modules and rejected a missing
   * appComponent.
   */
  private DaggerDeviceFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * No instance is cached: each call pulls the call manager from the app component, fails on null,
   * and asks the utils module for a navigation manager.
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
   * Field order matters, because the mapper needs the image provider, the repository needs the API
   * and session providers, and the use case needs all three of mapper, repository and error
   * providers.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.deviceUtilsModule = builder.deviceUtilsModule;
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
    // Only the presenter binding is wrapped for reuse; the use case, repository and mapper
    // providers beneath it are not.
    this.provideDevicePresenterProvider =
        DoubleCheck.provider(
            DeviceModule_ProvideDevicePresenterFactory.create(
                builder.deviceModule, provideRequestDevicepairingUseCaseProvider));
  }

  /**
   * Public entry point; the private method's return value exists only for chaining and may be
   * discarded.
   */
  @Override
  public void inject(DevicelistFragment fragment) {
    injectDevicelistFragment(fragment);
  }

  @CanIgnoreReturnValue
  private DevicelistFragment injectDevicelistFragment(DevicelistFragment instance) {
    // The BaseFragment field is set first, then the fragment's own analytics field from a second
    // app component call; a null result stops injection with NullPointerException.
    BaseFragment_MembersInjector.injectAnalyticsManagerBaseFragment(
        instance,
        Preconditions.checkNotNull(
            appComponent.provideAnalyticsManager(),
            "Cannot return null from a non-@Nullable component method"));
    DevicelistFragment_MembersInjector.injectAnalyticsManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.provideAnalyticsManager(),
            "Cannot return null from a non-@Nullable component method"));
    // Each injection obtains its navigation manager through a fresh call rather than a stored
    // provider.
    DevicelistFragment_MembersInjector.injectRemoteNavigationManager(
        instance, getRemoteNavigationManager());
    // Reuses the presenter built on the first get for this component.
    DevicelistFragment_MembersInjector.injectDevicePresenter(
        instance, provideDevicePresenterProvider.get());
    // Uses the app component directly; the session manager provider field serves only the
    // repository.
    DevicelistFragment_MembersInjector.injectSessionManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.provideSessionManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private DeviceModule deviceModule;

    private DeviceUtilsModule deviceUtilsModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Unset modules are replaced with new default instances, but appComponent has no default, so
     * build throws IllegalStateException when it is missing.
     */
    public DeviceFragmentComponent build() {
      if (deviceUtilsModule == null) {
        this.deviceUtilsModule = new DeviceUtilsModule();
      }
      if (deviceModule == null) {
        this.deviceModule = new DeviceModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDeviceFragmentComponent(this);
    }

    /**
     * Passing null throws immediately instead of leaving the default in place; a later call
     * overwrites an earlier one.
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
   * Provider view of the app component's image manager; every get repeats the lookup and null
   * check, with no caching.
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
   * Provider for the API service, consumed by the repository factory and looked up again on each
   * get.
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
   * Provider for the session manager that goes into the repository factory, checked for null on
   * each get.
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
   * Provider for the error manager passed to the use case factory; a null from the app component
   * throws on get.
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
