/*
 * Declares the login screen's injector, which takes AppComponent's services plus LoginModule and
 * the modules it includes, under Activity scope, to inject LoginActivity.
 */
package pt.zon.remote.launcher.di.component;

import dagger.Component;

import pt.zon.remote.base.di.component.AppComponent;
import pt.zon.remote.base.di.component.BaseComponent;
import pt.zon.remote.base.di.scope.Activity;
import pt.zon.remote.launcher.di.module.LoginModule;
import pt.zon.remote.launcher.ui.login.LoginActivity;

@Component(
    dependencies = {AppComponent.class},
    modules = {LoginModule.class}
)
@Activity
public interface LoginComponent extends BaseComponent<LoginActivity> {
}
