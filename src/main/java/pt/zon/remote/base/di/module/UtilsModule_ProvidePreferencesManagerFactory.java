/*
 * Builds a PreferencesManager for Dagger from the App and a Gson instance. get() resolves both
 * from providers and passes them to UtilsModule.providePreferencesManager. The static proxy takes
 * both values directly. A null result from the module becomes a NullPointerException with the
 * message shown.
 */
package pt.zon.remote.base.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pt.zon.remote.base.App;
import pt.zon.remote.base.utils.manager.PreferencesManager;

public final class UtilsModule_ProvidePreferencesManagerFactory implements Factory<PreferencesManager> {
  private final UtilsModule module;

  private final Provider<App> appProvider;

  /**
   * Like the App, the Gson is held as a Provider and resolved only inside get().
   */
  private final Provider<Gson> gsonProvider;

  public UtilsModule_ProvidePreferencesManagerFactory(UtilsModule module, Provider<App> appProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PreferencesManager get() {
    // The App is fetched before the Gson; an exception from either provider stops the call before
    // providePreferencesManager runs.
    return Preconditions.checkNotNull(module.providePreferencesManager(appProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UtilsModule_ProvidePreferencesManagerFactory create(UtilsModule module,
      Provider<App> appProvider, Provider<Gson> gsonProvider) {
    return new UtilsModule_ProvidePreferencesManagerFactory(module, appProvider, gsonProvider);
  }

  public static PreferencesManager proxyProvidePreferencesManager(UtilsModule instance, App app,
      Gson gson) {
    return Preconditions.checkNotNull(instance.providePreferencesManager(app, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
