/*
 * Declares the activity-scoped NumericRemoteControlFragment component;
 * DaggerNumericRemoteControlFragmentComponent implements it, and its builder requires an
 * AppComponent and defaults the modules.
 */
package pt.zon.remote.device.di.component;

import dagger.Component;

import pt.zon.remote.base.di.component.AppComponent;
import pt.zon.remote.base.di.scope.Activity;
import pt.zon.remote.device.di.module.device.DeviceModule;
import pt.zon.remote.device.ui.remotecontrol.NumericRemoteControlFragment;

@Activity
@Component(dependencies = {AppComponent.class}, modules = {DeviceModule.class})
public interface NumericRemoteControlFragmentComponent {
  void inject(NumericRemoteControlFragment numericRemoteControlFragment);
}
