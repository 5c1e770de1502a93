/*
 * Dagger component, carrying the Activity scope annotation, that injects a
 * CreditsPageSettingsFragment using AppComponent as its dependency and DeviceModule as its only
 * module.
 */
package pt.zon.remote.device.di.component;

import dagger.Component;

import pt.zon.remote.base.di.component.AppComponent;
import pt.zon.remote.base.di.scope.Activity;
import pt.zon.remote.device.di.module.device.DeviceModule;
import pt.zon.remote.device.ui.settings.CreditsPageSettingsFragment;

@Component( dependencies = AppComponent.class, modules = {DeviceModule.class})
@Activity
public interface CreditsPageSettingsFragmentComponent {
    void inject(CreditsPageSettingsFragment creditsPageSettingsFragment);
}
