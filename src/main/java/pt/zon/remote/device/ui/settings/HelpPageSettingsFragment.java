/*
 * Shows a help page inside RemoteActivity by loading the URL held by SessionManager into a
 * WebView. initComponent fills the @Inject fields through a Dagger component built on the app
 * component. bindViews finds and configures the WebView, and doOnCreated starts the presenter and
 * then loads the page. The presenter's state LiveData only hides the loading indicator, and
 * onDestroy disposes the presenter.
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
import pt.zon.remote.device.di.component.DaggerHelpPageSettingsFragmentComponent;
import pt.zon.remote.device.presenter.device.DevicePresenter;
import pt.zon.remote.device.ui.main.RemoteActivity;
import pt.zon.remote.device.utils.RemoteNavigationManager;

public class HelpPageSettingsFragment extends BaseFragment {

    private WebView webView;

    @Inject
    AnalyticsManager analyticsManager;
    @Inject
    RemoteNavigationManager remoteNavigationManager;
    @Inject
    DevicePresenter devicePresenter;
    @Inject
    SessionManager sessionManager;

    @Override
    protected void initComponent(AppComponent appComponent) {
        super.initComponent(appComponent);

        // The sessionManager used for the help URL is null until this inject(this) call has run.
        DaggerHelpPageSettingsFragmentComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    protected void doOnCreated() {
        retrieveExtras();
        // initPresenter runs before initLayout, so the presenter is started before the page
        // request is made.
        initPresenter();
        initLayout();
    }

    @Override
    protected LiveData<State> resultLiveData() {
        return devicePresenter.getStateData();
    }

    @Override
    public void onDestroy() {
        // Releases the presenter that initPresenter started.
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
     * The cast needs RemoteActivity as host, and the WebView must already be bound by bindViews.
     * The URL is read from SessionManager each time this runs, not cached in the fragment.
     */
    private void initLayout() {
        ((RemoteActivity) getActivity()).hideDeviceSelectionDialogExpanded();

        webView.loadUrl(sessionManager.getHelpUrl());
        hideLoading();
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.fragment_helppagesettings;
    }

    @Override
    protected void handleState(State state) {
        // Any State only hides the loading indicator; the WebView is not reloaded.
        hideLoading();
    }

    @Override
    protected void bindViews(View rootView) {
        // JavaScript is enabled for the page. A wide viewport together with overview mode lets
        // WebView zoom out so the page width fits the screen.
        webView = rootView.findViewById(R.id.wvHelpPage);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // A default WebChromeClient gives the page a handler for browser UI callbacks such as
        // JavaScript dialogs.
        webView.setWebChromeClient(new WebChromeClient());
    }

    @Override
    protected View loadingView() {
        return null;
    }

    @Override
    protected String screenName() {
        // Name returned to BaseFragment for this screen.
        return "Ajuda";
    }


}
