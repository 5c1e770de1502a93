/*
 * Hands Dagger a ConnectionObserverBus by calling UtilsModule.provideConnectionObserverBus, either
 * from get() on a factory instance or from the static proxy given a module. A null return is
 * rejected with a NullPointerException.
 */
package pt.zon.remote.base.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pt.zon.remote.base.utils.bus.ConnectionObserverBus;

public final class UtilsModule_ProvideConnectionObserverBusFactory implements Factory<ConnectionObserverBus> {
  private final UtilsModule module;

  public UtilsModule_ProvideConnectionObserverBusFactory(UtilsModule module) {
    this.module = module;
  }

  @Override
  public ConnectionObserverBus get() {
    // No instance is kept here. Whether callers share one bus depends on the module or on how the
    // component wraps this factory.
    return Preconditions.checkNotNull(module.provideConnectionObserverBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UtilsModule_ProvideConnectionObserverBusFactory create(UtilsModule module) {
    return new UtilsModule_ProvideConnectionObserverBusFactory(module);
  }

  public static ConnectionObserverBus proxyProvideConnectionObserverBus(UtilsModule instance) {
    return Preconditions.checkNotNull(instance.provideConnectionObserverBus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
