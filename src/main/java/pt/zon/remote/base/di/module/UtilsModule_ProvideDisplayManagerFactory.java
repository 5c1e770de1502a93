/*
 * Produces a DisplayManager for Dagger from the App. get() pulls the App from its provider and
 * passes it to UtilsModule.provideDisplayManager, while the static proxy accepts the App directly.
 * A null return is turned into a NullPointerException.
 */
package pt.zon.remote.base.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pt.zon.remote.base.App;
import pt.zon.remote.base.utils.manager.DisplayManager;

public final class UtilsModule_ProvideDisplayManagerFactory implements Factory<DisplayManager> {
  private final UtilsModule module;

  private final Provider<App> appProvider;

  public UtilsModule_ProvideDisplayManagerFactory(UtilsModule module, Provider<App> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public DisplayManager get() {
    // Each get() requests the App again and calls the module again; any reuse of instances is left
    // to the module or the component.
    return Preconditions.checkNotNull(module.provideDisplayManager(appProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UtilsModule_ProvideDisplayManagerFactory create(UtilsModule module,
      Provider<App> appProvider) {
    return new UtilsModule_ProvideDisplayManagerFactory(module, appProvider);
  }

  public static DisplayManager proxyProvideDisplayManager(UtilsModule instance, App app) {
    return Preconditions.checkNotNull(instance.provideDisplayManager(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
