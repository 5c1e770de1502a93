/*
 * Robolectric tests that drive the sign-in library through SessionManager and the auth singleton
 * against the test server at TestSupport.SERVER. setUp resets the server, drops the singletons,
 * installs a Custom Tabs browser, stores the bootstrap and sets up the library. Each test then
 * starts a flow, plays the browser with browse and the system with open, and waits for the
 * Recorder to log the expected line in events. TestSupport.control switches the server's replies
 * per test, and signIn runs a full authorize first for tests that need tokens.
 */
package pt.nos.nosauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.util.Base64;

import androidx.browser.customtabs.CustomTabsIntent;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationManagementActivity;
import net.openid.appauth.RedirectUriReceiverActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

import java.lang.reflect.Constructor;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import pt.nos.nosauth.activities.ResumeActivity;
import pt.nos.nosauth.entities.NOSAuthUserInfo;
import pt.nos.nosauth.managers.AuthStateManager;
import pt.zon.remote.base.App;
import pt.zon.remote.base.utils.manager.SessionManager;
import pt.zon.remote.support.TestSupport;

/**
 * The sign-in library's calls against the stand-in, set up by SessionManager.setupNosAuth from the
 * bootstrap the splash stores. The test plays the phone's browser (a GET that does not follow the
 * redirect) and the system (starting the activity the manifest resolves for the redirect).
 */
@RunWith(RobolectricTestRunner.class)
public class NOSAuthTest {

    /**
     * Package of the installed browser. browserTab checks that every tab intent targets it.
     */
    private static final String BROWSER = "com.example.browser";
    /**
     * The service action Custom Tabs browsers register. The installed browser declares a service
     * for it so AppAuth treats it as Custom Tabs capable.
     */
    private static final String CUSTOM_TABS_SERVICE = "android.support.customtabs.action.CustomTabsService";

    private App app;
    private SessionManager session;
    private Activity home;
    private NOSAuth auth;
    /** What the callbacks reported, in order; they may arrive on other threads. */
    private final List<String> events = new CopyOnWriteArrayList<>();
    /**
     * One recorder implements every callback interface, so all flows log into the same events
     * list.
     */
    private final Recorder recorder = new Recorder();

    @Before
    public void setUp() throws Exception {
        // The server is reset first, so modes set by an earlier test do not carry over.
        TestSupport.control("POST", "reset");
        // Singletons are dropped here as well as after each test, so a test that failed mid-flow
        // does not pass its state on.
        forgetSingletons();
        app = (App) RuntimeEnvironment.getApplication();
        session = app.getAppComponent().provideSessionManager();
        // Installed before the library is set up and before any flow, so AppAuth finds a Custom
        // Tabs browser when it opens a tab.
        installBrowser();
        home = TestSupport.storeBootstrap();
        session.setupNosAuth(home);
        auth = NOSAuth.getInstance(home);
    }

    /** NOSAuth and AuthStateManager are process-wide singletons; a new process starts without them. */
    @After
    public void forgetSingletons() {
        TestSupport.resetSignIn();
    }

    @Test
    public void authorizeExchangesCodeWithPkceAndKeepsState() throws Exception {
        auth.Authorize(recorder);
        Uri request = completeAuthorize();
        waitFor("authorized p1");

        assertEquals("remote-app", request.getQueryParameter("client_id"));
        assertNull(request.getQueryParameter("prompt"));
        // Reflection builds a second manager beside the singleton. getCurrent therefore has to
        // return the kept state rather than the singleton's own object.
        Constructor<AuthStateManager> fresh = AuthStateManager.class.getDeclaredConstructor(Context.class);
        fresh.setAccessible(true);
        AuthState kept = fresh.newInstance(app).getCurrent();
        assertTrue(kept.isAuthorized());
        assertEquals(auth.getAccessToken(), kept.getAccessToken());
    }

    @Test
    public void authorizeRefusedByUserReportsFailure() throws Exception {
        // The server is switched to refuse authorization with access_denied, which the library
        // reports as the message awaited below.
        TestSupport.control("POST", "mode?authorize=access_denied");
        auth.Authorize(recorder);
        completeAuthorize();
        waitFor("authorize failed: Authorization was unsuccessful.");
    }

    @Test
    public void checkAuthorizationFailsWithoutStateAndBringsUserInfoWithStoredState() throws Exception {
        // With no stored state the check fails at once, which is why events is compared right away
        // without waiting.
        session.checkAuthorization(home, recorder);
        assertEquals(Arrays.asList("check failed: Can't request user info. No access token available."), events);

        signIn();
        // Dropping the singletons and setting up again acts as a restart. The second check must
        // therefore find the state that signIn kept.
        forgetSingletons();
        session.setupNosAuth(home);
        session.checkAuthorization(home, recorder);
        waitFor("checked p1");

        // A 503 from the user info call turns into the server error message.
        TestSupport.control("POST", "mode?userinfo=503");
        session.checkAuthorization(home, recorder);
        waitFor("check failed: Can't request user info. Server error.");
    }

    @Test
    public void userNetworkAccessReportsHomeOrNotHome() throws Exception {
        signIn();
        auth.GetUserNetworkAccess(recorder);
        waitFor("home true");

        // Switching the network mode makes the same call report false.
        TestSupport.control("POST", "mode?network=outside");
        auth.GetUserNetworkAccess(recorder);
        waitFor("home false");
    }

    @Test
    public void logoutOpensLogoutUrlAndRedirectCompletesWithStateCleared() throws Exception {
        signIn();
        // Read before logout, which is expected to clear the state the token comes from.
        String token = auth.getAccessToken();

        session.logout(home, recorder);
        Uri url = browserTab();
        // The query is cleared so only the logout endpoint is compared. The parameters are checked
        // one by one below.
        assertEquals(TestSupport.SERVER + "/auth/logout", url.buildUpon().clearQuery().toString());
        assertEquals("remote-app", url.getQueryParameter("client_id"));
        assertEquals(token, url.getQueryParameter("access_token"));
        // The redirect URI travels Base64-encoded, so it is decoded before the comparison.
        assertEquals("nosremote://oauth2redirect/logout",
                new String(Base64.decode(url.getQueryParameter("redirect_uri"), Base64.DEFAULT), "UTF-8"));

        // The server's redirect must resolve to ResumeActivity, which delivers the logout result.
        assertEquals(ResumeActivity.class, open(browse(url)).getClass());
        waitFor("logged out");
        assertFalse(auth.getAuthState().isAuthorized());
        // After logout the server is expected to report no tokens left.
        assertTrue(TestSupport.control("GET", "state").contains("\"tokens\":0"));
    }

    @Test
    public void editProfileOpensProfileUrlAndSuccessRedirectReportsChanged() throws Exception {
        // Before sign-in the edit fails at once, without opening a tab, so events is compared
        // directly.
        session.editProfile(home, recorder);
        assertEquals(Arrays.asList("edit failed"), events);
        signIn();

        session.editProfile(home, recorder);
        Uri url = browserTab();
        assertEquals(TestSupport.SERVER + "/auth/profiles/p1/edit", url.buildUpon().clearQuery().toString());
        assertEquals(auth.getAccessToken(), url.getQueryParameter("access_token"));

        open(browse(url));
        waitFor("edit changed");
    }

    @Test
    public void changeProfileSuccessStartsUserChangedAuthorize() throws Exception {
        signIn();

        session.changeProfile(home, recorder);
        Uri url = browserTab();
        assertEquals(TestSupport.SERVER + "/auth/changeuser", url.buildUpon().clearQuery().toString());
        // Earlier events are cleared so the wait below can only match the authorize that the
        // profile change starts.
        events.clear();

        open(browse(url));
        // A successful change redirect is expected to start a new authorize carrying
        // prompt=userchanged.
        assertEquals("userchanged", completeAuthorize().getQueryParameter("prompt"));
        waitFor("authorized p1");
    }

    @Test
    public void resumeActivityReadsPathInAnyCaseAndBothQueryFlags() throws Exception {
        signIn();
        // Both flows are started first, so ResumeActivity has a pending edit and a pending change
        // to report to.
        session.editProfile(home, recorder);
        session.changeProfile(home, recorder);
        events.clear();

        // Each call opens ResumeActivity directly. Paths match in any case. A bare path reports
        // canceled, success=TRUE counts as true, a missing success counts as failed,
        // user_canceled=true wins over success, and a failed change reports an authorize failure.
        resume("EditProfile");
        resume("editprofile?user_canceled=false&success=TRUE");
        resume("editprofile?user_canceled=false");
        resume("CHANGEPROFILE?user_canceled=true&success=true");
        resume("changeprofile?success=false");

        assertEquals(Arrays.asList("edit canceled", "edit changed", "edit failed", "change canceled",
                "authorize failed: Profile change was unsuccessful."), events);
    }

    private void signIn() throws Exception {
        auth.Authorize(recorder);
        completeAuthorize();
        waitFor("authorized p1");
        // Clears the sign-in events so each caller's assertions and waits see only its own flow.
        events.clear();
    }

    /**
     * Plays the system and the browser once the library has asked AppAuth to authorize: runs
     * AppAuth's management activity, which opens the Custom Tab; the browser follows the URL to the
     * stand-in's redirect, which the manifest hands to AppAuth's receiver; the management activity
     * gets it back and sends the completion PendingIntent on to ResumeActivity. Returns the URL the
     * tab opened.
     */
    private Uri completeAuthorize() throws Exception {
        // The library has already started AppAuth's management activity. It is built from that
        // intent, and setup makes it open the tab.
        ActivityController<AuthorizationManagementActivity> management =
                Robolectric.buildActivity(AuthorizationManagementActivity.class, nextStarted(AuthorizationManagementActivity.class)).setup();
        Uri url = browserTab();
        assertTrue(url.toString().startsWith(TestSupport.SERVER + "/auth/authorize?"));
        assertEquals("S256", url.getQueryParameter("code_challenge_method"));
        assertEquals("nosremote://oauth2redirect/authorize", url.getQueryParameter("redirect_uri"));
        // Pausing and stopping it stands for the app going behind the browser, so the result
        // arrives later as a new intent.
        management.pause().stop();

        // The manifest must route the server's redirect to AppAuth's receiver, which then restarts
        // the management activity.
        assertEquals(RedirectUriReceiverActivity.class, open(browse(url)).getClass());
        // On resume the management activity handles the redirect and sends the completion
        // PendingIntent, which starts ResumeActivity.
        management.newIntent(nextStarted(AuthorizationManagementActivity.class)).restart().resume();
        // Running ResumeActivity from that intent is what reports the result to the recorder.
        Robolectric.buildActivity(ResumeActivity.class, nextStarted(ResumeActivity.class)).setup();
        return url;
    }

    private Intent nextStarted(Class<? extends Activity> expected) {
        // Takes the next intent from the queue of started activities, so calls must follow the
        // order in which they were started.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing started, expected " + expected.getSimpleName(), next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The browser intent the library (or AppAuth) started last: a Custom Tab in the one browser. */
    private Uri browserTab() {
        Intent tab = shadowOf(app).getNextStartedActivity();
        assertNotNull("no browser started", tab);
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals(BROWSER, tab.getPackage());
        // The session extra marks it as a Custom Tab intent rather than a plain view intent.
        assertTrue(tab.hasExtra(CustomTabsIntent.EXTRA_SESSION));
        return tab.getData();
    }

    /** The browser's part: opens the URL without following the redirect and returns where it is sent. */
    private static String browse(Uri url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
        // Redirects are not followed, so the Location header can be passed to open, as the system
        // would receive it.
        connection.setInstanceFollowRedirects(false);
        // Any status other than 302 fails the test.
        assertEquals(302, connection.getResponseCode());
        return connection.getHeaderField("Location");
    }

    /** The system's part: starts the activity that the manifest resolves for the redirect. */
    @SuppressWarnings("unchecked")
    private Activity open(String location) throws Exception {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(location)).addCategory(Intent.CATEGORY_BROWSABLE);
        // Resolving through the package manager checks the manifest's filters, not just the class
        // name.
        ResolveInfo target = app.getPackageManager().resolveActivity(view, 0);
        assertNotNull("nothing handles " + location, target);
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(target.activityInfo.name);
        return Robolectric.buildActivity(cls, view).setup().get();
    }

    private void resume(String pathAndQuery) {
        // Skips the browser and the server and starts ResumeActivity directly with a chosen
        // redirect.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("nosremote://oauth2redirect/" + pathAndQuery));
        // Whatever the outcome, the activity must finish once it has handled the redirect.
        assertTrue(Robolectric.buildActivity(ResumeActivity.class, view).setup().get().isFinishing());
    }

    private void waitFor(String event) {
        // Polls until the event is logged. The message includes the events seen, so a timeout
        // shows what did arrive.
        TestSupport.waitUntil(event + " in " + events, () -> events.contains(event));
    }

    /** A phone browser with Custom Tabs, as AppAuth's BrowserSelector looks for one. */
    private void installBrowser() {
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = BROWSER;
        // AppAuth's browser check reads the package signatures, so the package needs at least one.
        info.signatures = new Signature[] {new Signature(new byte[] {1})};
        packages.installPackage(info);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_BROWSABLE);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        // The activity handles http and https with the browsable and default categories, as a
        // browser is expected to.
        web.addDataScheme("http");
        web.addDataScheme("https");
        ComponentName browser = new ComponentName(BROWSER, BROWSER + ".Browser");
        packages.addActivityIfNotPresent(browser);
        packages.addIntentFilterForActivity(browser, web);
        ComponentName tabs = new ComponentName(BROWSER, BROWSER + ".Tabs");
        packages.addServiceIfNotPresent(tabs);
        packages.addIntentFilterForService(tabs, new IntentFilter(CUSTOM_TABS_SERVICE));
        // Robolectric would connect the tab service with a null binder; a browser that refuses the
        // bind is one AppAuth handles.
        shadowOf(app).declareActionUnbindable(CUSTOM_TABS_SERVICE);
    }

    /**
     * Turns each callback into a short line in events, and the tests match these exact strings.
     * onEditProfileFailed drops the error message, so the tests only see "edit failed".
     */
    private final class Recorder implements NOSAuth.NOSAuthChangeProfileCallback,
            NOSAuth.NOSAuthCheckAuthorizationCallback, NOSAuth.NOSAuthUserAccessNetworkCallback,
            NOSAuth.NOSAuthLogoutCallback, NOSAuth.NOSAuthEditProfileCallback {
        @Override public void onAuthorizeCompleted(AuthState state, NOSAuthUserInfo user) { events.add("authorized " + user.getUserProfileId()); }
        @Override public void onAuthorizeFailed(Error error) { events.add("authorize failed: " + error.getMessage()); }
        @Override public void onChangeProfileCanceled() { events.add("change canceled"); }
        @Override public void onCheckAuthorizationCompleted(AuthState state, NOSAuthUserInfo user) { events.add("checked " + user.getUserProfileId()); }
        @Override public void onCheckAuthorizationFailed(Error error) { events.add("check failed: " + error.getMessage()); }
        @Override public void onUserAccessNetworkCompleted(JSONObject response, boolean isHome) { events.add("home " + isHome); }
        @Override public void onUserAccessNetworkFailed(Error error) { events.add("network failed: " + error.getMessage()); }
        @Override public void onLogoutCompleted() { events.add("logged out"); }
        @Override public void onLogoutFailed(Error error) { events.add("logout failed: " + error.getMessage()); }
        @Override public void onEditProfileCanceled() { events.add("edit canceled"); }
        @Override public void onEditProfileChanged() { events.add("edit changed"); }
        @Override public void onEditProfileFailed(Error error) { events.add("edit failed"); }
    }
}
