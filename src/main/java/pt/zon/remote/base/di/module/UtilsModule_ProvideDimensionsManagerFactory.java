/*
 * Creates a DimensionsManager for Dagger from two dependencies, the App and a DisplayManager. Both
 * are resolved through providers at get() time and handed to UtilsModule.provideDimensionsManager.
 * The static proxy skips the providers and takes both values directly. Either path rejects a null
 * result with a NullPointerException.
 */
package pt.zon.remote.base.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pt.zon.remote.base.App;
import pt.zon.remote.base.utils.manager.DimensionsManager;
import pt.zon.remote.base.utils.manager.DisplayManager;

public final class UtilsModule_ProvideDimensionsManagerFactory implements Factory<DimensionsManager> {
  private final UtilsModule module;

  private final Provider<App> appProvider;

  /**
   * Held as a Provider, so the DisplayManager is not obtained until get() needs it.
   */
  private final Provider<DisplayManager> displayManagerProvider;

  public UtilsModule_ProvideDimensionsManagerFactory(UtilsModule module, Provider<App> appProvider,
      Provider<DisplayManager> displayManagerProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.displayManagerProvider = displayManagerProvider;
  }

  @Override
  public DimensionsManager get() {
    // The App is requested before the DisplayManager. An exception from either provider aborts
    // before the module runs, and nothing is cached between calls.
    return Preconditions.checkNotNull(module.provideDimensionsManager(appProvider.get(), displayManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UtilsModule_ProvideDimensionsManagerFactory create(UtilsModule module,
      Provider<App> appProvider, Provider<DisplayManager> displayManagerProvider) {
    return new UtilsModule_ProvideDimensionsManagerFactory(module, appProvider, displayManagerProvider);
  }

  public static DimensionsManager proxyProvideDimensionsManager(UtilsModule instance, App app,
      DisplayManager displayManager) {
    return Preconditions.checkNotNull(instance.provideDimensionsManager(app, displayManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
