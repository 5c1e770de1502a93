/*
 * Reports the device's network state and maps network-call failures to RetrofitException kinds.
 * isConnected reads the system ConnectivityManager and feeds both postConnectionEvent, which
 * pushes the boolean to the shared bus, and asRetrofitException. registerConnectivityMonitor hooks
 * the NetworkReceiver to connectivity and airplane-mode broadcasts. From Lollipop on, it also
 * turns Wi-Fi network callbacks into the same kind of broadcast, so the receiver hears Wi-Fi
 * changes too.
 */
package pt.zon.remote.base.utils.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.net.SocketTimeoutException;

import pt.zon.remote.base.App;
import pt.zon.remote.base.api.exception.RetrofitException;
import pt.zon.remote.base.utils.bus.ConnectionObserverBus;
import pt.zon.remote.base.utils.receiver.NetworkReceiver;

import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ConnectionManager {

    private static final String ACTION_CONNECTIVITY_CHANGE = "android.net.conn.CONNECTIVITY_CHANGE";
    private App app;
    private ConnectionObserverBus connectionObserverBus;
    private NetworkReceiver networkReceiver;

    public ConnectionManager(App app, ConnectionObserverBus bus, NetworkReceiver networkReceiver){
        this.app = app;
        this.connectionObserverBus = bus;
        this.networkReceiver = networkReceiver;
    }

    /**
     * Counts any active network as connected, whether or not it can actually reach the internet.
     * It is also false when the service is unavailable.
     */
    public boolean isConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null;
    }

    /**
     * Wi-Fi is checked first, so a device with both Wi-Fi and mobile up reports WIFI, and links
     * that are still connecting count too. DISCONNECTED is returned only when the
     * ConnectivityManager itself is missing. With the service present but no link up, the result
     * is UNDEFINED.
     */
    public String getNetworkType(){
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            if (cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null
                    && cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting()) {
                return "WIFI";
            }
            if (cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null
                    && cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnectedOrConnecting()) {
                return "MOBILE";
            }
            return "UNDEFINED";
        }else{
            return "DISCONNECTED";
        }
    }

    public void postConnectionEvent(){
        connectionObserverBus.postValue(isConnected());
    }

    @SuppressLint("NewApi")
    public void registerConnectivityMonitor(){
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_CONNECTIVITY_CHANGE);

        intentFilter.addAction(Intent.ACTION_AIRPLANE_MODE_CHANGED);
        app.registerReceiver(networkReceiver,intentFilter);

        // NetworkRequest and network callbacks need API 21, so older devices rely on the broadcast
        // receiver alone.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return;
        }
        NetworkRequest request = new NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .build();
        // The callback watches only Wi-Fi transports: onAvailable broadcasts EXTRA_NO_CONNECTIVITY
        // false and onLost broadcasts true.
        connectivityManager.registerNetworkCallback(request, new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                super.onAvailable(network);
                app.sendBroadcast(getConnectivityIntent(false));
            }

            @Override
            public void onLost(Network network) {
                super.onLost(network);
                app.sendBroadcast(getConnectivityIntent(true));
            }
        });
    }

    /**
     * The order of the checks matters. Being offline wins over everything, so even a timeout
     * becomes an offline error when no network is active. SocketTimeoutException is an IOException
     * and retrofit's HttpException is a RuntimeException. Both must therefore be tested before the
     * broader IOException and RuntimeException branches, or they would be classified as generic
     * network or runtime errors.
     */
    public Exception asRetrofitException(@NonNull Throwable throwable, @NonNull Retrofit retrofit) {

        if (!isConnected()){
            return RetrofitException.offlineError((Exception) throwable);
        }
        if (throwable instanceof SocketTimeoutException) {
            return RetrofitException.timeoutError((SocketTimeoutException) throwable);
        }

        if (throwable instanceof HttpException) {
            Response<?> response = ((HttpException) throwable).response();
            return RetrofitException.httpError(response.raw().request().url().toString(), response, retrofit);
        }

        if (throwable instanceof IOException) {
            return RetrofitException.networkError((IOException) throwable);
        }

        if (throwable instanceof RuntimeException) {
            return RetrofitException.runtimeError((RuntimeException) throwable);
        }

        return RetrofitException.unexpectedError(throwable);
    }

    private Intent getConnectivityIntent(boolean lostConnectivity){
        Intent connectivityIntent = new Intent();
        // setAction replaces the previous action, so the sent Intent carries the airplane-mode
        // action, which the receiver's filter also matches.
        connectivityIntent.setAction(ACTION_CONNECTIVITY_CHANGE);
        connectivityIntent.setAction(Intent.ACTION_AIRPLANE_MODE_CHANGED);
        connectivityIntent.putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY,lostConnectivity);
        return connectivityIntent;
    }
}
