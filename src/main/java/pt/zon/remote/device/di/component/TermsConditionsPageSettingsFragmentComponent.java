/*
 * Declares the activity-scoped TermsConditionsPageSettingsFragment component, implemented by
 * DaggerTermsConditionsPageSettingsFragmentComponent, whose builder demands an AppComponent and
 * creates missing modules itself.
 */
package pt.zon.remote.device.di.component;

import dagger.Component;

import pt.zon.remote.base.di.component.AppComponent;
import pt.zon.remote.base.di.scope.Activity;
import pt.zon.remote.device.di.module.device.DeviceModule;
import pt.zon.remote.device.ui.settings.TermsConditionsPageSettingsFragment;

@Activity
@Component(dependencies = {AppComponent.class}, modules = {DeviceModule.class})
public interface TermsConditionsPageSettingsFragmentComponent {
  void inject(TermsConditionsPageSettingsFragment termsConditionsPageSettingsFragment);
}
