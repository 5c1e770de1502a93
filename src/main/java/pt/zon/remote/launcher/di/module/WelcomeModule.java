/*
 * Provides the welcome request use case that LoginModule's presenter needs.
 */
package pt.zon.remote.launcher.di.module;

import dagger.Provides;

import pt.zon.remote.base.di.scope.Activity;
import pt.zon.remote.base.mapper.WelcomeMapper;
import pt.zon.remote.base.repository.welcome.WelcomeRepository;
import pt.zon.remote.base.utils.manager.ErrorManager;
import pt.zon.remote.launcher.usecases.welcome.RequestWelcomeUseCase;
import pt.zon.remote.launcher.usecases.welcome.RequestWelcomeUseCaseImpl;

@dagger.Module
public class WelcomeModule {

    /**
     * Builds a RequestWelcomeUseCaseImpl from a WelcomeMapper, WelcomeRepository and ErrorManager,
     * once per Activity-scoped component.
     */
    @Provides
    @Activity
    RequestWelcomeUseCase provideRequestWelcomeUseCase(
            WelcomeMapper welcomeMapper,
            WelcomeRepository welcomeRepository,
            ErrorManager errorManager
    ) {
        return new RequestWelcomeUseCaseImpl(welcomeMapper, welcomeRepository, errorManager);
    }
}
