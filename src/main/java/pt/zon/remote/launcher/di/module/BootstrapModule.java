/*
 * Binds the RequestBootstrapUseCase interface to RequestBootstrapUseCaseImpl by returning the
 * injected object unchanged, scoped so each Activity-scoped component keeps one instance.
 */
package pt.zon.remote.launcher.di.module;

import dagger.Provides;

import pt.zon.remote.base.di.scope.Activity;
import pt.zon.remote.launcher.usecases.bootstrap.RequestBootstrapUseCase;
import pt.zon.remote.launcher.usecases.bootstrap.RequestBootstrapUseCaseImpl;

@dagger.Module
public class BootstrapModule {

    @Provides
    @Activity
    RequestBootstrapUseCase provideRequestBootstrapUseCase(RequestBootstrapUseCaseImpl useCase) {
        return useCase;
    }
}
