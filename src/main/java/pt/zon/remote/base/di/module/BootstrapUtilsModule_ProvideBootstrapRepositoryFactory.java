/*
 * Supplies the BootstrapRepository by passing an ApiService from apiServiceProvider to
 * BootstrapUtilsModule.provideBootstrapRepository, which wraps it in BootstrapRepositoryImpl. The
 * ApiService is requested only when get() runs, so building this factory does not build the
 * service.
 */
package pt.zon.remote.base.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pt.zon.remote.base.api.service.ApiService;
import pt.zon.remote.base.repository.bootstrap.BootstrapRepository;

public final class BootstrapUtilsModule_ProvideBootstrapRepositoryFactory implements Factory<BootstrapRepository> {
  private final BootstrapUtilsModule module;

  private final Provider<ApiService> apiServiceProvider;

  public BootstrapUtilsModule_ProvideBootstrapRepositoryFactory(BootstrapUtilsModule module,
      Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public BootstrapRepository get() {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideBootstrapRepository(apiServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BootstrapUtilsModule_ProvideBootstrapRepositoryFactory create(
      BootstrapUtilsModule module, Provider<ApiService> apiServiceProvider) {
    return new BootstrapUtilsModule_ProvideBootstrapRepositoryFactory(module, apiServiceProvider);
  }

  /**
   * Static path for a caller with an ApiService already in hand, keeping the same null check.
   */
  public static BootstrapRepository proxyProvideBootstrapRepository(BootstrapUtilsModule instance,
      ApiService apiService) {
    return Preconditions.checkNotNull(instance.provideBootstrapRepository(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
