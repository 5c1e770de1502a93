/*
 * Turns LoginModule's presenter method into a Factory. It stores the module and one provider for
 * each of the three dependencies, and each get resolves all three and passes them to the module.
 * It caches nothing, so scoping is left to whoever wraps it.
 */
package pt.zon.remote.launcher.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pt.zon.remote.base.usecases.common.account.RequestAccountUseCase;
import pt.zon.remote.base.utils.manager.SessionManager;
import pt.zon.remote.launcher.presenter.login.LoginPresenter;
import pt.zon.remote.launcher.usecases.welcome.RequestWelcomeUseCase;

public final class LoginModule_ProvideLoginPresenterFactory implements Factory<LoginPresenter> {
  private final LoginModule module;

  private final Provider<RequestAccountUseCase> requestAccountUseCaseProvider;

  private final Provider<RequestWelcomeUseCase> requestWelcomeUseCaseProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get runs.
   */
  public LoginModule_ProvideLoginPresenterFactory(LoginModule module,
      Provider<RequestAccountUseCase> requestAccountUseCaseProvider,
      Provider<RequestWelcomeUseCase> requestWelcomeUseCaseProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.module = module;
    this.requestAccountUseCaseProvider = requestAccountUseCaseProvider;
    this.requestWelcomeUseCaseProvider = requestWelcomeUseCaseProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  /**
   * Calls the providers in argument order: account use case, then welcome use case, then session
   * manager. Any exception from one of them stops the presenter from being built. A null presenter
   * throws NullPointerException with the given message.
   */
  @Override
  public LoginPresenter get() {
    return Preconditions.checkNotNull(module.provideLoginPresenter(requestAccountUseCaseProvider.get(), requestWelcomeUseCaseProvider.get(), sessionManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that callers use to construct this factory. It does the same as the
   * constructor.
   */
  public static LoginModule_ProvideLoginPresenterFactory create(LoginModule module,
      Provider<RequestAccountUseCase> requestAccountUseCaseProvider,
      Provider<RequestWelcomeUseCase> requestWelcomeUseCaseProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new LoginModule_ProvideLoginPresenterFactory(module, requestAccountUseCaseProvider, requestWelcomeUseCaseProvider, sessionManagerProvider);
  }

  /**
   * Builds a presenter straight from the module with objects already in hand, applying the same
   * null check as get.
   */
  public static LoginPresenter proxyProvideLoginPresenter(LoginModule instance,
      RequestAccountUseCase requestAccountUseCase, RequestWelcomeUseCase requestWelcomeUseCase,
      SessionManager sessionManager) {
    return Preconditions.checkNotNull(instance.provideLoginPresenter(requestAccountUseCase, requestWelcomeUseCase, sessionManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
