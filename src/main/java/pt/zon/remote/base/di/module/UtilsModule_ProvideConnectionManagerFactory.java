/*
 * Builds a ConnectionManager for Dagger from an App, a ConnectionObserverBus and a
 * NetworkReceiver. These are pulled from providers only when get() runs, then passed to
 * UtilsModule.provideConnectionManager. The static proxy takes the three values already resolved.
 * Both paths turn a null result into a NullPointerException carrying the message shown.
 */
package pt.zon.remote.base.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pt.zon.remote.base.App;
import pt.zon.remote.base.utils.bus.ConnectionObserverBus;
import pt.zon.remote.base.utils.manager.ConnectionManager;
import pt.zon.remote.base.utils.receiver.NetworkReceiver;

public final class UtilsModule_ProvideConnectionManagerFactory implements Factory<ConnectionManager> {
  private final UtilsModule module;

  /**
   * Providers are held rather than values, so nothing is resolved at construction and each
   * dependency is requested again on every get().
   */
  private final Provider<App> appProvider;

  private final Provider<ConnectionObserverBus> connectionObserverBusProvider;

  private final Provider<NetworkReceiver> networkReceiverProvider;

  public UtilsModule_ProvideConnectionManagerFactory(UtilsModule module,
      Provider<App> appProvider,
      Provider<ConnectionObserverBus> connectionObserverBusProvider,
      Provider<NetworkReceiver> networkReceiverProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.connectionObserverBusProvider = connectionObserverBusProvider;
    this.networkReceiverProvider = networkReceiverProvider;
  }

  @Override
  public ConnectionManager get() {
    // Arguments are evaluated left to right, so the App is fetched first and the NetworkReceiver
    // last. If any provider throws, provideConnectionManager is never reached.
    return Preconditions.checkNotNull(module.provideConnectionManager(appProvider.get(), connectionObserverBusProvider.get(), networkReceiverProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does no checks on its arguments; a null module or provider only fails later, when get()
   * dereferences it.
   */
  public static UtilsModule_ProvideConnectionManagerFactory create(UtilsModule module,
      Provider<App> appProvider, Provider<ConnectionObserverBus> connectionObserverBusProvider,
      Provider<NetworkReceiver> networkReceiverProvider) {
    return new UtilsModule_ProvideConnectionManagerFactory(module, appProvider, connectionObserverBusProvider, networkReceiverProvider);
  }

  public static ConnectionManager proxyProvideConnectionManager(UtilsModule instance, App app,
      ConnectionObserverBus connectionObserverBus, NetworkReceiver networkReceiver) {
    return Preconditions.checkNotNull(instance.provideConnectionManager(app, connectionObserverBus, networkReceiver), "Cannot return null from a non-@Nullable @Provides method");
  }
}
