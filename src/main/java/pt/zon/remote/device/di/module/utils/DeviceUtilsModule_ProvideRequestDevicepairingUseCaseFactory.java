/*
 * Supplies RequestDeviceUseCase through DeviceUtilsModule's use-case method, gathering its three
 * inputs from providers: the mapper, the repository and the error manager. The mapper and
 * repository are themselves bound in DeviceUtilsModule. Resolving them can therefore require an
 * image manager, an API service and a session manager as well.
 */
package pt.zon.remote.device.di.module.utils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pt.zon.remote.base.mapper.DeviceMapper;
import pt.zon.remote.base.repository.device.DeviceRepository;
import pt.zon.remote.base.utils.manager.ErrorManager;
import pt.zon.remote.device.usecases.device.RequestDeviceUseCase;

public final class DeviceUtilsModule_ProvideRequestDevicepairingUseCaseFactory
    implements Factory<RequestDeviceUseCase> {
  private final DeviceUtilsModule module;

  private final Provider<DeviceMapper> mapperProvider;

  private final Provider<DeviceRepository> repositoryProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  public DeviceUtilsModule_ProvideRequestDevicepairingUseCaseFactory(
      DeviceUtilsModule module,
      Provider<DeviceMapper> mapperProvider,
      Provider<DeviceRepository> repositoryProvider,
      Provider<ErrorManager> errorManagerProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorManagerProvider = errorManagerProvider;
  }

  @Override
  public RequestDeviceUseCase get() {
    // Providers are read in argument order, mapper first. Every call returns a separate use case
    // built by the module. A null return throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideRequestDevicepairingUseCase(
            mapperProvider.get(), repositoryProvider.get(), errorManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DeviceUtilsModule_ProvideRequestDevicepairingUseCaseFactory create(
      DeviceUtilsModule module,
      Provider<DeviceMapper> mapperProvider,
      Provider<DeviceRepository> repositoryProvider,
      Provider<ErrorManager> errorManagerProvider) {
    return new DeviceUtilsModule_ProvideRequestDevicepairingUseCaseFactory(
        module, mapperProvider, repositoryProvider, errorManagerProvider);
  }

  /**
   * Proxies {@link DeviceUtilsModule#provideRequestDevicepairingUseCase(DeviceMapper,
   * DeviceRepository, ErrorManager)}.
   */
  public static RequestDeviceUseCase proxyProvideRequestDevicepairingUseCase(
      DeviceUtilsModule instance,
      DeviceMapper mapper,
      DeviceRepository repository,
      ErrorManager errorManager) {
    // Same construction and null check as get(), for callers that already hold the mapper,
    // repository and error manager.
    return Preconditions.checkNotNull(
        instance.provideRequestDevicepairingUseCase(mapper, repository, errorManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
