/*
 * Runs the launch screen: it waits for a connectivity signal, asks the presenter for bootstrap
 * data, and then routes to the agreement page or straight to the remote. doOnCreated starts the
 * presenter and observes ConnectionObserverBus. A true value hides the error and agreement views
 * and requests the bootstrap, while false or null shows a connection error. The presenter's states
 * come back through resultLiveData into handleState, which stores bootstrap and account data in
 * SessionManager. Every exit to the remote goes through openRemoteDevice, which finishes this
 * activity.
 */
package pt.zon.remote.launcher.ui.splash;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import javax.inject.Inject;

import pt.zon.remote.base.R;
import pt.zon.remote.base.di.component.AppComponent;
import pt.zon.remote.base.model.AccountModel;
import pt.zon.remote.base.model.BootstrapModel;
import pt.zon.remote.base.presenter.state.base.State;
import pt.zon.remote.base.presenter.state.common.AccountError;
import pt.zon.remote.base.presenter.state.common.AccountSuccess;
import pt.zon.remote.base.ui.base.BaseActivity;
import pt.zon.remote.base.utils.bus.ConnectionObserverBus;
import pt.zon.remote.base.utils.manager.AnalyticsManager;
import pt.zon.remote.base.utils.manager.ConnectionManager;
import pt.zon.remote.base.utils.manager.ErrorManager;
import pt.zon.remote.base.utils.manager.NavigationManager;
import pt.zon.remote.base.utils.manager.SessionManager;
import pt.zon.remote.base.widget.FullScreenAgreementView;
import pt.zon.remote.base.widget.FullScreenErrorView;
import pt.zon.remote.launcher.di.component.DaggerSplashComponent;
import pt.zon.remote.launcher.presenter.splash.SplashPresenter;
import pt.zon.remote.launcher.presenter.state.BootstrapError;
import pt.zon.remote.launcher.presenter.state.BootstrapSuccess;

public class SplashActivity extends BaseActivity
{
    //region Dependency Injection Variables

    @Inject
    AnalyticsManager analyticsManager;

    @Inject
    ConnectionObserverBus connectionObserverBus;

    @Inject
    NavigationManager navigationManager;

    @Inject
    SessionManager sessionManager;

    @Inject
    SplashPresenter splashPresenter;

    @Inject
    ConnectionManager connectionManager;

    @Inject
    ErrorManager errorManager;

    //endregion

    //region View Variables

    private ContentLoadingProgressBar cnpSplashLoading;

    private FullScreenErrorView fseSplashErrorScreen;

    private FullScreenAgreementView fsaFullScreenAgreementView;

    //endregion

    //region Start Methods

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_splash;
    }

    @Override
    protected String screenName() {
        return "Splash Screen";
    }

    @Override
    protected void initComponent(final AppComponent appComponent)
    {
        super.initComponent(appComponent);

        DaggerSplashComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    protected void doOnCreated()
    {
        // The presenter is initialised before the observer is registered, because a connected
        // value calls requestBootstrap on it.
        initPresenter();
        initConnectionObserver();
    }

    //endregion

    //region State Methods

    @Override
    protected void handleState(final State state)
    {
        // Each case casts the state to the class whose id it matched, so an id must only ever come
        // with that class or a ClassCastException follows.
        switch (state.getId())
        {
            // bootstrap success
            case BootstrapSuccess.STATE_ID_BOOTSTRAP:
                // we want to store bootstrap data
                storeBootstrap(((BootstrapSuccess) state).getData());

                // no error and user has agreed, we can open remote
                if (sessionManager.hasAgreementByVersion())
                {
                    openRemoteDevice();
                }
                // otherwise, we show agreement page and keep flow
                else
                {
                    // The agreement view's accept listener, set in initAgreement, later calls
                    // openRemoteDevice, so the flow continues from there.
                    analyticsManager.logShowAgreementPage(sessionManager.getAgreement(), screenName());
                    showAgreement();
                }

                break;
            // bootstrap error
            case BootstrapError.STATE_ID_BOOTSTRAP_ERROR:
                // Loading is hidden first; the error view then offers the retry and Wi-Fi settings
                // actions wired in initError.
                hideLoading();
                showError(errorManager.generateBootstrapError());
                break;
            // account success
            case AccountSuccess.STATE_ID_ACCOUNT:
                // The state is cast to AccountSuccess. The account is stored before this activity
                // finishes.
                storeAccount(((AccountSuccess) state).getData());
                openRemoteDevice();
                break;
            // A failed account request does not block the user: the remote still opens, only
            // without storing account data.
            case AccountError.STATE_ID_ACCOUNT_ERROR:
                openRemoteDevice();
                break;
            // Any other state id is ignored on this screen.
            default:
                break;
        }
    }

    @Override
    protected LiveData<State> resultLiveData() {
        // Hands the base class the presenter's LiveData of State values.
        return splashPresenter.getStateData();
    }

    //endregion

    //region Binding Methods

    @Override
    protected void bindViews()
    {
        cnpSplashLoading            = findViewById(R.id.cnpSplashLoading);
        fseSplashErrorScreen        = findViewById(R.id.fseSplashErrorScreen);
        fsaFullScreenAgreementView  = findViewById(R.id.fsaFullScreenAgreementView);
    }

    //endregion

    //region Layout Methods

    @Override
    protected View loadingView() {
        return cnpSplashLoading;
    }

    @Override
    protected void initLayout()
    {
        // Listeners are wired once here; later code only toggles the visibility of these views.
        initError();
        initAgreement();
    }

    //endregion

    //region User Methods

    private void initPresenter() {
        splashPresenter.init();
    }

    private void initError()
    {
        // we set the internet view
        fseSplashErrorScreen.showOpenWifiSettings();
        fseSplashErrorScreen.setOnOpenWifiSettingsListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View view)
            {
                // we navigate to the wifi settings
                startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), 0);
            }
        });

        // and set the click to try again
        fseSplashErrorScreen.setOnTryAgainListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View view)
            {
                // Retry runs only when the network type string equals "WIFI". On any other value
                // the tap does nothing and the error stays shown.
                if (connectionManager.getNetworkType().equals("WIFI"))
                {
                    initialRequest();
                }
            }
        });
    }

    private void initAgreement()
    {
        // we set the agreement view
        fsaFullScreenAgreementView.setUnderlineTermsAndConditions();

        // we set the internet view
        fsaFullScreenAgreementView.hideOpenWifiSettings();

        // and we set the click to open device
        fsaFullScreenAgreementView.setOnTryAgainListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // we set agreement to session
                sessionManager.setAgreement();

                // setAgreement runs first, so the logged agreement value is the one just stored.
                analyticsManager.logAgreementAccepted(sessionManager.getAgreement(), screenName());

                openRemoteDevice();
            }
        });

        // and we set the listener to open terms and conditions
        fsaFullScreenAgreementView.setAgreementTermsAndConditionsListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The URL is read from the session twice, once for the event and once for the tab.
                analyticsManager.logShowAgreementInfo(sessionManager.getAgreement(), sessionManager.getTermsConditionsUrl(), screenName());

                try
                {
                    // When no app can open the link, launchUrl throws ActivityNotFoundException,
                    // which is swallowed and leaves the agreement page as it is.
                    new CustomTabsIntent.Builder().build().launchUrl(view.getContext(), Uri.parse(sessionManager.getTermsConditionsUrl()));
                }
                catch (ActivityNotFoundException ignored)
                {
                    // nothing we can do here
                }
            }
        });
    }

    private void initConnectionObserver()
    {
        // Observed with this activity as lifecycle owner, so updates stop when it is destroyed. A
        // null value is treated the same as disconnected.
        connectionObserverBus.getValueData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean connected)
            {
                // if connected is true, we start the initial request
                if (connected != null && connected)
                {
                    initialRequest();
                }
                // else, we show the network error
                else
                {
                    hideLoading();
                    showError(errorManager.generateConnectionError());
                }
            }
        });
    }

    private void storeBootstrap(final BootstrapModel data)
    {
        // we need to store some bootstrap data
        sessionManager.defineBootstrap(data);
    }

    private void initialRequest()
    {
        // Both views are hidden before each request, so a retry clears the previous error. Each
        // connected signal sends another bootstrap request.
        hideError();
        hideAgreement();

        // request bootstrap
        splashPresenter.requestBootstrap();
    }

    private void storeAccount(final AccountModel data)
    {
        // we need to store the account data
        sessionManager.storeAccount(data);
    }

    private void openRemoteDevice()
    {
        // finish() after starting the remote takes the splash off the back stack, so back from the
        // remote does not rerun the bootstrap.
        startActivity(navigationManager.deviceFeature(this));
        hideLoading();
        finish();
    }

    private void showError()
    {
        // Picks the connection error when ConnectionManager reports no connection, otherwise the
        // generic error.
        showError(!connectionManager.isConnected() ?
                errorManager.generateConnectionError() : errorManager.generateGenericError());
    }

    /**
     * The text is set before the view becomes visible, so it is not shown with the previous
     * message.
     */
    private void showError(final pt.zon.remote.base.api.error.Error error)
    {
        // first we define text
        fseSplashErrorScreen.setDescription(error.getMessage());

        // then we show the error
        fseSplashErrorScreen.setVisibility(View.VISIBLE);
    }

    private void hideError() {
        fseSplashErrorScreen.setVisibility(View.GONE);
    }

    private void showAgreement() {
        fsaFullScreenAgreementView.setVisibility(View.VISIBLE);
    }

    private void hideAgreement() {
        fsaFullScreenAgreementView.setVisibility(View.GONE);
    }

    //endregion

    //region Event Methods

    @Override
    protected void onDestroy() {
        // The presenter is disposed before the base class teardown runs.
        splashPresenter.dispose();
        super.onDestroy();
    }

    //endregion
}
