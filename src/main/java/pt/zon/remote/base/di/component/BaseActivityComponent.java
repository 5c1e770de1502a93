/*
 * Activity-scoped Dagger component that injects BaseActivity using only the bindings AppComponent
 * exposes.
 */
package pt.zon.remote.base.di.component;

import dagger.Component;

import pt.zon.remote.base.di.scope.Activity;
import pt.zon.remote.base.ui.base.BaseActivity;

@Component(dependencies = AppComponent.class)
@Activity
public interface BaseActivityComponent extends BaseComponent<BaseActivity> {
}
