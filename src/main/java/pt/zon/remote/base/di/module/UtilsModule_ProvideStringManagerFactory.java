/*
 * Produces a StringManager for Dagger from the App. get() pulls the App from its provider and
 * passes it to UtilsModule.provideStringManager. The static proxy does the same with an App given
 * directly. A null return from the module becomes a NullPointerException.
 */
package pt.zon.remote.base.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pt.zon.remote.base.App;
import pt.zon.remote.base.utils.manager.StringManager;

public final class UtilsModule_ProvideStringManagerFactory implements Factory<StringManager> {
  private final UtilsModule module;

  private final Provider<App> appProvider;

  public UtilsModule_ProvideStringManagerFactory(UtilsModule module, Provider<App> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public StringManager get() {
    // A failure in the App provider surfaces here before provideStringManager is reached.
    return Preconditions.checkNotNull(module.provideStringManager(appProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UtilsModule_ProvideStringManagerFactory create(UtilsModule module,
      Provider<App> appProvider) {
    return new UtilsModule_ProvideStringManagerFactory(module, appProvider);
  }

  public static StringManager proxyProvideStringManager(UtilsModule instance, App app) {
    return Preconditions.checkNotNull(instance.provideStringManager(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
