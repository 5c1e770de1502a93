/*
 * Exposes DeviceUtilsModule's navigation-manager method as a Provider of RemoteNavigationManager.
 * Each get() reads a call manager from the stored provider, passes it to the module and checks
 * that the result is non-null. create() only wraps the constructor. The static proxy skips the
 * provider for a caller that already holds a call manager.
 */
package pt.zon.remote.device.di.module.utils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pt.zon.remote.base.utils.manager.CallManager;
import pt.zon.remote.device.utils.RemoteNavigationManager;

public final class DeviceUtilsModule_ProvideDevicepairingNavigationManagerFactory
    implements Factory<RemoteNavigationManager> {
  private final DeviceUtilsModule module;

  private final Provider<CallManager> callManagerProvider;

  public DeviceUtilsModule_ProvideDevicepairingNavigationManagerFactory(
      DeviceUtilsModule module, Provider<CallManager> callManagerProvider) {
    this.module = module;
    this.callManagerProvider = callManagerProvider;
  }

  @Override
  public RemoteNavigationManager get() {
    // The call manager is requested at each get() rather than at construction, so none is obtained
    // until a navigation manager is actually needed. A null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideDevicepairingNavigationManager(callManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DeviceUtilsModule_ProvideDevicepairingNavigationManagerFactory create(
      DeviceUtilsModule module, Provider<CallManager> callManagerProvider) {
    return new DeviceUtilsModule_ProvideDevicepairingNavigationManagerFactory(
        module, callManagerProvider);
  }

  /** Proxies {@link DeviceUtilsModule#provideDevicepairingNavigationManager(CallManager)}. */
  public static RemoteNavigationManager proxyProvideDevicepairingNavigationManager(
      DeviceUtilsModule instance, CallManager callManager) {
    return Preconditions.checkNotNull(
        instance.provideDevicepairingNavigationManager(callManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
