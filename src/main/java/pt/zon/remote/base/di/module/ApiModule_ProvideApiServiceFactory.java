/*
 * Exposes ApiModule.provideApiService as a Provider. get() resolves the ApiManager provider and
 * asks the module for an ApiService, which the module obtains from
 * apiManager.create(ApiService.class). The constructor and create() only store references, so no
 * ApiManager is requested until get() runs.
 */
package pt.zon.remote.base.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pt.zon.remote.base.api.service.ApiService;
import pt.zon.remote.base.utils.manager.ApiManager;

public final class ApiModule_ProvideApiServiceFactory implements Factory<ApiService> {
  private final ApiModule module;

  private final Provider<ApiManager> apiManagerProvider;

  public ApiModule_ProvideApiServiceFactory(ApiModule module,
      Provider<ApiManager> apiManagerProvider) {
    this.module = module;
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public ApiService get() {
    return Preconditions.checkNotNull(module.provideApiService(apiManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvideApiServiceFactory create(ApiModule module,
      Provider<ApiManager> apiManagerProvider) {
    return new ApiModule_ProvideApiServiceFactory(module, apiManagerProvider);
  }

  /**
   * This applies the same null check as get(), for callers that already hold an ApiManager.
   */
  public static ApiService proxyProvideApiService(ApiModule instance, ApiManager apiManager) {
    return Preconditions.checkNotNull(instance.provideApiService(apiManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
