/*
 * Builds a numeric keypad for the currently selected device and sends each pressed key to it
 * through DevicePresenter. bindViews captures four row containers from the layout, and initLayout
 * then inflates twelve buttons into them, three per row. Each button is tagged with the key code
 * RemoteKeycodes returns for the device's product type. The shared hasVibrate flag links the touch
 * and click paths: onTouch vibrates and animates once per press and stops the ViewPager from
 * taking the gesture, then onClick sends the tagged code and logs it. Injection must happen before
 * doOnCreated, and bindViews must run before initLayout.
 */
package pt.zon.remote.device.ui.remotecontrol;

import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;

import javax.inject.Inject;

import pt.zon.remote.base.di.component.AppComponent;
import pt.zon.remote.base.presenter.state.base.State;
import pt.zon.remote.base.ui.base.BaseFragment;
import pt.zon.remote.base.utils.constants.RemoteKeycodes;
import pt.zon.remote.base.utils.manager.AnalyticsManager;
import pt.zon.remote.base.utils.manager.SessionManager;
import pt.zon.remote.device.R;
import pt.zon.remote.device.di.component.DaggerNumericRemoteControlFragmentComponent;
import pt.zon.remote.device.presenter.device.DevicePresenter;
import pt.zon.remote.device.ui.main.RemoteActivity;
import pt.zon.remote.device.utils.RemoteNavigationManager;
import pt.zon.remote.device.utils.VibrateUtils;

public class NumericRemoteControlFragment extends BaseFragment implements View.OnClickListener, View.OnTouchListener {

    @Inject
    RemoteNavigationManager remoteNavigationManager;
    @Inject
    DevicePresenter devicePresenter;
    @Inject
    SessionManager sessionManager;
    @Inject
    AnalyticsManager analyticsManager;

    /**
     * Set on the first ACTION_DOWN of a press and cleared on ACTION_UP, ACTION_CANCEL or a click,
     * so each press vibrates and animates only once.
     */
    private boolean hasVibrate = false;
    /**
     * Row 0 holds keys 1 to 3, row 1 holds 4 to 6, row 2 holds 7 to 9, and row 3 holds Back, 0 and
     * OK.
     */
    private LinearLayout[] _rows = new LinearLayout[4];
    /**
     * Slots 0 to 8 hold digits one to nine, 9 holds Back, 10 holds zero and 11 holds OK. All slots
     * stay null when the guard in initLayout fails.
     */
    private LinearLayout[] _button = new LinearLayout[12];

    public NumericRemoteControlFragment() {
        // Required empty public constructor
    }

    @Override
    protected void initComponent(AppComponent appComponent) {
        super.initComponent(appComponent);
        DaggerNumericRemoteControlFragmentComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    protected void doOnCreated() {
        retrieveExtras();
        initPresenter();
        initLayout();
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

    /**
     * Starts the presenter before the keypad exists, so every key press that follows goes to an
     * initialised presenter.
     */
    private void initPresenter() {
        devicePresenter.init();
        hideLoading();
    }

    private void initLayout() {
        // The four checks protect the getProductType() calls below. If any check fails, no button
        // is built, the listener loop meets only nulls and the keypad stays empty. The unchecked
        // cast needs RemoteActivity as the host.
        if (sessionManager != null &&
                sessionManager.getDeviceList() != null &&
                sessionManager.getCurrentDeviceSelected() != null && sessionManager.getCurrentDeviceSelected().getProductType() != null) {
            ((RemoteActivity) getActivity()).showDeviceSelectionDialogCollapsed();

            //LAYOUT 1, 2, 3
            _button[0] = createRemoteButton(getString(R.string.txt_number_one),
                    getString(R.string.txt_number_one_label), _rows[0], RemoteKeycodes.getKeyCodeByDeviceType(sessionManager.getCurrentDeviceSelected().getProductType(), "1"));
            _button[1] = createRemoteButton(getString(R.string.txt_number_two),
                    getString(R.string.txt_number_two_label), _rows[0], RemoteKeycodes.getKeyCodeByDeviceType(sessionManager.getCurrentDeviceSelected().getProductType(), "2"));
            _button[2] = createRemoteButton(getString(R.string.txt_number_three),
                    getString(R.string.txt_number_three_label), _rows[0], RemoteKeycodes.getKeyCodeByDeviceType(sessionManager.getCurrentDeviceSelected().getProductType(), "3"));

            //LAYOUT 4, 5, 6
            _button[3] = createRemoteButton(getString(R.string.txt_number_four),
                    getString(R.string.txt_number_four_label), _rows[1], RemoteKeycodes.getKeyCodeByDeviceType(sessionManager.getCurrentDeviceSelected().getProductType(), "4"));
            _button[4] = createRemoteButton(getString(R.string.txt_number_five),
                    getString(R.string.txt_number_five_label), _rows[1], RemoteKeycodes.getKeyCodeByDeviceType(sessionManager.getCurrentDeviceSelected().getProductType(), "5"));
            _button[5] = createRemoteButton(getString(R.string.txt_number_six),
                    getString(R.string.txt_number_six_label), _rows[1], RemoteKeycodes.getKeyCodeByDeviceType(sessionManager.getCurrentDeviceSelected().getProductType(), "6"));

            //LAYOUT 7, 8, 9
            _button[6] = createRemoteButton(getString(R.string.txt_number_seven),
                    getString(R.string.txt_number_seven_label), _rows[2], RemoteKeycodes.getKeyCodeByDeviceType(sessionManager.getCurrentDeviceSelected().getProductType(), "7"));
            _button[7] = createRemoteButton(getString(R.string.txt_number_eight),
                    getString(R.string.txt_number_eight_label), _rows[2], RemoteKeycodes.getKeyCodeByDeviceType(sessionManager.getCurrentDeviceSelected().getProductType(), "8"));
            _button[8] = createRemoteButton(getString(R.string.txt_number_nine),
                    getString(R.string.txt_number_nine_label), _rows[2], RemoteKeycodes.getKeyCodeByDeviceType(sessionManager.getCurrentDeviceSelected().getProductType(), "9"));

            //LAYOUT 10, 11, 0
            if (sessionManager.getCurrentDeviceSelected().getProductType().intValue() == 0) {
                _button[9] = createRemoteButton(getString(R.string.txt_number_back),
                        "", _rows[3], RemoteKeycodes.getKeyCodeByDeviceType(sessionManager.getCurrentDeviceSelected().getProductType(), "Back"));
            } else {
                _button[9] = createRemoteButton(getString(R.string.txt_number_voltar),
                        "", _rows[3], RemoteKeycodes.getKeyCodeByDeviceType(sessionManager.getCurrentDeviceSelected().getProductType(), "Back"));
            }
            _button[10] = createRemoteButton(getString(R.string.txt_number_zero),
                    getString(R.string.txt_number_zero_label), _rows[3], RemoteKeycodes.getKeyCodeByDeviceType(sessionManager.getCurrentDeviceSelected().getProductType(), "0"));
            _button[11] = createRemoteButton(getString(R.string.txt_number_ok),
                    "", _rows[3], RemoteKeycodes.getKeyCodeByDeviceType(sessionManager.getCurrentDeviceSelected().getProductType(), "OK"));
        }

        // Null slots are skipped. Each button gets both listeners, because onTouch returns false
        // and so leaves the click to fire.
        for (int i = 0; i < _button.length; i++) {
            if (_button[i] != null) {
                _button[i].setOnClickListener(this);
                _button[i].setOnTouchListener(this);
            }
        }
        hideLoading();
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.fragment_numericremotecontrol;
    }

    @Override
    protected void handleState(State state) {
        hideLoading();
    }

    @Override
    protected void bindViews(View view) {
        // These rows must be bound before initLayout, since createRemoteButton calls addView on
        // one of them.
        _rows[0] = view.findViewById(R.id.id_Layout_Row_01);
        _rows[1] = view.findViewById(R.id.id_Layout_Row_02);
        _rows[2] = view.findViewById(R.id.id_Layout_Row_03);
        _rows[3] = view.findViewById(R.id.id_Layout_Row_04);
    }

    /**
     * Inflates one key, adds it to parent and returns its inner button layout, which carries the
     * key code and later receives the listeners. The code is stored as a tag under
     * R.id.layout_main, the same key onClick and onTouch read back. Keys whose caption matches the
     * OK, voltar or back strings, ignoring case, get a centred yellow caption and a darker
     * background. Other keys get a top-centred caption with the label made visible.
     */
    private LinearLayout createRemoteButton(String number, String label, LinearLayout parent, String code) {
        //INFLATE THE COMPONENT
        View customView = getLayoutInflater().inflate(R.layout.numeric_button, null);
        RelativeLayout layoutRelative = customView.findViewById(R.id.layout_main);
        LinearLayout buttonLayout = customView.findViewById(R.id.layout_button);
        TextView txtValue = customView.findViewById(R.id.txt_numeric_value);
        TextView txtLabel = customView.findViewById(R.id.txt_numeric_label);

        //POPULATE WITH TEXT
        txtValue.setText(number);
        txtLabel.setText(label);

        //STYLE THE LAYOUT
        LinearLayout.LayoutParams containParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        // Width 0 with weight 1 gives each key an equal share of its row, so with three keys each
        // takes one third.
        containParams.weight = 1;

        layoutRelative.setLayoutParams(containParams);

        //PLACE THE VIEW ON ROW
        parent.addView(customView);

        //ADD TAG
        buttonLayout.setTag(R.id.layout_main, code);

        //CHECK BACK OR OK AND APPLY SPECIAL LAYOUT
        if (number.equalsIgnoreCase(getString(R.string.txt_number_ok)) || number.equalsIgnoreCase(getString(R.string.txt_number_voltar)) || number.equalsIgnoreCase(getString(R.string.txt_number_back))) {
            // Resize TextView

            if (isTablet()) {
                // setTextSize takes scaled pixels here, so special keys use 27sp on tablets and
                // 22sp otherwise.
                txtValue.setTextSize(27);
            } else {
                txtValue.setTextSize(22);
            }
            txtValue.setTextColor(ContextCompat.getColor(getContext(), R.color.color_yellow_FCD200));
            txtValue.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            txtValue.setGravity(Gravity.CENTER);

            // This is the same background that animateButton restores for Back and OK keys after a
            // press.
            buttonLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_grey_333333));
        } else {
            txtValue.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            txtLabel.setVisibility(View.VISIBLE);
        }
        return buttonLayout;
    }

    @Override
    public void onClick(View v) {
        // Resets the flag so the next press vibrates again.
        hasVibrate = false;
        // Reads the tag set in createRemoteButton, so only buttons built there carry a usable
        // code.
        String keycode = (String) v.getTag(R.id.layout_main);
        devicePresenter.requestKeypress(keycode);

        analyticsManager.logKeycodePressed(keycode, "Num\u00e9rico");
    }

    private void animateButton(View view, String keycode) {
        Animation anim = AnimationUtils.loadAnimation(view.getContext(), R.anim.scaling_blinking_animation);
        // Keeps the animation's final transform on the view once it ends.
        anim.setFillAfter(true);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                view.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.color_grey_838988));
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Restores the resting colour. Back and OK codes for the current product type
                // return to the darker 333333 grey set in createRemoteButton, and other keys
                // return to 444444. Without a session or a selected device, every key gets 444444.
                if (sessionManager == null || sessionManager.getCurrentDeviceSelected() == null || !(keycode.equalsIgnoreCase(RemoteKeycodes.getKeyCodeByDeviceType(sessionManager.getCurrentDeviceSelected().getProductType(), "Back")) || keycode.equalsIgnoreCase(RemoteKeycodes.getKeyCodeByDeviceType(sessionManager.getCurrentDeviceSelected().getProductType(), "OK")))) {
                    view.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.color_grey_444444));
                } else {
                    view.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.color_grey_333333));
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        view.startAnimation(anim);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        //onTouch conflicts with ViewPager, it's hijack's the scroller...
        v.getParent().requestDisallowInterceptTouchEvent(true);

        int action = event.getAction();

        // Only the first ACTION_DOWN of a press vibrates and animates. The key code is passed
        // along so animateButton can pick the resting colour.
        if (action == MotionEvent.ACTION_DOWN && !hasVibrate) {

            VibrateUtils.vibrateView(v);
            hasVibrate = true;
            animateButton(v, (String) v.getTag(R.id.layout_main));

        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Clearing the flag on release or cancel readies the next press, and lifting the
            // disallow request lets the ViewPager swipe again.
            hasVibrate = false;

            // Re-enable ViewPager swipe
            v.getParent().requestDisallowInterceptTouchEvent(false);
        }
        // Returning false leaves the event unconsumed, so the click listener still gets to run
        // onClick.
        return false;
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
