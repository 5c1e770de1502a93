/*
 * Shows the selected device's TV channels in a three-column grid with a live text filter, and on a
 * tap logs analytics and asks DevicePresenter to change channel. On creation initPresenter takes
 * the list cached in SessionManager, or, with no cache but a selected device, asks the presenter
 * to fetch it. A TvChannelSuccess reaching handleState caches the list and reruns initLayout.
 * initLayout does nothing until SessionManager holds both a device list and a selected device, and
 * builds the grid only once tvChannelList is set. The presenter's state LiveData is exposed
 * through resultLiveData, and the presenter is disposed in onDestroy.
 */
package pt.zon.remote.device.ui.channels;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.List;

import javax.inject.Inject;

import pt.zon.remote.base.di.component.AppComponent;
import pt.zon.remote.base.model.TvChannelModel;
import pt.zon.remote.base.presenter.state.base.State;
import pt.zon.remote.base.ui.base.BaseFragment;
import pt.zon.remote.base.utils.manager.AnalyticsManager;
import pt.zon.remote.base.utils.manager.SessionManager;
import pt.zon.remote.device.R;
import pt.zon.remote.device.adapter.ChannelAdapter;
import pt.zon.remote.device.di.component.DaggerChannelListFragmentComponent;
import pt.zon.remote.device.presenter.device.DevicePresenter;
import pt.zon.remote.device.presenter.state.TvChannelError;
import pt.zon.remote.device.presenter.state.TvChannelSuccess;
import pt.zon.remote.device.ui.main.RemoteActivity;
import pt.zon.remote.device.utils.RemoteNavigationManager;

public class ChannelListFragment extends BaseFragment {
    @Inject
    DevicePresenter devicePresenter;
    @Inject
    SessionManager sessionManager;
    @Inject
    AnalyticsManager analyticsManager;
    @Inject
    RemoteNavigationManager remoteNavigationManager;

    /**
     * Shared by initPresenter, handleState and initLayout; null until taken from the session cache
     * or a TvChannelSuccess, and while null initLayout builds no grid.
     */
    private List<TvChannelModel> tvChannelList;
    /**
     * Null until initLayout runs with a list, which is why the text watcher checks it before
     * filtering.
     */
    private ChannelAdapter channelAdapter;
    private View viewChannelListLoading;
    private RecyclerView rclChannelList;
    private EditText edTxtFilterChannelList;
    private ImageView imgEmptyChannelList;
    private TextView tvEmptyChannelList;

    private static final String DEFAULT_FILTER = "all";
    private static final int FINISH_ACTIVITY_RESULT_DELAY = 500;

    @Override
    protected int layoutToInflate() {
        return R.layout.fragment_channellist;
    }

    @Override
    protected void handleState(State st) {
        if (st == null)
            return;

        // TvChannelError falls through to default, so an error and any unrecognised state id both
        // just hide the loading view and leave the grid as it was.
        switch (st.getId()) {
            case TvChannelSuccess.STATE_ID_TVCHANNEL:
                tvChannelList = ((TvChannelSuccess) st).getData();
                // Caching the list lets a later initPresenter take it from SessionManager instead
                // of requesting it again.
                sessionManager.storeTvChannelList(tvChannelList);

                // Rerun so the grid is built with the list just received.
                initLayout();
                break;
            case TvChannelError.STATE_TVCHANNEL_ERROR:
            default:
                hideLoading();
        }
    }

    @Override
    protected void bindViews(View v) {
        viewChannelListLoading = v.findViewById(R.id.viewChannelListLoading);
        rclChannelList = v.findViewById(R.id.rclChannelList);
        edTxtFilterChannelList = v.findViewById(R.id.edTxtFilterChannelList);
        imgEmptyChannelList = v.findViewById(R.id.imgEmptyChannelList);
        tvEmptyChannelList = v.findViewById(R.id.tvEmptyChannelList);
    }

    @Override
    protected void initComponent(AppComponent appComponent) {
        // Base setup runs first; then a component built on appComponent fills this fragment's
        // @Inject fields.
        super.initComponent(appComponent);

        DaggerChannelListFragmentComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    protected void doOnCreated() {
        // Order matters: the presenter is initialised and any cached list read before initLayout,
        // so a cached list yields a grid at once.
        retrieveExtras();
        initPresenter();
        initLayout();
    }

    @Override
    protected View loadingView() {
        return viewChannelListLoading;
    }

    @Override
    protected LiveData<State> resultLiveData() {
        return devicePresenter.getStateData();
    }

    @Override
    protected String screenName() {
        return "Canais";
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
        // The loading view stays up until initLayout builds the grid or handleState receives an
        // error or unrecognised state.
        showLoading();

        // A cached list wins over a request; with no cache and no selected device nothing is
        // requested and tvChannelList stays null.
        if (sessionManager.getTvChannelList() != null) {
            tvChannelList = sessionManager.getTvChannelList();
        } else if (sessionManager.getCurrentDeviceSelected() != null)
            devicePresenter.requestChannelList();
    }

    private void initLayout() {
        // Without both a device list and a selected device the method exits before touching any
        // view, so the grid, filter listeners and loading view are left as they are.
        if (sessionManager.getDeviceList() == null || sessionManager.getCurrentDeviceSelected() == null)
            return;

        ((RemoteActivity) getActivity()).showDeviceSelectionDialogCollapsed();

        if (tvChannelList != null) {
            channelAdapter = new ChannelAdapter(
                    (String serviceId, int position, String dvbLocator, String name) -> onChannelClick(serviceId, position, dvbLocator, name));
            channelAdapter.setData(tvChannelList);

            // Three columns, scrolling vertically.
            rclChannelList.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
            rclChannelList.setAdapter(channelAdapter);
            rclChannelList.setVisibility(View.VISIBLE);

            // The empty-result image and text show only when the adapter has no items and the
            // filter holds text, for example a typed name matching no channel; an empty list with
            // an empty filter still shows the grid.
            channelAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    super.onChanged();
                    if (channelAdapter.getItemCount() == 0 && !edTxtFilterChannelList.getText().toString().isEmpty()) {
                        imgEmptyChannelList.setVisibility(View.VISIBLE);
                        tvEmptyChannelList.setVisibility(View.VISIBLE);

                        rclChannelList.setVisibility(View.GONE);
                    } else {
                        imgEmptyChannelList.setVisibility(View.GONE);
                        tvEmptyChannelList.setVisibility(View.GONE);

                        rclChannelList.setVisibility(View.VISIBLE);
                    }
                }
            });

            hideLoading();
        }

        // Focus change listener for search bar
        edTxtFilterChannelList.setOnFocusChangeListener((view, hasFocus) -> {
            // On focus the ic_search icon is set; on losing focus the soft keyboard is closed
            // through the field's window token and ic_search_gray is shown.
            if (hasFocus) {
                edTxtFilterChannelList.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search, 0, 0, 0);
            } else {
                edTxtFilterChannelList.clearFocus();

                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edTxtFilterChannelList.getWindowToken(), 0);

                edTxtFilterChannelList.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search_gray, 0, 0, 0);
            }
        });

        // Text change listener for search bar
        edTxtFilterChannelList.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering and the font switch are skipped until initLayout has created the
                // adapter.
                if (channelAdapter != null) {
                    channelAdapter.getFilter().filter(s);
                    // Regular font for an empty field, bold once it holds any text.
                    if (s.length() == 0)
                        edTxtFilterChannelList.setTypeface(ResourcesCompat.getFont(getContext(), R.font.azosansregular));
                    else
                        edTxtFilterChannelList.setTypeface(ResourcesCompat.getFont(getContext(), R.font.azosansbold));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Arguments arrive as service id, position, DVB locator and name; analytics receives them as
     * name, service id and position.
     */
    private void onChannelClick(String serviceId, int position, String dvbLocator, String name) {
        // dvbLocator goes only to the presenter, and position only to analytics.
        analyticsManager.logChangeChannel(name, serviceId, position);

        devicePresenter.requestChangeChannel(serviceId, dvbLocator);
    }

    private void showError(Error error) {
        if (error == null) {
            return;
        }
    }
}
