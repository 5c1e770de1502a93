/*
 * Supplies an okhttp Interceptor to Dagger by asking ApiModule.provideInterceptor to build one
 * from a Gson read from gsonProvider. The Gson is only requested when get() runs, so creating this
 * factory builds nothing.
 */
package pt.zon.remote.base.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class ApiModule_ProvideInterceptorFactory implements Factory<Interceptor> {
  private final ApiModule module;

  private final Provider<Gson> gsonProvider;

  public ApiModule_ProvideInterceptorFactory(ApiModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Interceptor get() {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, so no null Interceptor is ever handed out.
    return Preconditions.checkNotNull(module.provideInterceptor(gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvideInterceptorFactory create(ApiModule module,
      Provider<Gson> gsonProvider) {
    return new ApiModule_ProvideInterceptorFactory(module, gsonProvider);
  }

  /**
   * Same null check as get(), but the caller passes the Gson in directly instead of through a
   * Provider.
   */
  public static Interceptor proxyProvideInterceptor(ApiModule instance, Gson gson) {
    return Preconditions.checkNotNull(instance.provideInterceptor(gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
