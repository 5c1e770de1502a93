/*
 * Supplies BootstrapMapper by calling BootstrapUtilsModule.provideBootstrapMapper, which takes no
 * arguments, so this factory holds only the module and needs no Provider.
 */
package pt.zon.remote.base.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pt.zon.remote.base.mapper.BootstrapMapper;

public final class BootstrapUtilsModule_ProvideBootstrapMapperFactory implements Factory<BootstrapMapper> {
  private final BootstrapUtilsModule module;

  public BootstrapUtilsModule_ProvideBootstrapMapperFactory(BootstrapUtilsModule module) {
    this.module = module;
  }

  @Override
  public BootstrapMapper get() {
    // Each call asks the module again and rejects a null result with a NullPointerException.
    return Preconditions.checkNotNull(module.provideBootstrapMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BootstrapUtilsModule_ProvideBootstrapMapperFactory create(
      BootstrapUtilsModule module) {
    return new BootstrapUtilsModule_ProvideBootstrapMapperFactory(module);
  }

  /**
   * Static form of get() for a given module instance.
   */
  public static BootstrapMapper proxyProvideBootstrapMapper(BootstrapUtilsModule instance) {
    return Preconditions.checkNotNull(instance.provideBootstrapMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
