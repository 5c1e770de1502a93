/*
 * Dagger factory that returns the App held by AppModule, with a null check, through either get or
 * the static proxy.
 */
package pt.zon.remote.base.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pt.zon.remote.base.App;

/**
 * Backs AppModule.provideApp: always the App instance the module was built with.
 */
public final class AppModule_ProvideAppFactory implements Factory<App> {
  private final AppModule module;

  public AppModule_ProvideAppFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public App get() {
    // A null App throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideApp(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideAppFactory create(AppModule module) {
    // Each call wraps the same module, so every factory returns the same App.
    return new AppModule_ProvideAppFactory(module);
  }

  public static App proxyProvideApp(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideApp(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
