/*
 * Checks the launcher activity named in the manifest with no server reachable. The bootstrap
 * address is pointed at a closed local port, so the request fails. The error screen must stay
 * hidden until the connectivity broadcast and then show the bootstrap error text. The global
 * bootstrap address is restored after the test so later tests reach the test server.
 */
package pt.zon.remote.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pt.zon.remote.base.App;
import pt.zon.remote.base.BuildConfig;
import pt.zon.remote.base.R;

import pt.zon.remote.support.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Captured when the test instance is created, before the test overwrites it.
     */
    private final String configuredBootstrap = BuildConfig.BOOTSTRAP_URL;

    @After
    public void restoreBootstrap() {
        // BOOTSTRAP_URL is a mutable static here, so without this restore the closed port would
        // leak into later tests in the same process.
        BuildConfig.BOOTSTRAP_URL = configuredBootstrap;
    }

    @Test
    public void launcherRequestsBootstrapOnConnectivityAndShowsItsErrorWithoutServer() throws Exception {
        // Nothing listens on the discard port.
        BuildConfig.BOOTSTRAP_URL = "https://127.0.0.1:9/";
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof App);

        // Found through the launch intent rather than by class, so the test follows whatever
        // activity the manifest marks as launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        View error = activity.findViewById(R.id.fseSplashErrorScreen);
        // Hidden before the broadcast, which shows that no request is made until connectivity is
        // announced.
        assertEquals(View.GONE, error.getVisibility());

        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestSupport.waitUntil("the bootstrap error", () -> error.getVisibility() == View.VISIBLE);

        TextView description = error.findViewById(R.id.txtErrorFullScreenDescription);
        assertEquals(app.getString(R.string.error_bootstrap_message), description.getText().toString());
    }
}
