/*
 * Shows a credits screen with the application's name and a version label inside RemoteActivity.
 * initComponent fills the four @Inject fields through a Dagger component built on the app
 * component. bindViews looks up the two text views, and doOnCreated starts the presenter and then
 * fills them. The presenter's state LiveData goes to handleState, which only hides the loading
 * indicator, and onDestroy disposes the presenter.
 */
package pt.zon.remote.device.ui.settings;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import javax.inject.Inject;

import pt.zon.remote.base.di.component.AppComponent;
import pt.zon.remote.base.presenter.state.base.State;
import pt.zon.remote.base.ui.base.BaseFragment;
import pt.zon.remote.base.utils.manager.AnalyticsManager;
import pt.zon.remote.base.utils.manager.SessionManager;
import pt.zon.remote.base.utils.manager.StringManager;
import pt.zon.remote.device.R;
import pt.zon.remote.device.di.component.DaggerCreditsPageSettingsFragmentComponent;
import pt.zon.remote.device.presenter.device.DevicePresenter;
import pt.zon.remote.device.ui.main.RemoteActivity;
import pt.zon.remote.device.utils.RemoteNavigationManager;

public class CreditsPageSettingsFragment extends BaseFragment {

    private TextView tvAppVersion;
    private TextView tvAppName;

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

        // Until this inject(this) call has run, the @Inject fields are null, so resultLiveData and
        // doOnCreated rely on it.
        DaggerCreditsPageSettingsFragmentComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    protected void doOnCreated() {
        retrieveExtras();
        // The presenter is started before the layout is filled, so its state stream already exists
        // when the screen appears.
        initPresenter();
        initLayout();
    }

    @Override
    protected LiveData<State> resultLiveData() {
        // Hands the presenter's state stream to BaseFragment; each State it emits ends up in
        // handleState below.
        return devicePresenter.getStateData();
    }

    @Override
    public void onDestroy() {
        // Releases the presenter started in initPresenter before the base class finishes its own
        // teardown.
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
     * Requires a RemoteActivity host: a different activity makes the cast throw
     * ClassCastException, and a detached fragment gives null. It also needs bindViews to have run,
     * since it writes to tvAppVersion.
     */
    private void initLayout() {
        ((RemoteActivity) getActivity()).hideDeviceSelectionDialogExpanded();

        tvAppVersion.setText("Versão 3.1.0");

        // getContext() is null when the fragment is not attached; the name view then keeps
        // whatever text the layout gives it.
        if(getContext() != null){
            tvAppName.setText(StringManager.getApplicationName(getContext()));
        }

        hideLoading();
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.fragment_creditspagesettings;
    }

    @Override
    protected void handleState(State state) {
        // Every State is handled the same way, whatever its kind: the loading indicator is hidden.
        hideLoading();
    }

    @Override
    protected void bindViews(View rootView) {
        tvAppVersion = rootView.findViewById(R.id.tvAppVersion);
        tvAppName = rootView.findViewById(R.id.tvAppName);
    }

    @Override
    protected View loadingView() {
        return null;
    }

    @Override
    protected String screenName() {
        // Name returned to BaseFragment for this screen.
        return "Outras";
    }


}
