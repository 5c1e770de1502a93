/*
 * Runs a full-screen voice command screen that listens through a speech recognizer, shows partial
 * transcripts live, and sends the final phrase to the device presenter as a text-to-action
 * request. The activity is its own recognition listener. Partial results set flags and the
 * displayed text, and end-of-speech or final results call finalizeSpeechAndRelease, which sends
 * the request at most once per session. The presenter's state then drives handleState, which shows
 * a success banner and closes, or shows an error banner with hints and a search fallback.
 * Connection loss, a refresh signal, a denied permission, or a drag-down gesture also close the
 * screen.
 */
package pt.zon.remote.device.ui.nlu;

import android.Manifest;
import android.animation.Animator;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pt.zon.remote.base.di.component.AppComponent;
import pt.zon.remote.base.presenter.state.base.State;
import pt.zon.remote.base.ui.base.BaseActivity;
import pt.zon.remote.base.utils.CustomTypefaceSpan;
import pt.zon.remote.base.utils.bus.ConnectionObserverBus;
import pt.zon.remote.base.utils.bus.RefreshObserverBus;
import pt.zon.remote.base.utils.manager.AnalyticsManager;
import pt.zon.remote.base.utils.manager.DimensionsManager;
import pt.zon.remote.base.utils.manager.SessionManager;
import pt.zon.remote.base.utils.manager.SpeechRecognizerManager;
import pt.zon.remote.device.R;
import pt.zon.remote.device.di.component.DaggerNluComponent;
import pt.zon.remote.device.presenter.device.DevicePresenter;
import pt.zon.remote.device.presenter.state.TextToActionError;
import pt.zon.remote.device.presenter.state.TextToActionSuccess;
import pt.zon.remote.device.utils.RemoteNavigationManager;

/**
 * Implements RecognitionListener for speech callbacks, DialogInterface.OnClickListener for the
 * permission dialog, and View.OnTouchListener for the swipe-to-dismiss gesture on the root layout.
 */
public class NluActivity extends BaseActivity implements RecognitionListener, DialogInterface.OnClickListener, View.OnTouchListener {

    @Inject
    ConnectionObserverBus connectionObserverBus;

    @Inject
    RefreshObserverBus refreshObserverBus;

    @Inject
    DevicePresenter devicePresenter;

    @Inject
    SpeechRecognizerManager speechRecognizerManager;

    @Inject
    AnalyticsManager analyticsManager;

    @Inject
    SessionManager sessionManager;

    @Inject
    RemoteNavigationManager remoteNavigationManager;

    /**
     * Only the first, most likely hypothesis in recognizer result lists is ever used.
     */
    private static final int DEFAULT_SPEECH_RESULT_INDEX = 0;

    /**
     * Number of consecutive negative RMS callbacks treated as silence before listening is stopped
     * or released.
     */
    private static final int MAX_ITERATIONS_NON_RECORDING = 6;

    /**
     * Root layout height captured on ACTION_DOWN, used as the dismiss threshold base and to
     * restore the height after a drag.
     */
    private int defaultViewHeight;

    private View viewNluLoading;

    private ImageButton imbNluBack;
    private ImageView imvNluVoiceRecord;
    private LottieAnimationView lavNluVoiceRecord;
    private TextView txtVoiceInput, tvNluFeedbackText, txtVoiceResults, txtSuggestionText, tvVoiceHint, tvVoiceSearch;
    private LinearLayout llAlertVoiceResults, llVoiceHint, llVoiceSearch;
    private ImageView imAlertVoiceResults;
    private RelativeLayout rlNluInputBox;
    private RelativeLayout baseLayout;

    //FLAGS
    private int iterationsNonRecording;
    /**
     * True while a listening session started by the user or a timeout restart is active; onError
     * uses it to decide whether a speech timeout should restart listening.
     */
    private boolean micListening;
    /**
     * Set once a non-empty partial transcript other than the try-again prompt is on screen;
     * required before silence can stop listening or a request can be sent.
     */
    private boolean actionDetected;
    /**
     * Guards against sending the same phrase twice, since both onEndOfSpeech and onResults call
     * finalizeSpeechAndRelease.
     */
    private boolean actionSent;

    /**
     * Raw Y of the last touch event, used to compute per-move drag deltas.
     */
    private int previousFingerPosition = 0;
    private int baseLayoutPosition = 0;
    /**
     * Once true, further move events are ignored so the closing animation is not disturbed; it is
     * never reset because the activity finishes.
     */
    private boolean isClosing = false;
    private boolean isScrollingDown = false;
    @Override
    protected int layoutToInflate() {
        return R.layout.activity_nlu;
    }

    @Override
    protected void bindViews() {
        viewNluLoading = findViewById(R.id.viewNluLoading);
        imbNluBack = findViewById(R.id.imbNluBack);
        imvNluVoiceRecord = findViewById(R.id.imvNluVoiceRecord);
        lavNluVoiceRecord = findViewById(R.id.lavNluVoiceRecord);
        txtVoiceInput = findViewById(R.id.txtVoiceInput);
        tvNluFeedbackText = findViewById(R.id.tvNluFeedbackText);
        txtVoiceResults = findViewById(R.id.txtVoiceResults);
        txtSuggestionText = findViewById(R.id.txtSuggestionText);
        llAlertVoiceResults = findViewById(R.id.llAlertVoiceResults);
        imAlertVoiceResults = findViewById(R.id.imAlertVoiceResults);
        llVoiceHint = findViewById(R.id.llVoiceHint);
        tvVoiceHint = findViewById(R.id.tvVoiceHint);
        llVoiceSearch = findViewById(R.id.llVoiceSearch);
        tvVoiceSearch = findViewById(R.id.tvVoiceSearch);

        rlNluInputBox = findViewById(R.id.rlNluInputBox);
        baseLayout = findViewById(R.id.rlNluRoot);
        baseLayout.setOnTouchListener(this);
    }

    @Override
    protected void initComponent(AppComponent appComponent) {
        super.initComponent(appComponent);
        // Dagger injection must run here, before doOnCreated, because every @Inject field is used
        // there; super runs first so the base component setup is done.
        DaggerNluComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    protected void doOnCreated() {
        // The presenter is initialised before observers and speech so that recognition results
        // always have a ready presenter to send requests to.
        initPresenter();
        initRefreshObserver();
        initConnectionObserver();
        initSpeechFeature();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the launched activity posts true on the refresh bus; the refresh
        // observer below finishes this screen when it receives true.
        if (resultCode == RESULT_OK)
            refreshObserverBus.postValue(true);
    }

    @Override
    public void onBackPressed() {
        doOnBackPressed();
    }

    /**
     * Shared exit path: releases the recognizer and clears all session flags before finishing, so
     * no recognition callbacks act on stale state.
     */
    private void doOnBackPressed(){
        destroySpeechRecognizer();
        setNluVariables(false);
        finish();
    }

    @Override
    public void onDestroy() {
        // Disposes presenter work before releasing the recognizer, then resets flags, and calls
        // super last.
        devicePresenter.dispose();
        destroySpeechRecognizer();
        setNluVariables(false);
        super.onDestroy();
    }

    @Override
    protected void initLayout() {
        initToolbar();
    }

    private void initPresenter() {
        devicePresenter.init();
    }

    private void initToolbar() {

        // Same steps as doOnBackPressed, repeated inline for the toolbar back button.
        imbNluBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                destroySpeechRecognizer();
                setNluVariables(false);
                finish();
            }
        });

        imvNluVoiceRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRecordClick(view);
            }
        });

        // Tapping the input box cancels the current session: it restores the try-again prompt and
        // static mic, then stops and destroys the recognizer and clears the flags with
        // micListening false.
        rlNluInputBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                txtSuggestionText.setVisibility(View.VISIBLE);
                updateTextVoiceInput(getString(R.string.tryAgainText), R.style.NosRemoteTheme_Accent_SubTitle, R.font.azosansregular, R.color.color_grey_747577);
                updateMicBoxLayout(R.drawable.icn_mic);

                stopSpeechRecognizer();
                destroySpeechRecognizer();
                setNluVariables(false);


            }
        });

        // Fallback when no action was recognised: sends the displayed transcript as a search with
        // scope "all", logs it as NOT_RECOGNIZED with "YES", and closes.
        llVoiceSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                devicePresenter.requestSendSearchToDevice(txtVoiceInput.getText().toString(), "all");
                analyticsManager.logVoiceToTextResult(txtVoiceInput.getText().toString(), "NOT_RECOGNIZED", "YES");
                finish();
            }
        });


        // Bolds three fixed character ranges of the suggestion text; each start and end must lie
        // within the text length or setSpan throws IndexOutOfBoundsException.
        SpannableString ss = new SpannableString(txtSuggestionText.getText());
        ss.setSpan(new CustomTypefaceSpan(ResourcesCompat.getFont(this, R.font.azosansbold)), 18, 29, 0);
        ss.setSpan(new CustomTypefaceSpan(ResourcesCompat.getFont(this, R.font.azosansbold)), 34, 43, 0);
        ss.setSpan(new CustomTypefaceSpan(ResourcesCompat.getFont(this, R.font.azosansbold)), 54, 63, 0);
        txtSuggestionText.setText(ss);
    }

    private void initRefreshObserver() {
        refreshObserverBus.getValueData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // Null or false values are ignored; only an explicit true closes the screen.
                if (aBoolean != null && aBoolean) finish();
            }
        });
    }

    private void initConnectionObserver() {
        connectionObserverBus.getValueData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // A null value counts as disconnected, so any value other than true leaves through
                // doOnBackPressed.
                if (aBoolean == null || !aBoolean)
                    doOnBackPressed();
            }
        });
    }

    /**
     * Called at creation, on a record tap and on a timeout restart; each time it re-initialises
     * the manager with this activity and asks for the microphone permission again.
     */
    private void initSpeechFeature() {
        speechRecognizerManager.init(NluActivity.this);
        speechRecognizerManager.requestPermissions(this, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Both buttons get separate listeners; this activity passes itself for both, and its onClick
     * tells them apart by the button constant.
     */
    private static void showMessageOKCancel(String message, Activity activity, DialogInterface.OnClickListener onPositiveClickListener, DialogInterface.OnClickListener onNegativeClickListener) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton("DEFINIÇÕES", onPositiveClickListener)
                .setNegativeButton("VOLTAR", onNegativeClickListener)
                .create()
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        speechRecognizerManager.onPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, such as one from a cancelled request, counts as a denial just
        // like an explicit refusal of the first permission.
        if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            showMessageOKCancel(getString(R.string.permission_warning_message), NluActivity.this, this, this);
        }
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
        // Resets the screen for a new utterance: clears the transcript, shows the suggestions,
        // hides earlier result banners, then switches to the listening animation.
        txtSuggestionText.setVisibility(View.VISIBLE);
        updateTextVoiceInput("", R.style.NosRemoteTheme_VoiceInput, R.font.azosansbold, R.color.color_white_FFFFFF);
        llAlertVoiceResults.setVisibility(View.GONE);
        llVoiceHint.setVisibility(View.GONE);
        llVoiceSearch.setVisibility(View.GONE);

        defineMicrophoneAnimation();
    }

    @Override
    public void onBeginningOfSpeech() {

    }

    @Override
    public void onRmsChanged(float rmsdB) {
        // Counts consecutive negative RMS readings as silence; any non-negative reading resets the
        // count. For example, six negative readings in a row after speech was seen stop the
        // recognizer, while a single positive one restarts the count.
        if (rmsdB < 0) iterationsNonRecording++;
        else iterationsNonRecording = 0;
        if (iterationsNonRecording >= MAX_ITERATIONS_NON_RECORDING && actionDetected) {
            iterationsNonRecording = 0;
            stopSpeechRecognizer();
        }
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onEndOfSpeech() {
        // When unsent text exists, destroy is false so the sent transcript stays on screen;
        // otherwise the try-again prompt is restored.
        boolean hasUnsentText = actionDetected && !actionSent && txtVoiceInput.getText().toString().trim().length() > 0;
        finalizeSpeechAndRelease(txtVoiceInput.getText().toString(), !hasUnsentText);
    }

    /**
     * Resets the silence counter and both action flags together, so every new or ended session
     * starts without a pending send.
     */
    private void setNluVariables(boolean micListening){
        iterationsNonRecording = 0;
        this.micListening = micListening;
        actionDetected = false;
        actionSent = false;
    }

    @Override
    public void onError(int error) {
        // Every error is logged with the current transcript, including errors that cause no change
        // on screen.
        analyticsManager.logVoiceToTextResult(txtVoiceInput.getText().toString(), "ERROR", "");

        // A speech timeout while micListening is false restarts listening, with the flags set back
        // to listening. A timeout during an active session falls to the switch, where it matches
        // no case and is ignored.
        if (error == SpeechRecognizer.ERROR_SPEECH_TIMEOUT && !micListening) {
            txtSuggestionText.setVisibility(View.VISIBLE);
            updateTextVoiceInput(getString(R.string.tryAgainText), R.style.NosRemoteTheme_Accent_SubTitle, R.font.azosansregular, R.color.color_grey_747577);

            stopSpeechRecognizer();
            initSpeechFeature();
            setNluVariables(true);

        } else {
            // The listed network, audio, server, busy and permission errors end the session and
            // show the retry prompt; any other error code changes nothing on screen.
            switch (error) {
                case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
                case SpeechRecognizer.ERROR_NETWORK:
                case SpeechRecognizer.ERROR_AUDIO:
                case SpeechRecognizer.ERROR_SERVER:
                case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
                case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:

                    txtSuggestionText.setVisibility(View.VISIBLE);
                    updateTextVoiceInput(getString(R.string.tryAgainText), R.style.NosRemoteTheme_Accent_SubTitle, R.font.azosansregular, R.color.color_grey_747577);

                    stopSpeechRecognizer();
                    setNluVariables(false);

                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onResults(Bundle results) {
        recognizeSpeech(results);
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
        // The stable hypothesis and the first unstable fragment are joined for display. The
        // transcript is only updated when unstable data is present and the joined text is not
        // blank.
        ArrayList<String> matches = partialResults.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        if (matches != null) {
            final ArrayList<String> unstableData = partialResults.getStringArrayList("android.speech.extra.UNSTABLE_TEXT");
            if (unstableData != null && !unstableData.isEmpty()) {
                String text = matches.get(DEFAULT_SPEECH_RESULT_INDEX) + unstableData.get(DEFAULT_SPEECH_RESULT_INDEX);
                if (!text.isEmpty() && text.trim().length() > 0) {

                    txtSuggestionText.setVisibility(View.GONE);
                    updateTextVoiceInput(text, R.style.NosRemoteTheme_VoiceInput, R.font.azosansbold, R.color.color_white_FFFFFF);
                }
            }
            // The check reads the displayed text, not the new partial, so a transcript shown by an
            // earlier callback still counts. The try-again prompt is excluded by a
            // case-insensitive compare.
            if (txtVoiceInput.getText().toString().trim().length() > 0 && !txtVoiceInput.getText().toString().equalsIgnoreCase(getString(R.string.tryAgainText))) {
                iterationsNonRecording = 0;
                actionDetected = true;
            }
        }
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }

    @Override
    protected View loadingView() {
        // Supplies the loading overlay view through the base-class hook.
        return viewNluLoading;
    }

    @Override
    protected LiveData<State> resultLiveData() {
        // Exposes the presenter's state LiveData through the base-class hook; handleState
        // interprets its values.
        return devicePresenter.getStateData();
    }

    @Override
    protected void handleState(State state) {
        // Null states and state ids other than the two handled below are ignored.
        if (state != null) {
            switch (state.getId()) {
                case TextToActionSuccess.STATE_ID_TEXTTOACTION:

                    // On success the recognised phrase is echoed in the banner with a success
                    // icon, logged as RECOGNIZED, and the screen closes 1500 ms later so the
                    // result stays visible.
                    txtVoiceResults.setText(txtVoiceInput.getText().toString());
                    Drawable myIcon = ContextCompat.getDrawable(this, R.drawable.ic_success_green);
                    imAlertVoiceResults.setImageDrawable(myIcon);

                    llAlertVoiceResults.setVisibility(View.VISIBLE);

                    txtSuggestionText.setVisibility(View.GONE);
                    updateTextVoiceInput(txtVoiceInput.getText().toString(), R.style.NosRemoteTheme_VoiceInput, R.font.azosansbold, R.color.color_white_FFFFFF);
                    updateMicBoxLayout(R.drawable.ic_mic_green);

                    analyticsManager.logVoiceToTextResult(txtVoiceInput.getText().toString(), "RECOGNIZED", "");

                    // The delayed finish is not cancelled if the user leaves earlier; finish on an
                    // already finishing activity has no further effect.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 1500);
                    break;
                case TextToActionError.STATE_TEXTTOACTION_ERROR:

                    // On failure the banner shows a generic no-result message and the hint panel
                    // is revealed with two bolded ranges; those offsets must stay within the hint
                    // text length.
                    llAlertVoiceResults.setVisibility(View.VISIBLE);

                    Drawable errorIcon = ContextCompat.getDrawable(this, R.drawable.ic_alert_green);
                    imAlertVoiceResults.setImageDrawable(errorIcon);
                    txtVoiceResults.setText(getString(R.string.no_voice_action_result));


                    SpannableString ss = new SpannableString(tvVoiceHint.getText());
                    ss.setSpan(new CustomTypefaceSpan(ResourcesCompat.getFont(this, R.font.azosansbold)), 12, 28, 0);
                    ss.setSpan(new CustomTypefaceSpan(ResourcesCompat.getFont(this, R.font.azosansbold)), 41, 58, 0);
                    tvVoiceHint.setText(ss);

                    tvVoiceSearch.setText("Pesquisar " + txtVoiceInput.getText());

                    llVoiceHint.setVisibility(View.VISIBLE);

                    // The search shortcut only appears for transcripts of at least three
                    // characters, so stray one- or two-character results cannot trigger a search.
                    if(txtVoiceInput.getText().length() > 2)
                        llVoiceSearch.setVisibility(View.VISIBLE);

                    updateMicBoxLayout(R.drawable.icn_mic);

                    // The transcript is collapsed to a single ellipsized line so the hint and
                    // search panels fit below it.
                    txtVoiceInput.setEllipsize(TextUtils.TruncateAt.END);
                    txtVoiceInput.setMinLines(0);
                    txtVoiceInput.setMaxLines(1);

                    txtSuggestionText.setVisibility(View.GONE);
                    updateTextVoiceInput(txtVoiceInput.getText().toString(), R.style.NosRemoteTheme_VoiceInput, R.font.azosansbold, R.color.color_white_FFFFFF);


                    analyticsManager.logVoiceToTextResult(txtVoiceInput.getText().toString(), "NOT_RECOGNIZED", "");

                    break;
            }
        }
    }

    /**
     * A null or empty match list is ignored, so the flags stay as they are and nothing is sent.
     */
    private void recognizeSpeech(@NonNull Bundle results) {
        List<String> matches = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        if (matches == null || matches.isEmpty()) return;
        finalizeSpeechAndRelease(matches.get(DEFAULT_SPEECH_RESULT_INDEX), false);
    }

    private void finalizeSpeechAndRelease(String result, boolean destroy) {
        // Sends only when speech was detected, nothing was sent yet and the on-screen transcript
        // is not blank. The request uses the result argument, which for final results is the top
        // hypothesis rather than the partial text.
        if (actionDetected && !actionSent && txtVoiceInput.getText().toString().trim().length() > 0) {
            tvNluFeedbackText.setText("A Processar...");

            txtSuggestionText.setVisibility(View.GONE);
            updateTextVoiceInput(result, R.style.NosRemoteTheme_VoiceInput, R.font.azosansbold, R.color.color_white_FFFFFF);

            devicePresenter.requestTextToAction(result);
            // Setting actionSent here makes the second of the two callers, onEndOfSpeech or
            // onResults, skip the request.
            actionSent = true;
        }
        if (destroy) {
            txtSuggestionText.setVisibility(View.VISIBLE);
            updateTextVoiceInput(getString(R.string.tryAgainText), R.style.NosRemoteTheme_Accent_SubTitle, R.font.azosansregular, R.color.color_grey_747577);
            updateMicBoxLayout(R.drawable.icn_mic);
        }
        // Release happens only when the silence counter has reached the limit; otherwise the
        // recognizer is left alive and the flags are kept.
        if (iterationsNonRecording >= MAX_ITERATIONS_NON_RECORDING) {
            destroySpeechRecognizer();
            setNluVariables(false);
        }
    }

    /**
     * Stop ends the current listening session but keeps the manager's recognizer, while destroy
     * below releases it; both reset the mic button's activated state.
     */
    private void stopSpeechRecognizer() {
        speechRecognizerManager.stop();
        imvNluVoiceRecord.setActivated(false);
    }

    private void destroySpeechRecognizer() {
        speechRecognizerManager.destroy();
        imvNluVoiceRecord.setActivated(false);
    }

    /**
     * Restarts listening from any state: clears old banners, stops any current session,
     * re-initialises speech, and marks the session as listening.
     */
    private void onRecordClick(View view) {

        txtSuggestionText.setVisibility(View.VISIBLE);
        updateTextVoiceInput("", R.style.NosRemoteTheme_VoiceInput, R.font.azosansbold, R.color.color_white_FFFFFF);
        llAlertVoiceResults.setVisibility(View.GONE);
        llVoiceHint.setVisibility(View.GONE);
        llVoiceSearch.setVisibility(View.GONE);

        stopSpeechRecognizer();
        initSpeechFeature();
        setNluVariables(true);
    }

    private void defineMicrophoneAnimation() {

        imvNluVoiceRecord.setActivated(true);

        imvNluVoiceRecord.setVisibility(View.VISIBLE);

        // Enables CHANGING transitions on the input box so its size change while swapping the mic
        // icon for the animation is animated.
        rlNluInputBox.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);

        // Adds 64 dp of right padding so the feedback text does not run under the animation.
        tvNluFeedbackText.setPadding(DimensionsManager.dpToPx(getApplicationContext(), 0),0, DimensionsManager.dpToPx(getApplicationContext(), 64),0);
        tvNluFeedbackText.setText("A Ouvir...");
        tvNluFeedbackText.setVisibility(View.VISIBLE);
        imvNluVoiceRecord.setVisibility(View.GONE);
        lavNluVoiceRecord.setVisibility(View.VISIBLE);

        // Drives the Lottie progress from 0 to 1 over 5000 ms through an update listener.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(5000);

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                lavNluVoiceRecord.setProgress((Float) animation.getAnimatedValue());
            }
        });

        // The animator starts only when progress is exactly 0; otherwise progress is just reset to
        // 0 and no animation runs this time.
        if (lavNluVoiceRecord.getProgress() == 0f) valueAnimator.start();
        else lavNluVoiceRecord.setProgress(0f);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The positive button opens this app's system settings page so the user can grant the
        // microphone permission; the negative button leaves the screen.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
            // The request code is not checked in onActivityResult; only a RESULT_OK result code
            // matters there.
            startActivityForResult(intent, 12343);
        } else if (which == DialogInterface.BUTTON_NEGATIVE)
            doOnBackPressed();
    }

    @Override
    protected String screenName() {
        // Screen name returned through the base-class hook.
        return "Voz";
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Raw screen coordinates are used because the root view moves during the drag, which would
        // shift view-relative coordinates.
        final int Y = (int) event.getRawY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            // Captures the starting height, finger position and layout Y that later move events
            // compare against.
            case MotionEvent.ACTION_DOWN:
                defaultViewHeight = baseLayout.getHeight();
                previousFingerPosition = Y;
                baseLayoutPosition = (int) baseLayout.getY();
                break;

            case MotionEvent.ACTION_UP:
                // On release the layout snaps back to the top and, if it was dragged, gets back
                // its original height.
                baseLayout.setY(0);
                if (isScrollingDown) {
                    ViewGroup.LayoutParams layoutParams = baseLayout.getLayoutParams();
                    layoutParams.height = defaultViewHeight;
                    baseLayout.requestLayout();
                    isScrollingDown = false;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (!isClosing) {
                    int currentYPosition = (int) baseLayout.getY();

                    // check if scrolling down
                    if (previousFingerPosition < Y) {
                        if (!isScrollingDown) {
                            isScrollingDown = true;
                        }
                        // Dismisses once the layout has moved more than an eighth of its height
                        // from where the touch began; for example, an 800 px tall layout closes
                        // after a drag of more than 100 px.
                        if (Math.abs(baseLayoutPosition - currentYPosition) > defaultViewHeight / 8) {
                            closeDownAndDismissDialog(currentYPosition);
                            return true;
                        }

                        // Shifts the layout down by the finger delta and shrinks its height by the
                        // same amount, so the bottom edge stays in place while the top follows the
                        // finger.
                        baseLayout.setY(baseLayout.getY() + (Y - previousFingerPosition));
                        ViewGroup.LayoutParams layoutParams = baseLayout.getLayoutParams();
                        layoutParams.height = baseLayout.getHeight() - (Y - previousFingerPosition);
                        baseLayout.requestLayout();
                    }

                    previousFingerPosition = Y;

                }
                break;
        }
        return true;
    }

    /**
     * Slides the layout from its current Y to the screen height plus its own height, which puts it
     * fully below the screen, over 300 ms, then finishes. For example, 1920 + 800 gives a target Y
     * of 2720.
     */
    private void closeDownAndDismissDialog(int currentPosition) {
        isClosing = true;
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int screenHeight = size.y;

        int positionToAnimate = screenHeight + baseLayout.getHeight();
        ObjectAnimator positionAnimator = ObjectAnimator.ofFloat(baseLayout, "y",
                currentPosition, positionToAnimate);
        positionAnimator.setDuration(300);
        positionAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }
            @Override
            public void onAnimationEnd(Animator animation) {
                finish();

            }
            @Override
            public void onAnimationCancel(Animator animation) {
            }
            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        positionAnimator.start();
    }

    /**
     * Text appearance is applied first because it can reset typeface and colour; the explicit font
     * and colour set afterwards override it.
     */
    private void updateTextVoiceInput(String text, int style, int font, int color){

        txtVoiceInput.setTextAppearance(this, style);
        txtVoiceInput.setTypeface(ResourcesCompat.getFont(this, font));
        txtVoiceInput.setTextColor(ContextCompat.getColor(getApplicationContext(), color));

        txtVoiceInput.setText(text);
    }

    /**
     * Inverse of defineMicrophoneAnimation: shows the static mic icon and hides the Lottie
     * animation and the feedback text.
     */
    private void updateMicBoxLayout(int icon) {
        Drawable mic = ContextCompat.getDrawable(this, icon);
        imvNluVoiceRecord.setImageDrawable(mic);
        imvNluVoiceRecord.setVisibility(View.VISIBLE);
        lavNluVoiceRecord.setVisibility(View.GONE);
        tvNluFeedbackText.setVisibility(View.GONE);
    }
}
