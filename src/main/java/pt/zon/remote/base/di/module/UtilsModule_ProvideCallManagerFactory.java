/*
 * Supplies CallManager instances to Dagger by calling UtilsModule.provideCallManager. Calls come
 * either through get() on a factory instance or through the static proxy given a module. Both
 * paths turn a null result into a NullPointerException with the message shown.
 */
package pt.zon.remote.base.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pt.zon.remote.base.utils.manager.CallManager;

public final class UtilsModule_ProvideCallManagerFactory implements Factory<CallManager> {
  private final UtilsModule module;

  public UtilsModule_ProvideCallManagerFactory(UtilsModule module) {
    this.module = module;
  }

  @Override
  public CallManager get() {
    // Nothing is cached here, so each get() asks the module again.
    return Preconditions.checkNotNull(module.provideCallManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UtilsModule_ProvideCallManagerFactory create(UtilsModule module) {
    return new UtilsModule_ProvideCallManagerFactory(module);
  }

  public static CallManager proxyProvideCallManager(UtilsModule instance) {
    return Preconditions.checkNotNull(instance.provideCallManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
