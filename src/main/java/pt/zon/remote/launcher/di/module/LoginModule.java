/*
 * Provides the login presenter and includes the account, bootstrap, launcher-utilities and welcome
 * modules, so any component using LoginModule also gets their bindings.
 */
package pt.zon.remote.launcher.di.module;

import dagger.Provides;

import pt.zon.remote.base.di.module.AccountModule;
import pt.zon.remote.base.di.scope.Activity;
import pt.zon.remote.base.usecases.common.account.RequestAccountUseCase;
import pt.zon.remote.base.utils.manager.SessionManager;
import pt.zon.remote.launcher.presenter.login.LoginPresenter;
import pt.zon.remote.launcher.presenter.login.LoginPresenterImpl;
import pt.zon.remote.launcher.usecases.welcome.RequestWelcomeUseCase;

@dagger.Module(
        includes = {AccountModule.class, BootstrapModule.class, LauncherUtilsModule.class, WelcomeModule.class}
)
public class LoginModule {

    // Builds one presenter per Activity-scoped component from the account use case, the welcome
    // use case and the session manager, which the component resolves from the graph.
    @Provides
    @Activity
    LoginPresenter provideLoginPresenter(
            RequestAccountUseCase requestAccountUseCase,
            RequestWelcomeUseCase requestWelcomeUseCase,
            SessionManager sessionManager
    ) {
        return new LoginPresenterImpl(requestAccountUseCase, requestWelcomeUseCase, sessionManager);
    }
}
