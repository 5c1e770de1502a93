/*
 * Produces the RxCallAdapterErrorFactory by handing a ConnectionManager, read from
 * connectionManagerProvider, to ApiModule.provideRxCallAdapterErrorFactory. create() and the
 * constructor only store the module and the provider. The ConnectionManager is requested each time
 * get() runs, and the result is checked to be non-null.
 */
package pt.zon.remote.base.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pt.zon.remote.base.api.adapter.RxCallAdapterErrorFactory;
import pt.zon.remote.base.utils.manager.ConnectionManager;

public final class ApiModule_ProvideRxCallAdapterErrorFactoryFactory implements Factory<RxCallAdapterErrorFactory> {
  private final ApiModule module;

  private final Provider<ConnectionManager> connectionManagerProvider;

  public ApiModule_ProvideRxCallAdapterErrorFactoryFactory(ApiModule module,
      Provider<ConnectionManager> connectionManagerProvider) {
    this.module = module;
    this.connectionManagerProvider = connectionManagerProvider;
  }

  @Override
  public RxCallAdapterErrorFactory get() {
    // A null from the module method raises a NullPointerException here instead of being injected.
    return Preconditions.checkNotNull(module.provideRxCallAdapterErrorFactory(connectionManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvideRxCallAdapterErrorFactoryFactory create(ApiModule module,
      Provider<ConnectionManager> connectionManagerProvider) {
    return new ApiModule_ProvideRxCallAdapterErrorFactoryFactory(module, connectionManagerProvider);
  }

  /**
   * Static path for callers that already have a ConnectionManager; it skips the Provider but keeps
   * the same null check.
   */
  public static RxCallAdapterErrorFactory proxyProvideRxCallAdapterErrorFactory(ApiModule instance,
      ConnectionManager connectionManager) {
    return Preconditions.checkNotNull(instance.provideRxCallAdapterErrorFactory(connectionManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
