/*
 * Hosts the remote-control screen as a tab pager. bindViews links the tab strip to the ViewPager
 * and installs the tab adapter. doOnCreated starts the shared DevicePresenter and, when a device
 * is already chosen, collapses the host activity's device picker. Every state emitted by the
 * presenter's LiveData only hides the loading indicator. Dagger fills the four injected fields in
 * initComponent, and doOnCreated, resultLiveData and onDestroy all dereference them, so injection
 * has to happen before any of these runs.
 */
package pt.zon.remote.device.ui.remotecontrol;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import javax.inject.Inject;

import pt.zon.remote.base.di.component.AppComponent;
import pt.zon.remote.base.presenter.state.base.State;
import pt.zon.remote.base.ui.base.BaseFragment;
import pt.zon.remote.base.utils.manager.AnalyticsManager;
import pt.zon.remote.base.utils.manager.SessionManager;
import pt.zon.remote.device.R;
import pt.zon.remote.device.adapter.RemoteControlTabViewPagerAdapter;
import pt.zon.remote.device.di.component.DaggerMainRemoteControlFragmentComponent;
import pt.zon.remote.device.presenter.device.DevicePresenter;
import pt.zon.remote.device.ui.main.RemoteActivity;
import pt.zon.remote.device.utils.RemoteNavigationManager;

public class MainRemoteControlFragment extends BaseFragment {

    @Inject
    RemoteNavigationManager remoteNavigationManager;
    @Inject
    DevicePresenter devicePresenter;
    @Inject
    SessionManager sessionManager;
    @Inject
    AnalyticsManager analyticsManager;

    private ViewPager firstViewPager;
    private TabLayout tabLayout;

    public MainRemoteControlFragment() {
        // Required empty public constructor
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.fragment_mainremotecontrol;
    }

    /**
     * The state's content is ignored; any emission just clears the loading indicator.
     */
    @Override
    protected void handleState(State state) {
        hideLoading();
    }

    @Override
    protected void bindViews(View view) {
        firstViewPager = view.findViewById(R.id.viewpager);
        tabLayout = view.findViewById(R.id.sliding_tabs);
        tabLayout.setupWithViewPager(firstViewPager);
        // tabLayout must already be assigned here, because setupViewPager reads the field, not the
        // local argument, for the tab link and the description loop.
        setupViewPager(firstViewPager);
    }

    @Override
    protected void initComponent(AppComponent appComponent) {
        super.initComponent(appComponent);
        DaggerMainRemoteControlFragmentComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    protected void doOnCreated() {
        retrieveExtras();
        // The presenter is started before initLayout, and the loading indicator is hidden right
        // away instead of waiting for a first state.
        initPresenter();
        initLayout();
    }

    @Override
    protected LiveData<State> resultLiveData() {
        return devicePresenter.getStateData();
    }

    @Override
    public void onDestroy() {
        // Releases the presenter before the base teardown runs.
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

    //after choosing the device
    private void initLayout() {
        // Both the device list and the selected device must be non-null, otherwise the picker is
        // left alone. getActivity() is cast without a check, so this fragment must be hosted by
        // RemoteActivity or the cast throws ClassCastException.
        if (sessionManager.getDeviceList() != null && sessionManager.getCurrentDeviceSelected() != null) {
            ((RemoteActivity) getActivity()).showDeviceSelectionDialogCollapsed();
        }
        hideLoading();
    }

    private void setupViewPager(ViewPager viewPager) {
        RemoteControlTabViewPagerAdapter adapter = new RemoteControlTabViewPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);


        // Iterate over all tabs and set the content description
        tabLayout.setupWithViewPager(viewPager);
        // Linking again after setAdapter makes the tab strip rebuild its tabs from the adapter, so
        // this loop sees the real tab count. Only indices 0 and 1 get a content description, and
        // tabs with null text are skipped.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            if (tabLayout.getTabAt(i) != null && tabLayout.getTabAt(i).getText() != null) {
                if (i == 0) {
                    tabLayout.getTabAt(i).setContentDescription(getString(R.string.tab_remote_control_0));
                } else if (i == 1) {
                    tabLayout.getTabAt(i).setContentDescription(getString(R.string.tab_remote_control_1));
                }
            }
        }
    }

    private void showError(Error error) {
        if (error == null) {
            return;
        }
    }

    @Override
    protected View loadingView() {
        return null;
    }

    @Override
    protected String screenName() {
        return null;
    }
}
