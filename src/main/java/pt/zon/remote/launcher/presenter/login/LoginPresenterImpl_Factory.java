/*
 * Dagger factory that builds a LoginPresenterImpl by drawing the two use cases and the session
 * manager from their providers.
 */
package pt.zon.remote.launcher.presenter.login;

import dagger.internal.Factory;

import javax.inject.Provider;

import pt.zon.remote.base.usecases.common.account.RequestAccountUseCase;
import pt.zon.remote.base.utils.manager.SessionManager;
import pt.zon.remote.launcher.usecases.welcome.RequestWelcomeUseCase;

public final class LoginPresenterImpl_Factory implements Factory<LoginPresenterImpl> {
  private final Provider<RequestAccountUseCase> requestAccountUseCaseProvider;

  private final Provider<RequestWelcomeUseCase> requestWelcomeUseCaseProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public LoginPresenterImpl_Factory(Provider<RequestAccountUseCase> requestAccountUseCaseProvider,
      Provider<RequestWelcomeUseCase> requestWelcomeUseCaseProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.requestAccountUseCaseProvider = requestAccountUseCaseProvider;
    this.requestWelcomeUseCaseProvider = requestWelcomeUseCaseProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public LoginPresenterImpl get() {
    // Every call reads the three providers and creates a new presenter, so each caller gets its
    // own MediatorLiveData. There is no null check, because a constructor cannot return null.
    return new LoginPresenterImpl(requestAccountUseCaseProvider.get(), requestWelcomeUseCaseProvider.get(), sessionManagerProvider.get());
  }

  /**
   * Static entry point that only stores the providers. Nothing is built until get() is called.
   */
  public static LoginPresenterImpl_Factory create(
      Provider<RequestAccountUseCase> requestAccountUseCaseProvider,
      Provider<RequestWelcomeUseCase> requestWelcomeUseCaseProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new LoginPresenterImpl_Factory(requestAccountUseCaseProvider, requestWelcomeUseCaseProvider, sessionManagerProvider);
  }
}
