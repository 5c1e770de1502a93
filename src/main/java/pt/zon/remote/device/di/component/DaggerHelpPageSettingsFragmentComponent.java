/*
 * Wires the dependencies for a HelpPageSettingsFragment from an AppComponent and two modules, then
 * writes them into the fragment's fields. Builder collects the inputs and build() fills in default
 * modules. The constructor's initialize() links the providers: AppComponent adapters feed the
 * pairing mapper and repository factories, those feed the pairing use case factory, and that feeds
 * the presenter factory. inject() then sets the analytics, navigation, presenter and session
 * values on the fragment.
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
import pt.zon.remote.device.ui.settings.HelpPageSettingsFragment;
import pt.zon.remote.device.ui.settings.HelpPageSettingsFragment_MembersInjector;
import pt.zon.remote.device.utils.RemoteNavigationManager;

public final class DaggerHelpPageSettingsFragmentComponent implements HelpPageSettingsFragmentComponent {
  /**
   * Kept after wiring because each injection asks it again for analytics, session and call
   * managers.
   */
  private AppComponent appComponent;

  /**
   * Stored because the navigation manager is requested from this module on every injection; the
   * device module is needed only during wiring, so it is not kept.
   */
  private DeviceUtilsModule deviceUtilsModule;

  private ApiServiceProvider provideApiServiceProvider;

  private SessionManagerProvider provideSessionManagerProvider;

  private DeviceUtilsModule_ProvideDevicepairingMapperFactory provideDevicepairingMapperProvider;

  private DeviceUtilsModule_ProvideDevicepairingRepositoryFactory provideDevicepairingRepositoryProvider;

  private DeviceUtilsModule_ProvideRequestDevicepairingUseCaseFactory provideRequestDevicepairingUseCaseProvider;

  /**
   * Wrapped by DoubleCheck, so every fragment injected through one component instance shares one
   * DevicePresenter.
   */
  private Provider<DevicePresenter> provideDevicePresenterProvider;

  private ImageManagerProvider provideImageManagerProvider;

  private ErrorManagerProvider provideErrorManagerProvider;

  /**
   * Only Builder.build() calls this, after the AppComponent check and module defaults, so
   * initialize() reads builder fields without null checks.
   */
  private DaggerHelpPageSettingsFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Calls the module on every use, and nothing is cached here. If the AppComponent returns a null
   * call manager, a NullPointerException is thrown before the module is reached.
   */
  private RemoteNavigationManager getRemoteNavigationManager() {
    return DeviceUtilsModule_ProvideDevicepairingNavigationManagerFactory.proxyProvideDevicepairingNavigationManager(deviceUtilsModule, Preconditions.checkNotNull(appComponent.provideCallManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Order matters because each factory takes providers that must already exist. The image adapter
   * comes before the mapper, the API and session adapters before the repository, the error adapter
   * before the use case, and the use case before the presenter.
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
    // DoubleCheck keeps the first presenter it builds and locks so that concurrent first calls
    // still produce one instance.
    this.provideDevicePresenterProvider = DoubleCheck.provider(DeviceModule_ProvideDevicePresenterFactory.create(builder.deviceModule, provideRequestDevicepairingUseCaseProvider));
  }

  @Override
  public void inject(HelpPageSettingsFragment dialog) {
    injectHelpPageSettingsFragment(dialog);
  }

  /**
   * Analytics is fetched twice, once for the base-class field and once for the fragment's own
   * field. The session manager comes straight from the AppComponent, not through
   * SessionManagerProvider. The first presenter lookup runs the whole chain set up in
   * initialize().
   */
  @CanIgnoreReturnValue
  private HelpPageSettingsFragment injectHelpPageSettingsFragment(
      HelpPageSettingsFragment instance) {
    BaseFragment_MembersInjector.injectAnalyticsManagerBaseFragment(instance, Preconditions.checkNotNull(appComponent.provideAnalyticsManager(), "Cannot return null from a non-@Nullable component method"));
    HelpPageSettingsFragment_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNull(appComponent.provideAnalyticsManager(), "Cannot return null from a non-@Nullable component method"));
    HelpPageSettingsFragment_MembersInjector.injectRemoteNavigationManager(instance, getRemoteNavigationManager());
    HelpPageSettingsFragment_MembersInjector.injectDevicePresenter(instance, provideDevicePresenterProvider.get());
    HelpPageSettingsFragment_MembersInjector.injectSessionManager(instance, Preconditions.checkNotNull(appComponent.provideSessionManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Looks up the service on each get(), not at construction. A null result throws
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
   * Same lazy, null-checked lookup, for the error manager passed to the pairing use case.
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
   * Same pattern, for the image manager passed to the pairing mapper.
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
   * Same pattern, for the session manager passed to the pairing repository.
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
   * Each setter rejects null with NullPointerException and returns the builder for chaining.
   * Calling a setter twice keeps the last value.
   */
  public static final class Builder {
    private DeviceModule deviceModule;

    private AppComponent appComponent;

    private DeviceUtilsModule deviceUtilsModule;

    private Builder() {
    }

    /**
     * Defaults are stored in the builder, so a second build() reuses the same module objects. A
     * missing AppComponent throws IllegalStateException naming its class.
     */
    public HelpPageSettingsFragmentComponent build() {
      if (deviceUtilsModule == null) {
        this.deviceUtilsModule = new DeviceUtilsModule();
      }
      if (deviceModule == null) {
        this.deviceModule = new DeviceModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHelpPageSettingsFragmentComponent(this);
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
