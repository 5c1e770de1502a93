/*
 * Supplies a NavigationManager to Dagger by resolving a CallManager through its provider on each
 * get() and handing it to UtilsModule.provideNavigationManager. The static proxy accepts a
 * CallManager directly. Both paths reject a null result with a NullPointerException.
 */
package pt.zon.remote.base.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pt.zon.remote.base.utils.manager.CallManager;
import pt.zon.remote.base.utils.manager.NavigationManager;

public final class UtilsModule_ProvideNavigationManagerFactory implements Factory<NavigationManager> {
  private final UtilsModule module;

  private final Provider<CallManager> callManagerProvider;

  public UtilsModule_ProvideNavigationManagerFactory(UtilsModule module,
      Provider<CallManager> callManagerProvider) {
    this.module = module;
    this.callManagerProvider = callManagerProvider;
  }

  @Override
  public NavigationManager get() {
    // The CallManager is requested before the module runs, so an exception from its provider means
    // provideNavigationManager is never called; nothing is cached between calls.
    return Preconditions.checkNotNull(module.provideNavigationManager(callManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UtilsModule_ProvideNavigationManagerFactory create(UtilsModule module,
      Provider<CallManager> callManagerProvider) {
    return new UtilsModule_ProvideNavigationManagerFactory(module, callManagerProvider);
  }

  public static NavigationManager proxyProvideNavigationManager(UtilsModule instance,
      CallManager callManager) {
    return Preconditions.checkNotNull(instance.provideNavigationManager(callManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
