package pt.zon.remote.base.utils.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import javax.inject.Inject;

import pt.zon.remote.base.utils.manager.AnalyticsManager;
import pt.zon.remote.base.utils.manager.ConnectionManager;

/**
 * Hears the connectivity broadcasts: posts the connection state on the bus and records the
 * network type.
 */
public class NetworkReceiver extends BroadcastReceiver {

    @Inject
    ConnectionManager connectionManager;

    @Inject
    AnalyticsManager analyticsManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        connectionManager.postConnectionEvent();
        analyticsManager.setUserPropertyNetwork(connectionManager.getNetworkType());
    }
}
