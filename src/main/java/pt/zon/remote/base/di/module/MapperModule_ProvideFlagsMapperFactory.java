/*
 * Supplies FlagsMapper by calling MapperModule.provideFlagsMapper on the stored module; no
 * Provider is needed because the method takes no arguments.
 */
package pt.zon.remote.base.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pt.zon.remote.base.utils.mapper.FlagsMapper;

public final class MapperModule_ProvideFlagsMapperFactory implements Factory<FlagsMapper> {
  private final MapperModule module;

  public MapperModule_ProvideFlagsMapperFactory(MapperModule module) {
    this.module = module;
  }

  @Override
  public FlagsMapper get() {
    // A null return fails here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideFlagsMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MapperModule_ProvideFlagsMapperFactory create(MapperModule module) {
    return new MapperModule_ProvideFlagsMapperFactory(module);
  }

  /**
   * Static form for a given module instance.
   */
  public static FlagsMapper proxyProvideFlagsMapper(MapperModule instance) {
    return Preconditions.checkNotNull(instance.provideFlagsMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
