/*
 * Builds a remote-control screen from two kinds of buttons: fixed image keys (channel, volume,
 * directional pad, OK) found in bindViews, and rows of buttons inflated at runtime according to
 * the selected device's product type and the session's power and voice flags. doOnCreated runs
 * retrieveExtras, initPresenter and initLayout in that order, and initLayout expects bindViews to
 * have filled the view fields already. A tap goes through onClick to setKeyCodeAndSendRequest,
 * which resolves a keycode from the view id or from a tag and then opens the voice screen, asks
 * the presenter for a volume change or keypress, and logs the key. A long press stores the keycode
 * and sets the long-press flags, and handleState resends that key on every state it receives until
 * onTouch clears the flags on release.
 */
package pt.zon.remote.device.ui.remotecontrol;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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
import pt.zon.remote.device.di.component.DaggerEventKeyRemoteControlFragmentComponent;
import pt.zon.remote.device.presenter.device.DevicePresenter;
import pt.zon.remote.device.ui.main.RemoteActivity;
import pt.zon.remote.device.utils.RemoteNavigationManager;
import pt.zon.remote.device.utils.VibrateUtils;

/**
 * Acts as click and touch listener for every button it creates or binds. Long clicks use per-view
 * anonymous listeners, which are set on the fixed image keys only.
 */
public class EventKeyRemoteControlFragment extends BaseFragment implements View.OnClickListener, View.OnTouchListener {

    @Inject
    AnalyticsManager analyticsManager;
    @Inject
    DevicePresenter devicePresenter;
    @Inject
    RemoteNavigationManager remoteNavigationManager;
    @Inject
    SessionManager sessionManager;


    /**
     * Fixed keys bound in bindViews. Their keycodes come from their view ids in
     * setKeyCodeAndSendRequest, not from tags.
     */
    ImageView imgChannelDown,
            imgChannelUp,
            imgVolumeUp,
            imgVolumeDown,
            imgUpCenter,
            imgCenterLeft,
            imgCenterRight,
            imgCenterCenter,
            imgBottomCenter;

    LinearLayout layoutColReal02;

    /**
     * Set by every long-click listener on the fixed keys. Cleared by onClick and by ACTION_UP or
     * ACTION_CANCEL in onTouch.
     */
    private boolean isLongPressed = false;
    /**
     * Set only when a long press resolves to a keycode that RemoteKeycodes.hasLongPressAvailable
     * accepts. handleState repeats the key only while both this flag and isLongPressed are true.
     */
    private boolean isLongPressActive = false;
    /**
     * Limits a press to one vibration and one animation, however many ACTION_DOWN events arrive
     * before the flag is reset on release or click.
     */
    private boolean hasVibrate = false;
    /**
     * Holds the last resolved keycode so that handleState can resend it during a held press.
     */
    private String keycode = "";
    /**
     * Five rows. Row_02 is never looked up, so index 2 holds Row_03, index 3 holds Row_04 and
     * index 4 holds Row_05.
     */
    private LinearLayout[] _rows = new LinearLayout[5]; // views das rows
    /**
     * Each slot has a fixed role: 0–2 go in the top row, 3–5 are the transport keys, 6–8 go in
     * _rows[3] and 9–11 in _rows[4]. Slots that a configuration does not fill stay null, and the
     * listener loop in initLayout skips them.
     */
    private LinearLayout[] _button = new LinearLayout[12]; // views dos butoes

    @Override
    protected void initComponent(AppComponent appComponent) {
        super.initComponent(appComponent);

        DaggerEventKeyRemoteControlFragmentComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.fragment_eventkeyremotecontrol;
    }

    @Override
    protected View loadingView() {
        return null;
    }

    @Override
    protected String screenName() {
        return null;
    }

    @Override
    protected void doOnCreated() {
        retrieveExtras();
        initPresenter();
        initLayout();
    }

    /**
     * Supplies the presenter's state stream, whose states arrive in handleState.
     */
    @Override
    protected LiveData<State> resultLiveData() {
        return devicePresenter.getStateData();
    }

    @Override
    public void onDestroy() {
        // Disposes the presenter before the base fragment's own teardown runs.
        devicePresenter.dispose();

        super.onDestroy();
    }

    private void retrieveExtras() {
        Bundle bundle = getArguments();

        if (bundle == null) {
            return;
        }
    }

    private void initPresenter() {
        // Initializes the presenter and hides the loading indicator at once, without waiting for
        // any state.
        devicePresenter.init();
        hideLoading();
    }

    /**
     * Repeats a held key. The first request is sent by startLongPressLogic, and each state that
     * follows sends the stored keycode again. For example, holding volume up gives request → state
     * → request, and so on until release clears isLongPressed. Volume codes use
     * requestChangeVolume, matching the routing in setKeyCodeAndSendRequest.
     */
    @Override
    protected void handleState(State state) {

        if (isLongPressActive && isLongPressed) {
            if (RemoteKeycodes.isVolumeKeyCode(keycode)) {
                devicePresenter.requestChangeVolume(keycode);
            } else {
                devicePresenter.requestKeypress(keycode);
            }
        }
        hideLoading();
    }

    @Override
    protected void bindViews(View view) {

        _rows[0] = view.findViewById(R.id.id_Layout_Row_00);
        _rows[1] = view.findViewById(R.id.id_Layout_Row_01);

        _rows[2] = view.findViewById(R.id.id_Layout_Row_03);
        _rows[3] = view.findViewById(R.id.id_Layout_Row_04);
        _rows[4] = view.findViewById(R.id.id_Layout_Row_05);

        layoutColReal02 = view.findViewById(R.id.id_Layout_Row_03_02);
        imgChannelUp = view.findViewById(R.id.img_channel_up);
        imgChannelDown = view.findViewById(R.id.img_channel_down);
        imgVolumeUp = view.findViewById(R.id.img_volume_up);
        imgVolumeDown = view.findViewById(R.id.img_volume_down);
        imgUpCenter = view.findViewById(R.id.img_up_center);
        imgCenterLeft = view.findViewById(R.id.img_center_left);
        imgCenterRight = view.findViewById(R.id.img_center_right);
        imgCenterCenter = view.findViewById(R.id.img_center_center);
        imgBottomCenter = view.findViewById(R.id.img_bottom_center);

    }


    private void initLayout() {

        // The whole dynamic build depends on these null checks. If any of them fails, no inflated
        // buttons are created, but the fixed keys below still get their listeners. The cast
        // assumes the host activity is a RemoteActivity.
        if (sessionManager != null && sessionManager.getDeviceList() != null && sessionManager.getCurrentDeviceSelected() != null && sessionManager.getCurrentDeviceSelected().getProductType() != null) {
            ((RemoteActivity) getActivity()).showDeviceSelectionDialogCollapsed();
            // A product type of 0 or less takes the else branch below: power and mute in the top
            // row, with the transport row hidden.
            boolean hasFourthButton = sessionManager.getCurrentDeviceSelected().getProductType() >= 1;

            if (hasFourthButton) {

                // The four power/voice combinations give weight sums of 1, 2, 2 and 3, equal to
                // the number of weight-1 buttons added. With both flags on, for example, mic,
                // power and mute each take a third of the row.
                if (!sessionManager.isPowerButtonEnabled() && !sessionManager.isVoiceControlEnabled()) {
                    _rows[0].setWeightSum(1);
                    _button[0] = createRemoteButton(R.drawable.ic_mute, _rows[0], R.color.color_grey_333333, RemoteKeycodes.getKeyCodeByDeviceType(sessionManager.getCurrentDeviceSelected().getProductType(), "Mute"));

                } else if (!sessionManager.isPowerButtonEnabled() && sessionManager.isVoiceControlEnabled()) {
                    _rows[0].setWeightSum(2);
                    _button[0] = createRemoteButton(R.drawable.ic_mic, _rows[0], R.color.color_grey_333333, RemoteKeycodes.getKeyCodeByDeviceType(sessionManager.getCurrentDeviceSelected().getProductType(), "MIC"));
                    _button[1] = createRemoteButton(R.drawable.ic_mute, _rows[0], R.color.color_grey_333333, RemoteKeycodes.getKeyCodeByDeviceType(sessionManager.getCurrentDeviceSelected().getProductType(), "Mute"));

                } else if (sessionManager.isPowerButtonEnabled() && !sessionManager.isVoiceControlEnabled()) {
                    _rows[0].setWeightSum(2);
                    _button[0] = createRemoteButton(R.drawable.ic_power, _rows[0], R.color.color_grey_333333, RemoteKeycodes.getKeyCodeByDeviceType(sessionManager.getCurrentDeviceSelected().getProductType(), "Standby"));
                    _button[1] = createRemoteButton(R.drawable.ic_mute, _rows[0], R.color.color_grey_333333, RemoteKeycodes.getKeyCodeByDeviceType(sessionManager.getCurrentDeviceSelected().getProductType(), "Mute"));

                } else if (sessionManager.isPowerButtonEnabled() && sessionManager.isVoiceControlEnabled()) {
                    _rows[0].setWeightSum(3);
                    _button[0] = createRemoteButton(R.drawable.ic_mic, _rows[0], R.color.color_grey_333333, RemoteKeycodes.getKeyCodeByDeviceType(sessionManager.getCurrentDeviceSelected().getProductType(), "MIC"));
                    _button[1] = createRemoteButton(R.drawable.ic_power, _rows[0], R.color.color_grey_333333, RemoteKeycodes.getKeyCodeByDeviceType(sessionManager.getCurrentDeviceSelected().getProductType(), "Standby"));
                    _button[2] = createRemoteButton(R.drawable.ic_mute, _rows[0], R.color.color_grey_333333, RemoteKeycodes.getKeyCodeByDeviceType(sessionManager.getCurrentDeviceSelected().getProductType(), "Mute"));

                }
                // In this branch, one of the four combinations always matches, so the top row gets
                // at least the mute key before both rows are shown.
                _rows[0].setVisibility(View.VISIBLE);
                _rows[1].setVisibility(View.VISIBLE);
            } else {
                _rows[0].setWeightSum(2);
                _button[0] = createRemoteButton(R.drawable.ic_power, _rows[0], R.color.color_grey_333333, RemoteKeycodes.getKeyCodeByDeviceType(sessionManager.getCurrentDeviceSelected().getProductType(), "Standby"));
                _button[1] = createRemoteButton(R.drawable.ic_mute, _rows[0], R.color.color_grey_333333, RemoteKeycodes.getKeyCodeByDeviceType(sessionManager.getCurrentDeviceSelected().getProductType(), "Mute"));
                _rows[0].setVisibility(View.VISIBLE);
                _rows[1].setVisibility(View.GONE);
            }

            // The transport keys are always created. When the product type is below 1, _rows[1] is
            // GONE, so they exist but are not displayed.
            _button[3] = createRemoteButton(R.drawable.fast_rewind, _rows[1], R.color.color_grey_333333, RemoteKeycodes.getKeyCodeByDeviceType(sessionManager.getCurrentDeviceSelected().getProductType(), "Rewind"));
            _button[4] = createRemoteButton(R.drawable.ic_play_pause, _rows[1], R.color.color_grey_333333, RemoteKeycodes.getKeyCodeByDeviceType(sessionManager.getCurrentDeviceSelected().getProductType(), "PlayPause"));
            _button[5] = createRemoteButton(R.drawable.ic_fast_forward, _rows[1], R.color.color_grey_333333, RemoteKeycodes.getKeyCodeByDeviceType(sessionManager.getCurrentDeviceSelected().getProductType(), "FastForward"));


            // Below 1, favourites and record fill _rows[3] in two halves and the row is shown.
            // Otherwise volume down, down and channel down are added to the same row, but the row
            // is hidden. Slots 7 and 8 therefore hold different keys depending on the device.
            if (sessionManager.getCurrentDeviceSelected().getProductType() < 1) {
                _rows[3].setWeightSum(2);
                _button[7] = createRemoteButton(R.drawable.ic_favorite, _rows[3], R.color.color_grey_333333, RemoteKeycodes.getKeyCodeByDeviceType(sessionManager.getCurrentDeviceSelected().getProductType(), "Favourites"));
                _button[8] = createRemoteButton(R.drawable.ic_record, _rows[3], R.color.color_grey_333333, RemoteKeycodes.getKeyCodeByDeviceType(sessionManager.getCurrentDeviceSelected().getProductType(), "Record"));
                _rows[3].setVisibility(View.VISIBLE);
            } else {
                _button[6] = createRemoteButton(R.drawable.ic_volume_down, _rows[3], R.color.color_grey_333333, RemoteKeycodes.getKeyCodeByDeviceType(sessionManager.getCurrentDeviceSelected().getProductType(), "VolumeDown"));
                _button[7] = createRemoteButton(R.drawable.ic_down, _rows[3], R.color.color_grey_333333, RemoteKeycodes.getKeyCodeByDeviceType(sessionManager.getCurrentDeviceSelected().getProductType(), "Down"));
                _button[8] = createRemoteButton(R.drawable.ic_channel_down, _rows[3], R.color.color_grey_333333, RemoteKeycodes.getKeyCodeByDeviceType(sessionManager.getCurrentDeviceSelected().getProductType(), "ChannelDown"));
                _rows[3].setVisibility(View.GONE);
            }

            // Product type 1 or more gets three keys in the last row (back, info, menu); lower
            // types get a text back key and menu. No weightSum is set here, so LinearLayout
            // divides the row by the sum of the children's weights.
            if (sessionManager != null && sessionManager.getCurrentDeviceSelected() != null && sessionManager.getCurrentDeviceSelected().getProductType() >= 1) {
                _button[9] = createRemoteButton(R.drawable.ic_voltar, _rows[4], R.color.color_grey_333333, RemoteKeycodes.getKeyCodeByDeviceType(sessionManager.getCurrentDeviceSelected().getProductType(), "Back"));
                _button[10] = createRemoteButton(R.drawable.ic_program_info, _rows[4], R.color.color_grey_333333, RemoteKeycodes.getKeyCodeByDeviceType(sessionManager.getCurrentDeviceSelected().getProductType(), "Info"));
                _button[11] = createRemoteButton(R.drawable.ic_menu, _rows[4], R.color.color_grey_333333, RemoteKeycodes.getKeyCodeByDeviceType(sessionManager.getCurrentDeviceSelected().getProductType(), "Menu"));

            } else if (sessionManager != null && sessionManager.getCurrentDeviceSelected() != null) {
                _button[9] = createRemoteButton(R.drawable.ic_back_text, _rows[4], R.color.color_grey_333333, RemoteKeycodes.getKeyCodeByDeviceType(sessionManager.getCurrentDeviceSelected().getProductType(), "Back"));
                _button[10] = createRemoteButton(R.drawable.ic_menu, _rows[4], R.color.color_grey_333333, RemoteKeycodes.getKeyCodeByDeviceType(sessionManager.getCurrentDeviceSelected().getProductType(), "Menu"));
            }
            // Dynamic buttons get click and touch handling but no long-click listener. A press on
            // one of them therefore sends a single key and never starts a repeat.
            for (int i = 0; i < _button.length; i++) {
                if (_button[i] != null) {
                    _button[i].setOnClickListener(this);
                    _button[i].setOnTouchListener(this);
                }
            }

        }

        // Each fixed key except OK starts the long-press repeat. The listener returns false, so
        // Android still performs the click when the finger lifts, and onClick then resets the
        // flags and sends the key once more.
        imgChannelDown.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return startLongPressLogic(view);
            }
        });

        imgChannelUp.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return startLongPressLogic(view);
            }
        });

        imgVolumeUp.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return startLongPressLogic(view);
            }
        });

        imgVolumeDown.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return startLongPressLogic(view);
            }
        });


        imgUpCenter.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return startLongPressLogic(view);
            }
        });

        imgCenterLeft.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return startLongPressLogic(view);
            }
        });


        imgCenterRight.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return startLongPressLogic(view);
            }
        });

        // A long press on OK only marks isLongPressed. It sends nothing and never sets
        // isLongPressActive, so handleState never repeats OK; the click on release sends it once.
        imgCenterCenter.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                isLongPressed = true;
                return false;
            }
        });

        imgBottomCenter.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return startLongPressLogic(view);
            }
        });

        imgChannelDown.setOnClickListener(this);
        imgChannelUp.setOnClickListener(this);
        imgVolumeUp.setOnClickListener(this);
        imgVolumeDown.setOnClickListener(this);
        imgUpCenter.setOnClickListener(this);
        imgCenterLeft.setOnClickListener(this);
        imgCenterRight.setOnClickListener(this);
        imgCenterCenter.setOnClickListener(this);
        imgBottomCenter.setOnClickListener(this);


        // Touch handling on the fixed keys gives the vibration and animation, and clears the
        // long-press flags on release.
        imgChannelDown.setOnTouchListener(this);
        imgChannelUp.setOnTouchListener(this);
        imgVolumeUp.setOnTouchListener(this);
        imgVolumeDown.setOnTouchListener(this);
        imgUpCenter.setOnTouchListener(this);
        imgCenterLeft.setOnTouchListener(this);
        imgCenterRight.setOnTouchListener(this);
        imgCenterCenter.setOnTouchListener(this);
        imgBottomCenter.setOnTouchListener(this);
        // Runs on both paths, including when the dynamic build was skipped.
        hideLoading();

    }

    /**
     * Sends the first request of a held press with isLongPress=true, which lets
     * setKeyCodeAndSendRequest set isLongPressActive for keys that allow repeating. The send is
     * skipped while a repeat is already active. Asking the parent not to intercept keeps a
     * scrolling container from taking the gesture mid-hold, which would cancel it. Returns false
     * so the normal click still follows.
     */
    private boolean startLongPressLogic(View view) {
        isLongPressed = true;
        if (isLongPressed && !isLongPressActive) {
            if (sessionManager.getCurrentDeviceSelected() != null && sessionManager.getCurrentDeviceSelected().getProductType() != null) {
                setKeyCodeAndSendRequest(view, true);
            }
            view.getParent().requestDisallowInterceptTouchEvent(true);
        }
        return false;
    }


    /**
     * Método auxiliar que cria um botão do comando, adiciona-o ao layout indicado
     * e guarda a cor e o keycode como tags do LinearLayout do botão.
     *
     * @param linearLayout - layout onde será adicionada a view do botão.
     * @return o LinearLayout do botão criado
     */
    private LinearLayout createRemoteButton(int resource, LinearLayout linearLayout, int color, String keycode) {
        // Inflates without a parent and gives the outer layout width 0 with weight 1, so every
        // button in a row gets an equal share of the row's weight sum. The returned inner layout
        // is the view that receives listeners. That is why setKeyCodeAndSendRequest reads the
        // keycode from this view's R.id.layout_main tag. The color tag stores the resource id, not
        // the resolved color. The keycode parameter hides the field of the same name.
        LinearLayout.LayoutParams param = null;
        View button = getLayoutInflater().inflate(R.layout.widget_button, null);
        RelativeLayout layoutParent = button.findViewById(R.id.layout_main);
        LinearLayout layoutButton = button.findViewById(R.id.layout_button);
        layoutButton.setBackgroundColor(ContextCompat.getColor(button.getContext(), color));

        param = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);

        param.weight = 1;
        param.gravity = Gravity.CENTER;
        layoutParent.setLayoutParams(param);

        ((ImageView) button.findViewById(R.id.image_main)).setImageResource(resource);
        linearLayout.addView(button);
        layoutButton.setTag(R.id.layout_button, color);
        layoutButton.setTag(R.id.layout_main, keycode);
        return layoutButton;
    }


    @Override
    public void onClick(View view) {

        // A click ends any press in progress: all three flags are cleared before the single key is
        // sent, so handleState stops repeating.
        hasVibrate = false;
        isLongPressed = false;
        isLongPressActive = false;
        if (sessionManager.getCurrentDeviceSelected() != null && sessionManager.getCurrentDeviceSelected().getProductType() != null) {
            setKeyCodeAndSendRequest(view, false);
        }
    }

    /**
     * Fixed keys map from their view id to a named key for the current product type. Any other
     * view is treated as an inflated button, and its keycode is taken from the tag that
     * createRemoteButton set.
     */
    private void setKeyCodeAndSendRequest(View view, boolean isLongPress) {

        if (view.getId() == R.id.img_channel_up) {
            keycode = RemoteKeycodes.getKeyCodeByDeviceType(sessionManager.getCurrentDeviceSelected().getProductType(), "ChannelUp");
        } else if (view.getId() == R.id.img_channel_down) {
            keycode = RemoteKeycodes.getKeyCodeByDeviceType(sessionManager.getCurrentDeviceSelected().getProductType(), "ChannelDown");
        } else if (view.getId() == R.id.img_volume_up) {
            keycode = RemoteKeycodes.getKeyCodeByDeviceType(sessionManager.getCurrentDeviceSelected().getProductType(), "VolumeUp");
        } else if (view.getId() == R.id.img_volume_down) {
            keycode = RemoteKeycodes.getKeyCodeByDeviceType(sessionManager.getCurrentDeviceSelected().getProductType(), "VolumeDown");
        } else if (view.getId() == R.id.img_up_center) {
            keycode = RemoteKeycodes.getKeyCodeByDeviceType(sessionManager.getCurrentDeviceSelected().getProductType(), "Up");
        } else if (view.getId() == R.id.img_center_left) {
            keycode = RemoteKeycodes.getKeyCodeByDeviceType(sessionManager.getCurrentDeviceSelected().getProductType(), "Left");
        } else if (view.getId() == R.id.img_center_right) {
            keycode = RemoteKeycodes.getKeyCodeByDeviceType(sessionManager.getCurrentDeviceSelected().getProductType(), "Right");
        } else if (view.getId() == R.id.img_center_center) {
            keycode = RemoteKeycodes.getKeyCodeByDeviceType(sessionManager.getCurrentDeviceSelected().getProductType(), "OK");
        } else if (view.getId() == R.id.img_bottom_center) {
            keycode = RemoteKeycodes.getKeyCodeByDeviceType(sessionManager.getCurrentDeviceSelected().getProductType(), "Down");
        } else {
            keycode = (String) view.getTag(R.id.layout_main);
        }

        // isLongPressActive is only ever set here and only on a long press. It is cleared
        // elsewhere, by onClick and onTouch.
        if (RemoteKeycodes.hasLongPressAvailable(keycode)) {
            if (isLongPress) {
                isLongPressActive = true;
            }
        }
        // A voice keycode opens the voice-control activity instead of sending anything to the
        // device. Volume codes and all other codes go to different presenter calls.
        if (RemoteKeycodes.isVoiceKeyCode(keycode)) {
            startActivity(remoteNavigationManager.nluActivity(getContext()));
        } else if (RemoteKeycodes.isVolumeKeyCode(keycode)) {
            devicePresenter.requestChangeVolume(keycode);
        } else {
            devicePresenter.requestKeypress(keycode);
        }

        // Every resolved keycode is logged, including voice keys and each long-press first send.
        // Repeats from handleState are not logged.
        analyticsManager.logKeycodePressed(keycode, "Remote - RCU");
    }

    /**
     * Picks the effect from the view id. Fixed image keys flash a pressed circle and return to
     * transparent. Inflated buttons blink from grey 838988 back to grey 333333, the same base
     * color createRemoteButton gives them; fillAfter keeps the end state.
     */
    private void animateButton(final View button) {
        Animation animation = null;

        if (button.getId() == R.id.img_channel_up ||
                button.getId() == R.id.img_channel_down ||
                button.getId() == R.id.img_volume_up ||
                button.getId() == R.id.img_volume_down ||
                button.getId() == R.id.img_up_center ||
                button.getId() == R.id.img_center_left ||
                button.getId() == R.id.img_center_right ||
                button.getId() == R.id.img_center_center ||
                button.getId() == R.id.img_bottom_center) {
            animation = AnimationUtils.loadAnimation(button.getContext(), R.anim.scaling_circular_blinking_animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    button.setBackground(ContextCompat.getDrawable(button.getContext(), R.drawable.eventkey_circle_ok_pressed));
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    button.setBackgroundColor(Color.TRANSPARENT);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        } else {
            animation = AnimationUtils.loadAnimation(button.getContext(), R.anim.scaling_blinking_animation);
            animation.setFillAfter(true);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    button.setBackgroundColor(ContextCompat.getColor(button.getContext(), R.color.color_grey_838988));
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    button.setBackgroundColor(ContextCompat.getColor(button.getContext(), R.color.color_grey_333333));
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
        button.startAnimation(animation);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Blocks parent interception on every event, not only ACTION_DOWN, so a press is not
        // stolen while it is in progress.
        view.getParent().requestDisallowInterceptTouchEvent(true);

        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:

                // The first ACTION_DOWN of a press vibrates and animates. hasVibrate stops repeats
                // until release or a click resets it.
                if (!hasVibrate) {
                    VibrateUtils.vibrateView(view);
                    hasVibrate = true;
                    animateButton(view);
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Releasing or cancelling clears the long-press flags, which stops the resends in
                // handleState, and lets the parent intercept touches again.
                hasVibrate = false;
                isLongPressed = false;
                isLongPressActive = false;
                view.getParent().requestDisallowInterceptTouchEvent(false);
                break;

            default:
        }
        // Returns false so that the view's own touch handling still runs; the click and long-click
        // listeners depend on it.
        return false;
    }
}
