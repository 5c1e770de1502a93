/*
 * Shows a login landing screen with a paged welcome carousel, a dot indicator, a login button and
 * a loading view, and moves the user on once an account is loaded. Each time the connection bus
 * reports true, the screen sets up home-gateway auth and checks authorization. If that succeeds,
 * it stores the user info and asks the presenter for the account; if it fails, it asks the
 * presenter for the welcome list. The presenter's state LiveData is exposed through
 * resultLiveData, and handleState maps each state id to loading, content, an error dialog or
 * navigation. The welcome list is kept across recreation in the saved-instance bundle under
 * "welcome_list".
 */
package pt.zon.remote.launcher.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.relex.circleindicator.CircleIndicator;

import net.openid.appauth.AuthState;

import pt.nos.nosauth.NOSAuth;
import pt.nos.nosauth.entities.NOSAuthUserInfo;
import pt.zon.remote.base.di.component.AppComponent;
import pt.zon.remote.base.model.AccountModel;
import pt.zon.remote.base.model.WelcomeModel;
import pt.zon.remote.base.presenter.state.base.ErrorState;
import pt.zon.remote.base.presenter.state.base.LoadingState;
import pt.zon.remote.base.presenter.state.base.State;
import pt.zon.remote.base.presenter.state.common.AccountError;
import pt.zon.remote.base.presenter.state.common.AccountSuccess;
import pt.zon.remote.base.ui.base.BaseActivity;
import pt.zon.remote.base.utils.bus.ConnectionObserverBus;
import pt.zon.remote.base.utils.manager.AnalyticsManager;
import pt.zon.remote.base.utils.manager.DimensionsManager;
import pt.zon.remote.base.utils.manager.ErrorManager;
import pt.zon.remote.base.utils.manager.SessionManager;
import pt.zon.remote.launcher.R;
import pt.zon.remote.launcher.adapter.WelcomeAdapter;
import pt.zon.remote.launcher.di.component.DaggerLoginComponent;
import pt.zon.remote.launcher.presenter.login.LoginPresenter;
import pt.zon.remote.launcher.presenter.state.WelcomeError;
import pt.zon.remote.launcher.presenter.state.WelcomeSuccess;
import pt.zon.remote.launcher.utils.LauncherNavigationManager;

public class LoginActivity extends BaseActivity {

    @Inject
    DimensionsManager dimensionsManager;

    @Inject
    LoginPresenter loginPresenter;

    @Inject
    SessionManager sessionManager;

    @Inject
    ErrorManager errorManager;

    @Inject
    ConnectionObserverBus connectionObserverBus;

    @Inject
    LauncherNavigationManager launcherNavigationManager;

    @Inject
    AnalyticsManager analyticsManager;

    private WelcomeAdapter welcomeAdapter;

    /**
     * Holds the last dialog built by showError, so that hideError can dismiss it before the next
     * state is handled.
     */
    private DialogFragment errorDialog;

    private ViewPager vwpLauncherContent;
    private CircleIndicator criLauncherIndicator;
    private View viewLauncherLoading;
    private Button btnLoginAction;

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_login;
    }

    @Override
    protected void handleState(State state) {
        // Any open error dialog is dismissed first, so a later loading, content or account state
        // clears an earlier error.
        hideError();

        // A state id not listed here gets no handling beyond the dismissal above.
        switch (state.getId()) {
            //loading
            case LoadingState.STATE_ID_LOADING:
                showLoading();
                break;
            //welcome list loaded
            case WelcomeSuccess.STATE_ID_WELCOME:
                showContent(((WelcomeSuccess) state).getData());
                break;
            //error states
            case WelcomeError.STATE_ID_WELCOME_ERROR:
                // Casts to the shared ErrorState base rather than WelcomeError, so both error
                // branches read their payload in the same way.
                showError(((ErrorState) state).getData());
                break;
            //account loaded
            case AccountSuccess.STATE_ID_ACCOUNT:
                // Stores the account first; openNextScreen then picks the destination from the
                // session's logged-in flag.
                storeAccount(((AccountSuccess) state).getData());
                openNextScreen();
                break;
            case AccountError.STATE_ID_ACCOUNT_ERROR:
                showError(((ErrorState) state).getData());
                break;
        }
    }

    @Override
    protected void initComponent(AppComponent appComponent) {
        super.initComponent(appComponent);

        // Fills the @Inject fields. Every manager and the presenter stay null until this runs, so
        // it must come before any method that uses them.
        DaggerLoginComponent.builder()
                .appComponent(appComponent)
                .build().inject(this);
    }

    @Override
    protected void bindViews() {
        vwpLauncherContent = findViewById(R.id.vwpLoginContent);
        criLauncherIndicator = findViewById(R.id.criLoginIndicator);
        viewLauncherLoading = findViewById(R.id.viewLoginLoading);
        btnLoginAction = findViewById(R.id.btnLoginAction);
    }

    @Override
    protected void doOnCreated() {
        // The presenter is initialized before the connection observer is registered. LiveData can
        // deliver a held value as soon as the activity is started, and that path may call
        // requestWelcomeList or requestAccount on the presenter.
        initPresenter();

        initConnectionObserver();
    }

    @Override
    protected void initLayout() {
        welcomeAdapter = new WelcomeAdapter();
        vwpLauncherContent.setAdapter(welcomeAdapter);

        criLauncherIndicator.setViewPager(vwpLauncherContent);
        // Registering the indicator's observer on the adapter keeps the dot count in step when
        // setData later replaces the list.
        welcomeAdapter.registerDataSetObserver(criLauncherIndicator.getDataSetObserver());

        //pass the button the right action to perform when needed
        btnLoginAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Loading is shown before the login flow starts. Each failure path, including
                    // an exception thrown synchronously by login, hides it again.
                    showLoading();
                    sessionManager.login(LoginActivity.this, new NOSAuth.NOSAuthAuthorizeWithHomeGatewayCallback() {
                        @Override
                        public void onAuthorizeWithHomeGatewayCompleted(AuthState authState, NOSAuthUserInfo authUserInfo) {
                            // A successful login follows the same path as the silent authorization
                            // check: store the user info, then request the account.
                            requestAccount(authUserInfo);
                        }

                        @Override
                        public void onAuthorizeWithHomeGatewayFailed(Error error) {
                            try {
                                // The auth library's error is not passed on; a generic
                                // precondition-failed error from ErrorManager is shown instead. If
                                // building or showing that error throws, only the loading view is
                                // hidden.
                                showError(errorManager.generatePreconditionFailedError());
                            } catch (Exception e) {
                                hideLoading();
                            }
                        }
                    });
                } catch (Exception e) {
                    hideLoading();
                }
            }
        });
    }

    @Override
    protected View loadingView() {
        return viewLauncherLoading;
    }

    @Override
    protected LiveData<State> resultLiveData() {
        return loginPresenter.getStateData();
    }

    @Override
    protected void doOnRestored(Bundle bundle) {
        //check if bundle has any items to restore
        if (!bundle.containsKey("welcome_list")) return;

        //get and restore the data
        ArrayList<WelcomeModel> welcomeModelList = bundle.getParcelableArrayList("welcome_list");
        loginPresenter.restoreData(welcomeModelList);
    }

    @Override
    protected void doOnSaveInstance(Bundle outState) {
        //check if there is any data to store
        if (loginPresenter.retrieveData() == null) return;

        //store data
        outState.putParcelableArrayList("welcome_list",
                (ArrayList<WelcomeModel>) loginPresenter.retrieveData());
    }

    @Override
    protected void onDestroy() {
        // The presenter is disposed before the base class tears down the activity.
        loginPresenter.dispose();
        super.onDestroy();
    }

    private void showContent(List<WelcomeModel> welcomeModelList) {
        // Both this call and the visibility change below act on viewLauncherLoading, the view that
        // loadingView returns.
        hideLoading();

        //hide loading
        viewLauncherLoading.setVisibility(View.GONE);

        //update the content list
        welcomeAdapter.setData(welcomeModelList);
    }

    private void initPresenter() {
        loginPresenter.init();
    }

    private void initConnectionObserver() {
        //listen every time the connection is ok in order to reload the screen from a error state (no connection)
        connectionObserverBus.getValueData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean value) {
                //execute if connection is ok
                if (value == null || !value) return;

                hideError();

                //init loading
                showLoading();

                // Every reconnect runs the whole gateway setup and authorization check again.
                setupNosAuthHomeGateway();
            }
        });
    }

    private void setupNosAuthHomeGateway() {
        // Gateway setup runs before checkAuthorization on each call.
        sessionManager.setupNosAuthHomeGateway(this);
        sessionManager.checkAuthorization(this, new NOSAuth.NOSAuthCheckAuthorizationCallback() {
            @Override
            public void onCheckAuthorizationCompleted(AuthState authState, NOSAuthUserInfo authUserInfo) {
                requestAccount(authUserInfo);
            }

            @Override
            public void onCheckAuthorizationFailed(Error error) {
                // When the user is not authorized, the welcome carousel is loaded so they can log
                // in with the button.
                loginPresenter.requestWelcomeList();
            }
        });
    }

    private void storeAccount(AccountModel accountModel) {
        sessionManager.storeAccount(accountModel);
    }

    private void openNextScreen() {
        // With an account stored, a logged-in session goes to the device feature screen and any
        // other goes to onboarding.
        if (sessionManager.isLoggedIn()) {
            openRemoteApp();
        }
        else {
            openOnBoarding();
        }
    }

    private void openOnBoarding() {
        Intent onBoardingIntent = launcherNavigationManager.onBoarding(this);
        startActivity(onBoardingIntent);
    }

    private void openRemoteApp() {
        Intent deviceFeatureIntent = launcherNavigationManager.deviceFeature(this);
        startActivity(deviceFeatureIntent);
    }

    private void requestAccount(NOSAuthUserInfo authUserInfo) {
        //set the user info at session manager
        sessionManager.storeUserInfo(authUserInfo);

        //make this call if the user is deemed authorized
        loginPresenter.requestAccount(sessionManager.getUserInfoProfileId());
    }

    private void showError(pt.zon.remote.base.api.error.Error error) {
        hideLoading();

        // A null error still hides loading, but it logs nothing and shows no dialog.
        if (error == null) return;

        //trigger analytics error event
        analyticsManager.logError(screenName(), error.getCode());

        //create the error dialog
        errorDialog = launcherNavigationManager.errorDialog(this,
                error.getTitle(),
                error.getCode(),
                error.getMessage());
    }

    private void hideError() {
        if (errorDialog == null) return;

        errorDialog.dismiss();
    }

    @Override
    protected String screenName() {
        // Passed to analytics with each error code.
        return "Landing Screen - Login";
    }
}
