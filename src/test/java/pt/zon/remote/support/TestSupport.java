package pt.zon.remote.support;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import pt.zon.remote.base.R;
import pt.zon.remote.device.ui.main.RemoteActivity;
import pt.zon.remote.device.ui.remotecontrol.MainRemoteControlFragment;
import pt.zon.remote.launcher.ui.splash.SplashActivity;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicReference;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import pt.nos.nosauth.NOSAuth;
import pt.nos.nosauth.managers.AuthStateManager;

/**
 * Shared by the tests: waits for work that crosses threads, and talks to the stand-in server's
 * test control (/__test).
 */
public final class TestSupport {

    public static final String SERVER = "https://127.0.0.1:" + System.getProperty("stub.port", "8943");

    private TestSupport() {
    }

    /** Runs the main looper until the condition holds, failing after 20 s. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                fail("interrupted");
            }
        }
    }

    /**
     * Stores the bootstrap as a first start does: the splash fetches it on the connectivity
     * broadcast and shows the agreement view, which is left open.
     */
    public static Activity storeBootstrap() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        View agreement = splash.findViewById(R.id.fsaFullScreenAgreementView);
        waitUntil("the agreement view", () -> agreement.getVisibility() == View.VISIBLE);
        return splash;
    }

    /**
     * Plays a first start: the splash stores the bootstrap on the connectivity broadcast, the
     * agreement is accepted, and the /device deep link it starts opens the remote screen.
     */
    public static RemoteActivity openRemote() {
        Activity splash = storeBootstrap();
        splash.findViewById(R.id.txtErrorFullScreenTryAgain).performClick();
        Intent deepLink = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(RemoteActivity.class, deepLink).setup().get();
    }

    /** Opens the remote screen and waits for the stand-in's three boxes in the sheet. */
    public static RemoteActivity openWithBoxList() {
        RemoteActivity remote = openRemote();
        waitUntil("the box list", () -> {
            RecyclerView boxes = remote.findViewById(R.id.rclStbpairingContent);
            return boxes != null && boxes.getChildCount() == 3;
        });
        return remote;
    }

    /** Opens the remote screen, taps the named box, and waits for the remote page. */
    public static RemoteActivity openPaired(String boxName) {
        RemoteActivity remote = openWithBoxList();
        clickText(remote.findViewById(R.id.rclStbpairingContent), boxName);
        waitUntil("the remote page", () -> remote.getSupportFragmentManager()
                .findFragmentById(R.id.frmMainContent) instanceof MainRemoteControlFragment);
        return remote;
    }

    /** The first shown view under root whose text is the given one, or null. */
    public static View findText(View root, String text) {
        if (root.isShown() && root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the shown view with this text, or the row that holds it. */
    public static void clickText(View root, String text) {
        waitUntil("\"" + text + "\" to show", () -> findText(root, text) != null);
        View view = findText(root, text);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /**
     * Forgets the sign-in library's process-wide singletons (NOSAuth and its AuthStateManager), as
     * a new process would: Robolectric keeps static state across tests, and both keep the first
     * context. What is stored in preferences stays.
     */
    public static void resetSignIn() {
        try {
            Field instance = NOSAuth.class.getDeclaredField("INSTANCE_REF");
            instance.setAccessible(true);
            ((AtomicReference<?>) instance.get(null)).set(null);
            Field manager = AuthStateManager.class.getDeclaredField("instance");
            manager.setAccessible(true);
            manager.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Calls the stand-in's test control and returns its answer. */
    public static String control(String method, String path) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(SERVER + "/__test/" + path).openConnection();
            connection.setRequestMethod(method);
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                return out.toString("UTF-8");
            }
        } catch (IOException e) {
            throw new AssertionError("stand-in server not reachable at " + SERVER, e);
        }
    }

    /** The Authorization headers of the stand-in's requests to this path, in order. */
    public static List<String> requestAuthorizations(String path) {
        return requestValues(path, "authorization");
    }

    /** One field (method, query, authorization) of the stand-in's requests to this path, in order. */
    public static List<String> requestValues(String path, String field) {
        try {
            JSONArray requests = new JSONArray(control("GET", "requests"));
            List<String> found = new ArrayList<>();
            for (int i = 0; i < requests.length(); i++) {
                JSONObject request = requests.getJSONObject(i);
                if (request.getString("path").equals(path)) {
                    found.add(request.optString(field));
                }
            }
            return found;
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }
}
