/*
 * Looks up the active network through ConnectivityManager on each call and caches nothing but the
 * context.
 */
package util.analytics;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a network connection now.
 */
public class NetworkMonitor {

    public final Context context;

    public NetworkMonitor(Context context) {
        this.context = context;
    }

    public boolean isConnected() {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // Without an active network, or with one that is not yet connected, this gives false.
        return network != null && network.isConnected();
    }
}
