/*
 * Drives the login screen, welcome pages and onboarding under Robolectric against the test server.
 * Each test begins with the server reset, sign-in cleared and the bootstrap stored. `openLogin`
 * reaches the login activity through its deep link so that the manifest's routing is used, and
 * `signIn` taps login and returns the intent that was started. Assertions combine the screens, the
 * SessionManager's stored values and the server's request log, which `requests` formats as method,
 * path and authorization.
 */
package pt.zon.remote.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import pt.zon.remote.base.App;
import pt.zon.remote.base.R;
import pt.zon.remote.base.utils.manager.SessionManager;
import pt.zon.remote.device.ui.main.RemoteActivity;
import pt.zon.remote.launcher.ui.onboarding.OnBoardingActivity;
import pt.zon.remote.support.TestSupport;

/** Login, welcome pages and onboarding against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private App app;
    private SessionManager session;

    /** Each test starts in a new process with the bootstrap stored, as the splash screen does. */
    @Before
    public void storeBootstrap() {
        // Server and sign-in state are cleared before the app's session is read and the bootstrap
        // stored, so no earlier token or reply can leak in.
        TestSupport.control("POST", "reset");
        TestSupport.resetSignIn();
        app = (App) RuntimeEnvironment.getApplication();
        session = app.getAppComponent().provideSessionManager();
        TestSupport.storeBootstrap();
    }

    /** Opens the login screen by its deep link, resolved through the manifest. */
    private FragmentActivity openLogin() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://remote.example/login"));
        // The activity class comes from resolving the link against the manifest, not from a named
        // class.
        String name = app.getPackageManager().resolveActivity(link, 0).activityInfo.name;
        return (FragmentActivity) Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), link).setup().get();
    }

    /** Waits for the welcome pages, taps the login button and returns the screen it starts. */
    private Intent signIn(Activity login) {
        ViewPager pager = login.findViewById(R.id.vwpLoginContent);
        // Three pages means the welcome list has loaded.
        TestSupport.waitUntil("the welcome pages", () -> pager.getAdapter().getCount() == 3);
        login.findViewById(R.id.btnLoginAction).performClick();
        // `peek` waits without taking the intent, so `getNextStartedActivity` below can still
        // return it.
        TestSupport.waitUntil("the next screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    /** The stand-in's requests, each as "METHOD path authorization". */
    private List<String> requests() throws Exception {
        JSONArray all = new JSONArray(TestSupport.control("GET", "requests"));
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < all.length(); i++) {
            JSONObject r = all.getJSONObject(i);
            // Requests without an authorization show "-", so every line keeps three parts.
            lines.add(r.getString("method") + " " + r.getString("path") + " " + r.optString("authorization", "-"));
        }
        return lines;
    }

    private DialogFragment waitForErrorDialog(FragmentActivity login) {
        // The error dialog is found by its tag, and the wait covers it being added after the
        // failed request.
        TestSupport.waitUntil("the error dialog", () -> login.getSupportFragmentManager().findFragmentByTag("ErrorDialog") != null);
        return (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("ErrorDialog");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void notSignedInShowsWelcomePagesThenLoginFetchesProfileAndOnboardingOpensDevice() throws Exception {
        Activity login = openLogin();
        Intent onBoarding = signIn(login);

        ViewPager pager = login.findViewById(R.id.vwpLoginContent);
        assertEquals("Bem-vindo", text(pager, R.id.txtWelcomeTitle));
        assertEquals(3, ((ViewGroup) login.findViewById(R.id.criLoginIndicator)).getChildCount());
        // The token stored after login is the one sent on both the userinfo and the profile
        // requests.
        String bearer = session.getAccessToken();
        assertTrue(requests().contains("GET /auth/userinfo " + bearer));
        assertTrue(requests().contains("GET /remote/profiles/p1 " + bearer));
        assertFalse(session.getDeviceId().contains("02:00:00:00:00:00")); // the one MAC every phone reports
        assertEquals(OnBoardingActivity.class.getName(), onBoarding.getComponent().getClassName());

        Activity onBoardingScreen = Robolectric.buildActivity(OnBoardingActivity.class, onBoarding).setup().get();
        assertEquals("Ana", text(onBoardingScreen.getWindow().getDecorView(), R.id.txtOnBoardingName));
        assertTrue(session.isLoggedIn());
        // Onboarding starts the next screen later: nothing has started after 4900 ms of looper
        // time, and the device link has after 5000 ms.
        ShadowLooper.idleMainLooper(4900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(app).peekNextStartedActivity());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals("https://remote.example/device", shadowOf(app).getNextStartedActivity().getDataString());
        assertTrue(onBoardingScreen.isFinishing());
    }

    @Test
    public void welcomePageShownStaysWhenTheScreenIsRecreated() throws Exception {
        Activity login = openLogin();
        ViewPager pager = login.findViewById(R.id.vwpLoginContent);
        TestSupport.waitUntil("the welcome pages", () -> pager.getAdapter().getCount() == 3);
        pager.setCurrentItem(2);

        Bundle saved = new Bundle();
        // `onSaveInstanceState` is called by reflection because it is protected; the rebuilt
        // activity gets the same intent and the saved bundle.
        ReflectionHelpers.callInstanceMethod(login, "onSaveInstanceState", ClassParameter.from(Bundle.class, saved));
        Activity again = Robolectric.buildActivity(login.getClass(), login.getIntent()).setup(saved).get();
        assertEquals(2, ((ViewPager) again.findViewById(R.id.vwpLoginContent)).getCurrentItem());
    }

    @Test
    public void storedTokenSkipsWelcomePagesAndOpensRemoteOnceLoggedIn() throws Exception {
        // A first run signs in and builds onboarding so a token gets stored; resetting sign-in
        // then clears the in-memory state.
        Robolectric.buildActivity(OnBoardingActivity.class, signIn(openLogin())).setup();
        TestSupport.resetSignIn(); // a new process: the token is only in what the library stored
        // Only requests made after this point are compared below.
        int before = requests().size();

        openLogin();
        TestSupport.waitUntil("the remote to open", () -> shadowOf(app).peekNextStartedActivity() != null);

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("https://remote.example/device", next.getDataString());
        assertEquals(RemoteActivity.class.getName(), app.getPackageManager().resolveActivity(next, 0).activityInfo.name);
        String bearer = session.getAccessToken();
        List<String> requests = requests();
        // The exact list allows only userinfo and the profile, in that order, with the stored
        // token and no new sign-in request.
        assertEquals(List.of("GET /auth/userinfo " + bearer, "GET /remote/profiles/p1 " + bearer),
                requests.subList(before, requests.size()));
    }

    @Test
    public void userInfoWithoutProfileIdFetchesTheAccount() throws Exception {
        // Userinfo now comes without a profile id, so the app must fetch the account and take the
        // active profile from it.
        TestSupport.control("POST", "mode?userinfo=noprofile&avatar=none");

        Intent onBoarding = signIn(openLogin());

        assertTrue(requests().contains("GET /remote/users/me/profile/info " + session.getAccessToken()));
        // No profile was fetched by id.
        assertFalse(requests().toString().contains("/remote/profiles/"));
        assertEquals("Ana", session.getUserDisplayName());
        assertEquals("p1", app.getAppComponent().providePreferencesManager().retrieveAccount().getActiveProfileId());
        assertEquals(OnBoardingActivity.class.getName(), onBoarding.getComponent().getClassName());
    }

    @Test
    public void failedWelcomeListAndRefusedLoginShowTheErrorDialog() throws Exception {
        // Both the welcome list and the token request fail in this test.
        TestSupport.control("POST", "mode?welcome=503&token=refuse");
        FragmentActivity login = openLogin();

        DialogFragment dialog = waitForErrorDialog(login);
        assertEquals("Mensagens indisponíveis", text(dialog.getView(), R.id.txtErrorDialogDescription));
        // Try-again has to close the first dialog before login is tapped, or the second wait would
        // find the old dialog.
        dialog.getView().findViewById(R.id.txtErrorFullScreenTryAgain).performClick();
        TestSupport.waitUntil("the dialog to close", () -> login.getSupportFragmentManager().findFragmentByTag("ErrorDialog") == null);

        login.findViewById(R.id.btnLoginAction).performClick();
        dialog = waitForErrorDialog(login);
        // The refused token shows the precondition-failed message, and no next screen is started.
        assertEquals(app.getString(R.string.error_precondition_failed_message),
                text(dialog.getView(), R.id.txtErrorDialogDescription));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
