/*
 * Declares an activity-scoped Dagger component that draws on AppComponent and DeviceModule to
 * inject dependencies into EventKeyRemoteControlFragment.
 */
package pt.zon.remote.device.di.component;

import dagger.Component;

import pt.zon.remote.base.di.component.AppComponent;
import pt.zon.remote.base.di.scope.Activity;
import pt.zon.remote.device.di.module.device.DeviceModule;
import pt.zon.remote.device.ui.remotecontrol.EventKeyRemoteControlFragment;

@Activity
@Component(dependencies = {AppComponent.class}, modules = {DeviceModule.class})
public interface EventKeyRemoteControlFragmentComponent {
  void inject(EventKeyRemoteControlFragment eventKeyRemoteControlFragment);
}
