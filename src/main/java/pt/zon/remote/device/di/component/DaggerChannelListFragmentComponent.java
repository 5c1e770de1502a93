/*
 * Wires the dependency graph for ChannelListFragment. AppComponent supplies the managers and the
 * API service, DeviceUtilsModule supplies the mapper, repository, use case and navigation manager,
 * and DeviceModule supplies DevicePresenter. Builder gathers these parts, and build() defaults the
 * two modules and requires AppComponent. The constructor then links the providers once, and inject
 * fills the fragment's fields. Only the presenter is held by DoubleCheck, so one component
 * instance hands the same presenter to every fragment it injects.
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
import pt.zon.remote.device.ui.channels.ChannelListFragment;
import pt.zon.remote.device.ui.channels.ChannelListFragment_MembersInjector;
import pt.zon.remote.device.utils.RemoteNavigationManager;

public final class DaggerChannelListFragmentComponent implements ChannelListFragmentComponent {
  /**
   * Kept so that getRemoteNavigationManager and the injection method can call AppComponent
   * directly rather than through a provider.
   */
  private AppComponent appComponent;

  /**
   * Kept because the navigation manager is built on demand from this module, not through a stored
   * provider.
   */
  private DeviceUtilsModule deviceUtilsModule;

  private ApiServiceProvider provideApiServiceProvider;

  private SessionManagerProvider provideSessionManagerProvider;

  private ErrorManagerProvider provideErrorManagerProvider;

  /**
   * The only provider wrapped in DoubleCheck, so repeated get calls on one component return the
   * same presenter.
   */
  private Provider<DevicePresenter> provideDevicePresenterProvider;

  private ImageManagerProvider provideImageManagerProvider;

  private DeviceUtilsModule_ProvideDevicepairingMapperFactory provideDevicepairingMapperProvider;

  private DeviceUtilsModule_ProvideDevicepairingRepositoryFactory provideDevicepairingRepositoryProvider;

  private DeviceUtilsModule_ProvideRequestDevicepairingUseCaseFactory provideRequestDevicepairingUseCaseProvider;

  private DaggerChannelListFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a navigation manager from the module and AppComponent's call manager on each call. A
   * null call manager makes checkNotNull throw with the given message.
   */
  private RemoteNavigationManager getRemoteNavigationManager() {
    return DeviceUtilsModule_ProvideDevicepairingNavigationManagerFactory.proxyProvideDevicepairingNavigationManager(deviceUtilsModule, Preconditions.checkNotNull(appComponent.provideCallManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The order matters because each factory takes the providers created before it. The image
   * manager comes before the mapper; the API service and session manager come before the
   * repository; the mapper, repository and error manager come before the use case; and the use
   * case comes before the presenter.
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
    // DoubleCheck defers creating the presenter until the first get, then keeps that instance for
    // this component.
    this.provideDevicePresenterProvider = DoubleCheck.provider(DeviceModule_ProvideDevicePresenterFactory.create(builder.deviceModule, provideRequestDevicepairingUseCaseProvider));
  }

  @Override
  public void inject(ChannelListFragment channelListFragment) {
    injectChannelListFragment(channelListFragment);
  }

  /**
   * The base fragment's analytics field is filled first, then the fragment's own fields.
   * AppComponent is asked for the analytics manager separately for each of the two fields.
   */
  @CanIgnoreReturnValue
  private ChannelListFragment injectChannelListFragment(ChannelListFragment instance) {
    BaseFragment_MembersInjector.injectAnalyticsManagerBaseFragment(instance, Preconditions.checkNotNull(appComponent.provideAnalyticsManager(), "Cannot return null from a non-@Nullable component method"));
    ChannelListFragment_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNull(appComponent.provideAnalyticsManager(), "Cannot return null from a non-@Nullable component method"));
    ChannelListFragment_MembersInjector.injectRemoteNavigationManager(instance, getRemoteNavigationManager());
    ChannelListFragment_MembersInjector.injectDevicePresenter(instance, provideDevicePresenterProvider.get());
    ChannelListFragment_MembersInjector.injectSessionManager(instance, Preconditions.checkNotNull(appComponent.provideSessionManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Defers the AppComponent call until get() and rejects a null result. The three providers below
   * follow the same pattern for their own types.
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
   * AppComponent is required, while both modules are optional and default-constructed when absent.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private DeviceUtilsModule deviceUtilsModule;

    private DeviceModule deviceModule;

    private Builder() {
    }

    /**
     * The defaults are filled in before the AppComponent check. A missing AppComponent throws
     * IllegalStateException naming the class.
     */
    public ChannelListFragmentComponent build() {
      if (deviceUtilsModule == null) {
        this.deviceUtilsModule = new DeviceUtilsModule();
      }
      if (deviceModule == null) {
        this.deviceModule = new DeviceModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChannelListFragmentComponent(this);
    }

    /**
     * Each setter rejects null at once, so passing null cannot be used to fall back to the default
     * module.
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
}
