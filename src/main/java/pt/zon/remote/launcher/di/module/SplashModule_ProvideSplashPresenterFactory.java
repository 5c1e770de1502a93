/*
 * Turns SplashModule's presenter method into a Factory holding the module and providers for the
 * account and bootstrap use cases. DaggerSplashComponent passes it the scoped use case providers
 * and wraps it in DoubleCheck, so the first get builds the presenter and later gets reuse it.
 */
package pt.zon.remote.launcher.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pt.zon.remote.base.usecases.common.account.RequestAccountUseCase;
import pt.zon.remote.launcher.presenter.splash.SplashPresenter;
import pt.zon.remote.launcher.usecases.bootstrap.RequestBootstrapUseCase;

public final class SplashModule_ProvideSplashPresenterFactory implements Factory<SplashPresenter> {
  private final SplashModule module;

  private final Provider<RequestAccountUseCase> requestAccountUseCaseProvider;

  private final Provider<RequestBootstrapUseCase> requestBootstrapUseCaseProvider;

  public SplashModule_ProvideSplashPresenterFactory(SplashModule module,
      Provider<RequestAccountUseCase> requestAccountUseCaseProvider,
      Provider<RequestBootstrapUseCase> requestBootstrapUseCaseProvider) {
    this.module = module;
    this.requestAccountUseCaseProvider = requestAccountUseCaseProvider;
    this.requestBootstrapUseCaseProvider = requestBootstrapUseCaseProvider;
  }

  /**
   * Resolves the account use case before the bootstrap use case and passes both to the module. A
   * null presenter throws NullPointerException with the given message.
   */
  @Override
  public SplashPresenter get() {
    return Preconditions.checkNotNull(module.provideSplashPresenter(requestAccountUseCaseProvider.get(), requestBootstrapUseCaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that callers use to construct this factory. It does the same as the
   * constructor.
   */
  public static SplashModule_ProvideSplashPresenterFactory create(SplashModule module,
      Provider<RequestAccountUseCase> requestAccountUseCaseProvider,
      Provider<RequestBootstrapUseCase> requestBootstrapUseCaseProvider) {
    return new SplashModule_ProvideSplashPresenterFactory(module, requestAccountUseCaseProvider, requestBootstrapUseCaseProvider);
  }

  /**
   * Calls the module directly with use cases already resolved, applying the same null check, for
   * callers without providers.
   */
  public static SplashPresenter proxyProvideSplashPresenter(SplashModule instance,
      RequestAccountUseCase requestAccountUseCase,
      RequestBootstrapUseCase requestBootstrapUseCase) {
    return Preconditions.checkNotNull(instance.provideSplashPresenter(requestAccountUseCase, requestBootstrapUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
