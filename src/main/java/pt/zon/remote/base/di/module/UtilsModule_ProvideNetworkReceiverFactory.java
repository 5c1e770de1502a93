/*
 * Hands Dagger a NetworkReceiver by calling UtilsModule.provideNetworkReceiver, either from get()
 * on a factory instance or from the static proxy given a module. A null return is turned into a
 * NullPointerException.
 */
package pt.zon.remote.base.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pt.zon.remote.base.utils.receiver.NetworkReceiver;

public final class UtilsModule_ProvideNetworkReceiverFactory implements Factory<NetworkReceiver> {
  private final UtilsModule module;

  public UtilsModule_ProvideNetworkReceiverFactory(UtilsModule module) {
    this.module = module;
  }

  @Override
  public NetworkReceiver get() {
    // The factory keeps no instance, so repeated get() calls each reach the module.
    return Preconditions.checkNotNull(module.provideNetworkReceiver(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UtilsModule_ProvideNetworkReceiverFactory create(UtilsModule module) {
    return new UtilsModule_ProvideNetworkReceiverFactory(module);
  }

  public static NetworkReceiver proxyProvideNetworkReceiver(UtilsModule instance) {
    return Preconditions.checkNotNull(instance.provideNetworkReceiver(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
