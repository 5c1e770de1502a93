/*
 * Runs the remote activity under Robolectric against the test server to check sign-in, the box
 * list, pairing and the main navigation. TestSupport opens the activity at different starting
 * points, with the box list shown, with a box paired or just opened, and exposes the server's
 * per-box state and request log. Assertions compare what the screen shows with what the server
 * recorded. The server is reset before each test, and a mode request made before opening changes
 * how it answers.
 */
package pt.zon.remote.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.json.JSONObject;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pt.zon.remote.base.ui.error.ErrorDialog;
import pt.zon.remote.device.ui.channels.ChannelListFragment;
import pt.zon.remote.device.ui.main.RemoteActivity;
import pt.zon.remote.device.ui.remotecontrol.MainRemoteControlFragment;
import pt.zon.remote.device.ui.settings.MainSettingsFragment;
import pt.zon.remote.support.TestSupport;

/** The remote screen against the stand-in: sign-in, box list, pairing, navigation. */
@RunWith(RobolectricTestRunner.class)
public class RemoteTest {

    @Before
    public void resetServer() {
        TestSupport.control("POST", "reset");
    }

    /**
     * Navigation swaps this fragment after the click, so tests poll it rather than reading it
     * once.
     */
    private static Fragment content(RemoteActivity remote) {
        return remote.getSupportFragmentManager().findFragmentById(R.id.frmMainContent);
    }

    /**
     * The state comes from the behaviour attached to the `bottom_sheet` view, one of the
     * BottomSheetBehavior STATE constants.
     */
    private static int sheetState(RemoteActivity remote) {
        return BottomSheetBehavior.from(remote.findViewById(R.id.bottom_sheet)).getState();
    }


    @Test
    public void signsInWithHomeGatewayAndRequestsBoxesWithThatToken() throws Exception {
        TestSupport.openWithBoxList();

        List<String> userInfoAuthorizations = TestSupport.requestAuthorizations("/auth/userinfo");
        assertEquals(1, userInfoAuthorizations.size());
        // Exactly one userinfo request is made, and it carries a Bearer token.
        assertTrue(userInfoAuthorizations.get(0).startsWith("Bearer "));
        // Comparing the two lists checks that the box list was requested the same number of times,
        // with the same header.
        assertEquals(userInfoAuthorizations, TestSupport.requestAuthorizations("/remote/devices"));
    }

    @Test
    public void refusedTokenShowsTokenError() {
        // With tokens refused no box list arrives, so the activity is opened without waiting for
        // one and the test waits for the full-screen error instead.
        TestSupport.control("POST", "mode?token=refuse");
        RemoteActivity remote = TestSupport.openRemote();
        View error = remote.findViewById(R.id.fseSplashErrorScreen);
        TestSupport.waitUntil("the token error", () -> error.getVisibility() == View.VISIBLE);

        assertEquals(remote.getString(R.string.error_token_request_message),
                ((TextView) error.findViewById(R.id.txtErrorFullScreenDescription)).getText().toString());
    }

    @Test
    public void tappingBoxThatIsOnPairsItAndShowsRemote() throws Exception {
        RemoteActivity remote = TestSupport.openPaired("Box da Sala");

        // Pairing is checked on the server side too, through the box's `paired` flag.
        assertTrue(new JSONObject(TestSupport.control("GET", "state")).getJSONObject("stb-1").getBoolean("paired"));
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheetState(remote));
        assertEquals("A controlar box:", ((TextView) remote.findViewById(R.id.txtBottomFriendlyNameLabel)).getText().toString());
        assertEquals("Box da Sala", ((TextView) remote.findViewById(R.id.txtBottomFriendlyName)).getText().toString());
    }

    @Test
    public void secondBoxCannotStartPairingWhileTheFirstPairs() throws Exception {
        RemoteActivity remote = TestSupport.openWithBoxList();
        RecyclerView boxes = remote.findViewById(R.id.rclStbpairingContent);
        // The first row is tapped, starting stb-1's pairing.
        boxes.findViewHolderForAdapterPosition(0).itemView.performClick();

        // The list binds the other row again (as on a scroll) before the first pairing answers.
        RecyclerView.ViewHolder other = boxes.findViewHolderForAdapterPosition(1);
        boxes.getAdapter().bindViewHolder(other, 1);
        // This second tap comes before the first pairing has answered and must be ignored.
        other.itemView.performClick();

        // The selected device is still stb-1 right after the second tap.
        assertEquals("stb-1", remote.getApp().getAppComponent().provideSessionManager().getCurrentDeviceSelected().getDeviceId());
        TestSupport.waitUntil("the remote page", () -> remote.getSupportFragmentManager()
                .findFragmentById(R.id.frmMainContent) instanceof MainRemoteControlFragment);
        // The remote page opened for the first box, and the second box never paired on the server.
        assertFalse(new JSONObject(TestSupport.control("GET", "state")).getJSONObject("stb-2").getBoolean("paired"));
    }

    @Test
    public void tappingBoxThatIsOffShowsServerMessageAndKeepsSheetOpen() throws Exception {
        RemoteActivity remote = TestSupport.openWithBoxList();
        // This box is off on the server, so pairing it fails with the server's message.
        TestSupport.clickText(remote.findViewById(R.id.rclStbpairingContent), "Box da Cozinha");

        TestSupport.waitUntil("the error dialog", () -> !remote.getSupportFragmentManager().getFragments().isEmpty()
                && remote.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ErrorDialog));
        ErrorDialog dialog = (ErrorDialog) remote.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ErrorDialog).findFirst().get();
        assertEquals("A box está desligada",
                ((TextView) dialog.getView().findViewById(R.id.txtErrorDialogDescription)).getText().toString());
        // The sheet stays expanded and the box stays unpaired, so the list is still there to
        // choose from.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheetState(remote));
        assertFalse(new JSONObject(TestSupport.control("GET", "state")).getJSONObject("stb-3").getBoolean("paired"));
    }

    @Test
    public void singleBoxIsChosenAtOnce() {
        // With one box listed, the activity chooses it without a tap and goes straight to the
        // remote page.
        TestSupport.control("POST", "mode?boxes=1");
        RemoteActivity remote = TestSupport.openRemote();

        TestSupport.waitUntil("the remote page", () -> content(remote) instanceof MainRemoteControlFragment);
        assertEquals("Box da Sala", ((TextView) remote.findViewById(R.id.txtBottomFriendlyName)).getText().toString());
    }

    @Test
    public void bottomBarAndSheetNavigate() {
        RemoteActivity remote = TestSupport.openPaired("Box da Sala");
        BottomNavigationView bar = remote.findViewById(R.id.navigationView);

        // Each item replaces the main content; the waits are needed because the swap does not
        // happen within the call.
        bar.setSelectedItemId(R.id.navigation_channels);
        TestSupport.waitUntil("the channels page", () -> content(remote) instanceof ChannelListFragment);
        bar.setSelectedItemId(R.id.navigation_settings);
        TestSupport.waitUntil("the settings page", () -> content(remote) instanceof MainSettingsFragment);
        bar.setSelectedItemId(R.id.navigation_remote_control);
        TestSupport.waitUntil("the remote page", () -> content(remote) instanceof MainRemoteControlFragment);

        // The sheet is opened from its collapsed bar and closed from the minimize button; each
        // state change is waited for.
        remote.findViewById(R.id.bottom_sheet_col).performClick();
        TestSupport.waitUntil("the sheet to expand", () -> sheetState(remote) == BottomSheetBehavior.STATE_EXPANDED);
        remote.findViewById(R.id.imgMinimize).performClick();
        TestSupport.waitUntil("the sheet to collapse", () -> sheetState(remote) == BottomSheetBehavior.STATE_COLLAPSED);
    }
}
