/*
 * Exposes ApiModule.provideApiManager as a Provider. It keeps the module and a Retrofit provider,
 * and each get() resolves Retrofit and hands it to the module, which wraps it in a new ApiManager.
 * The static proxy method makes the same call with a Retrofit the caller already holds.
 */
package pt.zon.remote.base.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pt.zon.remote.base.utils.manager.ApiManager;

import retrofit2.Retrofit;

public final class ApiModule_ProvideApiManagerFactory implements Factory<ApiManager> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideApiManagerFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiManager get() {
    // A null ApiManager throws with this message rather than being returned to the caller.
    return Preconditions.checkNotNull(module.provideApiManager(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvideApiManagerFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideApiManagerFactory(module, retrofitProvider);
  }

  public static ApiManager proxyProvideApiManager(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideApiManager(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
