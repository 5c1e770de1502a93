/*
 * Declares an activity-scoped Dagger component over AppComponent and DeviceModule that takes all
 * of its members from BaseComponent typed to NluActivity.
 */
package pt.zon.remote.device.di.component;

import dagger.Component;

import pt.zon.remote.base.di.component.AppComponent;
import pt.zon.remote.base.di.component.BaseComponent;
import pt.zon.remote.base.di.scope.Activity;
import pt.zon.remote.device.di.module.device.DeviceModule;
import pt.zon.remote.device.ui.nlu.NluActivity;

@Activity
@Component(dependencies = { AppComponent.class }, modules = { DeviceModule.class })
public interface NluComponent extends BaseComponent<NluActivity> {

}
