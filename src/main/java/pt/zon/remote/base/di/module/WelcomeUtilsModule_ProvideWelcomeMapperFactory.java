/*
 * Supplies WelcomeMapper instances to Dagger by calling WelcomeUtilsModule.provideWelcomeMapper
 * and rejecting a null result with a NullPointerException. Each get() calls the module anew, with
 * no caching in this factory.
 */
package pt.zon.remote.base.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pt.zon.remote.base.mapper.WelcomeMapper;

public final class WelcomeUtilsModule_ProvideWelcomeMapperFactory implements Factory<WelcomeMapper> {
  private final WelcomeUtilsModule module;

  public WelcomeUtilsModule_ProvideWelcomeMapperFactory(WelcomeUtilsModule module) {
    this.module = module;
  }

  @Override
  public WelcomeMapper get() {
    return Preconditions
        .checkNotNull(module.provideWelcomeMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WelcomeUtilsModule_ProvideWelcomeMapperFactory create(WelcomeUtilsModule module) {
    return new WelcomeUtilsModule_ProvideWelcomeMapperFactory(module);
  }

  /**
   * Runs the same null-checked module call directly on a given module instance, without building a
   * factory object.
   */
  public static WelcomeMapper proxyProvideWelcomeMapper(WelcomeUtilsModule instance) {
    return Preconditions
        .checkNotNull(instance.provideWelcomeMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
