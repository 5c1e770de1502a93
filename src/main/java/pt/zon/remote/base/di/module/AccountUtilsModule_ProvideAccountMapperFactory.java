/*
 * Exposes AccountUtilsModule.provideAccountMapper as a Provider. get() asks the ImageManager
 * provider for its current value and passes it to the module, which returns a new AccountMapper
 * each time. create() only calls the constructor, and proxyProvideAccountMapper bypasses the
 * provider when an ImageManager is already available.
 */
package pt.zon.remote.base.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pt.zon.remote.base.mapper.AccountMapper;
import pt.zon.remote.base.utils.manager.ImageManager;

public final class AccountUtilsModule_ProvideAccountMapperFactory implements Factory<AccountMapper> {
  private final AccountUtilsModule module;

  private final Provider<ImageManager> imageManagerProvider;

  public AccountUtilsModule_ProvideAccountMapperFactory(AccountUtilsModule module,
      Provider<ImageManager> imageManagerProvider) {
    this.module = module;
    this.imageManagerProvider = imageManagerProvider;
  }

  @Override
  public AccountMapper get() {
    // A null result is turned into an exception with this message rather than being returned.
    return Preconditions.checkNotNull(module.provideAccountMapper(imageManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AccountUtilsModule_ProvideAccountMapperFactory create(AccountUtilsModule module,
      Provider<ImageManager> imageManagerProvider) {
    return new AccountUtilsModule_ProvideAccountMapperFactory(module, imageManagerProvider);
  }

  public static AccountMapper proxyProvideAccountMapper(AccountUtilsModule instance,
      ImageManager imageManager) {
    return Preconditions.checkNotNull(instance.provideAccountMapper(imageManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
