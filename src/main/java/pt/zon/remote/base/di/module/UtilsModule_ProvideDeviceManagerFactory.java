/*
 * Produces a DeviceManager for Dagger from the App. get() pulls the App from its provider on each
 * call and passes it to UtilsModule.provideDeviceManager. The static proxy does the same with an
 * App passed in directly. A null return from the module becomes a NullPointerException.
 */
package pt.zon.remote.base.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pt.zon.remote.base.App;
import pt.zon.remote.base.utils.manager.DeviceManager;

public final class UtilsModule_ProvideDeviceManagerFactory implements Factory<DeviceManager> {
  private final UtilsModule module;

  private final Provider<App> appProvider;

  public UtilsModule_ProvideDeviceManagerFactory(UtilsModule module, Provider<App> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public DeviceManager get() {
    // The App is resolved before the module is called, so a failing App provider stops the call
    // before provideDeviceManager runs.
    return Preconditions.checkNotNull(module.provideDeviceManager(appProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UtilsModule_ProvideDeviceManagerFactory create(UtilsModule module,
      Provider<App> appProvider) {
    return new UtilsModule_ProvideDeviceManagerFactory(module, appProvider);
  }

  public static DeviceManager proxyProvideDeviceManager(UtilsModule instance, App app) {
    return Preconditions.checkNotNull(instance.provideDeviceManager(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
