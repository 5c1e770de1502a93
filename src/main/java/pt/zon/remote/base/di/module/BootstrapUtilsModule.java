/*
 * Declares the Dagger bindings for BootstrapManager, BootstrapMapper and BootstrapRepository, each
 * marked @Singleton so a singleton-scoped component creates each one once and shares it.
 */
package pt.zon.remote.base.di.module;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import pt.zon.remote.base.api.service.ApiService;
import pt.zon.remote.base.mapper.BootstrapMapper;
import pt.zon.remote.base.repository.bootstrap.BootstrapRepository;
import pt.zon.remote.base.repository.bootstrap.BootstrapRepositoryImpl;
import pt.zon.remote.base.utils.manager.BootstrapManager;
import pt.zon.remote.base.utils.manager.PreferencesManager;

/**
 * BootstrapUtilsModule
 * Module that provides bootstrap dependencies
 */
@Module
public class BootstrapUtilsModule {

    /**
     * BootstrapManager is built on the PreferencesManager that UtilsModule provides.
     */
    @Provides
    @Singleton
    BootstrapManager provideBootstrapManager(PreferencesManager preferencesManager) {
        return new BootstrapManager(preferencesManager);
    }

    @Provides
    @Singleton
    BootstrapMapper provideBootstrapMapper() {
        return new BootstrapMapper();
    }

    /**
     * Binds the BootstrapRepository interface to BootstrapRepositoryImpl wrapped around the
     * ApiService, so injection sites depend only on the interface.
     */
    @Provides
    @Singleton
    BootstrapRepository provideBootstrapRepository(ApiService apiService) {
        return new BootstrapRepositoryImpl(apiService);
    }

}
