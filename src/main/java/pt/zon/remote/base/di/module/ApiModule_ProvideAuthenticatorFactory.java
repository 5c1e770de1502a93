/*
 * Exposes ApiModule.provideAuthenticator as a Provider. get() resolves the SessionManager provider
 * and passes it to the module, which returns a new re-login Authenticator bound to that
 * SessionManager. create() forwards to the constructor, and the static proxy method calls the
 * module with a SessionManager directly.
 */
package pt.zon.remote.base.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Authenticator;

import pt.zon.remote.base.utils.manager.SessionManager;

public final class ApiModule_ProvideAuthenticatorFactory implements Factory<Authenticator> {
  private final ApiModule module;

  private final Provider<SessionManager> sessionManagerProvider;

  public ApiModule_ProvideAuthenticatorFactory(ApiModule module,
      Provider<SessionManager> sessionManagerProvider) {
    this.module = module;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public Authenticator get() {
    // The SessionManager is resolved at each get(), not at construction, so the returned
    // Authenticator captures whatever instance the provider yields at that moment.
    return Preconditions.checkNotNull(module.provideAuthenticator(sessionManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvideAuthenticatorFactory create(ApiModule module,
      Provider<SessionManager> sessionManagerProvider) {
    return new ApiModule_ProvideAuthenticatorFactory(module, sessionManagerProvider);
  }

  public static Authenticator proxyProvideAuthenticator(ApiModule instance,
      SessionManager sessionManager) {
    return Preconditions.checkNotNull(instance.provideAuthenticator(sessionManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
