/*
 * Turns BootstrapModule's binding method into a Factory. It holds the module and a provider of the
 * concrete use case, and each get asks that provider for an instance and passes it through the
 * module. It caches nothing itself, so DaggerSplashComponent wraps it to get scoping.
 */
package pt.zon.remote.launcher.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pt.zon.remote.launcher.usecases.bootstrap.RequestBootstrapUseCase;
import pt.zon.remote.launcher.usecases.bootstrap.RequestBootstrapUseCaseImpl;

public final class BootstrapModule_ProvideRequestBootstrapUseCaseFactory implements Factory<RequestBootstrapUseCase> {
  private final BootstrapModule module;

  private final Provider<RequestBootstrapUseCaseImpl> requestBootstrapUseCaseImplProvider;

  public BootstrapModule_ProvideRequestBootstrapUseCaseFactory(BootstrapModule module,
      Provider<RequestBootstrapUseCaseImpl> requestBootstrapUseCaseImplProvider) {
    this.module = module;
    this.requestBootstrapUseCaseImplProvider = requestBootstrapUseCaseImplProvider;
  }

  /**
   * Each call pulls a fresh value from the implementation provider. If the module returns null, it
   * throws NullPointerException with the given message.
   */
  @Override
  public RequestBootstrapUseCase get() {
    return Preconditions.checkNotNull(module.provideRequestBootstrapUseCase(requestBootstrapUseCaseImplProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BootstrapModule_ProvideRequestBootstrapUseCaseFactory create(BootstrapModule module,
      Provider<RequestBootstrapUseCaseImpl> requestBootstrapUseCaseImplProvider) {
    return new BootstrapModule_ProvideRequestBootstrapUseCaseFactory(module, requestBootstrapUseCaseImplProvider);
  }

  /**
   * Calls the module directly with an already built implementation and applies the same null
   * check, so no provider is needed.
   */
  public static RequestBootstrapUseCase proxyProvideRequestBootstrapUseCase(BootstrapModule instance,
      RequestBootstrapUseCaseImpl requestBootstrapUseCaseImpl) {
    return Preconditions.checkNotNull(instance.provideRequestBootstrapUseCase(requestBootstrapUseCaseImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
