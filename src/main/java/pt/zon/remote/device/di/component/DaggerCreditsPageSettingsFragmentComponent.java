/*
 * Builds the dependencies of CreditsPageSettingsFragment and injects them into its fields. Builder
 * collects an AppComponent and two modules, creating default modules when none are given.
 * initialize then chains providers from app-wide services through a pairing mapper, repository and
 * use case to a presenter that is kept once per component. inject fills the fragment from the app
 * component, a newly resolved navigation manager and that single presenter, while the nested
 * providers let the module factories fetch app-wide objects each time get is called.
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
import pt.zon.remote.device.ui.settings.CreditsPageSettingsFragment;
import pt.zon.remote.device.ui.settings.CreditsPageSettingsFragment_MembersInjector;
import pt.zon.remote.device.utils.RemoteNavigationManager;

public final class DaggerCreditsPageSettingsFragmentComponent
    implements CreditsPageSettingsFragmentComponent {
  /**
   * Kept after initialize so injection and getRemoteNavigationManager can ask the app component
   * for objects at injection time; the DeviceModule, by contrast, is held only inside the
   * presenter factory.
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
   * Wrapped in DoubleCheck, so the first get builds the presenter and every later get on this
   * component returns that same instance, even across several inject calls.
   */
  private Provider<DevicePresenter> provideDevicePresenterProvider;

  /**
   * Reachable only through Builder.build, which has already supplied default modules and checked
   * that appComponent is set, so initialize reads the builder fields without its own null checks.
   */
  private DaggerCreditsPageSettingsFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Resolved on every call, with no caching here: the call manager is taken from the app
   * component, null-checked, and passed with the utils module to the module's provide method.
   */
  private RemoteNavigationManager getRemoteNavigationManager() {
    return DeviceUtilsModule_ProvideDevicepairingNavigationManagerFactory
        .proxyProvideDevicepairingNavigationManager(
            deviceUtilsModule,
            Preconditions.checkNotNull(
                appComponent.provideCallManager(),
                "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.deviceUtilsModule = builder.deviceUtilsModule;
    // Providers are built leaf first because each factory below takes providers assigned above it;
    // moving a line earlier would pass a factory a field that is still null.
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
    this.provideDevicePresenterProvider =
        DoubleCheck.provider(
            DeviceModule_ProvideDevicePresenterFactory.create(
                builder.deviceModule, provideRequestDevicepairingUseCaseProvider));
  }

  /**
   * Delegates to the private method, which returns the instance so callers may chain on it or
   * ignore it.
   */
  @Override
  public void inject(CreditsPageSettingsFragment fragment) {
    injectCreditsPageSettingsFragment(fragment);
  }

  @CanIgnoreReturnValue
  private CreditsPageSettingsFragment injectCreditsPageSettingsFragment(
      CreditsPageSettingsFragment instance) {
    // The analytics manager is requested from the app component twice, once for the BaseFragment
    // field and once for the fragment's own field; a null from either call throws
    // NullPointerException before the later fields are set.
    BaseFragment_MembersInjector.injectAnalyticsManagerBaseFragment(
        instance,
        Preconditions.checkNotNull(
            appComponent.provideAnalyticsManager(),
            "Cannot return null from a non-@Nullable component method"));
    CreditsPageSettingsFragment_MembersInjector.injectAnalyticsManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.provideAnalyticsManager(),
            "Cannot return null from a non-@Nullable component method"));
    CreditsPageSettingsFragment_MembersInjector.injectRemoteNavigationManager(
        instance, getRemoteNavigationManager());
    // The first call runs the whole presenter chain; later injections from this component reuse
    // that presenter.
    CreditsPageSettingsFragment_MembersInjector.injectDevicePresenter(
        instance, provideDevicePresenterProvider.get());
    // Fetched straight from the app component rather than through provideSessionManagerProvider,
    // which only feeds the repository factory.
    CreditsPageSettingsFragment_MembersInjector.injectSessionManager(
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
     * Both modules get defaults when unset, but a missing AppComponent fails with
     * IllegalStateException naming the class, since every app-wide object comes from it.
     */
    public CreditsPageSettingsFragmentComponent build() {
      if (deviceUtilsModule == null) {
        this.deviceUtilsModule = new DeviceUtilsModule();
      }
      if (deviceModule == null) {
        this.deviceModule = new DeviceModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCreditsPageSettingsFragmentComponent(this);
    }

    /**
     * Setters reject null through checkNotNull and return the builder for chaining; calling one
     * twice keeps the last value.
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
   * Adapts the app component's image manager method to a Provider, asking again on every get
   * rather than caching, and turning a null result into a NullPointerException with the shown
   * message.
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
   * Same adapter for the API service, used only by the repository factory.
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
   * Also feeds the repository factory; each get queries the app component again.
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
   * Supplies the error manager to the use case factory, null-checked on each get.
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
