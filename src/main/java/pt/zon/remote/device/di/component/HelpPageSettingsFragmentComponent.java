/*
 * Declares an activity-scoped Dagger component, backed by AppComponent and DeviceModule, whose one
 * method injects HelpPageSettingsFragment's fields.
 */
package pt.zon.remote.device.di.component;

import dagger.Component;

import pt.zon.remote.base.di.component.AppComponent;
import pt.zon.remote.base.di.scope.Activity;
import pt.zon.remote.device.di.module.device.DeviceModule;
import pt.zon.remote.device.ui.settings.HelpPageSettingsFragment;

@Activity
@Component(dependencies = {AppComponent.class}, modules = {DeviceModule.class})
public interface HelpPageSettingsFragmentComponent {
    void inject(HelpPageSettingsFragment helpPageSettingsFragment);
}
