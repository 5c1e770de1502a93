/*
 * Exercises the voice screen end to end under Robolectric. The mic key on a paired box's remote
 * starts it, the test answers its audio permission request, drives the shadow speech recognizer
 * with partial and final results, then checks the screen and what the server recorded for stb-2.
 * `openVoice`, `answerPermission`, `speak` and `say` build on one another in that order; each test
 * takes the step it needs and triggers any further recognizer callbacks itself. Server state and
 * the request log are reset before each test and read through TestSupport.
 */
package pt.zon.remote.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import java.util.ArrayList;
import java.util.Arrays;

import pt.zon.remote.base.utils.constants.RemoteKeycodes;
import pt.zon.remote.device.ui.main.RemoteActivity;
import pt.zon.remote.device.ui.nlu.NluActivity;
import pt.zon.remote.support.TestSupport;

/** The voice screen opened from the mic key of "Box do Quarto" (stb-2), against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VoiceTest {

    @Before
    public void resetServer() {
        TestSupport.control("POST", "reset");
    }

    /** Clicks the mic key on the event-key page and starts the voice screen from the intent it sent. */
    private static NluActivity openVoice() {
        RemoteActivity remote = TestSupport.openPaired("Box do Quarto");
        // The mic key is built only after the bootstrap has been read, so it is waited for before
        // clicking.
        TestSupport.waitUntil("the mic key", () -> micKey(remote.getWindow().getDecorView()) != null);
        micKey(remote.getWindow().getDecorView()).performClick();
        // Under Robolectric the click only records the intent; the voice activity is then built
        // from that same intent so its extras arrive unchanged.
        Intent started = shadowOf(remote).getNextStartedActivity();
        NluActivity voice = Robolectric.buildActivity(NluActivity.class, started).setup().get();
        // The screen must still be open after setup, before any permission answer.
        assertFalse(voice.isFinishing());
        return voice;
    }

    private static View micKey(View root) {
        // The mic key is the shown view whose `layout_main` tag holds a code `isVoiceKeyCode`
        // accepts; a view with no tag gives the text "null". The search is depth-first and returns
        // the first match.
        if (root.isShown() && RemoteKeycodes.isVoiceKeyCode(String.valueOf(root.getTag(R.id.layout_main)))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = micKey(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Answers the screen's permission request as the system does. */
    private static void answerPermission(NluActivity voice, boolean granted) {
        ShadowActivity.PermissionsRequest request = shadowOf(voice).getLastRequestedPermission();
        // The screen must ask for the audio permission alone.
        assertEquals(Arrays.asList(Manifest.permission.RECORD_AUDIO), Arrays.asList(request.requestedPermissions));
        if (granted) {
            // The grant is stored in the application first so that later permission checks also
            // see it, then the result is handed to the screen as the system would.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        }
        voice.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
    }

    private static Bundle speech(String text) {
        Bundle bundle = new Bundle();
        // A results bundle with the spoken text as the one match, plus an empty unstable-text
        // entry.
        bundle.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(text)));
        bundle.putStringArrayList("android.speech.extra.UNSTABLE_TEXT", new ArrayList<>(Arrays.asList("")));
        return bundle;
    }

    /** Grants the permission and speaks the text as partial results; returns the listening recognizer. */
    private static ShadowSpeechRecognizer speak(NluActivity voice, String text) {
        answerPermission(voice, true);
        // The recognizer is read after the grant, so it is the one the screen started listening
        // with.
        ShadowSpeechRecognizer recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        Intent listening = recognizer.getLastRecognizerIntent();
        assertEquals("pt-PT", listening.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        assertTrue(listening.getBooleanExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, false));
        // Ready-for-speech, then partial results; the partial text must already show in the input
        // field before any final result.
        recognizer.triggerOnReadyForSpeech(new Bundle());
        recognizer.triggerOnPartialResults(speech(text));
        assertEquals(text, ((TextView) voice.findViewById(R.id.txtVoiceInput)).getText().toString());
        return recognizer;
    }

    /** Opens the voice screen, speaks the text and delivers it as the final result. */
    private static NluActivity say(String text) {
        NluActivity voice = openVoice();
        // Delivers the same text again as the final result.
        speak(voice, text).triggerOnResults(speech(text));
        return voice;
    }

    private static JSONObject box(String id) throws Exception {
        return new JSONObject(TestSupport.control("GET", "state")).getJSONObject(id);
    }

    @Test
    public void recognisedChannelChangesTheBoxAndCloses() throws Exception {
        NluActivity voice = say("Põe na SIC");

        // A recognised channel phrase shows the green success icon with the spoken text, and the
        // server records the new channel on stb-2.
        TestSupport.waitUntil("the success row", () -> voice.findViewById(R.id.llAlertVoiceResults).isShown());
        assertEquals(R.drawable.ic_success_green, shadowOf(((ImageView) voice.findViewById(R.id.imAlertVoiceResults))
                .getDrawable()).getCreatedFromResId());
        assertEquals("Põe na SIC", ((TextView) voice.findViewById(R.id.txtVoiceResults)).getText().toString());
        assertEquals("svc-sic", box("stb-2").getString("channel"));
        TestSupport.waitUntil("the screen to close", voice::isFinishing);
    }

    @Test
    public void unrecognisedTextOffersSearchThatReachesTheBox() throws Exception {
        // Text the server can't act on shows the no-action message, the hint and a search button
        // that echoes the text.
        NluActivity voice = say("filmes de ação");

        TestSupport.waitUntil("the search button", () -> voice.findViewById(R.id.llVoiceSearch).isShown());
        assertEquals(voice.getString(R.string.no_voice_action_result),
                ((TextView) voice.findViewById(R.id.txtVoiceResults)).getText().toString());
        assertTrue(voice.findViewById(R.id.llVoiceHint).isShown());
        assertEquals("Pesquisar filmes de ação", ((TextView) voice.findViewById(R.id.tvVoiceSearch)).getText().toString());

        voice.findViewById(R.id.llVoiceSearch).performClick();
        // The check runs inside a lambda, so the checked exception from `box` is wrapped to fail
        // the test.
        TestSupport.waitUntil("the box to record the search", () -> {
            try {
                return "filmes de ação".equals(box("stb-2").optString("lastSearch"));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // Sending the search also closes the screen.
        assertTrue(voice.isFinishing());
    }

    @Test
    public void endOfSpeechThenResultsSendsTheTextOnce() throws Exception {
        NluActivity voice = openVoice();
        ShadowSpeechRecognizer recognizer = speak(voice, "Põe na TVI");
        // End of speech comes before the final result; exactly one text-to-action request may
        // follow from the pair.
        recognizer.triggerOnEndOfSpeech();
        recognizer.triggerOnResults(speech("Põe na TVI"));

        TestSupport.waitUntil("the success row", () -> voice.findViewById(R.id.llAlertVoiceResults).isShown());
        assertEquals(1, TestSupport.requestAuthorizations("/artic/textToAction").size());
        assertEquals("svc-tvi", box("stb-2").getString("channel"));
    }

    @Test
    public void refusedPermissionShowsDialogWhoseBackCloses() {
        NluActivity voice = openVoice();
        // Refusing brings up a dialog with the warning and a settings button; its negative button
        // closes the screen.
        answerPermission(voice, false);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(voice.getString(R.string.permission_warning_message),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("DEFINIÇÕES", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestSupport.waitUntil("the screen to close", voice::isFinishing);
    }

    @Test
    public void backArrowCloses() {
        NluActivity voice = openVoice();

        voice.findViewById(R.id.imbNluBack).performClick();
        // The back arrow closes the screen at once, with no wait.
        assertTrue(voice.isFinishing());
        answerPermission(voice, true); // a grant that arrives after the recognizer was released
    }
}
