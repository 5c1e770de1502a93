/*
 * Checks how failures become the Error that screens show, and how an unknown token leads to
 * signing in again. mapped wraps a failure in an anonymous OnError and takes its error through the
 * component's error manager. bootstrapFailure makes a real bootstrap call through the component's
 * ApiService and takes its first error. The tests switch the server's behaviour with mode calls,
 * then check codes, titles and messages. Some instead open screens and count the authorization
 * values the server recorded for each path.
 */
package pt.zon.remote.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import io.reactivex.observers.TestObserver;

import java.net.SocketTimeoutException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pt.zon.remote.base.api.error.Error;
import pt.zon.remote.base.di.component.AppComponent;
import pt.zon.remote.base.presenter.state.base.State;
import pt.zon.remote.base.ui.error.ErrorDialog;
import pt.zon.remote.base.usecases.result.OnError;
import pt.zon.remote.base.utils.manager.ConnectionManager;
import pt.zon.remote.device.ui.main.RemoteActivity;
import pt.zon.remote.support.TestSupport;

import retrofit2.HttpException;
import retrofit2.Response;

/** Failures mapped to the errors the screens show, and signing in again on 401. */
@RunWith(RobolectricTestRunner.class)
public class ErrorsTest {

    private Context app;
    private AppComponent component;

    @Before
    public void resetServer() {
        TestSupport.control("POST", "reset");
        app = RuntimeEnvironment.getApplication();
        component = ((App) app).getAppComponent();
    }

    /** The error a use case's OnError result makes of this failure. */
    private Error mapped(Throwable failure) {
        // execute is stubbed to return null because only retrieveError is exercised, and the State
        // is never used.
        return new OnError(failure) {
            @Override
            public State execute() {
                return null;
            }
        }.retrieveError(component.provideErrorManager());
    }

    /** The failure of the bootstrap request made through the app's own Retrofit. */
    private Throwable bootstrapFailure() {
        // test() subscribes at once, and awaitTerminalEvent blocks for up to 20 seconds. If the
        // call ends without an error, errors().get(0) throws on the empty list and the test fails.
        TestObserver<?> call = component.provideApiService().getBootstrap().test();
        call.awaitTerminalEvent(20, TimeUnit.SECONDS);
        return call.errors().get(0);
    }

    @Test
    public void backendErrorBodyGivesItsErrorUnlessOffline() {
        TestSupport.control("POST", "mode?bootstrap=503");

        Error error = mapped(bootstrapFailure());
        assertEquals("bootstrap_unavailable", error.getCode());
        assertEquals("Erro", error.getTitle());
        assertEquals("Configuração indisponível", error.getMessage());

        // With no active network, the same backend error body maps to the connection error code
        // instead. The connectivity check takes precedence over the body.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(app.getString(R.string.error_connection_code), mapped(bootstrapFailure()).getCode());
    }

    @Test
    public void timeoutUnreadableBodyAndOtherFailures() {
        // Retrofit is only kept on the exception, never read, on these paths.
        ConnectionManager connection = component.provideConnectionManager();

        assertEquals(app.getString(R.string.error_timeout_code),
                mapped(connection.asRetrofitException(new SocketTimeoutException("read timed out"), null)).getCode());
        // An HTML body cannot be read as the backend's error, so it falls back to the general
        // error code.
        HttpException html = new HttpException(Response.error(502,
                ResponseBody.create(MediaType.parse("text/html"), "<html>Bad gateway</html>")));
        assertEquals(app.getString(R.string.error_general_code), mapped(connection.asRetrofitException(html, null)).getCode());
        // A plain IllegalStateException, not wrapped by Retrofit, maps to the precondition-failed
        // code.
        assertEquals(app.getString(R.string.error_precondition_failed_code),
                mapped(new IllegalStateException("no box selected")).getCode());
    }

    @Test
    public void unknownTokenSignsInAgainAndRetriesWithNewToken() {
        RemoteActivity remote = TestSupport.openPaired("Box da Sala");
        TestSupport.control("POST", "mode?forgetTokens=1");
        // Counting /auth/token requests before opening channels lets the test check that exactly
        // one extra sign-in follows.
        int tokens = TestSupport.requestAuthorizations("/auth/token").size();

        ((BottomNavigationView) remote.findViewById(R.id.navigationView)).setSelectedItemId(R.id.navigation_channels);
        TestSupport.waitUntil("the channels", () -> {
            RecyclerView channels = remote.findViewById(R.id.rclChannelList);
            // Six items is the whole channel list, so the wait ends only after the retried request
            // has succeeded.
            return channels != null && channels.getAdapter() != null && channels.getAdapter().getItemCount() == 6;
        });

        assertEquals(tokens + 1, TestSupport.requestAuthorizations("/auth/token").size());
        List<String> tries = TestSupport.requestAuthorizations("/remote/devices/stb-1/channels");
        assertEquals(2, tries.size());
        // There are two channel requests with different Authorization values: the first carries
        // the old token and the retry carries the new one.
        assertNotEquals(tries.get(0), tries.get(1));
    }

    @Test
    public void refusedSignInGivesUpAtOnceAndShowsBackendError() {
        RemoteActivity remote = TestSupport.openWithBoxList();
        // With both flags the sign-in itself is refused, so the pairing has no new token to retry
        // with.
        TestSupport.control("POST", "mode?token=refuse&forgetTokens=1");

        TestSupport.clickText(remote.findViewById(R.id.rclStbpairingContent), "Box da Sala");
        TestSupport.waitUntil("the error dialog", () -> remote.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ErrorDialog && f.getView() != null));

        // A single pair request shows that the app gave up after the refused sign-in instead of
        // retrying.
        assertEquals(1, TestSupport.requestAuthorizations("/remote/devices/stb-1/pair").size());
        ErrorDialog dialog = (ErrorDialog) remote.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ErrorDialog).findFirst().get();
        // The code view shows the backend's code after the word Erro, while title and description
        // come straight from the response.
        assertEquals("Erro unauthorized", ((TextView) dialog.getView().findViewById(R.id.txtErrorDialogCode)).getText().toString());
        assertEquals("Erro", ((TextView) dialog.getView().findViewById(R.id.txtErrorDialogTitle)).getText().toString());
        assertEquals("Sessão inválida ou expirada",
                ((TextView) dialog.getView().findViewById(R.id.txtErrorDialogDescription)).getText().toString());
    }
}
