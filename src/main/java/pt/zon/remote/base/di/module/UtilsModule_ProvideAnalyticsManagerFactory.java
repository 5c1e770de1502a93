/*
 * Supplies AnalyticsManager by taking App from appProvider and passing it to
 * UtilsModule.provideAnalyticsManager. Like the other factories in this package, it keeps no
 * instance of its own. Each get() calls the module method, and a null result raises a
 * NullPointerException.
 */
package pt.zon.remote.base.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pt.zon.remote.base.App;
import pt.zon.remote.base.utils.manager.AnalyticsManager;

public final class UtilsModule_ProvideAnalyticsManagerFactory implements Factory<AnalyticsManager> {
  private final UtilsModule module;

  private final Provider<App> appProvider;

  public UtilsModule_ProvideAnalyticsManagerFactory(UtilsModule module,
      Provider<App> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public AnalyticsManager get() {
    return Preconditions.checkNotNull(module.provideAnalyticsManager(appProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UtilsModule_ProvideAnalyticsManagerFactory create(UtilsModule module,
      Provider<App> appProvider) {
    return new UtilsModule_ProvideAnalyticsManagerFactory(module, appProvider);
  }

  /**
   * Static path that takes the App directly instead of through a Provider.
   */
  public static AnalyticsManager proxyProvideAnalyticsManager(UtilsModule instance, App app) {
    return Preconditions.checkNotNull(instance.provideAnalyticsManager(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
