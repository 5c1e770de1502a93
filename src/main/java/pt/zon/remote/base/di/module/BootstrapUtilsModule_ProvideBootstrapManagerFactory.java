/*
 * Supplies BootstrapManager to Dagger by reading a PreferencesManager from
 * preferencesManagerProvider and passing it to BootstrapUtilsModule.provideBootstrapManager. The
 * factory caches nothing: each get() calls the module method again. Any reuse of one instance, as
 * @Singleton declares, has to come from outside this class.
 */
package pt.zon.remote.base.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pt.zon.remote.base.utils.manager.BootstrapManager;
import pt.zon.remote.base.utils.manager.PreferencesManager;

public final class BootstrapUtilsModule_ProvideBootstrapManagerFactory implements Factory<BootstrapManager> {
  private final BootstrapUtilsModule module;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public BootstrapUtilsModule_ProvideBootstrapManagerFactory(BootstrapUtilsModule module,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.module = module;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public BootstrapManager get() {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(module.provideBootstrapManager(preferencesManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BootstrapUtilsModule_ProvideBootstrapManagerFactory create(
      BootstrapUtilsModule module, Provider<PreferencesManager> preferencesManagerProvider) {
    return new BootstrapUtilsModule_ProvideBootstrapManagerFactory(module, preferencesManagerProvider);
  }

  /**
   * Static route that takes a ready PreferencesManager and applies the same non-null rule.
   */
  public static BootstrapManager proxyProvideBootstrapManager(BootstrapUtilsModule instance,
      PreferencesManager preferencesManager) {
    return Preconditions.checkNotNull(instance.provideBootstrapManager(preferencesManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
