/*
 * Declares the splash screen's injector. Only SplashModule is listed, but the account and
 * bootstrap modules it includes come with it, which is why DaggerSplashComponent's builder accepts
 * all three.
 */
package pt.zon.remote.launcher.di.component;

import dagger.Component;

import pt.zon.remote.base.di.component.AppComponent;
import pt.zon.remote.base.di.component.BaseComponent;
import pt.zon.remote.base.di.scope.Activity;
import pt.zon.remote.launcher.di.module.SplashModule;
import pt.zon.remote.launcher.ui.splash.SplashActivity;

@Component(
    dependencies = {AppComponent.class},
    modules = {SplashModule.class}
)
@Activity
public interface SplashComponent extends BaseComponent<SplashActivity> {
}
