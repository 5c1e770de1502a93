/*
 * Creates RequestDeviceUseCaseImpl instances from three providers. The constructor or the static
 * create method stores the providers, and each get call asks every provider for a value and passes
 * the mapper, repository and error manager to the use case constructor in that order. Nothing is
 * cached here, so every get returns a new use case.
 */
package pt.zon.remote.device.usecases.device;

import dagger.internal.Factory;

import javax.inject.Provider;

import pt.zon.remote.base.mapper.DeviceMapper;
import pt.zon.remote.base.repository.device.DeviceRepository;
import pt.zon.remote.base.utils.manager.ErrorManager;

public final class RequestDeviceUseCaseImpl_Factory implements Factory<RequestDeviceUseCaseImpl> {
  private final Provider<DeviceMapper> mapperProvider;

  private final Provider<DeviceRepository> repositoryProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  public RequestDeviceUseCaseImpl_Factory(
      Provider<DeviceMapper> mapperProvider,
      Provider<DeviceRepository> repositoryProvider,
      Provider<ErrorManager> errorManagerProvider) {
    this.mapperProvider = mapperProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorManagerProvider = errorManagerProvider;
  }

  /**
   * Argument order follows the constructor's parameters; because the three types differ, a swapped
   * order would not compile.
   */
  @Override
  public RequestDeviceUseCaseImpl get() {
    return new RequestDeviceUseCaseImpl(
        mapperProvider.get(), repositoryProvider.get(), errorManagerProvider.get());
  }

  public static RequestDeviceUseCaseImpl_Factory create(
      Provider<DeviceMapper> mapperProvider,
      Provider<DeviceRepository> repositoryProvider,
      Provider<ErrorManager> errorManagerProvider) {
    return new RequestDeviceUseCaseImpl_Factory(
        mapperProvider, repositoryProvider, errorManagerProvider);
  }
}
