/*
 * Dagger factory that builds Retrofit through ApiModule.provideRetrofit from three provided
 * dependencies. The constructor and create only store the providers, so nothing is built until get
 * runs.
 */
package pt.zon.remote.base.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import pt.zon.remote.base.api.adapter.RxCallAdapterErrorFactory;

import retrofit2.Retrofit;

/**
 * Backs ApiModule.provideRetrofit. Gson, the HTTP client and the error call-adapter factory are
 * looked up on every get(), left to right.
 */
public final class ApiModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  /**
   * The module instance whose provideRetrofit does the work.
   */
  private final ApiModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Supplies the RxCallAdapterErrorFactory, whose adapters turn failures into RetrofitException.
   */
  private final Provider<RxCallAdapterErrorFactory> rxCallAdapterErrorFactoryProvider;

  public ApiModule_ProvideRetrofitFactory(ApiModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<RxCallAdapterErrorFactory> rxCallAdapterErrorFactoryProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.rxCallAdapterErrorFactoryProvider = rxCallAdapterErrorFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // A null from provideRetrofit throws NullPointerException here, before any caller can use it;
    // if a provider throws, the providers after it are never called.
    return Preconditions.checkNotNull(module.provideRetrofit(gsonProvider.get(), okHttpClientProvider.get(), rxCallAdapterErrorFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvideRetrofitFactory create(ApiModule module,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<RxCallAdapterErrorFactory> rxCallAdapterErrorFactoryProvider) {
    return new ApiModule_ProvideRetrofitFactory(module, gsonProvider, okHttpClientProvider, rxCallAdapterErrorFactoryProvider);
  }

  public static Retrofit proxyProvideRetrofit(ApiModule instance, Gson gson,
      OkHttpClient okHttpClient, RxCallAdapterErrorFactory rxCallAdapterErrorFactory) {
    // Bypasses the providers: the caller passes dependencies it has already built straight to the
    // module.
    return Preconditions.checkNotNull(instance.provideRetrofit(gson, okHttpClient, rxCallAdapterErrorFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
