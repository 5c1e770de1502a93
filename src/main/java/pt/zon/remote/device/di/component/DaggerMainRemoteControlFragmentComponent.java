/*
 * Wires the dependencies for a MainRemoteControlFragment from an AppComponent and two modules,
 * then writes them into the fragment's fields. Builder gathers the inputs and build() supplies
 * default modules. During construction, initialize() chains the providers: AppComponent adapters
 * feed the pairing mapper and repository factories, those feed the pairing use case factory, and
 * that feeds the presenter factory. inject() then assigns the analytics, navigation, presenter and
 * session values on the fragment.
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
import pt.zon.remote.device.ui.remotecontrol.MainRemoteControlFragment;
import pt.zon.remote.device.ui.remotecontrol.MainRemoteControlFragment_MembersInjector;
import pt.zon.remote.device.utils.RemoteNavigationManager;

public final class DaggerMainRemoteControlFragmentComponent implements MainRemoteControlFragmentComponent {
  /**
   * Kept after wiring because every injection queries it again for analytics, session and call
   * managers.
   */
  private AppComponent appComponent;

  /**
   * Stored because the navigation manager is obtained from this module on each injection; the
   * device module matters only during wiring, so no field holds it.
   */
  private DeviceUtilsModule deviceUtilsModule;

  private ApiServiceProvider provideApiServiceProvider;

  private SessionManagerProvider provideSessionManagerProvider;

  private DeviceUtilsModule_ProvideDevicepairingMapperFactory provideDevicepairingMapperProvider;

  private DeviceUtilsModule_ProvideDevicepairingRepositoryFactory provideDevicepairingRepositoryProvider;

  private DeviceUtilsModule_ProvideRequestDevicepairingUseCaseFactory provideRequestDevicepairingUseCaseProvider;

  /**
   * DoubleCheck-wrapped, so all fragments injected through one component instance get the same
   * DevicePresenter.
   */
  private Provider<DevicePresenter> provideDevicePresenterProvider;

  private ImageManagerProvider provideImageManagerProvider;

  private ErrorManagerProvider provideErrorManagerProvider;

  /**
   * Reached only through Builder.build(), after the AppComponent check and module defaults, so
   * initialize() needs no null checks on builder fields.
   */
  private DaggerMainRemoteControlFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Calls the module every time, and nothing is cached here. A null call manager from the
   * AppComponent throws NullPointerException before the module is called.
   */
  private RemoteNavigationManager getRemoteNavigationManager() {
    return DeviceUtilsModule_ProvideDevicepairingNavigationManagerFactory.proxyProvideDevicepairingNavigationManager(deviceUtilsModule, Preconditions.checkNotNull(appComponent.provideCallManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The order is required because each factory receives providers that must already exist. The
   * image adapter precedes the mapper, the API and session adapters precede the repository, the
   * error adapter precedes the use case, and the use case precedes the presenter.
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
    // DoubleCheck caches the first presenter created and uses locking so that racing first calls
    // still yield a single instance.
    this.provideDevicePresenterProvider = DoubleCheck.provider(DeviceModule_ProvideDevicePresenterFactory.create(builder.deviceModule, provideRequestDevicepairingUseCaseProvider));
  }

  @Override
  public void inject(MainRemoteControlFragment dialog) {
    injectMainRemoteControlFragment(dialog);
  }

  /**
   * Analytics is requested twice, for the base-class field and the fragment's own field. The
   * session manager is taken directly from the AppComponent rather than via
   * SessionManagerProvider. The first presenter get() triggers the full provider chain from
   * initialize().
   */
  @CanIgnoreReturnValue
  private MainRemoteControlFragment injectMainRemoteControlFragment(
      MainRemoteControlFragment instance) {
    BaseFragment_MembersInjector.injectAnalyticsManagerBaseFragment(instance, Preconditions.checkNotNull(appComponent.provideAnalyticsManager(), "Cannot return null from a non-@Nullable component method"));
    MainRemoteControlFragment_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNull(appComponent.provideAnalyticsManager(), "Cannot return null from a non-@Nullable component method"));
    MainRemoteControlFragment_MembersInjector.injectRemoteNavigationManager(instance, getRemoteNavigationManager());
    MainRemoteControlFragment_MembersInjector.injectDevicePresenter(instance, provideDevicePresenterProvider.get());
    MainRemoteControlFragment_MembersInjector.injectSessionManager(instance, Preconditions.checkNotNull(appComponent.provideSessionManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Performs the lookup on each get(), not when constructed. A null result raises
   * NullPointerException with the message shown.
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
   * Same lazy, null-checked lookup, for the error manager handed to the pairing use case.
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

  /**
   * Same pattern, for the image manager handed to the pairing mapper.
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
   * Same pattern, for the session manager handed to the pairing repository.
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
   * Setters throw NullPointerException on null and return the builder for chaining. A repeated
   * setter call keeps the latest value.
   */
  public static final class Builder {
    private DeviceModule deviceModule;

    private AppComponent appComponent;

    private DeviceUtilsModule deviceUtilsModule;

    private Builder() {
    }

    /**
     * Defaults are written back into the builder, so calling build() again reuses the same
     * modules. An unset AppComponent raises IllegalStateException naming its class.
     */
    public MainRemoteControlFragmentComponent build() {
      if (deviceUtilsModule == null) {
        this.deviceUtilsModule = new DeviceUtilsModule();
      }
      if (deviceModule == null) {
        this.deviceModule = new DeviceModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainRemoteControlFragmentComponent(this);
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
}
