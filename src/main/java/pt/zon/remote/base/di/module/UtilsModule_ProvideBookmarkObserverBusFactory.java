/*
 * Supplies the RefreshObserverBus binding through UtilsModule.provideBookmarkObserverBus. The
 * factory is typed by RefreshObserverBus, which is what injection sites request.
 */
package pt.zon.remote.base.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pt.zon.remote.base.utils.bus.RefreshObserverBus;

public final class UtilsModule_ProvideBookmarkObserverBusFactory implements Factory<RefreshObserverBus> {
  private final UtilsModule module;

  public UtilsModule_ProvideBookmarkObserverBusFactory(UtilsModule module) {
    this.module = module;
  }

  @Override
  public RefreshObserverBus get() {
    // Calls the module on each get() and rejects null with a NullPointerException.
    return Preconditions.checkNotNull(module.provideBookmarkObserverBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UtilsModule_ProvideBookmarkObserverBusFactory create(UtilsModule module) {
    return new UtilsModule_ProvideBookmarkObserverBusFactory(module);
  }

  /**
   * Static form for a given module instance.
   */
  public static RefreshObserverBus proxyProvideBookmarkObserverBus(UtilsModule instance) {
    return Preconditions.checkNotNull(instance.provideBookmarkObserverBus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
