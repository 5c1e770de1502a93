/*
 * Supplies WelcomeRepository instances to Dagger by resolving an ApiService from its provider and
 * passing it to WelcomeUtilsModule.provideWelcomeRepository. Each get() asks the provider for an
 * ApiService and calls the module again, then rejects a null repository with a
 * NullPointerException carrying the fixed message.
 */
package pt.zon.remote.base.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pt.zon.remote.base.api.service.ApiService;
import pt.zon.remote.base.repository.welcome.WelcomeRepository;

public final class WelcomeUtilsModule_ProvideWelcomeRepositoryFactory implements Factory<WelcomeRepository> {
  private final WelcomeUtilsModule module;

  /**
   * Held as a Provider rather than an ApiService, so the service is fetched inside each get() call
   * and not when the factory is constructed.
   */
  private final Provider<ApiService> apiServiceProvider;

  public WelcomeUtilsModule_ProvideWelcomeRepositoryFactory(WelcomeUtilsModule module,
      Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public WelcomeRepository get() {
    return Preconditions.checkNotNull(module.provideWelcomeRepository(apiServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WelcomeUtilsModule_ProvideWelcomeRepositoryFactory create(WelcomeUtilsModule module,
      Provider<ApiService> apiServiceProvider) {
    return new WelcomeUtilsModule_ProvideWelcomeRepositoryFactory(module, apiServiceProvider);
  }

  /**
   * Takes an already resolved ApiService, so no Provider is involved on this path.
   */
  public static WelcomeRepository proxyProvideWelcomeRepository(WelcomeUtilsModule instance,
      ApiService apiService) {
    return Preconditions.checkNotNull(instance.provideWelcomeRepository(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
