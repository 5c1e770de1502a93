/*
 * Turns DeviceUtilsModule's mapper method into a Provider. get() fetches an image manager from its
 * provider, hands it to the module and returns the DeviceMapper, refusing null. The static proxy
 * performs the same call for a caller that already holds an image manager.
 */
package pt.zon.remote.device.di.module.utils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pt.zon.remote.base.mapper.DeviceMapper;
import pt.zon.remote.base.utils.manager.ImageManager;

public final class DeviceUtilsModule_ProvideDevicepairingMapperFactory implements Factory<DeviceMapper> {
  private final DeviceUtilsModule module;

  private final Provider<ImageManager> imageManagerProvider;

  public DeviceUtilsModule_ProvideDevicepairingMapperFactory(
      DeviceUtilsModule module, Provider<ImageManager> imageManagerProvider) {
    this.module = module;
    this.imageManagerProvider = imageManagerProvider;
  }

  @Override
  public DeviceMapper get() {
    // Nothing here caches, so every call builds a new mapper. checkNotNull throws
    // NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideDevicepairingMapper(imageManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DeviceUtilsModule_ProvideDevicepairingMapperFactory create(
      DeviceUtilsModule module, Provider<ImageManager> imageManagerProvider) {
    return new DeviceUtilsModule_ProvideDevicepairingMapperFactory(module, imageManagerProvider);
  }

  /** Proxies {@link DeviceUtilsModule#provideDevicepairingMapper(ImageManager)}. */
  public static DeviceMapper proxyProvideDevicepairingMapper(
      DeviceUtilsModule instance, ImageManager imageManager) {
    return Preconditions.checkNotNull(
        instance.provideDevicepairingMapper(imageManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
