/*
 * Builds DeviceRepository instances for the injection graph by feeding an API service and a
 * session manager, each drawn from its own provider, into DeviceUtilsModule's repository method.
 * get() and the static proxy both end in the same null check. create() is a plain constructor
 * wrapper.
 */
package pt.zon.remote.device.di.module.utils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pt.zon.remote.base.api.service.ApiService;
import pt.zon.remote.base.repository.device.DeviceRepository;
import pt.zon.remote.base.utils.manager.SessionManager;

public final class DeviceUtilsModule_ProvideDevicepairingRepositoryFactory
    implements Factory<DeviceRepository> {
  private final DeviceUtilsModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public DeviceUtilsModule_ProvideDevicepairingRepositoryFactory(
      DeviceUtilsModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public DeviceRepository get() {
    // Java evaluates arguments left to right, so the API service provider is asked before the
    // session manager provider. Each get() yields a new repository from the module.
    return Preconditions.checkNotNull(
        module.provideDevicepairingRepository(
            apiServiceProvider.get(), sessionManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DeviceUtilsModule_ProvideDevicepairingRepositoryFactory create(
      DeviceUtilsModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new DeviceUtilsModule_ProvideDevicepairingRepositoryFactory(
        module, apiServiceProvider, sessionManagerProvider);
  }

  /** Proxies {@link DeviceUtilsModule#provideDevicepairingRepository(ApiService, SessionManager)}. */
  public static DeviceRepository proxyProvideDevicepairingRepository(
      DeviceUtilsModule instance, ApiService apiService, SessionManager sessionManager) {
    // Proxy form for callers that hold both dependencies directly. A null result throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideDevicepairingRepository(apiService, sessionManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
