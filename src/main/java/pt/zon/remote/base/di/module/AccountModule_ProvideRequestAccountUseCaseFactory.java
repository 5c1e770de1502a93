/*
 * Exposes AccountModule.provideRequestAccountUseCase as a Provider. The constructor and create()
 * only store the module and the three dependency providers, so nothing is built until get() is
 * called. Each get() pulls a mapper, repository and error manager from their providers and passes
 * them to the module, which constructs a new use case every time. The static proxy method calls
 * the same module method with dependencies the caller already holds, and both paths reject a null
 * result.
 */
package pt.zon.remote.base.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pt.zon.remote.base.mapper.AccountMapper;
import pt.zon.remote.base.repository.account.AccountRepository;
import pt.zon.remote.base.usecases.common.account.RequestAccountUseCase;
import pt.zon.remote.base.utils.manager.ErrorManager;

public final class AccountModule_ProvideRequestAccountUseCaseFactory implements Factory<RequestAccountUseCase> {
  private final AccountModule module;

  private final Provider<AccountMapper> accountMapperProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  public AccountModule_ProvideRequestAccountUseCaseFactory(AccountModule module,
      Provider<AccountMapper> accountMapperProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ErrorManager> errorManagerProvider) {
    this.module = module;
    this.accountMapperProvider = accountMapperProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.errorManagerProvider = errorManagerProvider;
  }

  @Override
  public RequestAccountUseCase get() {
    // The providers are resolved in parameter order (mapper, then repository, then error manager)
    // on every call, so any provider that creates objects does so again each time.
    return Preconditions.checkNotNull(module.provideRequestAccountUseCase(accountMapperProvider.get(), accountRepositoryProvider.get(), errorManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AccountModule_ProvideRequestAccountUseCaseFactory create(AccountModule module,
      Provider<AccountMapper> accountMapperProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ErrorManager> errorManagerProvider) {
    return new AccountModule_ProvideRequestAccountUseCaseFactory(module, accountMapperProvider, accountRepositoryProvider, errorManagerProvider);
  }

  /**
   * Takes the dependencies directly, so no Provider is consulted, and it applies the same null
   * check as get().
   */
  public static RequestAccountUseCase proxyProvideRequestAccountUseCase(AccountModule instance,
      AccountMapper accountMapper, AccountRepository accountRepository, ErrorManager errorManager) {
    return Preconditions.checkNotNull(instance.provideRequestAccountUseCase(accountMapper, accountRepository, errorManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
