/*
 * Declares an activity-scoped Dagger component that uses AppComponent and DeviceModule to inject
 * dependencies into MainRemoteControlFragment.
 */
package pt.zon.remote.device.di.component;

import dagger.Component;

import pt.zon.remote.base.di.component.AppComponent;
import pt.zon.remote.base.di.scope.Activity;
import pt.zon.remote.device.di.module.device.DeviceModule;
import pt.zon.remote.device.ui.remotecontrol.MainRemoteControlFragment;

@Activity
@Component(dependencies = {AppComponent.class}, modules = {DeviceModule.class})
public interface MainRemoteControlFragmentComponent {
  void inject(MainRemoteControlFragment mainRemoteControlFragment);
}
