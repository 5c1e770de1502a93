/*
 * Builds the OkHttpClient for Dagger by passing an Authenticator, an HttpLoggingInterceptor and an
 * Interceptor to ApiModule.provideOkHttpClient, each read from its own Provider. The constructor
 * and create() only store the module and the three providers. No dependency is resolved until
 * get() asks for a client.
 */
package pt.zon.remote.base.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ApiModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<Interceptor> interceptorProvider;

  public ApiModule_ProvideOkHttpClientFactory(ApiModule module,
      Provider<Authenticator> authenticatorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<Interceptor> interceptorProvider) {
    this.module = module;
    this.authenticatorProvider = authenticatorProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The three Provider.get() calls run in argument order: authenticator, then logging
    // interceptor, then interceptor. A null client from the module fails checkNotNull with a
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideOkHttpClient(authenticatorProvider.get(), httpLoggingInterceptorProvider.get(), interceptorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvideOkHttpClientFactory create(ApiModule module,
      Provider<Authenticator> authenticatorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<Interceptor> interceptorProvider) {
    return new ApiModule_ProvideOkHttpClientFactory(module, authenticatorProvider, httpLoggingInterceptorProvider, interceptorProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build the client without Provider
   * objects, under the same non-null rule.
   */
  public static OkHttpClient proxyProvideOkHttpClient(ApiModule instance,
      Authenticator authenticator, HttpLoggingInterceptor httpLoggingInterceptor,
      Interceptor interceptor) {
    return Preconditions.checkNotNull(instance.provideOkHttpClient(authenticator, httpLoggingInterceptor, interceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
