/*
 * Shows the devices passed in the fragment arguments, lets the user tap one to pair with it, and
 * updates the list and the screen from the presenter states that come back. A tap goes through
 * onDeviceClick, which stores the device in SessionManager and calls DevicePresenter.doPairing.
 * Each result arrives in handleState as a State whose id picks success, error or unknown-error
 * handling. SessionManager's current selected device is shared state: its position indexes the
 * adapter row to update. doOnCreated must run retrieveExtras before initLayout, and handleState
 * assumes the adapter built by initLayout exists.
 */
package pt.zon.remote.device.ui.devices;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.List;

import javax.inject.Inject;

import pt.zon.remote.base.api.error.Error;
import pt.zon.remote.base.di.component.AppComponent;
import pt.zon.remote.base.model.DeviceModel;
import pt.zon.remote.base.presenter.state.base.State;
import pt.zon.remote.base.ui.base.BaseFragment;
import pt.zon.remote.base.utils.manager.AnalyticsManager;
import pt.zon.remote.base.utils.manager.SessionManager;
import pt.zon.remote.device.R;
import pt.zon.remote.device.adapter.DeviceAdapter;
import pt.zon.remote.device.di.component.DaggerDeviceFragmentComponent;
import pt.zon.remote.device.presenter.device.DevicePresenter;
import pt.zon.remote.device.presenter.state.CheckDeviceStateError;
import pt.zon.remote.device.presenter.state.CheckDeviceStateSuccess;
import pt.zon.remote.device.presenter.state.CheckDeviceStateUnknownError;
import pt.zon.remote.device.ui.main.RemoteActivity;
import pt.zon.remote.device.utils.RemoteNavigationManager;

public class DevicelistFragment extends BaseFragment {

    /**
     * Loading indicator, returned from loadingView and hidden by each handled state.
     */
    private View viewStbpairingLoading;
    private RecyclerView rclDevicelist;

    /**
     * Filled only from the fragment arguments; stays null when there are none, and initLayout then
     * builds nothing.
     */
    private List<DeviceModel> deviceList;
    private DeviceAdapter deviceAdapter;
    /**
     * Dialog last shown by showError, kept so hideError can dismiss it when the next state
     * arrives.
     */
    private DialogFragment errorDialog;

    /**
     * The four injected fields are package-visible so DevicelistFragment_MembersInjector can
     * assign them during initComponent.
     */
    @Inject
    AnalyticsManager analyticsManager;
    @Inject
    RemoteNavigationManager remoteNavigationManager;
    @Inject
    DevicePresenter devicePresenter;
    @Inject
    SessionManager sessionManager;

    @Override
    protected int layoutToInflate() {
        return R.layout.fragment_devicelist;
    }

    /**
     * A null state is ignored, and any earlier error dialog is dismissed before the new state is
     * handled.
     */
    @Override
    protected void handleState(State state) {
        if (null == state)
            return;

        hideError();

        switch (state.getId()) {
            // Pairing succeeded. The selected device is used without a null check, and its
            // position must be a valid adapter index.
            case CheckDeviceStateSuccess.STATE_ID_CHECKDEVICESTATE:
                deviceAdapter.setIsPairing(false);
                sessionManager.getCurrentDeviceSelected().setIsPaired(true);
                deviceAdapter.getItem(sessionManager.getCurrentDeviceSelected().getPosition()).setErrorOccurred(false);
                hideLoading();
                // RESULT_OK is set only for this state.
                getActivity().setResult(Activity.RESULT_OK);
                // reset tv channel list
                sessionManager.storeTvChannelList(null);
                ((RemoteActivity) getActivity()).showDeviceSelectionDialogCollapsed();
                // Replaces the main content with the remote control screen and marks that menu
                // item, so the user lands on the remote after pairing.
                remoteNavigationManager.mainRemoteControlFragment(getActivity(), R.id.frmMainContent, null, true);
                ((RemoteActivity) getActivity()).selectMenuItem(R.id.navigation_remote_control);
                // The selected row is marked paired and error-free, and notifyDataSetChanged
                // redraws the whole list.
                deviceAdapter.getItem(sessionManager.getCurrentDeviceSelected().getPosition()).setIsPaired(true);
                deviceAdapter.getItem(sessionManager.getCurrentDeviceSelected().getPosition()).setErrorOccurred(false);
                deviceAdapter.getItem(sessionManager.getCurrentDeviceSelected().getPosition()).setPosition(sessionManager.getCurrentDeviceSelected().getPosition());
                deviceAdapter.notifyDataSetChanged();
                // log event for Analytics
                analyticsManager.logDeviceConnect("SUCCESS", "", "");
                break;
            case CheckDeviceStateError.STATE_CHECKDEVICESTATE_ERROR:
                hideLoading();
                // No data means success; this branch repeats the success state without setResult.
                // Any data must be an Error, because it is cast.
                if (state.getData() == null) {
                    deviceAdapter.setIsPairing(false);
                    sessionManager.getCurrentDeviceSelected().setIsPaired(true);
                    // reset tv channel list
                    sessionManager.storeTvChannelList(null);
                    ((RemoteActivity) getActivity()).showDeviceSelectionDialogCollapsed();
                    remoteNavigationManager.mainRemoteControlFragment(getActivity(), R.id.frmMainContent, null, true);
                    ((RemoteActivity) getActivity()).selectMenuItem(R.id.navigation_remote_control);
                    deviceAdapter.getItem(sessionManager.getCurrentDeviceSelected().getPosition()).setIsPaired(true);
                    deviceAdapter.getItem(sessionManager.getCurrentDeviceSelected().getPosition()).setErrorOccurred(false);
                    deviceAdapter.getItem(sessionManager.getCurrentDeviceSelected().getPosition()).setPosition(sessionManager.getCurrentDeviceSelected().getPosition());
                    deviceAdapter.notifyDataSetChanged();
                    // log event for Analytics
                    analyticsManager.logDeviceConnect("SUCCESS", "", "");
                } else {
                    // showError fills a missing code, title or message on this same Error object,
                    // so getCode() in the analytics call below has a value.
                    showError((Error) state.getData());

                    deviceAdapter.setIsPairing(false);
                    // -1 clears the remembered clicked row, so no row stays selected after the
                    // failure.
                    deviceAdapter.setLastIndexClicked(-1);
                    // The selection may already be null here, for example after a tap on a paired
                    // device, so the row update is skipped.
                    if(sessionManager.getCurrentDeviceSelected() != null) {
                        deviceAdapter.getItem(sessionManager.getCurrentDeviceSelected().getPosition()).setIsPaired(false);
                        deviceAdapter.getItem(sessionManager.getCurrentDeviceSelected().getPosition()).setErrorOccurred(true);
                        deviceAdapter.getItem(sessionManager.getCurrentDeviceSelected().getPosition()).setPosition(sessionManager.getCurrentDeviceSelected().getPosition());
                    }
                    deviceAdapter.notifyDataSetChanged();
                    // The selection is cleared only after the row update, which needs its
                    // position. The dialog is then expanded so the user can pick another device.
                    sessionManager.storeDeviceSelected(null);
                    // reset tv channel list
                    sessionManager.storeTvChannelList(null);
                    ((RemoteActivity) getActivity()).showDeviceSelectionDialogExpanded();
                    // log event for Analytics
                    analyticsManager.logDeviceConnect("ERROR", ((Error) state.getData()).getCode().toString(), ((Error) state.getData()).getMessage());
                }
                break;
            // The data may be null here. showError then builds a default Error that is not stored,
            // which is why the analytics call below checks the data again.
            case CheckDeviceStateUnknownError.STATE_CHECKDEVICESTATE_UNKNOWN_ERROR:
                hideLoading();
                showError((Error) state.getData());
                deviceAdapter.setIsPairing(false);
                deviceAdapter.setLastIndexClicked(-1);
                if(sessionManager.getCurrentDeviceSelected() != null) {
                    deviceAdapter.getItem(sessionManager.getCurrentDeviceSelected().getPosition()).setIsPaired(false);
                    deviceAdapter.getItem(sessionManager.getCurrentDeviceSelected().getPosition()).setErrorOccurred(true);
                    deviceAdapter.getItem(sessionManager.getCurrentDeviceSelected().getPosition()).setPosition(sessionManager.getCurrentDeviceSelected().getPosition());
                }
                deviceAdapter.notifyDataSetChanged();
                sessionManager.storeDeviceSelected(null);
                // reset tv channel list
                sessionManager.storeTvChannelList(null);
                ((RemoteActivity) getActivity()).showDeviceSelectionDialogExpanded();
                // log event for Analytics
                if (state.getData() != null) {
                    analyticsManager.logDeviceConnect("ERROR", ((Error) state.getData()).getCode().toString(), ((Error) state.getData()).getMessage());
                } else {
                    analyticsManager.logDeviceConnect("ERROR", "", "");
                }
                break;
            // Any other state only hides the loading view.
            default:
                hideLoading();
        }

    }

    @Override
    protected void bindViews(View view) {
        viewStbpairingLoading = view.findViewById(R.id.viewStbpairingFragmentLoading);
        rclDevicelist = view.findViewById(R.id.rclStbpairingContent);
    }

    @Override
    protected void initComponent(AppComponent appComponent) {
        super.initComponent(appComponent);
        // Builds the device fragment component on top of the app component and injects this
        // fragment's fields.
        DaggerDeviceFragmentComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    protected void doOnCreated() {
        retrieveExtras();
        initPresenter();
        initLayout();
    }

    @Override
    protected View loadingView() {
        return this.viewStbpairingLoading;
    }

    @Override
    protected String screenName() {
        // This null screen name is the one showError passes to logError.
        return null;
    }

    @Override
    protected LiveData<State> resultLiveData() {
        // The states handled by handleState come from the presenter's LiveData.
        return devicePresenter.getStateData();
    }

    @Override
    public void onDestroy() {
        // The presenter is disposed before the base class tears the fragment down.
        devicePresenter.dispose();
        super.onDestroy();
    }

    private void retrieveExtras() {
        final Bundle arguments = getArguments();
        if (arguments == null)
            return;

        // The result is null when the key "stb_list_device" is absent, and initLayout then returns
        // early.
        deviceList = arguments.getParcelableArrayList("stb_list_device");
    }

    private void initPresenter() {
        devicePresenter.init();
    }

    private void initLayout() {
        if (deviceList == null)
            return;

        // Row taps are routed to onDeviceClick with the clicked device and its adapter position.
        deviceAdapter = new DeviceAdapter(new DeviceAdapter.OnDeviceClickListener() {
            @Override
            public void onDeviceClicked(DeviceModel device, int position) {
                onDeviceClick(device, position);
            }
        });
        // Marks as paired only the device whose id matches the current selection, ignoring case,
        // and remembers its index. All others are unpaired. Example: for list A, B, C with B
        // selected, B is paired and the last clicked index is 1.
        for(int i = 0; i < deviceList.size(); i++) {
            if(sessionManager != null && sessionManager.getCurrentDeviceSelected() != null && deviceList.get(i).getDeviceId().equalsIgnoreCase(sessionManager.getCurrentDeviceSelected().getDeviceId())) {
                deviceList.get(i).setIsPaired(true);
                deviceAdapter.setLastIndexClicked(i);
            }else
                deviceList.get(i).setIsPaired(false);

            // Adapter and layout manager are attached once, on the final iteration, after every
            // paired flag is set. With an empty list the loop body never runs, so nothing is
            // attached.
            if(i == deviceList.size() - 1) {
                deviceAdapter.setData(deviceList);
                // One span and vertical orientation give a single-column scrolling list.
                rclDevicelist.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
                rclDevicelist.setAdapter(deviceAdapter);
            }
        }
    }

    /**
     * Accepts null and shows the dialog with default texts in place of every missing field.
     */
    private void showError(Error error) {
        if(error == null) {
            error = new Error();
        }
        // fall back to default texts for any missing field
        if(error.getCode() == null) {
            error.setCode(getString(R.string.error_invalid_response_code));
        }
        if(error.getTitle() == null) {
            error.setTitle(getString(R.string.error_invalid_response_title));
        }
        if(error.getMessage() == null) {
            error.setMessage(getString(R.string.error_invalid_response_message));
        }
        // The dialog is kept so hideError can dismiss it later.
        errorDialog = remoteNavigationManager.errorDialog(getActivity(), error.getTitle(), error.getCode(), error.getMessage());
        // log event for Analytics
        analyticsManager.logError(screenName(), error.getCode());
    }

    private void hideError() {
        if(errorDialog != null) {
            errorDialog.dismiss();
        }
    }

    /**
     * For an unpaired device, pairing starts and its outcome arrives later in handleState. For a
     * paired device, the selection is cleared and the row is only redrawn as paired.
     */
    private void onDeviceClick(DeviceModel device, int position) {
        if(!device.getIsPaired()) {
            sessionManager.storeDeviceSelected(device);
            // reset tv channel list
            sessionManager.storeTvChannelList(null);
            String tvDeviceType;
            // Product types 0, 1 and 2 map to fixed labels; any other value is logged as
            // "UNKNOWN".
            switch(device.getProductType()) {
                case 0:
                    tvDeviceType = "IRIS";
                    break;
                case 1:
                    tvDeviceType = "UMA v1";
                    break;
                case 2:
                    tvDeviceType = "UMA v2";
                    break;
                default:
                    tvDeviceType = "UNKNOWN";
            }
            // log user property for Analytics
            analyticsManager.setUserPropertyDeviceType(tvDeviceType);
            devicePresenter.doPairing(device);
        }else {
            sessionManager.storeDeviceSelected(null);
            deviceAdapter.setIsPairing(false);
            deviceAdapter.getItem(position).setIsPaired(true);
            deviceAdapter.getItem(position).setPosition(position);
            deviceAdapter.notifyDataSetChanged();
        }
    }
}
