/*
 * Declares an activity-scoped Dagger component built on AppComponent and DeviceModule that fills
 * the injected fields of RemoteActivity.
 */
package pt.zon.remote.device.di.component;

import dagger.Component;

import pt.zon.remote.base.di.component.AppComponent;
import pt.zon.remote.base.di.scope.Activity;
import pt.zon.remote.device.di.module.device.DeviceModule;
import pt.zon.remote.device.ui.main.RemoteActivity;

@Activity
@Component(dependencies = {AppComponent.class}, modules = {DeviceModule.class})
public interface DevicelistComponent {

  void inject(RemoteActivity remoteActivity);
}
