/*
 * Drives the channels page of RemoteActivity after pairing with a box; the bottom bar opens
 * ChannelListFragment in frmMainContent. Helpers read tile names and logo drawables from the
 * grid's attached children. The server's recorded requests tell which logo sources were fetched
 * and how many channel lists loaded, and its GET state tells which channel the box is on. Each
 * test resets the server and tears Glide down before starting. Each check polls through
 * TestSupport.waitUntil, because the screens fill in after the calls that trigger them return.
 */
package pt.zon.remote.device;

import static org.junit.Assert.assertEquals;

import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import pt.zon.remote.device.ui.channels.ChannelListFragment;
import pt.zon.remote.device.ui.main.RemoteActivity;
import pt.zon.remote.device.ui.remotecontrol.MainRemoteControlFragment;
import pt.zon.remote.support.TestSupport;

/** The channels page against the stand-in: list with logos, filter, change channel. */
@RunWith(RobolectricTestRunner.class)
public class ChannelsTest {

    /**
     * The names are listed in Position order, which the first test compares against the tiles
     * exactly.
     */
    private static final List<String> ALL = Arrays.asList("RTP 1", "RTP 2", "SIC", "TVI", "Sport TV 1", "CNN Portugal");

    @Before
    public void resetServer() {
        TestSupport.control("POST", "reset");
        Glide.tearDown(); // the loader is one per process: its memory cache would outlive the test
    }

    /** Opens the channels page from the bottom bar and returns its grid. */
    private static RecyclerView openChannels(RemoteActivity remote) {
        ((BottomNavigationView) remote.findViewById(R.id.navigationView)).setSelectedItemId(R.id.navigation_channels);
        TestSupport.waitUntil("the channels page", () -> remote.getSupportFragmentManager()
                .findFragmentById(R.id.frmMainContent) instanceof ChannelListFragment);
        // The lookup runs only after the fragment is in frmMainContent, so the grid view exists.
        return remote.findViewById(R.id.rclChannelList);
    }

    private static List<String> tileNames(RecyclerView grid) {
        List<String> names = new ArrayList<>();
        // Only attached children are read, so the names are those of laid-out tiles, not the
        // adapter's whole list.
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.txtChannelName)).getText().toString());
        }
        return names;
    }

    private static boolean logosShown(RecyclerView grid) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            // A tile with no drawable means its logo has not loaded yet, so the wait keeps
            // polling.
            if (((ImageView) grid.getChildAt(i).findViewById(R.id.imgChannelLogo)).getDrawable() == null) {
                return false;
            }
        }
        return true;
    }

    /** The source images that the stand-in's image service was asked for. */
    private static Set<String> logoSources() {
        Set<String> sources = new HashSet<>();
        for (String query : TestSupport.requestValues("/mage/Images", "query")) {
            // A leading "?" is added so that Uri.parse reads the recorded query as a query string
            // and decodes sourceUri.
            sources.add(Uri.parse("?" + query).getQueryParameter("sourceUri"));
        }
        return sources;
    }

    private static int channelRequests() {
        return TestSupport.requestAuthorizations("/remote/devices/stb-1/channels").size();
    }

    private static String boxChannel() {
        try {
            // optString gives "" while stb-1 has no channel, so the wait keeps polling. A missing
            // stb-1 entry throws, which becomes an AssertionError.
            return new JSONObject(TestSupport.control("GET", "state")).getJSONObject("stb-1").optString("channel");
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void showsChannelsInPositionOrderAndReusesThemOnReturn() {
        RemoteActivity remote = TestSupport.openPaired("Box da Sala");
        RecyclerView grid = openChannels(remote);
        TestSupport.waitUntil("the channel tiles", () -> tileNames(grid).equals(ALL));

        assertEquals(3, ((StaggeredGridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(View.GONE, remote.findViewById(R.id.viewChannelListLoading).getVisibility());
        TestSupport.waitUntil("the channel logos", () -> logosShown(grid));
        Set<String> expected = new HashSet<>();
        // Six expected sources are built, one for each tile in ALL.
        for (int position : new int[]{1, 2, 3, 4, 7, 10}) {
            expected.add(TestSupport.SERVER + "/mage/logo-" + position + ".png");
        }
        assertEquals(expected, logoSources());

        ((BottomNavigationView) remote.findViewById(R.id.navigationView)).setSelectedItemId(R.id.navigation_remote_control);
        TestSupport.waitUntil("the remote page", () -> remote.getSupportFragmentManager()
                .findFragmentById(R.id.frmMainContent) instanceof MainRemoteControlFragment);
        RecyclerView again = openChannels(remote);
        TestSupport.waitUntil("the channel tiles again", () -> tileNames(again).equals(ALL));
        // There is still only one channels request after coming back, so the list was reused
        // rather than fetched again.
        assertEquals(1, channelRequests());
    }

    @Test
    public void failingChannelListHidesLoader() {
        RemoteActivity remote = TestSupport.openPaired("Box da Sala");
        TestSupport.control("POST", "mode?boxes=0");
        RecyclerView grid = openChannels(remote);

        // Waiting for the request first makes sure the loader check below follows the failed load,
        // not the page's start.
        TestSupport.waitUntil("the channel request", () -> channelRequests() == 1);
        View loader = remote.findViewById(R.id.viewChannelListLoading);
        TestSupport.waitUntil("the loader to hide", () -> loader.getVisibility() == View.GONE);
        // After the failure the grid has no tiles.
        assertEquals(0, grid.getChildCount());
    }

    @Test
    public void filterNarrowsTilesAndNoMatchShowsEmptyView() {
        RemoteActivity remote = TestSupport.openPaired("Box da Sala");
        RecyclerView grid = openChannels(remote);
        TestSupport.waitUntil("the channel tiles", () -> tileNames(grid).equals(ALL));
        EditText filter = remote.findViewById(R.id.edTxtFilterChannelList);
        View emptyImage = remote.findViewById(R.id.imgEmptyChannelList);
        View emptyText = remote.findViewById(R.id.tvEmptyChannelList);

        filter.setText("rtp");
        TestSupport.waitUntil("the RTP tiles", () -> tileNames(grid).equals(Arrays.asList("RTP 1", "RTP 2")));

        filter.setText("zzz");
        // The empty state needs all three at once: both empty views VISIBLE and the grid GONE.
        TestSupport.waitUntil("the empty view", () -> emptyImage.getVisibility() == View.VISIBLE
                && emptyText.getVisibility() == View.VISIBLE && grid.getVisibility() == View.GONE);

        filter.setText("");
        // Clearing the filter must bring back the grid and all six tiles, and hide both empty
        // views.
        TestSupport.waitUntil("all tiles again", () -> grid.getVisibility() == View.VISIBLE && tileNames(grid).equals(ALL));
        assertEquals(View.GONE, emptyImage.getVisibility());
        assertEquals(View.GONE, emptyText.getVisibility());
    }

    @Test
    public void tappingTileChangesBoxChannel() {
        RemoteActivity remote = TestSupport.openPaired("Box da Sala");
        RecyclerView grid = openChannels(remote);

        // The stand-in takes the change only when ServiceId and DvbLocator are those of one channel.
        TestSupport.clickText(grid, "TVI");
        // The box's channel in the server state becomes svc-tvi only once the tap's change has
        // been accepted.
        TestSupport.waitUntil("the box on TVI", () -> "svc-tvi".equals(boxChannel()));
    }
}
