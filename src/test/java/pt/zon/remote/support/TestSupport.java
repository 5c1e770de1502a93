package pt.zon.remote.support;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicReference;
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
}
