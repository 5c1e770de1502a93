/*
 * Declares an activity-scoped Dagger component that depends on AppComponent and uses DeviceModule;
 * its single method injects a DevicelistFragment's fields.
 */
package pt.zon.remote.device.di.component;

import dagger.Component;

import pt.zon.remote.base.di.component.AppComponent;
import pt.zon.remote.base.di.scope.Activity;
import pt.zon.remote.device.di.module.device.DeviceModule;
import pt.zon.remote.device.ui.devices.DevicelistFragment;

@Activity
@Component(dependencies = {AppComponent.class}, modules = {DeviceModule.class})
public interface DeviceFragmentComponent {


  void inject(DevicelistFragment devicelistFragment);
}
