/*
 * Dagger factory that builds RequestAccountUseCaseImpl. It keeps one provider per constructor
 * argument, and on each get it asks every provider for a value and passes the three values to the
 * constructor in order. The static create wraps the three providers in a new factory.
 */
package pt.zon.remote.base.usecases.common.account;

import dagger.internal.Factory;

import javax.inject.Provider;

import pt.zon.remote.base.mapper.AccountMapper;
import pt.zon.remote.base.repository.account.AccountRepository;
import pt.zon.remote.base.utils.manager.ErrorManager;

public final class RequestAccountUseCaseImpl_Factory implements Factory<RequestAccountUseCaseImpl> {
  private final Provider<AccountMapper> mapperProvider;

  private final Provider<AccountRepository> repositoryProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  public RequestAccountUseCaseImpl_Factory(Provider<AccountMapper> mapperProvider,
      Provider<AccountRepository> repositoryProvider,
      Provider<ErrorManager> errorManagerProvider) {
    this.mapperProvider = mapperProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorManagerProvider = errorManagerProvider;
  }

  @Override
  public RequestAccountUseCaseImpl get() {
    // Each call makes a new use case from fresh provider values, so any sharing of instances
    // depends on the providers, not on this class.
    return new RequestAccountUseCaseImpl(mapperProvider.get(), repositoryProvider.get(), errorManagerProvider.get());
  }

  public static RequestAccountUseCaseImpl_Factory create(Provider<AccountMapper> mapperProvider,
      Provider<AccountRepository> repositoryProvider,
      Provider<ErrorManager> errorManagerProvider) {
    return new RequestAccountUseCaseImpl_Factory(mapperProvider, repositoryProvider, errorManagerProvider);
  }
}
