/*
 * Supplies TvChannelMapper by reading an ImageManager from imageManagerProvider and passing it to
 * TvChannelUtilsModule.provideTvChannelMapper. UtilsModule builds ImageManager from
 * SessionManager, so the first resolution through get() can pull in that whole chain of managers.
 */
package pt.zon.remote.base.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pt.zon.remote.base.mapper.TvChannelMapper;
import pt.zon.remote.base.utils.manager.ImageManager;

public final class TvChannelUtilsModule_ProvideTvChannelMapperFactory implements Factory<TvChannelMapper> {
  private final TvChannelUtilsModule module;

  private final Provider<ImageManager> imageManagerProvider;

  public TvChannelUtilsModule_ProvideTvChannelMapperFactory(TvChannelUtilsModule module,
      Provider<ImageManager> imageManagerProvider) {
    this.module = module;
    this.imageManagerProvider = imageManagerProvider;
  }

  @Override
  public TvChannelMapper get() {
    // Uses the same non-null check as the other module factories: a null result throws a
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideTvChannelMapper(imageManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TvChannelUtilsModule_ProvideTvChannelMapperFactory create(
      TvChannelUtilsModule module, Provider<ImageManager> imageManagerProvider) {
    return new TvChannelUtilsModule_ProvideTvChannelMapperFactory(module, imageManagerProvider);
  }

  /**
   * Static path for a caller that already has an ImageManager.
   */
  public static TvChannelMapper proxyProvideTvChannelMapper(TvChannelUtilsModule instance,
      ImageManager imageManager) {
    return Preconditions.checkNotNull(instance.provideTvChannelMapper(imageManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
