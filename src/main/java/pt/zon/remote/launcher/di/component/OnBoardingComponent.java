/*
 * Declares the onboarding screen's injector, which combines AppComponent's services with
 * LauncherUtilsModule's unscoped LauncherNavigationManager binding to inject OnBoardingActivity
 * under Activity scope.
 */
package pt.zon.remote.launcher.di.component;

import dagger.Component;

import pt.zon.remote.base.di.component.AppComponent;
import pt.zon.remote.base.di.component.BaseComponent;
import pt.zon.remote.base.di.scope.Activity;
import pt.zon.remote.launcher.di.module.LauncherUtilsModule;
import pt.zon.remote.launcher.ui.onboarding.OnBoardingActivity;

@Component(
    dependencies = {AppComponent.class},
    modules = {LauncherUtilsModule.class}
)
@Activity
public interface OnBoardingComponent extends BaseComponent<OnBoardingActivity> {
}
