/*
 * Provides the splash presenter and includes the account and bootstrap modules, whose use cases it
 * needs.
 */
package pt.zon.remote.launcher.di.module;

import dagger.Provides;

import pt.zon.remote.base.di.module.AccountModule;
import pt.zon.remote.base.di.scope.Activity;
import pt.zon.remote.base.usecases.common.account.RequestAccountUseCase;
import pt.zon.remote.launcher.presenter.splash.SplashPresenter;
import pt.zon.remote.launcher.presenter.splash.SplashPresenterImpl;
import pt.zon.remote.launcher.usecases.bootstrap.RequestBootstrapUseCase;

@dagger.Module(
        includes = {AccountModule.class, BootstrapModule.class}
)
public class SplashModule {

    // Scoped to Activity, so DaggerSplashComponent caches the result and every inject on one
    // component shares the presenter.
    @Provides
    @Activity
    SplashPresenter provideSplashPresenter(
            RequestAccountUseCase requestAccountUseCase,
            RequestBootstrapUseCase requestBootstrapUseCase
    ) {
        return new SplashPresenterImpl(requestAccountUseCase, requestBootstrapUseCase);
    }
}
