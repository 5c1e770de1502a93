/*
 * Presenter lifecycle contract that exposes State updates through LiveData between init and
 * dispose.
 */
package pt.zon.remote.base.presenter.base;

import androidx.lifecycle.LiveData;

import pt.zon.remote.base.presenter.state.base.State;

public interface  BasePresenter  {
    void init();

    LiveData<State> getStateData();

    void dispose();
}
