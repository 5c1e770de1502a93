/*
 * Declares an activity-scoped Dagger component depending on AppComponent and DeviceModule, with
 * one method that injects MainSettingsFragment.
 */
package pt.zon.remote.device.di.component;

import dagger.Component;

import pt.zon.remote.base.di.component.AppComponent;
import pt.zon.remote.base.di.scope.Activity;
import pt.zon.remote.device.di.module.device.DeviceModule;
import pt.zon.remote.device.ui.settings.MainSettingsFragment;

@Activity
@Component(dependencies = {AppComponent.class}, modules = {DeviceModule.class})
public interface MainSettingsFragmentComponent {

  void inject(MainSettingsFragment mainSettingsFragment);


}
