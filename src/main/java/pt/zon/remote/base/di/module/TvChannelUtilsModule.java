/*
 * Binds TvChannelMapper as a @Singleton, built around the ImageManager that UtilsModule provides.
 */
package pt.zon.remote.base.di.module;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import pt.zon.remote.base.mapper.TvChannelMapper;
import pt.zon.remote.base.utils.manager.ImageManager;

/**
 * TvChannelUtilsModule
 * Module that provides TvChannel dependencies
 */
@Module
public class TvChannelUtilsModule {

    @Provides
    @Singleton
    TvChannelMapper provideTvChannelMapper(ImageManager imageManager) {
        return new TvChannelMapper(imageManager);
    }

}
