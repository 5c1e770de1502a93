/*
 * Shows the user's display name for five seconds, then opens the remote screen and closes itself.
 * On each onStart the session is marked logged in, and a Runnable is posted on a Handler. onStop
 * removes that Runnable, so leaving the screen before the delay cancels the navigation, and coming
 * back starts a full new countdown. The injected SessionManager supplies the name shown in
 * initLayout, and LauncherNavigationManager builds the intent that the Runnable starts.
 */
package pt.zon.remote.launcher.ui.onboarding;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import javax.inject.Inject;

import pt.zon.remote.base.di.component.AppComponent;
import pt.zon.remote.base.ui.base.BaseActivity;
import pt.zon.remote.base.utils.manager.SessionManager;
import pt.zon.remote.launcher.R;
import pt.zon.remote.launcher.di.component.DaggerOnBoardingComponent;
import pt.zon.remote.launcher.utils.LauncherNavigationManager;

public class OnBoardingActivity extends BaseActivity
{
    /**
     * Delay in milliseconds for Handler.postDelayed, so 5000 is five seconds.
     */
    private static final int ON_BOARDING_DELAY = 5000;

    @Inject
    LauncherNavigationManager launcherNavigationManager;

    @Inject
    SessionManager sessionManager;

    private TextView txtOnBoardingName;

    /**
     * Both are created anew in every onStart, and onStop reads them to cancel the pending post.
     */
    private Handler onBoardingHandler;
    private OnBoardingRunnable onBoardingRunnable;

    //region Start Methods

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_on_boarding;
    }

    @Override
    protected String screenName() {
        return "FTU - Onboarding";
    }

    @Override
    protected void initComponent(final AppComponent appComponent)
    {
        super.initComponent(appComponent);

        DaggerOnBoardingComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        initCatalogDelay();
    }

    @Override
    protected void onStop()
    {
        onBoardingHandler.removeCallbacks(onBoardingRunnable);
        super.onStop();
    }

    @Override
    protected void doOnCreated() {
        // nothing
    }

    //endregion

    //region Binding Methods

    @Override
    protected void bindViews()
    {
        txtOnBoardingName   = findViewById(R.id.txtOnBoardingName);
    }

    //endregion

    //region Layout Methods

    @Override
    protected View loadingView() {
        return null;
    }

    @Override
    protected void initLayout() {
        txtOnBoardingName.setText(sessionManager.getUserDisplayName());
    }

    //endregion

    //region User Methods

    private void initCatalogDelay()
    {
        // This runs on every start, not only the first, so leaving and coming back marks the
        // session logged in again.
        sessionManager.setLoggedIn();

        // The no-argument Handler binds to the calling thread's Looper, which is the main thread
        // in onStart, so run() starts the next activity on that thread.
        onBoardingHandler = new Handler();
        onBoardingRunnable = new OnBoardingRunnable();

        onBoardingHandler.postDelayed(onBoardingRunnable, ON_BOARDING_DELAY);
    }

    //endregion

    //region Private Classes

    private class OnBoardingRunnable implements Runnable
    {
        @Override
        public void run()
        {
            // This activity finishes, so back on the remote does not come back here and start the
            // countdown again.
            final Intent openRemote = launcherNavigationManager.deviceFeature(OnBoardingActivity.this);
            startActivity(openRemote);
            finish();
        }
    }

    //endregion
}
