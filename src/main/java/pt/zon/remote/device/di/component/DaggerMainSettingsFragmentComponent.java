/*
 * Fills a MainSettingsFragment's fields by combining an AppComponent, which supplies shared
 * managers and services, with a DeviceUtilsModule and a DeviceModule that build the pairing
 * pieces. Builder collects the three inputs and fills in default modules, then the private
 * constructor runs initialize once to chain the providers. ImageManager feeds the pairing mapper;
 * ApiService and SessionManager feed the pairing repository; mapper, repository and ErrorManager
 * feed the request use case, which the DevicePresenter factory consumes. inject then pushes values
 * into the fragment, reading the AppComponent at call time rather than at build time.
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
import pt.zon.remote.device.ui.settings.MainSettingsFragment;
import pt.zon.remote.device.ui.settings.MainSettingsFragment_MembersInjector;
import pt.zon.remote.device.utils.RemoteNavigationManager;

public final class DaggerMainSettingsFragmentComponent implements MainSettingsFragmentComponent {
  /**
   * Kept so inject and getRemoteNavigationManager can read managers from the AppComponent on each
   * call instead of capturing them once in initialize.
   */
  private AppComponent appComponent;

  private DeviceUtilsModule deviceUtilsModule;

  /**
   * Wrapped in DoubleCheck, so the first get() builds the presenter and later get() calls on this
   * component instance return that same object, even across several inject calls.
   */
  private Provider<DevicePresenter> provideDevicePresenterProvider;

  /**
   * The nested provider fields delay each AppComponent lookup until a factory asks for the value,
   * so nothing is read from the AppComponent while the component is being built.
   */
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
   * Private so instances come only from Builder.build, which has already defaulted the modules and
   * confirmed the AppComponent is set.
   */
  private DaggerMainSettingsFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A new navigation manager is built on every call from the module and the AppComponent's call
   * manager. A null call manager fails here with a NullPointerException carrying the non-Nullable
   * message, before it can reach the module.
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
   * Each provider is assigned before it is passed to a factory that needs it, so the order is
   * fixed: image, mapper, API, session, repository, error, use case, and the presenter last
   * because it depends on the use case provider.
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
    // This is the only binding cached here; the mapper, repository and use case factories are not
    // wrapped, so this component does not memoize them.
    this.provideDevicePresenterProvider =
        DoubleCheck.provider(
            DeviceModule_ProvideDevicePresenterFactory.create(
                builder.deviceModule, provideRequestDevicepairingUseCaseProvider));
  }

  @Override
  public void inject(MainSettingsFragment mainSettingsFragment) {
    injectMainSettingsFragment(mainSettingsFragment);
  }

  /**
   * Sets the base-class field before the fragment's own fields. The instance is returned only so
   * calls can be chained; inject ignores it.
   */
  @CanIgnoreReturnValue
  private MainSettingsFragment injectMainSettingsFragment(MainSettingsFragment instance) {
    BaseFragment_MembersInjector.injectAnalyticsManagerBaseFragment(
        instance,
        Preconditions.checkNotNull(
            appComponent.provideAnalyticsManager(),
            "Cannot return null from a non-@Nullable component method"));
    // The analytics manager is looked up a second time for the subclass's own field, so each field
    // holds whatever the AppComponent returns at that lookup.
    MainSettingsFragment_MembersInjector.injectAnalyticsManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.provideAnalyticsManager(),
            "Cannot return null from a non-@Nullable component method"));
    MainSettingsFragment_MembersInjector.injectRemoteNavigationManager(
        instance, getRemoteNavigationManager());
    // Fragments injected from the same component share one presenter, because the provider is
    // DoubleCheck-wrapped.
    MainSettingsFragment_MembersInjector.injectDevicePresenter(
        instance, provideDevicePresenterProvider.get());
    MainSettingsFragment_MembersInjector.injectSessionManager(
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
     * Missing modules are replaced with new default instances. A missing AppComponent cannot be
     * defaulted and raises IllegalStateException naming the class.
     */
    public MainSettingsFragmentComponent build() {
      if (deviceUtilsModule == null) {
        this.deviceUtilsModule = new DeviceUtilsModule();
      }
      if (deviceModule == null) {
        this.deviceModule = new DeviceModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainSettingsFragmentComponent(this);
    }

    /**
     * Setters reject null at once through checkNotNull, so a null argument fails here with a
     * NullPointerException rather than later in build.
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
   * Every get() asks the AppComponent again, so the value is not cached in this class. A null
   * result throws NullPointerException with the non-Nullable message.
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
   * Follows the same per-call lookup as ErrorManagerProvider and feeds the pairing repository
   * alongside the API service.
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
   * Supplies the ApiService that the pairing repository factory pulls when it builds a repository.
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
   * Supplies the ImageManager that the pairing mapper factory depends on.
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
