/*
 * Wires TermsConditionsPageSettingsFragment by building a provider graph from an AppComponent plus
 * a DeviceModule and a DeviceUtilsModule, then setting the fragment's fields. The Builder defaults
 * both modules and requires the AppComponent, and initialize links the providers. The image
 * manager goes to the pairing mapper, the API and session managers go to the pairing repository,
 * and mapper, repository and error manager go to the pairing use case. The use case backs a
 * presenter that is created once per component. The injection method reads the analytics and
 * session managers straight from AppComponent and builds a fresh navigation manager each time.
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
import pt.zon.remote.device.ui.settings.TermsConditionsPageSettingsFragment;
import pt.zon.remote.device.ui.settings.TermsConditionsPageSettingsFragment_MembersInjector;
import pt.zon.remote.device.utils.RemoteNavigationManager;

public final class DaggerTermsConditionsPageSettingsFragmentComponent implements TermsConditionsPageSettingsFragmentComponent {
  /**
   * Retained because the navigation manager is rebuilt from it on every injection, unlike the
   * DeviceModule, which initialize uses once and drops.
   */
  private DeviceUtilsModule deviceUtilsModule;

  /**
   * Every app-wide dependency comes from here, and nothing it returns is cached by this class.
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
   * DoubleCheck memoizes the first presenter built, so all injections through one component
   * receive the same DevicePresenter.
   */
  private Provider<DevicePresenter> provideDevicePresenterProvider;

  /**
   * Reachable only through Builder.build, so the builder's null checks have already passed when
   * initialize runs.
   */
  private DaggerTermsConditionsPageSettingsFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Calls the utils module's navigation factory with the app's call manager; a null call manager
   * stops injection with NullPointerException.
   */
  private RemoteNavigationManager getRemoteNavigationManager() {
    return DeviceUtilsModule_ProvideDevicepairingNavigationManagerFactory.proxyProvideDevicepairingNavigationManager(deviceUtilsModule, Preconditions.checkNotNull(appComponent.provideCallManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Providers are created in dependency order, because each factory takes earlier providers as
   * arguments; creating them triggers no AppComponent calls.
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
    // Only the presenter is cached; the use case, mapper and repository providers behind it may
    // build new objects on each get(), but the DoubleCheck wrapper calls them just once.
    this.provideDevicePresenterProvider = DoubleCheck.provider(DeviceModule_ProvideDevicePresenterFactory.create(builder.deviceModule, provideRequestDevicepairingUseCaseProvider));
  }

  @Override
  public void inject(TermsConditionsPageSettingsFragment termsConditionsPageSettingsFragment) {
    injectTermsConditionsPageSettingsFragment(termsConditionsPageSettingsFragment);
  }

  @CanIgnoreReturnValue
  private TermsConditionsPageSettingsFragment injectTermsConditionsPageSettingsFragment(
      TermsConditionsPageSettingsFragment instance) {
    // Sets the superclass field before the subclass ones; analytics is fetched from AppComponent
    // separately for the BaseFragment field and for the fragment's own field.
    BaseFragment_MembersInjector.injectAnalyticsManagerBaseFragment(instance, Preconditions.checkNotNull(appComponent.provideAnalyticsManager(), "Cannot return null from a non-@Nullable component method"));
    TermsConditionsPageSettingsFragment_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNull(appComponent.provideAnalyticsManager(), "Cannot return null from a non-@Nullable component method"));
    TermsConditionsPageSettingsFragment_MembersInjector.injectRemoteNavigationManager(instance, getRemoteNavigationManager());
    // Triggers the presenter chain on the first injection only; later injections reuse the stored
    // instance.
    TermsConditionsPageSettingsFragment_MembersInjector.injectDevicePresenter(instance, provideDevicePresenterProvider.get());
    TermsConditionsPageSettingsFragment_MembersInjector.injectSessionManager(instance, Preconditions.checkNotNull(appComponent.provideSessionManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Holds the optional modules and the required AppComponent until build is called.
   */
  public static final class Builder {
    private DeviceModule deviceModule;

    private DeviceUtilsModule deviceUtilsModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Defaults are filled before the AppComponent check, so a builder with only appComponent set
     * still yields a working component; without it, IllegalStateException is thrown.
     */
    public TermsConditionsPageSettingsFragmentComponent build() {
      if (deviceUtilsModule == null) {
        this.deviceUtilsModule = new DeviceUtilsModule();
      }
      if (deviceModule == null) {
        this.deviceModule = new DeviceModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTermsConditionsPageSettingsFragmentComponent(this);
    }

    /**
     * Null arguments fail here with NullPointerException, so build never sees a null module that
     * was explicitly passed in.
     */
    public Builder deviceModule(DeviceModule deviceModule) {
      this.deviceModule = Preconditions.checkNotNull(deviceModule);
      return this;
    }

    public Builder deviceUtilsModule(DeviceUtilsModule deviceUtilsModule) {
      this.deviceUtilsModule = Preconditions.checkNotNull(deviceUtilsModule);
      return this;
    }

    /**
     * Must be called before build; the value is shared by all the adapter providers.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Forwards get() to AppComponent each time and rejects a null image manager.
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
   * Forwards get() to AppComponent for the API service, rejecting null.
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
   * Forwards get() to AppComponent for the session manager, rejecting null.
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
   * Forwards get() to AppComponent for the error manager, rejecting null.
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
