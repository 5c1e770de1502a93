/*
 * Dagger members injector for App: injectMembers takes a ConnectionManager from the provider on
 * each call and writes it into the package-private field through the static helper.
 */
package pt.zon.remote.base;

import dagger.MembersInjector;

import javax.inject.Provider;

import pt.zon.remote.base.utils.manager.ConnectionManager;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<ConnectionManager> connectionManagerProvider;

  public App_MembersInjector(Provider<ConnectionManager> connectionManagerProvider) {
    this.connectionManagerProvider = connectionManagerProvider;
  }

  public static MembersInjector<App> create(Provider<ConnectionManager> connectionManagerProvider) {
    return new App_MembersInjector(connectionManagerProvider);
  }

  @Override
  public void injectMembers(App instance) {
    injectConnectionManager(instance, connectionManagerProvider.get());
  }

  public static void injectConnectionManager(App instance, ConnectionManager connectionManager) {
    // A direct field write, which works because this class shares App's package.
    instance.connectionManager = connectionManager;
  }
}
