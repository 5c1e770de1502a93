/*
 * Dagger Factory that builds a new BootstrapRepositoryImpl on each get, pulling ApiService from
 * its provider at that moment. The static create method is the other way to build the factory from
 * a provider.
 */
package pt.zon.remote.base.repository.bootstrap;

import dagger.internal.Factory;

import javax.inject.Provider;

import pt.zon.remote.base.api.service.ApiService;

public final class BootstrapRepositoryImpl_Factory implements Factory<BootstrapRepositoryImpl> {
  private final Provider<ApiService> apiServiceProvider;

  public BootstrapRepositoryImpl_Factory(
          Provider<ApiService> apiServiceProvider
  ) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public BootstrapRepositoryImpl get() {
    // Nothing is cached here, so two get calls give two separate repositories.
    return new BootstrapRepositoryImpl(
        apiServiceProvider.get()
    );
  }

  public static BootstrapRepositoryImpl_Factory create(
          Provider<ApiService> apiServiceProvider
  ) {
    return new BootstrapRepositoryImpl_Factory(
        apiServiceProvider
    );
  }
}
