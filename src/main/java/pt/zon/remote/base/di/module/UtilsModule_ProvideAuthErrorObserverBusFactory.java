/*
 * Supplies AuthErrorObserverBus by calling the argument-free
 * UtilsModule.provideAuthErrorObserverBus on the stored module, so only the module reference is
 * kept.
 */
package pt.zon.remote.base.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pt.zon.remote.base.utils.bus.AuthErrorObserverBus;

public final class UtilsModule_ProvideAuthErrorObserverBusFactory implements Factory<AuthErrorObserverBus> {
  private final UtilsModule module;

  public UtilsModule_ProvideAuthErrorObserverBusFactory(UtilsModule module) {
    this.module = module;
  }

  @Override
  public AuthErrorObserverBus get() {
    // A null return becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideAuthErrorObserverBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UtilsModule_ProvideAuthErrorObserverBusFactory create(UtilsModule module) {
    return new UtilsModule_ProvideAuthErrorObserverBusFactory(module);
  }

  /**
   * Static form for an explicit module instance.
   */
  public static AuthErrorObserverBus proxyProvideAuthErrorObserverBus(UtilsModule instance) {
    return Preconditions.checkNotNull(instance.provideAuthErrorObserverBus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
