/*
 * Dagger members injector for NetworkReceiver. injectMembers draws a ConnectionManager and an
 * AnalyticsManager from their providers and writes each one into the receiver's package-private
 * field. The static helpers let a caller set either field on its own.
 */
package pt.zon.remote.base.utils.receiver;

import dagger.MembersInjector;

import javax.inject.Provider;

import pt.zon.remote.base.utils.manager.AnalyticsManager;
import pt.zon.remote.base.utils.manager.ConnectionManager;

public final class NetworkReceiver_MembersInjector implements MembersInjector<NetworkReceiver> {
  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public NetworkReceiver_MembersInjector(Provider<ConnectionManager> connectionManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.connectionManagerProvider = connectionManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<NetworkReceiver> create(
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new NetworkReceiver_MembersInjector(connectionManagerProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(NetworkReceiver instance) {
    // Connection manager first, then analytics; if the second provider throws, the first field
    // stays set.
    injectConnectionManager(instance, connectionManagerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectConnectionManager(NetworkReceiver instance,
      ConnectionManager connectionManager) {
    // A direct write that relies on sharing the receiver's package.
    instance.connectionManager = connectionManager;
  }

  public static void injectAnalyticsManager(NetworkReceiver instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
