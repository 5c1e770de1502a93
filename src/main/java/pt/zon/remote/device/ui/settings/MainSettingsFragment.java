/*
 * Hosts the settings tabs: a ViewPager whose pages come from SettingsTabViewPagerAdapter, with a
 * TabLayout showing one tab per page. initComponent fills the @Inject fields through a Dagger
 * component built on the app component. bindViews wires the pager and tabs, and doOnCreated starts
 * the presenter. The presenter's state LiveData only hides the loading indicator, and the
 * presenter is disposed in onDestroy.
 */
package pt.zon.remote.device.ui.settings;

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
import pt.zon.remote.device.adapter.SettingsTabViewPagerAdapter;
import pt.zon.remote.device.di.component.DaggerMainSettingsFragmentComponent;
import pt.zon.remote.device.presenter.device.DevicePresenter;
import pt.zon.remote.device.utils.RemoteNavigationManager;

public class MainSettingsFragment extends BaseFragment {

    @Inject
    AnalyticsManager analyticsManager;
    @Inject
    RemoteNavigationManager remoteNavigationManager;
    @Inject
    DevicePresenter devicePresenter;
    @Inject
    SessionManager sessionManager;

    private ViewPager firstViewPager;
    private TabLayout tabLayout;


    @Override
    protected int layoutToInflate() {
        return R.layout.fragment_mainsettingsfragment;
    }

    @Override
    protected void handleState(State state) {
        hideLoading();
    }

    @Override
    protected void bindViews(View rootView) {
        firstViewPager = rootView.findViewById(R.id.viewpager);

        tabLayout = rootView.findViewById(R.id.sliding_tabs);
        // The tabs are built from the pager's adapter, and this first link happens before
        // setupViewPager sets one.
        tabLayout.setupWithViewPager(firstViewPager);

        // Setting the adapter and linking again here is what gives the TabLayout its tabs.
        setupViewPager(firstViewPager);
    }

    @Override
    protected void initComponent(AppComponent appComponent) {
        super.initComponent(appComponent);

        // The presenter used in initPresenter and resultLiveData is null until inject(this) runs.
        DaggerMainSettingsFragmentComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    protected void doOnCreated() {
        retrieveExtras();
        // The presenter is started before the layout, in the same order as the other settings
        // screens.
        initPresenter();
        initLayout();
    }

    @Override
    protected LiveData<State> resultLiveData() {
        // The state stream BaseFragment observes; each emission reaches handleState.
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

    private void initLayout() {
        hideLoading();
    }

    @Override
    protected View loadingView() {
        return null;
    }

    @Override
    protected String screenName() {
        // Name returned to BaseFragment for this screen.
        return "Mais";
    }


    private void setupViewPager(ViewPager viewPager) {
        // The child fragment manager makes the pages children of this fragment, so their lifecycle
        // follows this fragment's lifecycle, not the activity's.
        viewPager.setAdapter(new SettingsTabViewPagerAdapter(getChildFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
    }

    private void showError(Error error) {
        if (error == null) {
            return;
        }
    }


}
