/*
 * Drives the remote's control screen under Robolectric against the test server and checks what
 * each key reaches the box as. Each test resets the server, opens a paired box, finds keys in the
 * shown page, then clicks or touches them and reads back that box's state and request log through
 * TestSupport. `sent` reduces the state change after one action to a single string, a key code or
 * up, down or mute, so a whole row of keys can be compared as one list. The `box` field chooses
 * which box id every state read and request count uses, so it must be set before those helpers
 * run.
 */
package pt.zon.remote.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pt.zon.remote.device.ui.main.RemoteActivity;
import pt.zon.remote.device.ui.nlu.NluActivity;
import pt.zon.remote.device.ui.remotecontrol.EventKeyRemoteControlFragment;
import pt.zon.remote.device.ui.remotecontrol.NumericRemoteControlFragment;
import pt.zon.remote.support.TestSupport;

/** The remote's keys against the stand-in's boxes: event keys, number pad, hardware volume keys. */
@RunWith(RobolectricTestRunner.class)
public class KeysTest {

    /**
     * The order matters: `clickFixedKeys` clicks these one by one, and each test's second expected
     * list is matched position by position against it.
     */
    private static final int[] FIXED_KEYS = {R.id.img_volume_up, R.id.img_volume_down, R.id.img_up_center,
            R.id.img_center_left, R.id.img_center_center, R.id.img_center_right, R.id.img_bottom_center,
            R.id.img_channel_up, R.id.img_channel_down};

    /**
     * Box id whose server state and request counts the helpers read; `open` sets it, and a test
     * that pairs nothing sets it directly.
     */
    private String box;

    @Before
    public void resetServer() {
        // Without the reset, request counts and box state left by an earlier test would carry into
        // this one and shift every count-based wait and assertion.
        TestSupport.control("POST", "reset");
    }

    private static JSONObject json(String text) {
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            // Wraps the checked exception so the helpers can be used inside lambdas and a bad
            // reply still fails the test.
            throw new AssertionError(e);
        }
    }

    private JSONObject boxState() {
        // `optJSONObject` gives null when the server has no entry for `box`, and callers such as
        // `sent` would then fail on the null.
        return json(TestSupport.control("GET", "state")).optJSONObject(box);
    }

    /** How many requests the stand-in got for this box command (keypress or volume). */
    private int count(String command) {
        // `requestAuthorizations` yields one entry per request logged for the path, so its size is
        // how many times the command was sent.
        return TestSupport.requestAuthorizations("/remote/devices/" + box + "/" + command).size();
    }

    private RemoteActivity open(String boxName, String boxId) {
        box = boxId;
        // `box` is set before pairing so that every count taken during the test refers to the box
        // being opened.
        return TestSupport.openPaired(boxName);
    }

    private static View page(RemoteActivity remote, Class<? extends Fragment> type) {
        Fragment main = remote.getSupportFragmentManager().findFragmentById(R.id.frmMainContent);
        // The page fragment may not be attached yet when pairing returns, so this polls until one
        // of the right type has a view; the `findFirst().get()` below relies on that match.
        TestSupport.waitUntil(type.getSimpleName(), () -> main.getChildFragmentManager().getFragments()
                .stream().anyMatch(f -> type.isInstance(f) && f.getView() != null));
        return main.getChildFragmentManager().getFragments().stream().filter(type::isInstance)
                .findFirst().get().getView();
    }

    /** The shown keys built for the box (the grey buttons), in reading order. */
    private static List<View> builtKeys(View view, List<View> keys) {
        // Built keys share the `layout_button` id, and `isShown` drops hidden ones such as a
        // switched-off mic; a match is not searched further, and depth-first child order gives the
        // reading order.
        if (view.getId() == R.id.layout_button && view.isShown()) {
            keys.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                builtKeys(((ViewGroup) view).getChildAt(i), keys);
            }
        }
        return keys;
    }

    /** Runs the main looper for this long, letting replies and repeats arrive. */
    private static void idle(long millis) {
        // The condition only becomes true after the wall-clock deadline, so `waitUntil` keeps the
        // looper running until then; `idle(1000)` returns after just over one second.
        long end = System.currentTimeMillis() + millis;
        TestSupport.waitUntil("time to pass", () -> System.currentTimeMillis() > end);
    }

    /** Does the action and returns what the box recorded: the key code, or the volume action. */
    private String sent(Runnable action) {
        // The state and the combined keypress and volume count are taken before the action, so the
        // change and the new request can be told apart afterwards.
        JSONObject before = boxState();
        int commands = count("keypress") + count("volume");
        action.run();
        // Any new keypress or volume request ends the wait; `sent` does not check which command it
        // was.
        TestSupport.waitUntil("the command at the box", () -> count("keypress") + count("volume") > commands);
        JSONObject after = boxState();
        // A volume change wins over the other fields: 20 before and 21 after gives "up", 20 then
        // 19 gives "down"; otherwise a flip of `muted` gives "mute".
        if (after.optInt("volume") != before.optInt("volume")) {
            return after.optInt("volume") > before.optInt("volume") ? "up" : "down";
        }
        if (after.optBoolean("muted") != before.optBoolean("muted")) {
            return "mute";
        }
        // Falls back to the last key the box recorded; with no `lastKey` at all, `opt` returns
        // null and the result is the text "null".
        return String.valueOf(after.opt("lastKey"));
    }

    private List<String> clickAll(List<View> keys) {
        List<String> codes = new ArrayList<>();
        for (View key : keys) {
            // Each click waits for its own request before the next starts, so the codes line up
            // one to one with the keys.
            codes.add(sent(key::performClick));
        }
        return codes;
    }

    private List<String> clickFixedKeys(View page) {
        List<View> keys = new ArrayList<>();
        for (int id : FIXED_KEYS) {
            // A page without one of these ids adds null here, and the click in `sent` would then
            // fail.
            keys.add(page.findViewById(id));
        }
        return clickAll(keys);
    }

    private static void touch(View key, int action) {
        long now = SystemClock.uptimeMillis();
        // Down and event time are both now and the touch is at (1,1) inside the key; tests send
        // down and up around a long click as a finger held on the key would.
        key.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
    }

    @Test
    public void irisKeysSendIrisCodes() {
        RemoteActivity remote = open("Box da Sala", "stb-1");
        View page = page(remote, EventKeyRemoteControlFragment.class);

        // Standby, mute; favourites, record; back, menu
        assertEquals(Arrays.asList("57344", "mute", "57856", "58371", "57346", "61192"),
                clickAll(builtKeys(page, new ArrayList<>())));
        // The volume keys show up as the volume moving up and down; the rest are the box's last
        // key, in `FIXED_KEYS` order.
        assertEquals(Arrays.asList("up", "down", "57600", "57602", "57345", "57603", "57601", "57601", "57600"),
                clickFixedKeys(page));
        // Analytics gets each key with its key type.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(log ->
                log.msg.startsWith("event keycode_pressed") && log.msg.contains("KEY_TYPE=Remote - RCU")));
    }

    @Test
    public void umaKeysSendUmaCodesAndMicOpensVoice() {
        RemoteActivity remote = open("Box do Quarto", "stb-2");
        View page = page(remote, EventKeyRemoteControlFragment.class);
        List<View> keys = builtKeys(page, new ArrayList<>());

        // The bootstrap enables voice and power: mic, standby, mute; rewind, play, forward; back, info, menu
        keys.remove(0).performClick();
        // The mic key starts the voice screen instead of sending a command, so it is taken out
        // before `clickAll`, whose wait for a box request would never end for it.
        assertEquals(NluActivity.class.getName(), shadowOf(remote).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Arrays.asList("320", "mute", "66", "80", "70", "76", "73", "121"), clickAll(keys));
        assertEquals(Arrays.asList("up", "down", "38", "37", "13", "39", "40", "81", "90"), clickFixedKeys(page));
    }

    @Test
    public void bootstrapFlagsChooseTheTopKeys() {
        // The server is put in this mode before the activity opens, so the bootstrap it reads
        // already has voice off and power on.
        TestSupport.control("POST", "mode?voice_control_enabled=false&power_button_enabled=true");
        RemoteActivity remote = open("Box do Quarto", "stb-2");
        List<View> keys = builtKeys(page(remote, EventKeyRemoteControlFragment.class), new ArrayList<>());

        // No mic: standby, mute; then the media row starts
        assertEquals(Arrays.asList("320", "mute", "66"), clickAll(keys.subList(0, 3)));
    }

    @Test
    public void heldRepeatableKeyRepeatsOnEachReplyUntilReleased() {
        RemoteActivity remote = open("Box da Sala", "stb-1");
        View volumeUp = page(remote, EventKeyRemoteControlFragment.class).findViewById(R.id.img_volume_up);

        touch(volumeUp, MotionEvent.ACTION_DOWN);
        volumeUp.performLongClick();
        // The touch down and long click start repeating; waiting for at least four volume requests
        // proves it repeats rather than sending once.
        TestSupport.waitUntil("repeats", () -> count("volume") >= 4);
        touch(volumeUp, MotionEvent.ACTION_UP);
        // After the release, one second lets any request already under way arrive; the count taken
        // then must not grow during the next second.
        idle(1000);
        int sent = count("volume");
        idle(1000);

        assertEquals(sent, count("volume"));
        // Each volume request raises the box's volume by one from 20, so with 5 requests the
        // volume is 25; a request the box didn't apply would break the sum.
        assertEquals(20 + sent, boxState().optInt("volume"));
    }

    @Test
    public void heldKeyThatDoesNotRepeatIsSentOnce() {
        RemoteActivity remote = open("Box da Sala", "stb-1");
        View ok = page(remote, EventKeyRemoteControlFragment.class).findViewById(R.id.img_center_center);

        touch(ok, MotionEvent.ACTION_DOWN);
        ok.performLongClick();
        touch(ok, MotionEvent.ACTION_UP);
        // A second and a half gives a wrongly started repeat time to show up before the single
        // keypress is asserted.
        idle(1500);

        assertEquals(1, count("keypress"));
        assertEquals(57345, boxState().optInt("lastKey"));
    }

    @Test
    public void numberPadSendsDigitsAndBack() {
        RemoteActivity remote = open("Box do Quarto", "stb-2");
        // The number pad sits on another tab, chosen by its label text; `page` then waits for that
        // fragment's view.
        TestSupport.clickText(remote.findViewById(R.id.sliding_tabs), "Números");
        View page = page(remote, NumericRemoteControlFragment.class);

        List<String> codes = new ArrayList<>();
        for (String label : new String[] {"1", "2", "3", "4", "5", "6", "7", "8", "9", "0", "Voltar", "OK"}) {
            // Keys on this page are found by label text, and each click waits for its request like
            // the event keys.
            codes.add(sent(() -> TestSupport.clickText(page, label)));
        }
        assertEquals(Arrays.asList("49", "50", "51", "52", "53", "54", "55", "56", "57", "48", "76", "13"), codes);
    }

    @Test
    public void hardwareVolumeKeysWorkTheChosenBox() {
        RemoteActivity remote = open("Box da Sala", "stb-1");

        // Volume keys dispatched to the activity, not to a view, must reach the paired box as
        // volume changes.
        assertEquals("up", sent(() -> remote.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP))));
        assertEquals("down", sent(() -> remote.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN))));
    }

    @Test
    public void hardwareVolumeKeysSendNothingBeforeABoxIsChosen() {
        // No box is paired here; `box` is set only so that `count` looks at stb-1's log, where no
        // request should appear.
        box = "stb-1";
        RemoteActivity remote = TestSupport.openWithBoxList();

        remote.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        // Gives a request that was wrongly sent a second to reach the server before zero is
        // asserted.
        idle(1000);

        assertEquals(0, count("volume"));
    }
}
