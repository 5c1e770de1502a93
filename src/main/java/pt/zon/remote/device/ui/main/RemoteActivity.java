/*
 * Hosts the remote control screen: a bottom navigation bar switches between remote, channel and
 * settings content, while a bottom sheet lists the devices found and shows which one is being
 * controlled. A device list load first authorizes with the home gateway, and the presenter's
 * states then arrive in handleState. handleState fills the sheet, may pick a device, and opens the
 * remote or channel fragment according to the last chosen menu id. The sheet is kept expanded and
 * not hideable while no device is selected or the error screen is visible, and it collapses to a
 * name bar once a device is usable. The session manager holds the shared device list and selected
 * device that nearly every branch reads, and the refresh and connection buses, an OK activity
 * result and the try-again button can each start a new load.
 */
package pt.zon.remote.device.ui.main;

import android.content.Intent;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.openid.appauth.AuthState;

import pt.nos.nosauth.NOSAuth;
import pt.nos.nosauth.entities.NOSAuthUserInfo;
import pt.zon.remote.base.di.component.AppComponent;
import pt.zon.remote.base.model.DeviceModel;
import pt.zon.remote.base.presenter.state.base.LoadingState;
import pt.zon.remote.base.presenter.state.base.State;
import pt.zon.remote.base.ui.base.BaseActivity;
import pt.zon.remote.base.utils.bus.ConnectionObserverBus;
import pt.zon.remote.base.utils.bus.RefreshObserverBus;
import pt.zon.remote.base.utils.constants.RemoteKeycodes;
import pt.zon.remote.base.utils.manager.AnalyticsManager;
import pt.zon.remote.base.utils.manager.ConnectionManager;
import pt.zon.remote.base.utils.manager.SessionManager;
import pt.zon.remote.base.widget.FullScreenErrorView;
import pt.zon.remote.device.R;
import pt.zon.remote.device.di.component.DaggerDevicelistComponent;
import pt.zon.remote.device.presenter.device.DevicePresenter;
import pt.zon.remote.device.presenter.state.DeviceListError;
import pt.zon.remote.device.presenter.state.DeviceListSuccess;
import pt.zon.remote.device.presenter.state.TvChannelSuccess;
import pt.zon.remote.device.utils.RemoteNavigationManager;

public class RemoteActivity extends BaseActivity {

    // Analytics
    @Inject
    AnalyticsManager analyticsManager;

    //Bus
    @Inject
    RefreshObserverBus refreshObserverBus;

    @Inject
    ConnectionObserverBus connectionObserverBus;

    /**
     * Holds the stored device list and the selected device; getCurrentDeviceSelected is read by
     * almost every branch below and decides whether the sheet is locked open.
     */
    @Inject
    SessionManager sessionManager;

    // Presenter
    @Inject
    DevicePresenter devicePresenter;

    @Inject
    ConnectionManager connectionManager;

    @Inject
    RemoteNavigationManager remoteNavigationManager;

    // Layout Variables
    private View viewRemoteLoading;
    private BottomNavigationView bottomNavigationView;
    private FullScreenErrorView fseSplashErrorScreen;
    private LinearLayout mBottomSheet;
    private FrameLayout mDeviceListCollapsed;
    private FrameLayout mDeviceListExpanded;
    private ImageView imgMinimize;
    /**
     * Built from mBottomSheet in bindViews; its hideable flag and its state are what lock and
     * unlock the device list sheet.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    private FrameLayout bottomSheetfrmMainContent;
    private LinearLayout lnrbottomSheetContainer;
    private TextView txtBottomFriendlyName;
    private TextView txtBottomFriendlyNameLabel;

    // Current Menu id
    private int menuId;

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_remote;
    }

    @Override
    protected String screenName() {
        return "Remote";
    }

    /**
     * Reads nothing, yet handleState still calls it with the launch intent on each successful
     * device list.
     */
    @Override
    protected void retrieveExtras(Intent intent) {

    }

    /**
     * Loading is hidden for every state first; the loading state shows it again. A null state or
     * an unmatched id does nothing more.
     */
    @Override
    protected void handleState(State state) {

        // All operation end here, need to remove the loading
        hideLoading();

        if (state != null) {

            switch (state.getId()) {

                // Loading device list
                case LoadingState.STATE_ID_LOADING:
                    showLoading();
                    break;

                // Device list loaded
                case DeviceListSuccess.STATE_ID_DEVICELIST:

                    hideError();
                    retrieveExtras(getIntent());

                    // The cast assumes this state id always arrives as DeviceListSuccess; any other
                    // class with this id would throw ClassCastException.
                    List<DeviceModel> devices = ((DeviceListSuccess) state).getData();

                    // Filters and stores the list, may auto-select a lone device and sets up the
                    // sheet; the check below then reads the selection it may have just stored or
                    // cleared.
                    startDeviceListFragment(devices);

                    if(sessionManager.getCurrentDeviceSelected() != null) {

                        showDeviceSelectionDialogCollapsed();

                        // menuId is 0 until a navigation item is picked, so before any pick, and
                        // after choosing settings, the main remote fragment is the one opened.
                        if(menuId == R.id.navigation_channels) {
                            remoteNavigationManager.channelListFragment(this, R.id.frmMainContent, null, true);
                        }
                        else{
                            remoteNavigationManager.mainRemoteControlFragment(this, R.id.frmMainContent, null, true);
                        }

                    }
                    break;

                // Selected device changed
                case TvChannelSuccess.STATE_ID_TVCHANNEL:

                    // load channel list
                    if(sessionManager.getCurrentDeviceSelected() != null) {

                        hideError();
                        showDeviceSelectionDialogCollapsed();
                        // Opens the channel list whatever menu item was last chosen.
                        remoteNavigationManager.channelListFragment(this, R.id.frmMainContent, null, true);
                    }

                    break;

                // API request error
                case DeviceListError.STATE_DEVICELIST_ERROR:

                    // Clearing the stored list makes the remote and channel items fall back to a
                    // fresh device list load until one succeeds.
                    sessionManager.storeDeviceList(null);

                    // A null payload leaves the error screen with its current texts and skips
                    // analytics logging.
                    pt.zon.remote.base.api.error.Error error = (pt.zon.remote.base.api.error.Error) state.getData();

                    showError(error);

                    break;

            }
        }
    }

    @Override
    protected void bindViews() {
        viewRemoteLoading = findViewById(R.id.viewRemoteLoading);
        bottomNavigationView = findViewById(R.id.navigationView);
        fseSplashErrorScreen = findViewById(R.id.fseSplashErrorScreen);

        mDeviceListCollapsed = findViewById(R.id.bottom_sheet_col);
        mDeviceListExpanded = findViewById(R.id.bottom_sheet_exp);
        imgMinimize = findViewById(R.id.imgMinimize);

        mBottomSheet = findViewById(R.id.bottom_sheet);
        // BottomSheetBehavior.from throws if the sheet view is not a CoordinatorLayout child
        // carrying the bottom sheet behavior, so the layout must provide both.
        bottomSheetBehavior = BottomSheetBehavior.from(mBottomSheet);
        bottomSheetfrmMainContent = findViewById(R.id.bottomSheetfrmMainContent);
        lnrbottomSheetContainer = findViewById(R.id.lnrbottomSheetContainer);

        txtBottomFriendlyName = findViewById(R.id.txtBottomFriendlyName);
        txtBottomFriendlyNameLabel = findViewById(R.id.txtBottomFriendlyNameLabel);
    }

    @Override
    protected void initComponent(AppComponent component) {
        super.initComponent(component);

        // The injected fields stay null until this runs, so anything that reads them must come
        // after it.
        DaggerDevicelistComponent.builder()
                .appComponent(component)
                .build()
                .inject(this);
    }

    @Override
    protected void doOnCreated() {
        // Observing the buses can start a device list request, so the presenter is initialised
        // first.
        initPresenter();
        initRefreshObserver();
        initConnectionObserver();
    }

    @Override
    protected View loadingView() {
        return viewRemoteLoading;
    }

    @Override
    protected LiveData<State> resultLiveData() {
        return devicePresenter.getStateData();
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter's work before the base class tears the activity down.
        devicePresenter.dispose();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK triggers a refresh, whatever the request code; every other result is
        // ignored.
        switch (resultCode) {
            case RESULT_OK:
                refreshObserverBus.postValue(true);
                loadDeviceList();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back always finishes the activity; super is not called, so fragments are not popped
        // first.
        doOnBackPressed();
    }

    private void initPresenter() {
        devicePresenter.init();
    }

    private void initError() {
        // Default error texts, kept when showError gets null; showError replaces only the fields
        // for which an error carries a non-null value.
        fseSplashErrorScreen.setSubTitle(getString(R.string.error_invalid_response_title));
        fseSplashErrorScreen.setTitle(getString(R.string.error_invalid_response_code));
        fseSplashErrorScreen.setDescription(getString(R.string.error_invalid_response_message));
        fseSplashErrorScreen.showOpenWifiSettings();
        fseSplashErrorScreen.setOnOpenWifiSettingsListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), 0);
            }
        });
        fseSplashErrorScreen.setOnTryAgainListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String networkType = connectionManager.getNetworkType();

                // A try-again tap reloads only when the network type is exactly "WIFI"; on any
                // other type it does nothing and the error screen stays.
                if(networkType.equals("WIFI")){
                    loadDeviceList();
                }
            }
        });
    }

    @Override
    protected void initLayout() {

        initError();

        // BottomNavigationBar
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {

                // Remembered so that handleState and the collapsed sheet's screen naming can
                // choose channels or remote after a later reload.
                menuId = item.getItemId();

                if (menuId == R.id.navigation_remote_control) {

                    // Needs both a stored list and a selected device; otherwise a full reload
                    // runs, and its success state then opens the fragment that matches menuId.
                    if (sessionManager.getDeviceList() != null && sessionManager.getCurrentDeviceSelected() != null) {
                        loadMainRemoteControl();
                    } else {
                        loadDeviceList();
                    }

                } else if (menuId == R.id.navigation_channels) {

                    if (sessionManager.getDeviceList() != null && sessionManager.getCurrentDeviceSelected() != null) {
                        loadChannelList();
                    } else {
                        loadDeviceList();
                    }

                } else if (menuId == R.id.navigation_settings) {

                    // Settings opens even with no device selected.
                    loadSettings();
                }

                // Returning true lets the bar mark the tapped item as selected.
                return true;
            }
        });

        // MinimizeBottomSheet
        imgMinimize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Minimizing is refused without a selected device; the sheet is locked open
                // instead.
                if(sessionManager.getCurrentDeviceSelected() == null){
                    lockDeviceSelectionDialogExpanded();
                    showDeviceSelectionDialogExpanded();
                } else {
                    showDeviceSelectionDialogCollapsed();
                }
            }
        });

        // Expand BottomSheet
        mDeviceListCollapsed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With a usable device the tap simply expands the sheet; with no device or with
                // the error screen showing, it expands and locks.
                if (sessionManager.getCurrentDeviceSelected() != null && fseSplashErrorScreen.getVisibility() != View.VISIBLE) {
                    showDeviceSelectionDialogExpanded();
                } else {
                    lockDeviceSelectionDialogExpanded();
                    showDeviceSelectionDialogExpanded();
                }
            }
        });

        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int newState) {

                // Each settled state reapplies the same rule: with a device and no error screen
                // the sheet follows the user, otherwise it is forced back to locked and expanded,
                // so dragging it to collapsed with no device bounces it open again.
                switch (newState) {
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        if (sessionManager.getCurrentDeviceSelected() != null && fseSplashErrorScreen.getVisibility() != View.VISIBLE) {
                            showDeviceSelectionDialogCollapsed();
                        } else {
                            lockDeviceSelectionDialogExpanded();
                            showDeviceSelectionDialogExpanded();
                        }
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED:
                        if (sessionManager.getCurrentDeviceSelected() != null && fseSplashErrorScreen.getVisibility() != View.VISIBLE) {
                            showDeviceSelectionDialogExpanded();
                        } else {
                            lockDeviceSelectionDialogExpanded();
                            showDeviceSelectionDialogExpanded();
                        }
                        break;
                    // Hidden, dragging and settling states land here; with a usable device nothing
                    // is done, so the sheet may be hidden.
                    default:
                        // Keep the sheet locked open while no device is usable
                        if (sessionManager.getCurrentDeviceSelected() == null || fseSplashErrorScreen.getVisibility() == View.VISIBLE) {
                            lockDeviceSelectionDialogExpanded();
                            showDeviceSelectionDialogExpanded();
                        }
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View view, float v) {

                // On sliding while view locked
                view.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        if (sessionManager.getCurrentDeviceSelected() == null || fseSplashErrorScreen.getVisibility() == View.VISIBLE) {
                            lockDeviceSelectionDialogExpanded();
                            showDeviceSelectionDialogExpanded();
                        } else
                            return true;
                        return false;
                    }
                });
            }
        });

    }

    private void doOnBackPressed() {
        finish();
    }

    private void initRefreshObserver() {

        refreshObserverBus.getValueData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean refresh) {
                // A null or false value is ignored; only true clears the error and reloads.
                if (refresh != null && refresh) {

                    hideError();

                    loadDeviceList();
                }
            }
        });
    }

    private void initConnectionObserver() {

        // Both observers are bound to this activity's lifecycle, so a value posted while it is
        // stopped is delivered, as the latest value only, once it starts again.
        connectionObserverBus.getValueData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean connected) {
                // Only a change to connected reloads; losing the connection does nothing here.
                if (connected != null && connected) {
                    loadDeviceList();
                }
            }
        });
    }

    /**
     * Shows loading, sets up home gateway authorization, then logs in. On success the presenter's
     * result comes back through handleState; on failure a token error is shown. Exceptions thrown
     * by login itself are caught and show the error screen with its default texts.
     */
    private void loadDeviceList() {

        // Start loading operation
        showLoading();

        // Setup NOSAuth for the home gateway
        sessionManager.setupNosAuthHomeGateway(this);

        try {
            // Authorize with the home gateway, then request the device list
            sessionManager.login(this, new NOSAuth.NOSAuthAuthorizeWithHomeGatewayCallback() {
                @Override
                public void onAuthorizeWithHomeGatewayCompleted(AuthState authState, NOSAuthUserInfo userInfo) {
                    // Success only starts the request; loading stays visible until the presenter's
                    // next state reaches handleState, which hides it.
                    devicePresenter.requestDeviceList();
                }

                @Override
                public void onAuthorizeWithHomeGatewayFailed(Error error) {

                    // The failure's own details are not passed on; fixed token error strings are
                    // shown instead.
                    pt.zon.remote.base.api.error.Error errorResponse = new pt.zon.remote.base.api.error.Error();
                    errorResponse.setCode(getString(R.string.error_token_request_code));
                    errorResponse.setTitle(getString(R.string.error_token_request_title));
                    errorResponse.setMessage(getString(R.string.error_token_request_message));

                    showError(errorResponse);
                    hideLoading();
                }
            });

        } catch (Exception e) {

            // With null, showError shows the error screen with its existing texts and logs nothing
            // to analytics.
            showError(null);
        }
    }

    /*
     * Load ChannelList
     */
    private void loadChannelList() {

        // The channel fragment needs no load of its own, so any loading view still shown is
        // removed.
        hideLoading();

        remoteNavigationManager.channelListFragment(this, R.id.frmMainContent, null, true);
    }

    /*
     * Load Main Remote Control
     */
    private void loadMainRemoteControl() {

        remoteNavigationManager.mainRemoteControlFragment(this, R.id.frmMainContent, null, true);
    }

    /*
     * Load Settings
     */
    public void loadSettings() {

        // The sheet is hidden for settings only when a device is selected and no error is showing;
        // otherwise it stays locked over the settings screen.
        if(sessionManager.getCurrentDeviceSelected() != null && fseSplashErrorScreen.getVisibility() != View.VISIBLE) {
            hideDeviceSelectionDialogExpanded();
        }

        remoteNavigationManager.mainSettingsFragment(this, R.id.frmMainContent, null, true);
    }

    /*
     * Error screen management
     */
    private void showError(pt.zon.remote.base.api.error.Error error) {

        hideLoading();

        // The error screen lives inside the sheet, so the sheet is forced visible and locked while
        // the device list content is hidden.
        mBottomSheet.setVisibility(View.VISIBLE);
        fseSplashErrorScreen.setVisibility(View.VISIBLE);
        lockDeviceSelectionDialogExpanded();
        bottomSheetfrmMainContent.setVisibility(View.GONE);

        if (error == null) {
            return;
        }

        if (error.getTitle() != null) {
            fseSplashErrorScreen.setSubTitle(error.getTitle());
        }

        if (error.getCode() != null) {
            // Example: code "500" makes the title the offline code string, a space, then 500; a
            // null code puts the unavailable code string after the space instead.
            String code = getString(pt.zon.remote.base.R.string.error_offline_code) + " " + error.getCode();
            fseSplashErrorScreen.setTitle(code);
        } else {
            String code = getString(pt.zon.remote.base.R.string.error_offline_code) + " " + getString(pt.zon.remote.base.R.string.error_unavailable_code);
            fseSplashErrorScreen.setTitle(code);
        }

        // The Wi-Fi settings button is shown again only when a message is present; initError
        // already showed it once.
        if (error.getMessage() != null) {

            fseSplashErrorScreen.setDescription(error.getMessage());
            fseSplashErrorScreen.showOpenWifiSettings();
        }

        // Log LogError
        analyticsManager.logError(screenName(), error.getCode());
    }

    private void hideError() {

        hideLoading();
        fseSplashErrorScreen.setVisibility(View.GONE);
        bottomSheetfrmMainContent.setVisibility(View.VISIBLE);
    }

    private void startDeviceListFragment(List<DeviceModel> devices) {

        hideLoading();

        // Only product types 0, 1 and 2 are kept, and null or any other type is dropped; for
        // example types [0, 2, 7, null, 1] give a list of three and a count of one for each kept
        // type.
        List<DeviceModel> deviceList = new ArrayList<>();
        int umaV1Count = 0, umaV2Count = 0, irisCount = 0;

        // DeviceType Filter - (IRIS / UMAv1 / UMAv2)
        for (int i = 0; i < devices.size(); i++) {
            if (devices.get(i).getProductType() != null) {

                if (devices.get(i).getProductType() == 0 || devices.get(i).getProductType() ==
                        1 || devices.get(i).getProductType() == 2) {

                    deviceList.add(devices.get(i));

                    switch (devices.get(i).getProductType()) {

                        case 0:
                            irisCount++;
                            break;

                        case 1:
                            umaV1Count++;
                            break;

                        case 2:
                            umaV2Count++;
                            break;
                    }
                }
            }
        }

        // Store deviceList
        sessionManager.storeDeviceList(deviceList);

        // Start Fragment
        remoteNavigationManager.deviceListFragment(this, R.id.bottomSheetfrmMainContent, deviceList);

        // Store only one device on SessionManager
        if (deviceList.size() == 1 && !deviceList.get(0).getIsPaired()) {
            // A lone unpaired device becomes the selection automatically; a lone paired device, or
            // several devices, leave the selection as it was.
            sessionManager.storeDeviceSelected(deviceList.get(0));
        }

        boolean stored = false;
        // An error screen that is still visible counts as having no usable device, which sends the
        // flow to the locked, expanded sheet.
        if (sessionManager.getCurrentDeviceSelected() != null && fseSplashErrorScreen.getVisibility() != View.VISIBLE) {

            // Verify if selected device exists on list generated
            for (int i = 0; i < deviceList.size(); i++) {

                // Ids are compared ignoring case; the selected device comes from the session and
                // may have been stored on an earlier load.
                if (deviceList.get(i).getDeviceId().equalsIgnoreCase(sessionManager.getCurrentDeviceSelected().getDeviceId())) {

                    stored = true;

                    String productType = "UNKNOWN";

                    // Unboxing cannot fail here, because the filter above kept only non-null
                    // product types.
                    switch (deviceList.get(i).getProductType()) {

                        case 0:
                            productType = "IRIS";
                            break;

                        case 1:
                            productType = "UMA v1";
                            break;

                        case 2:
                            productType = "UMA v2";
                            break;
                    }

                    // Set analytics UserProperty
                    analyticsManager.setUserPropertyDeviceType(productType);
                }
                // The decision waits for the last index so the whole list is scanned; with three
                // devices and a match at index 1, stored turns true there and index 2 collapses
                // the sheet and logs a successful connect, while with no match the selection and
                // channel list are cleared and the sheet is locked open.
                if (i == (deviceList.size() - 1)) {
                    if (!stored) {

                        // Log DeviceList
                        analyticsManager.logDeviceList(deviceList.size(), umaV1Count, umaV2Count, irisCount, screenName());

                        sessionManager.storeDeviceSelected(null);
                        sessionManager.storeTvChannelList(null);

                        showDeviceSelectionDialogExpanded();

                        lockDeviceSelectionDialogExpanded();

                    } else {
                        // Show minimized BottomSheet
                        showDeviceSelectionDialogCollapsed();

                        // Log DeviceConnect
                        analyticsManager.logDeviceConnect("SUCCESS", "", "");
                    }
                }
            }
        } else {

            // Log DeviceList
            analyticsManager.logDeviceList(deviceList.size(), umaV1Count, umaV2Count, irisCount, screenName());

            // Show expanded BottomSheet and lock it
            showDeviceSelectionDialogExpanded();
            lockDeviceSelectionDialogExpanded();
        }
    }

    public void showDeviceSelectionDialogCollapsed() {

        // A selected device is required, because its friendly name is read without a null check;
        // every caller checks for one first.
        lnrbottomSheetContainer.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.color_green_4BDBC5));

        txtBottomFriendlyName.setText(sessionManager.getCurrentDeviceSelected().getFriendlyName());
        txtBottomFriendlyNameLabel.setText("A controlar box:");

        mBottomSheet.setVisibility(View.VISIBLE);
        mDeviceListCollapsed.setVisibility(View.VISIBLE);
        mDeviceListExpanded.setVisibility(View.GONE);

        // The collapsed state is hideable and shows no minimize icon, the opposite of the locked
        // state.
        bottomSheetBehavior.setHideable(true);
        imgMinimize.setVisibility(View.GONE);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        // Log AnalyticsScreenName
        if (analyticsManager != null && sessionManager != null && sessionManager.getCurrentDeviceSelected() != null && sessionManager.getCurrentDeviceSelected().getProductType() != null) {

            // The screen name follows the last menu choice first and then the device's product
            // type; types other than 0, 1 and 2 set no screen name.
            if (menuId == R.id.navigation_channels) {
                analyticsManager.setCurrentScreen(this, "Canais");
            } else {

                switch (sessionManager.getCurrentDeviceSelected().getProductType()) {

                    case 0:
                        analyticsManager.setCurrentScreen(this, "Comando IRIS");
                        break;

                    case 1:
                    case 2:
                        analyticsManager.setCurrentScreen(this, "Comando UMA");
                        break;

                    default:
                        break;
                }
            }
        }
    }

    /**
     * Setting the item id fires the navigation listener from initLayout, just as a tap would.
     */
    public void selectMenuItem(int menuItem) {
        // handle navigation
        bottomNavigationView.setSelectedItemId(menuItem);
    }

    public void showDeviceSelectionDialogExpanded() {

        mBottomSheet.setVisibility(View.VISIBLE);
        mDeviceListCollapsed.setVisibility(View.GONE);
        mDeviceListExpanded.setVisibility(View.VISIBLE);

        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // Without a selected device the sheet can be neither hidden nor minimized; with one, both
        // are allowed.
        if (sessionManager.getCurrentDeviceSelected() == null) {
            bottomSheetBehavior.setHideable(false);
            imgMinimize.setVisibility(View.GONE);
        } else {
            bottomSheetBehavior.setHideable(true);
            imgMinimize.setVisibility(View.VISIBLE);
        }

        lnrbottomSheetContainer.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.color_grey_071412));

        // Log AnalyticsScreenName
        if (analyticsManager != null)
            analyticsManager.setCurrentScreen(this, "Listagem de Boxes");
    }

    public void hideDeviceSelectionDialogExpanded() {

        // Hides the whole sheet view rather than changing the behavior state; the show methods
        // make it visible again.
        bottomSheetBehavior.setHideable(true);
        mBottomSheet.setVisibility(View.GONE);
        imgMinimize.setVisibility(View.VISIBLE);
    }

    public void lockDeviceSelectionDialogExpanded() {

        // Locking means not hideable plus expanded; it leaves list visibility and the minimize
        // icon to the caller, which is why it is usually paired with
        // showDeviceSelectionDialogExpanded.
        bottomSheetBehavior.setHideable(false);

        lnrbottomSheetContainer.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.color_grey_071412));
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Returns 0 until a navigation item is chosen.
     */
    public int getMenuId() {
        return menuId;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Volume keys become remote commands only while a device is selected; otherwise they fall
        // through to the default handling.
        if(sessionManager.getCurrentDeviceSelected() != null) {

            // The command sent depends on the device's product type, and returning true consumes
            // the event so the phone's own volume is left unchanged.
            if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {

                devicePresenter.requestChangeVolume(RemoteKeycodes.getKeyCodeByDeviceType(sessionManager.getCurrentDeviceSelected().getProductType(), "VolumeUp"));

                // Log AnalyticsHwKey
                analyticsManager.logHwVolumeUp(sessionManager.getCurrentDeviceSelected().getDeviceIdObfuscate(), "VolumeUp",
                        sessionManager.getCurrentDeviceSelected().getProductType(), screenName());

                return true;

            } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {

                devicePresenter.requestChangeVolume(RemoteKeycodes.getKeyCodeByDeviceType(sessionManager.getCurrentDeviceSelected().getProductType(), "VolumeDown"));

                // Log AnalyticsHwKeys
                analyticsManager.logHwVolumeDown(sessionManager.getCurrentDeviceSelected().getDeviceIdObfuscate(), "VolumeDown",
                        sessionManager.getCurrentDeviceSelected().getProductType(), screenName());

                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
