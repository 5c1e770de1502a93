/*
 * Builds a RequestWelcomeUseCase for dependency injection. It takes a mapper, a repository and an
 * error manager from their providers and hands them to WelcomeModule.provideRequestWelcomeUseCase.
 * The instance path runs through get(), and the static proxy method does the same work for callers
 * that already hold the three objects.
 */
package pt.zon.remote.launcher.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pt.zon.remote.base.mapper.WelcomeMapper;
import pt.zon.remote.base.repository.welcome.WelcomeRepository;
import pt.zon.remote.base.utils.manager.ErrorManager;
import pt.zon.remote.launcher.usecases.welcome.RequestWelcomeUseCase;

public final class WelcomeModule_ProvideRequestWelcomeUseCaseFactory implements Factory<RequestWelcomeUseCase> {
  private final WelcomeModule module;

  private final Provider<WelcomeMapper> mapperProvider;

  private final Provider<WelcomeRepository> repositoryProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  public WelcomeModule_ProvideRequestWelcomeUseCaseFactory(WelcomeModule module,
      Provider<WelcomeMapper> mapperProvider, Provider<WelcomeRepository> repositoryProvider,
      Provider<ErrorManager> errorManagerProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorManagerProvider = errorManagerProvider;
  }

  @Override
  public RequestWelcomeUseCase get() {
    // Each call reads every provider again and calls the module method again, so nothing is cached
    // here. Any reuse of instances comes from the providers themselves. A null result from the
    // module throws a NullPointerException carrying the given message.
    return Preconditions.checkNotNull(
        module.provideRequestWelcomeUseCase(mapperProvider.get(), repositoryProvider.get(), errorManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WelcomeModule_ProvideRequestWelcomeUseCaseFactory create(WelcomeModule module,
      Provider<WelcomeMapper> mapperProvider, Provider<WelcomeRepository> repositoryProvider,
      Provider<ErrorManager> errorManagerProvider) {
    return new WelcomeModule_ProvideRequestWelcomeUseCaseFactory(module, mapperProvider, repositoryProvider, errorManagerProvider);
  }

  /**
   * Works like get() but takes the objects directly rather than providers. The null check is the
   * same, so a module that returns null fails at once and not later at the point of use.
   */
  public static RequestWelcomeUseCase proxyProvideRequestWelcomeUseCase(WelcomeModule instance,
      WelcomeMapper mapper, WelcomeRepository repository, ErrorManager errorManager) {
    return Preconditions.checkNotNull(
        instance.provideRequestWelcomeUseCase(mapper, repository, errorManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
