/*
 * Assembles a SessionManager for Dagger from four dependencies: an AccountManager, a
 * BootstrapManager, a DeviceManager and a PreferencesManager. get() resolves each from its
 * provider in that order and passes all four to UtilsModule.provideSessionManager. The static
 * proxy takes them already resolved. A null result from the module is turned into a
 * NullPointerException.
 */
package pt.zon.remote.base.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pt.zon.remote.base.utils.manager.AccountManager;
import pt.zon.remote.base.utils.manager.BootstrapManager;
import pt.zon.remote.base.utils.manager.DeviceManager;
import pt.zon.remote.base.utils.manager.PreferencesManager;
import pt.zon.remote.base.utils.manager.SessionManager;

public final class UtilsModule_ProvideSessionManagerFactory implements Factory<SessionManager> {
  private final UtilsModule module;

  /**
   * Each dependency is kept as a Provider, so nothing is resolved at construction and the factory
   * can be built before the objects it needs are obtained.
   */
  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<BootstrapManager> bootstrapManagerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public UtilsModule_ProvideSessionManagerFactory(UtilsModule module,
      Provider<AccountManager> accountManagerProvider,
      Provider<BootstrapManager> bootstrapManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.module = module;
    this.accountManagerProvider = accountManagerProvider;
    this.bootstrapManagerProvider = bootstrapManagerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public SessionManager get() {
    // Arguments are evaluated left to right. For example, if the DeviceManager provider throws,
    // the AccountManager and BootstrapManager have already been fetched, but the
    // PreferencesManager is never requested and provideSessionManager is never called.
    return Preconditions.checkNotNull(module.provideSessionManager(accountManagerProvider.get(), bootstrapManagerProvider.get(), deviceManagerProvider.get(), preferencesManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does no validation; a null module or provider only fails when get() dereferences it.
   */
  public static UtilsModule_ProvideSessionManagerFactory create(UtilsModule module,
      Provider<AccountManager> accountManagerProvider,
      Provider<BootstrapManager> bootstrapManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new UtilsModule_ProvideSessionManagerFactory(module, accountManagerProvider, bootstrapManagerProvider, deviceManagerProvider, preferencesManagerProvider);
  }

  public static SessionManager proxyProvideSessionManager(UtilsModule instance,
      AccountManager accountManager, BootstrapManager bootstrapManager,
      DeviceManager deviceManager, PreferencesManager preferencesManager) {
    return Preconditions.checkNotNull(instance.provideSessionManager(accountManager, bootstrapManager, deviceManager, preferencesManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
