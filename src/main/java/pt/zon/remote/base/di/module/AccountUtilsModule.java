/*
 * Supplies the app-wide account manager, account mapper and account repository. Each is marked
 * @Singleton, so the component holding this module builds one of each and shares it. The
 * repository is built on the ApiService and SessionManager, the mapper on the ImageManager, and
 * the manager on the App and PreferencesManager.
 */
package pt.zon.remote.base.di.module;

import dagger.Provides;

import javax.inject.Singleton;

import pt.zon.remote.base.App;
import pt.zon.remote.base.api.service.ApiService;
import pt.zon.remote.base.mapper.AccountMapper;
import pt.zon.remote.base.repository.account.AccountRepository;
import pt.zon.remote.base.repository.account.AccountRepositoryImpl;
import pt.zon.remote.base.utils.manager.AccountManager;
import pt.zon.remote.base.utils.manager.ImageManager;
import pt.zon.remote.base.utils.manager.PreferencesManager;
import pt.zon.remote.base.utils.manager.SessionManager;

@dagger.Module
public class AccountUtilsModule {

  @Provides
  @Singleton
  public AccountManager provideAccountManager(App app, PreferencesManager preferencesManager) {
    return new AccountManager(app, preferencesManager);
  }

  @Provides
  @Singleton
  AccountMapper provideAccountMapper(ImageManager imageManager) {
    return new AccountMapper(imageManager);
  }

  @Provides
  @Singleton
  AccountRepository provideAccountRepository(ApiService apiService, SessionManager sessionManager) {
    return new AccountRepositoryImpl(apiService, sessionManager);
  }
}
