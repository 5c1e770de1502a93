/*
 * Exposes AccountUtilsModule.provideAccountManager as a Provider. The constructor and create()
 * only keep the module and the App and PreferencesManager providers. Each get() resolves both
 * providers and calls the module method, which constructs a new AccountManager. The static proxy
 * method calls the same module method with arguments already in hand.
 */
package pt.zon.remote.base.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pt.zon.remote.base.App;
import pt.zon.remote.base.utils.manager.AccountManager;
import pt.zon.remote.base.utils.manager.PreferencesManager;

public final class AccountUtilsModule_ProvideAccountManagerFactory implements Factory<AccountManager> {
  private final AccountUtilsModule module;

  private final Provider<App> appProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public AccountUtilsModule_ProvideAccountManagerFactory(AccountUtilsModule module,
      Provider<App> appProvider, Provider<PreferencesManager> preferencesManagerProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public AccountManager get() {
    // A null from the module method throws here with the message shown, so callers of get() never
    // receive null; App is resolved before PreferencesManager.
    return Preconditions.checkNotNull(module.provideAccountManager(appProvider.get(), preferencesManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AccountUtilsModule_ProvideAccountManagerFactory create(AccountUtilsModule module,
      Provider<App> appProvider, Provider<PreferencesManager> preferencesManagerProvider) {
    return new AccountUtilsModule_ProvideAccountManagerFactory(module, appProvider, preferencesManagerProvider);
  }

  public static AccountManager proxyProvideAccountManager(AccountUtilsModule instance, App app,
      PreferencesManager preferencesManager) {
    return Preconditions.checkNotNull(instance.provideAccountManager(app, preferencesManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
