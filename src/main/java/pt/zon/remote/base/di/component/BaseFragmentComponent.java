/*
 * Fragment-scoped Dagger component that injects BaseFragment using only the bindings AppComponent
 * exposes.
 */
package pt.zon.remote.base.di.component;

import dagger.Component;

import pt.zon.remote.base.di.scope.Fragment;
import pt.zon.remote.base.ui.base.BaseFragment;

@Component(dependencies = AppComponent.class)
@Fragment
public interface BaseFragmentComponent extends BaseComponent<BaseFragment> {
}
