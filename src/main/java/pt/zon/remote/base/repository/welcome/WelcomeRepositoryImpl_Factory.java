/*
 * Dagger factory for the welcome repository. Each get() asks the ApiService provider for an
 * instance and wraps it in a new WelcomeRepositoryImpl. Whether the service is reused therefore
 * depends entirely on the provider passed to create().
 */
package pt.zon.remote.base.repository.welcome;

import dagger.internal.Factory;

import javax.inject.Provider;

import pt.zon.remote.base.api.service.ApiService;

public final class WelcomeRepositoryImpl_Factory implements Factory<WelcomeRepositoryImpl> {
  private final Provider<ApiService> apiServiceProvider;

  public WelcomeRepositoryImpl_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public WelcomeRepositoryImpl get() {
    return new WelcomeRepositoryImpl(apiServiceProvider.get());
  }

  public static WelcomeRepositoryImpl_Factory create(Provider<ApiService> apiServiceProvider) {
    return new WelcomeRepositoryImpl_Factory(apiServiceProvider);
  }
}
