/*
 * Turns LauncherUtilsModule's method into a Factory that stores the module and a CallManager
 * provider. Each get requests a CallManager and builds a new navigation manager from it, caching
 * nothing.
 */
package pt.zon.remote.launcher.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pt.zon.remote.base.utils.manager.CallManager;
import pt.zon.remote.launcher.utils.LauncherNavigationManager;

public final class LauncherUtilsModule_ProvideLauncherNavigationManagerFactory implements Factory<LauncherNavigationManager> {
  private final LauncherUtilsModule module;

  private final Provider<CallManager> callManagerProvider;

  public LauncherUtilsModule_ProvideLauncherNavigationManagerFactory(LauncherUtilsModule module,
      Provider<CallManager> callManagerProvider) {
    this.module = module;
    this.callManagerProvider = callManagerProvider;
  }

  /**
   * If the module returns null, it throws NullPointerException rather than handing null to the
   * caller.
   */
  @Override
  public LauncherNavigationManager get() {
    return Preconditions.checkNotNull(module.provideLauncherNavigationManager(callManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LauncherUtilsModule_ProvideLauncherNavigationManagerFactory create(
      LauncherUtilsModule module, Provider<CallManager> callManagerProvider) {
    return new LauncherUtilsModule_ProvideLauncherNavigationManagerFactory(module, callManagerProvider);
  }

  /**
   * Same construction and null check as get, but it takes a ready CallManager instead of a
   * provider.
   */
  public static LauncherNavigationManager proxyProvideLauncherNavigationManager(
      LauncherUtilsModule instance, CallManager callManager) {
    return Preconditions.checkNotNull(instance.provideLauncherNavigationManager(callManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
