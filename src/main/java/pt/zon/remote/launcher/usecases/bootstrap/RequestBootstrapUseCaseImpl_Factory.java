/*
 * Builds RequestBootstrapUseCaseImpl instances from three providers for Dagger's dependency graph.
 * The providers are stored at construction and queried only inside get. As a result, every get
 * call constructs a new use case from whatever each provider returns at that moment. create is a
 * static shortcut for the constructor.
 */
package pt.zon.remote.launcher.usecases.bootstrap;

import dagger.internal.Factory;

import javax.inject.Provider;

import pt.zon.remote.base.mapper.BootstrapMapper;
import pt.zon.remote.base.repository.bootstrap.BootstrapRepository;
import pt.zon.remote.base.utils.manager.ErrorManager;

public final class RequestBootstrapUseCaseImpl_Factory implements Factory<RequestBootstrapUseCaseImpl> {
  private final Provider<BootstrapMapper> mapperProvider;

  private final Provider<BootstrapRepository> repositoryProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  public RequestBootstrapUseCaseImpl_Factory(Provider<BootstrapMapper> mapperProvider,
      Provider<BootstrapRepository> repositoryProvider,
      Provider<ErrorManager> errorManagerProvider) {
    this.mapperProvider = mapperProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorManagerProvider = errorManagerProvider;
  }

  @Override
  public RequestBootstrapUseCaseImpl get() {
    // Provider values must be passed in the use case constructor's order: mapper, repository, then
    // error manager.
    return new RequestBootstrapUseCaseImpl(mapperProvider.get(), repositoryProvider.get(), errorManagerProvider.get());
  }

  public static RequestBootstrapUseCaseImpl_Factory create(
      Provider<BootstrapMapper> mapperProvider,
      Provider<BootstrapRepository> repositoryProvider,
      Provider<ErrorManager> errorManagerProvider) {
    return new RequestBootstrapUseCaseImpl_Factory(mapperProvider, repositoryProvider, errorManagerProvider);
  }
}
