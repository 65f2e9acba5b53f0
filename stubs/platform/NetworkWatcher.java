package platform;

import android.net.ConnectivityManager;

/** Stand-in for a library's connectivity monitor: a network callback holding its ConnectivityManager. */
public class NetworkWatcher extends ConnectivityManager.NetworkCallback {
    public final ConnectivityManager connectivityManager;

    public NetworkWatcher(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }
}
