/*
 * Supplies an ErrorManager to Dagger by fetching a StringManager from its provider on each get()
 * and passing it to UtilsModule.provideErrorManager. The static proxy accepts a StringManager
 * directly. Either way, a null result throws a NullPointerException with the message given.
 */
package pt.zon.remote.base.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pt.zon.remote.base.utils.manager.ErrorManager;
import pt.zon.remote.base.utils.manager.StringManager;

public final class UtilsModule_ProvideErrorManagerFactory implements Factory<ErrorManager> {
  private final UtilsModule module;

  private final Provider<StringManager> stringManagerProvider;

  public UtilsModule_ProvideErrorManagerFactory(UtilsModule module,
      Provider<StringManager> stringManagerProvider) {
    this.module = module;
    this.stringManagerProvider = stringManagerProvider;
  }

  @Override
  public ErrorManager get() {
    // Because the StringManager is requested inside get(), any failure in obtaining it surfaces
    // from this call, before provideErrorManager is invoked.
    return Preconditions.checkNotNull(module.provideErrorManager(stringManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UtilsModule_ProvideErrorManagerFactory create(UtilsModule module,
      Provider<StringManager> stringManagerProvider) {
    return new UtilsModule_ProvideErrorManagerFactory(module, stringManagerProvider);
  }

  public static ErrorManager proxyProvideErrorManager(UtilsModule instance,
      StringManager stringManager) {
    return Preconditions.checkNotNull(instance.provideErrorManager(stringManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
