/*
 * Drives the splash screen against the local test server at TestSupport.SERVER. Each test resets
 * the server, builds a SplashActivity and sends the connectivity broadcast that makes it fetch the
 * bootstrap. It then runs the main looper until a view shows. The SessionManager from the app's
 * component is where the bootstrap values and the agreement are stored, so the tests read it to
 * check the outcome, and the server's mode control plays a failing bootstrap.
 */
package pt.zon.remote.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pt.zon.remote.base.App;
import pt.zon.remote.base.R;
import pt.zon.remote.base.utils.manager.SessionManager;
import pt.zon.remote.device.ui.main.RemoteActivity;
import pt.zon.remote.launcher.ui.splash.SplashActivity;
import pt.zon.remote.support.TestSupport;

/** The start job against the stand-in server: bootstrap, agreement, terms link. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private App app;
    private SessionManager session;

    @Before
    public void resetServer() {
        // The server keeps its state across tests, including modes such as bootstrap=503 set
        // below; reset clears them so every test starts with no modes and freshly loaded data.
        TestSupport.control("POST", "reset");
        app = (App) RuntimeEnvironment.getApplication();
        session = app.getAppComponent().provideSessionManager();
    }

    private Activity startOnConnectivity() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash requests the bootstrap only after this broadcast; without it the waits that
        // follow fail after their 20 s limit.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        return splash;
    }

    /**
     * Accepting starts a deep link rather than a named component, so resolving it through the
     * package manager checks that the manifest routes it to RemoteActivity.
     */
    private void assertOpensDevice(Activity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("no screen started", next);
        assertEquals("https://remote.example/device", next.getDataString());
        assertEquals(RemoteActivity.class.getName(),
                app.getPackageManager().resolveActivity(next, 0).activityInfo.name);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void firstStartStoresBootstrapAndAcceptOpensDevice() {
        Activity splash = startOnConnectivity();
        View agreement = splash.findViewById(R.id.fsaFullScreenAgreementView);
        TestSupport.waitUntil("the agreement view", () -> agreement.getVisibility() == View.VISIBLE);
        // Both values come from the bootstrap the server builds from its own base address, so
        // SERVER's port must match the one the server listens on.
        assertEquals(TestSupport.SERVER + "/pages/terms.html", session.getTermsConditionsUrl());
        assertEquals("remote-app", session.getClientId());
        assertFalse(session.hasAgreementByVersion());

        // On the agreement view this button is the accept action.
        agreement.findViewById(R.id.txtErrorFullScreenTryAgain).performClick();

        // These assertions run right after the click, with no wait, so the acceptance must be
        // stored synchronously.
        assertTrue(session.hasAgreementByVersion());
        // "1" is the agreement_version setting in the served bootstrap.
        assertEquals("1", session.getAgreement());
        assertOpensDevice(splash);
    }

    @Test
    public void startWithAgreementStoredGoesStraightToDevice() {
        Activity first = startOnConnectivity();
        View agreement = first.findViewById(R.id.fsaFullScreenAgreementView);
        TestSupport.waitUntil("the agreement view", () -> agreement.getVisibility() == View.VISIBLE);
        // Stores the acceptance directly, so the second start below finds it already in the
        // session.
        session.setAgreement();

        Activity splash = startOnConnectivity();
        // The bootstrap fetch is asynchronous, so the second splash finishes only after the looper
        // has run.
        TestSupport.waitUntil("the remote to open", splash::isFinishing);
        assertOpensDevice(splash);
    }

    @Test
    public void termsLinkOpensCustomTabOnTermsUrl() {
        Activity splash = startOnConnectivity();
        View agreement = splash.findViewById(R.id.fsaFullScreenAgreementView);
        TestSupport.waitUntil("the agreement view", () -> agreement.getVisibility() == View.VISIBLE);

        agreement.findViewById(R.id.txtAgreementTermsLink).performClick();

        Intent tab = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals(TestSupport.SERVER + "/pages/terms.html", tab.getDataString());
        // CustomTabsIntent always puts this extra, even without a session, so it tells a custom
        // tab apart from a plain view intent on the same URL.
        assertTrue(tab.hasExtra(CustomTabsIntent.EXTRA_SESSION));
    }

    @Test
    public void bootstrapServerErrorShowsBootstrapError() {
        // A status other than 0 makes the server answer the bootstrap request with that status and
        // an error body instead of the configuration.
        TestSupport.control("POST", "mode?bootstrap=503");
        Activity splash = startOnConnectivity();
        View error = splash.findViewById(R.id.fseSplashErrorScreen);
        TestSupport.waitUntil("the bootstrap error", () -> error.getVisibility() == View.VISIBLE);

        assertEquals(app.getString(R.string.error_bootstrap_message),
                ((TextView) error.findViewById(R.id.txtErrorFullScreenDescription)).getText().toString());
        // When the bootstrap fails, the agreement is never shown.
        assertEquals(View.GONE, splash.findViewById(R.id.fsaFullScreenAgreementView).getVisibility());
    }
}
