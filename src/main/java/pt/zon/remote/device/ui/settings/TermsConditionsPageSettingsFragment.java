/*
 * Shows the terms-and-conditions page in a WebView as a settings screen. initComponent fills the
 * injected fields, bindViews finds and configures the WebView, and doOnCreated starts the device
 * presenter and loads the URL held by the session manager. The presenter's state stream is exposed
 * through resultLiveData, and each state that reaches handleState only hides the loading
 * indicator. The presenter is disposed in onDestroy.
 */
package pt.zon.remote.device.ui.settings;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.lifecycle.LiveData;

import javax.inject.Inject;

import pt.zon.remote.base.di.component.AppComponent;
import pt.zon.remote.base.presenter.state.base.State;
import pt.zon.remote.base.ui.base.BaseFragment;
import pt.zon.remote.base.utils.manager.AnalyticsManager;
import pt.zon.remote.base.utils.manager.SessionManager;
import pt.zon.remote.device.R;
import pt.zon.remote.device.di.component.DaggerTermsConditionsPageSettingsFragmentComponent;
import pt.zon.remote.device.presenter.device.DevicePresenter;
import pt.zon.remote.device.ui.main.RemoteActivity;
import pt.zon.remote.device.utils.RemoteNavigationManager;

public class TermsConditionsPageSettingsFragment extends BaseFragment {

    @Inject
    SessionManager sessionManager;

    @Inject
    RemoteNavigationManager remoteNavigationManager;

    @Inject
    DevicePresenter devicePresenter;

    private WebView webView;

    @Inject
    AnalyticsManager analyticsManager;


    @Override
    protected void initComponent(AppComponent appComponent) {
        super.initComponent(appComponent);
        // Builds this screen's component on top of the app component; the @Inject fields stay null
        // until inject(this) runs.
        DaggerTermsConditionsPageSettingsFragmentComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    protected void doOnCreated() {
        // initLayout needs the injected session manager and the webView set in bindViews, so
        // bindViews must already have run or loadUrl throws a NullPointerException.
        this.retrieveExtras();
        this.initPresenter();
        this.initLayout();
    }

    @Override
    protected LiveData<State> resultLiveData() {
        return devicePresenter.getStateData();
    }

    @Override
    public void onDestroy() {
        devicePresenter.dispose();
        super.onDestroy();
    }

    private void retrieveExtras() {
        if (getArguments() == null) {
            return;
        }
    }

    private void initPresenter() {
        devicePresenter.init();
        hideLoading();
    }

    /**
     * Assumes the host activity is a RemoteActivity; any other host makes the cast throw
     * ClassCastException.
     */
    private void initLayout() {
        ((RemoteActivity) this.getActivity()).hideDeviceSelectionDialogExpanded();
        this.webView.loadUrl(this.sessionManager.getTermsConditionsUrl());
        hideLoading();
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.fragment_termsconditions;
    }

    @Override
    protected void handleState(State state) {
        hideLoading();
    }

    @Override
    protected void bindViews(View view) {
        webView = view.findViewById(R.id.wvTermsConditionsPage);
        webView.getSettings().setJavaScriptEnabled(true);
        // Lays the page out at the WebView's own width instead of a wide desktop viewport, and
        // overview mode zooms out to fit content; pinch zoom stays on but the on-screen zoom
        // buttons are hidden.
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        // A default WebChromeClient lets the page use browser features such as JavaScript dialogs,
        // which a WebView with no chrome client ignores.
        webView.setWebChromeClient(new WebChromeClient());
    }

    @Override
    protected View loadingView() {
        return null;
    }

    @Override
    protected String screenName() {
        return "Termos e Condicoes";
    }
}
