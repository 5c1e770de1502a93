/*
 * Base for the app's activities that fixes one onCreate sequence and exposes hooks for subclasses.
 * The sequence sets window flags and portrait orientation, then inflates and binds the layout when
 * one is declared. It then injects the analytics manager, reads intent extras, builds the layout,
 * and registers a forever observer on the subclass's state LiveData. Only after that does it call
 * doOnCreated and, after recreation, doOnRestored. The observer forwards each State to handleState
 * and is removed in onDestroy, while onResume reports screenName() to analytics.
 */
package pt.zon.remote.base.ui.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import javax.inject.Inject;

import pt.zon.remote.base.App;
import pt.zon.remote.base.R;
import pt.zon.remote.base.di.component.AppComponent;
import pt.zon.remote.base.di.component.DaggerBaseActivityComponent;
import pt.zon.remote.base.presenter.state.base.State;
import pt.zon.remote.base.utils.manager.AnalyticsManager;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Sentinel returned by the default layoutToInflate(); when it is seen, onCreate skips both
     * setContentView and bindViews.
     */
    private static final int DEFAULT_LAYOUT_ID = -1;

    /**
     * Set by initComponent partway through onCreate, so it is still null inside bindViews and
     * defineWindowFlags; onResume relies on it being set.
     */
    @Inject
    AnalyticsManager analyticsManagerBaseActivity;

    private boolean isTablet;
    /**
     * Stays null when resultLiveData() returns null, in which case nothing is registered.
     */
    private ResultObserver resultObserver;

    @Override
    protected void attachBaseContext(final Context newBase) {
        // Wrapping the base context lets the Calligraphy library apply its font handling to views
        // inflated through this activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        defineWindowFlags();
        defineScreenOrientation();
        // Inflation and bindViews run before initComponent, so injected fields are still null
        // inside bindViews.
        if (layoutToInflate() != DEFAULT_LAYOUT_ID) {
            setContentView(layoutToInflate());
            bindViews();
        }
        // Posting defers onLayoutLoaded until after onCreate has returned and the root view is
        // attached, so the hook sees a laid-out hierarchy rather than one still being built.
        getWindow().getDecorView().getRootView().post(new Runnable() {
            @Override
            public void run() {
                onLayoutLoaded();
            }
        });
        initComponent(getApp().getAppComponent());
        retrieveExtras(getIntent());
        initLayout();
        // Registered after retrieveExtras and initLayout, so a subclass can prepare its LiveData
        // source there. If the LiveData already holds a value, handleState runs at once, before
        // doOnCreated.
        initResultObserver();
        doOnCreated();
        if (savedInstanceState != null) {
            doOnRestored(savedInstanceState);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Depends on onCreate having injected the manager. Unlike BaseFragment, a null
        // screenName() is passed through here.
        analyticsManagerBaseActivity.setCurrentScreen(this, screenName());
    }

    @Override
    protected void onDestroy() {
        // Removal is needed because observeForever is not tied to the lifecycle. Without it the
        // LiveData would keep this activity reachable and keep delivering states to it after
        // destruction.
        if (resultLiveData() != null) {
            resultLiveData().removeObserver(resultObserver);
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        doOnSaveInstance(outState);
    }

    private void initResultObserver() {
        if (resultLiveData() != null) {
            resultObserver = new ResultObserver();
            resultLiveData().observeForever(resultObserver);
        }
    }

    protected void initComponent(final AppComponent appComponent) {
        DaggerBaseActivityComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    public boolean isTablet() {
        return isTablet;
    }

    protected void defineWindowFlags() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    protected void defineScreenOrientation() {
        // Read from a resource boolean, so the value follows the resource qualifiers of the
        // current configuration.
        isTablet = getResources().getBoolean(R.bool.isTablet);
        // Sets the orientation only when it differs, so an orientation already in effect is not
        // requested again.
        if (ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT != getRequestedOrientation()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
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

    public void showKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // This toggles the soft keyboard, so calling it while the keyboard is already shown
            // can hide it instead.
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    public boolean hideKeyboard() {
        View view = getWindow().getDecorView();
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Returns true only when a window token exists and the input method service accepted the
        // hide request.
        return view != null && inputMethodManager != null
                && inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public App getApp() {
        // The cast assumes the application class is App; any other application class throws
        // ClassCastException.
        return (App) getApplication();
    }

    protected void bindViews() {
        //bind views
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

    protected abstract void initLayout();

    @LayoutRes
    protected int layoutToInflate() {
        return DEFAULT_LAYOUT_ID;
    }

    protected abstract View loadingView();

    protected void onLayoutLoaded() {
        //view ready to be used!
    }

    /**
     * Subclasses override this to supply their state stream. The default null disables observer
     * registration and removal entirely.
     */
    protected LiveData<State> resultLiveData() {
        return null;
    }

    protected void retrieveExtras(final Intent intent) {
        //read the intent extras
    }

    protected abstract String screenName();

    private class ResultObserver implements Observer<State> {
        @Override
        public void onChanged(@Nullable State state) {
            handleState(state);
        }
    }
}
