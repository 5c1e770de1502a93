/*
 * Declares one Dagger binding: a FlagsMapper with no dependencies, scoped @Singleton.
 */
package pt.zon.remote.base.di.module;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import pt.zon.remote.base.utils.mapper.FlagsMapper;

@Module
public class MapperModule {

    @Provides
    @Singleton
    FlagsMapper provideFlagsMapper() {
        return new FlagsMapper();
    }
}
