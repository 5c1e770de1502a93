/*
 * Hands Dagger a DeviceStackObserverBus by calling UtilsModule.provideDeviceStackObserverBus, from
 * get() or from the static proxy given a module. Neither path caches the result, and a null return
 * throws a NullPointerException.
 */
package pt.zon.remote.base.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pt.zon.remote.base.utils.bus.DeviceStackObserverBus;

public final class UtilsModule_ProvideDeviceStackObserverBusFactory implements Factory<DeviceStackObserverBus> {
  private final UtilsModule module;

  public UtilsModule_ProvideDeviceStackObserverBusFactory(UtilsModule module) {
    this.module = module;
  }

  @Override
  public DeviceStackObserverBus get() {
    return Preconditions.checkNotNull(module.provideDeviceStackObserverBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UtilsModule_ProvideDeviceStackObserverBusFactory create(UtilsModule module) {
    return new UtilsModule_ProvideDeviceStackObserverBusFactory(module);
  }

  /**
   * Lets a caller that already holds a module instance get the bus without building a factory; the
   * same null check applies.
   */
  public static DeviceStackObserverBus proxyProvideDeviceStackObserverBus(UtilsModule instance) {
    return Preconditions.checkNotNull(instance.provideDeviceStackObserverBus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
