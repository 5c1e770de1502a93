/*
 * Drives the splash and remote screens through Robolectric's shadow ConnectivityManager. Each test
 * sets the active network or the wifi entry on the shadow, then sends CONNECTIVITY_ACTION or calls
 * the registered network callbacks. It then waits on view visibility and on how many requests the
 * server recorded for a path. The setup resets the server and keeps the application and its
 * ConnectivityManager in fields, so the helpers and tests share one shadow. The offline splash
 * tests start from offlineSplash, which blocks until the full-screen error shows.
 */
package pt.zon.remote.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import pt.zon.remote.device.ui.main.RemoteActivity;
import pt.zon.remote.launcher.ui.splash.SplashActivity;
import pt.zon.remote.support.TestSupport;

/** Connection loss and return, as the system's connectivity broadcast tells the screens. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionTest {

    private Context app;
    private ConnectivityManager connectivity;

    @Before
    public void resetServer() {
        TestSupport.control("POST", "reset");
        app = RuntimeEnvironment.getApplication();
        connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /** Sets the active network (null: none) and sends the connectivity broadcast. */
    private void connectivityChanges(NetworkInfo active) {
        // This changes only what the shadow reports. The screens see it only after the broadcast
        // on the next line, so the two must stay in this order.
        shadowOf(connectivity).setActiveNetworkInfo(active);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private Activity offlineSplash() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Offline is set only after setup(), so the activity has finished its lifecycle before the
        // connection drops.
        connectivityChanges(null);
        View error = splash.findViewById(R.id.fseSplashErrorScreen);
        TestSupport.waitUntil("the connection error", () -> error.getVisibility() == View.VISIBLE);
        return splash;
    }

    @Test
    public void splashWithoutNetworkShowsConnectionErrorAndOpensWifiSettings() {
        Activity splash = offlineSplash();

        assertEquals(app.getString(R.string.error_connection_message), ((TextView) splash
                .findViewById(R.id.txtErrorFullScreenDescription)).getText().toString());
        // Zero bootstrap requests shows that the offline splash never asked the server for its
        // configuration.
        assertEquals(0, TestSupport.requestAuthorizations("/bootstrap/nosremote_android_v1.json").size());

        splash.findViewById(R.id.txtErrorFullScreenOpenWifi).performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(splash).getNextStartedActivity().getAction());
    }

    @Test
    public void tryAgainOnWifiRequestsBootstrap() {
        Activity splash = offlineSplash();
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // Only the TYPE_WIFI entry changes, and the active network stays null from offlineSplash.
        // Try-again must therefore go ahead on this wifi entry alone.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);

        splash.findViewById(R.id.txtErrorFullScreenTryAgain).performClick();

        View agreement = splash.findViewById(R.id.fsaFullScreenAgreementView);
        TestSupport.waitUntil("the agreement view", () -> agreement.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, splash.findViewById(R.id.fseSplashErrorScreen).getVisibility());
        assertEquals(1, TestSupport.requestAuthorizations("/bootstrap/nosremote_android_v1.json").size());
    }

    @Test
    public void remoteIgnoresLossAndLoadsBoxesWhenConnectionReturns() {
        RemoteActivity remote = TestSupport.openWithBoxList();
        // Kept so that the same network can be made active again after the loss below.
        NetworkInfo network = connectivity.getActiveNetworkInfo();

        connectivityChanges(null);
        // Idling the main looper runs the broadcast's handling first, so the GONE check and the
        // single devices request are checked after the loss was seen.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, remote.findViewById(R.id.fseSplashErrorScreen).getVisibility());
        assertEquals(1, TestSupport.requestAuthorizations("/remote/devices").size());

        connectivityChanges(network);
        // A second /remote/devices request is the sign that the boxes loaded again once the
        // network came back.
        TestSupport.waitUntil("the boxes again", () -> TestSupport.requestAuthorizations("/remote/devices").size() == 2);
    }

    @Test
    public void wifiNetworkCallbackReachesTheReceiver() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            // Each registered callback gets onAvailable with a null Network, and no broadcast is
            // sent. The splash must still reach the agreement view.
            callback.onAvailable(null);
        }

        View agreement = splash.findViewById(R.id.fsaFullScreenAgreementView);
        TestSupport.waitUntil("the agreement view", () -> agreement.getVisibility() == View.VISIBLE);
    }
}
