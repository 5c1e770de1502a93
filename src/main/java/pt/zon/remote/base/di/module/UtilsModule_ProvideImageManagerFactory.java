/*
 * Supplies an ImageManager to Dagger by resolving a SessionManager from its provider on each get()
 * and passing it to UtilsModule.provideImageManager. The static proxy takes a SessionManager
 * already resolved. A null return from the module is rejected with a NullPointerException.
 */
package pt.zon.remote.base.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pt.zon.remote.base.utils.manager.ImageManager;
import pt.zon.remote.base.utils.manager.SessionManager;

public final class UtilsModule_ProvideImageManagerFactory implements Factory<ImageManager> {
  private final UtilsModule module;

  private final Provider<SessionManager> sessionManagerProvider;

  public UtilsModule_ProvideImageManagerFactory(UtilsModule module,
      Provider<SessionManager> sessionManagerProvider) {
    this.module = module;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public ImageManager get() {
    // The SessionManager is fetched first, so any cost or failure in producing it is paid here,
    // before provideImageManager runs.
    return Preconditions.checkNotNull(module.provideImageManager(sessionManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UtilsModule_ProvideImageManagerFactory create(UtilsModule module,
      Provider<SessionManager> sessionManagerProvider) {
    return new UtilsModule_ProvideImageManagerFactory(module, sessionManagerProvider);
  }

  public static ImageManager proxyProvideImageManager(UtilsModule instance,
      SessionManager sessionManager) {
    return Preconditions.checkNotNull(instance.provideImageManager(sessionManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
