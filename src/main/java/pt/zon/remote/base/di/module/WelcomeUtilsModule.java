/*
 * Declares two Dagger bindings scoped @Singleton: a WelcomeMapper built with no inputs, and a
 * WelcomeRepository backed by WelcomeRepositoryImpl.
 */
package pt.zon.remote.base.di.module;

import dagger.Provides;

import javax.inject.Singleton;

import pt.zon.remote.base.api.service.ApiService;
import pt.zon.remote.base.mapper.WelcomeMapper;
import pt.zon.remote.base.repository.welcome.WelcomeRepository;
import pt.zon.remote.base.repository.welcome.WelcomeRepositoryImpl;

@dagger.Module
public class WelcomeUtilsModule {

  @Provides
  @Singleton
  WelcomeMapper provideWelcomeMapper() {
    return new WelcomeMapper();
  }

  @Provides
  @Singleton
  WelcomeRepository provideWelcomeRepository(ApiService apiService) {
    return new WelcomeRepositoryImpl(apiService);
  }
}
