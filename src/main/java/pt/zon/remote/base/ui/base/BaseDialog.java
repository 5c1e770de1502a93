/*
 * Base for dialog fragments that runs a fixed sequence inside onCreateView. It inflates and binds
 * the declared layout, injects dependencies through the subclass's inject method, calls
 * doOnCreated, and calls doOnRestored when state was saved. onViewCreated then removes the title
 * and makes the window background transparent. The App instance is reached through the hosting
 * activity, which is cast to BaseActivity.
 */
package pt.zon.remote.base.ui.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import pt.zon.remote.base.App;
import pt.zon.remote.base.di.component.AppComponent;

public abstract class BaseDialog extends DialogFragment {

    private static final int DEFAULT_LAYOUT_ID = -1;

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {

        final View view;

        if (layoutToInflate() != DEFAULT_LAYOUT_ID) {
            // Views are bound before inject() runs, so bindViews cannot use injected fields, while
            // doOnCreated can.
            view = inflater.inflate(layoutToInflate(), container);
            bindViews(view);
            // Posting defers onLayoutLoaded until after onCreateView returns and the view is
            // attached.
            view.post(new Runnable() {
                @Override
                public void run() {
                    onLayoutLoaded();
                }
            });
        } else {
            view = null;
        }

        // Runs whether or not a layout was inflated, so subclasses without a layout are still
        // injected.
        inject(getApp().getAppComponent());
        doOnCreated();
        if (savedInstanceState != null) {
            doOnRestored(savedInstanceState);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getDialog().getWindow() != null) {
            // A transparent window background lets the inflated layout's own shape show instead of
            // the default dialog background colour.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setStyle(STYLE_NO_FRAME, android.R.style.Theme);
    }

    @Override
    public void onSaveInstanceState(@NonNull final Bundle outState) {
        // DialogFragment saves its dialog and flags; the subclass hook adds its own values.
        super.onSaveInstanceState(outState);
        doOnSaveInstance(outState);
    }

    public BaseActivity getBaseActivity() {
        // The cast throws ClassCastException when the host is not a BaseActivity. getActivity() is
        // null while detached, so getApp then throws NullPointerException.
        return (BaseActivity) getActivity();
    }

    public App getApp() {
        return getBaseActivity().getApp();
    }

    protected void bindViews(final View view) {
        //use the view
    }

    protected abstract void doOnCreated();

    protected void doOnRestored(final Bundle savedInstanceState) {
        //use savedInstanceState to restore views and/or variables
    }

    protected void doOnSaveInstance(final Bundle savedInstanceState) {
        //use savedInstanceState to save views and/or variables
    }

    protected abstract void inject(AppComponent appComponent);

    @LayoutRes
    protected int layoutToInflate() {
        return DEFAULT_LAYOUT_ID;
    }

    protected void onLayoutLoaded() {
        //layout can only be used from now onwards
    }
}
