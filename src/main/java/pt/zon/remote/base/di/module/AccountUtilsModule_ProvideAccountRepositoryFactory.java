/*
 * Exposes AccountUtilsModule.provideAccountRepository as a Provider. The module and the ApiService
 * and SessionManager providers are stored on construction. get() resolves both providers, in that
 * order, and passes them to the module, which builds a new AccountRepositoryImpl. This factory
 * does not enforce @Singleton itself, so repeated get() calls on it yield distinct repositories
 * unless a caching provider wraps it.
 */
package pt.zon.remote.base.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pt.zon.remote.base.api.service.ApiService;
import pt.zon.remote.base.repository.account.AccountRepository;
import pt.zon.remote.base.utils.manager.SessionManager;

public final class AccountUtilsModule_ProvideAccountRepositoryFactory implements Factory<AccountRepository> {
  private final AccountUtilsModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public AccountUtilsModule_ProvideAccountRepositoryFactory(AccountUtilsModule module,
      Provider<ApiService> apiServiceProvider, Provider<SessionManager> sessionManagerProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public AccountRepository get() {
    return Preconditions.checkNotNull(module.provideAccountRepository(apiServiceProvider.get(), sessionManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AccountUtilsModule_ProvideAccountRepositoryFactory create(AccountUtilsModule module,
      Provider<ApiService> apiServiceProvider, Provider<SessionManager> sessionManagerProvider) {
    return new AccountUtilsModule_ProvideAccountRepositoryFactory(module, apiServiceProvider, sessionManagerProvider);
  }

  /**
   * This is the direct call path for callers that already hold an ApiService and SessionManager,
   * and it applies the same null check as get().
   */
  public static AccountRepository proxyProvideAccountRepository(AccountUtilsModule instance,
      ApiService apiService, SessionManager sessionManager) {
    return Preconditions.checkNotNull(instance.provideAccountRepository(apiService, sessionManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
