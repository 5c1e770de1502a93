/*
 * Hands out one process-wide AuthState. The first getCurrent reads the stored JSON, or starts
 * empty, and later calls return that same object. The update methods apply the AppAuth response to
 * the cached object and then pass it to replace, which writes it to SharedPreferences before
 * making it current. A ReentrantLock serializes preference reads and writes, while an
 * AtomicReference holds the cached state without locking.
 */
package pt.nos.nosauth.managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.TokenResponse;

import org.json.JSONException;

import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Keeps the one AuthState of the app, persisted as JSON in private SharedPreferences. The cached
 * instance is the one handed out, so changes made to it in place (fresh tokens) are seen by all.
 */
public class AuthStateManager {

    private static AuthStateManager instance;

    private static final String TAG = "AuthStateManager";
    private static final String STORE_NAME = "AuthState";
    private static final String KEY_STATE = "state";

    private final SharedPreferences mPrefs;
    private final ReentrantLock mPrefsLock = new ReentrantLock();
    /**
     * Null until the first getCurrent, and again right after replace(null), so the next read
     * reloads from preferences.
     */
    private final AtomicReference<AuthState> mCurrentAuthState = new AtomicReference<>();

    @AnyThread
    public static AuthStateManager getInstance(@NonNull Context context) {
        synchronized (AuthStateManager.class) {
            if (instance == null) {
                // Keeping the application context stops the singleton from holding on to whichever
                // Activity called it first.
                instance = new AuthStateManager(context.getApplicationContext());
            }
            return instance;
        }
    }

    private AuthStateManager(Context context) {
        mPrefs = context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Never null: with nothing stored it is a new, unauthorized state.
     */
    @AnyThread
    @NonNull
    public AuthState getCurrent() {
        AuthState current = mCurrentAuthState.get();
        if (current != null) {
            return current;
        }
        AuthState state = readState();
        // If two threads read at once, only the first compareAndSet wins; the loser drops its own
        // copy and returns the winner's, so callers share one instance.
        return mCurrentAuthState.compareAndSet(null, state) ? state : mCurrentAuthState.get();
    }

    /**
     * Stores the given state as the current one; null clears what is stored.
     */
    @AnyThread
    @NonNull
    public AuthState replace(@Nullable AuthState state) {
        writeState(state);
        mCurrentAuthState.set(state);
        // Re-reads instead of returning state: after replace(null) the reference is null and
        // storage was just cleared, so getCurrent yields a new empty AuthState.
        return getCurrent();
    }

    @AnyThread
    @NonNull
    public AuthState updateAfterAuthorization(@Nullable AuthorizationResponse response, @Nullable AuthorizationException ex) {
        AuthState current = getCurrent();
        current.update(response, ex);
        return replace(current);
    }

    @AnyThread
    @NonNull
    public AuthState updateAfterTokenResponse(@Nullable TokenResponse response, @Nullable AuthorizationException ex) {
        AuthState current = getCurrent();
        current.update(response, ex);
        return replace(current);
    }

    private AuthState readState() {
        mPrefsLock.lock();
        try {
            String json = mPrefs.getString(KEY_STATE, null);
            if (json == null) {
                return new AuthState();
            }
            // A malformed string throws JSONException and falls to the catch, so callers get an
            // empty state rather than an error.
            return AuthState.jsonDeserialize(json);
        } catch (JSONException ex) {
            Log.w(TAG, "Failed to read the stored state, discarding it", ex);
            return new AuthState();
        } finally {
            mPrefsLock.unlock();
        }
    }

    private void writeState(@Nullable AuthState state) {
        mPrefsLock.lock();
        try {
            SharedPreferences.Editor editor = mPrefs.edit();
            if (state == null) {
                editor.remove(KEY_STATE);
            } else {
                editor.putString(KEY_STATE, state.jsonSerializeString());
            }
            // commit writes synchronously, so the JSON is stored before replace changes the cached
            // reference.
            editor.commit();
        } finally {
            mPrefsLock.unlock();
        }
    }
}
