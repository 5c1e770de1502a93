/*
 * Hands Dagger a RefreshProfileInfoObserverBus by calling
 * UtilsModule.provideProfileInfoObserverBus, from get() or from the static proxy given a module.
 * The result is not cached here, and a null return throws a NullPointerException.
 */
package pt.zon.remote.base.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pt.zon.remote.base.utils.bus.RefreshProfileInfoObserverBus;

public final class UtilsModule_ProvideProfileInfoObserverBusFactory implements Factory<RefreshProfileInfoObserverBus> {
  private final UtilsModule module;

  public UtilsModule_ProvideProfileInfoObserverBusFactory(UtilsModule module) {
    this.module = module;
  }

  @Override
  public RefreshProfileInfoObserverBus get() {
    return Preconditions.checkNotNull(module.provideProfileInfoObserverBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UtilsModule_ProvideProfileInfoObserverBusFactory create(UtilsModule module) {
    return new UtilsModule_ProvideProfileInfoObserverBusFactory(module);
  }

  /**
   * Lets a caller holding a module instance obtain the bus without a factory; the same null check
   * guards the result.
   */
  public static RefreshProfileInfoObserverBus proxyProvideProfileInfoObserverBus(
      UtilsModule instance) {
    return Preconditions.checkNotNull(instance.provideProfileInfoObserverBus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
