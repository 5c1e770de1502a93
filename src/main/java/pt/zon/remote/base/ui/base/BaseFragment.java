/*
 * Base for fragments that follows the same hook sequence as BaseActivity, but inside onCreateView,
 * so the sequence repeats each time the fragment's view is rebuilt. Each pass drops the previous
 * state observer and injects the analytics manager. It then inflates and binds the layout,
 * registers a forever observer on resultLiveData() that forwards each State to handleState, and
 * calls doOnCreated and doOnRestored. The tablet flag, App, keyboard control and analytics context
 * all come from the hosting BaseActivity.
 */
package pt.zon.remote.base.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import javax.inject.Inject;

import pt.zon.remote.base.App;
import pt.zon.remote.base.di.component.AppComponent;
import pt.zon.remote.base.di.component.DaggerBaseFragmentComponent;
import pt.zon.remote.base.presenter.state.base.State;
import pt.zon.remote.base.utils.manager.AnalyticsManager;

public abstract class BaseFragment extends Fragment {

    private static final int DEFAULT_LAYOUT_ID = -1;

    @Inject
    AnalyticsManager analyticsManagerBaseFragment;

    /**
     * Set by initResultObserver and replaced on each view rebuild; it stays null as long as
     * resultLiveData() has returned null on every pass.
     */
    private ResultObserver resultObserver;

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        // When the view is created again, the earlier view's observer is removed first, while
        // resultLiveData() still returns the stream it observes; injection below then replaces
        // the presenter.
        if (resultObserver != null && resultLiveData() != null) {
            resultLiveData().removeObserver(resultObserver);
        }
        // Injection runs before inflation here, unlike BaseDialog, so bindViews may already use
        // injected fields.
        initComponent(getApp().getAppComponent());
        final View view;
        if (layoutToInflate() != DEFAULT_LAYOUT_ID) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself. Attaching it here as well would make that later add fail, since
            // the view would already have a parent.
            view = inflater.inflate(layoutToInflate(), container, false);
            bindViews(view);
            view.post(new Runnable() {
                @Override
                public void run() {
                    onLayoutLoaded();
                }
            });
        } else {
            view = null;
        }
        // If the LiveData already holds a value, observeForever delivers it immediately, so
        // handleState runs before doOnCreated.
        initResultObserver();
        doOnCreated();
        if (savedInstanceState != null) {
            doOnRestored(savedInstanceState);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A null screenName() skips screen reporting for this fragment; the host activity's own
        // onResume still reports its name.
        if (screenName() != null) {
            analyticsManagerBaseFragment.setCurrentScreen(getActivity(), screenName());
        }
    }

    @Override
    public void onDestroy() {
        if (resultLiveData() != null) {
            // Removes the forever observer, which would otherwise keep this fragment reachable
            // from the LiveData. Removal happens only here and at the next onCreateView, not when
            // only the view is destroyed, so a fragment without a view keeps receiving states
            // until one of those runs.
            resultLiveData().removeObserver(resultObserver);
        }
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NonNull final Bundle outState) {
        doOnSaveInstance(outState);
    }

    private void initResultObserver() {
        if (resultLiveData() != null) {
            resultObserver = new ResultObserver();
            resultLiveData().observeForever(resultObserver);
        }
    }

    protected void initComponent(final AppComponent appComponent) {
        DaggerBaseFragmentComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    public boolean isTablet() {
        // Delegates to the host activity, so it throws NullPointerException when called while the
        // fragment is detached.
        return getBaseActivity().isTablet();
    }

    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    public App getApp() {
        return getBaseActivity().getApp();
    }

    public void showKeyboard() {
        getBaseActivity().showKeyboard();
    }

    public boolean hideKeyboard() {
        return getBaseActivity().hideKeyboard();
    }

    protected void showLoading() {
        final View view = loadingView();
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    protected void hideLoading() {
        final View view = loadingView();
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    protected void bindViews(final View view) {
        // use the view
    }

    protected abstract void doOnCreated();

    protected void doOnRestored(final Bundle savedInstanceState) {
        //use savedInstanceState to restore views and/or variables
    }

    protected void doOnSaveInstance(final Bundle savedInstanceState) {
        //use savedInstanceState to save views and/or variables
    }

    protected void handleState(State state) {
        // handle state
    }

    @LayoutRes
    protected int layoutToInflate() {
        return DEFAULT_LAYOUT_ID;
    }

    protected abstract View loadingView();

    protected void onLayoutLoaded() {
        //layout can only be used from now onwards
    }

    protected LiveData<State> resultLiveData() {
        return null;
    }

    protected abstract String screenName();

    private class ResultObserver implements Observer<State> {
        @Override
        public void onChanged(@Nullable State state) {
            handleState(state);
        }
    }
}
