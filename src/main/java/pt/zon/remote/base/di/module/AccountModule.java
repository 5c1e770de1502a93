/*
 * Supplies the request-account use case, built from the account mapper, account repository and
 * error manager that the component graph provides. The @Activity scope means Dagger keeps one
 * instance per component that carries that scope.
 */
package pt.zon.remote.base.di.module;

import dagger.Provides;

import pt.zon.remote.base.di.scope.Activity;
import pt.zon.remote.base.mapper.AccountMapper;
import pt.zon.remote.base.repository.account.AccountRepository;
import pt.zon.remote.base.usecases.common.account.RequestAccountUseCase;
import pt.zon.remote.base.usecases.common.account.RequestAccountUseCaseImpl;
import pt.zon.remote.base.utils.manager.ErrorManager;

@dagger.Module
public class AccountModule {

  @Provides
  @Activity
  RequestAccountUseCase provideRequestAccountUseCase(AccountMapper accountMapper, AccountRepository accountRepository, ErrorManager errorManager) {
    return new RequestAccountUseCaseImpl(accountMapper, accountRepository, errorManager);
  }
}
