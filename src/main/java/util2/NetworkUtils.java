/*
 * Reports whether the active network is connected. A missing context or connectivity service
 * counts as offline. isNetworkAvailable and isOnline give the same answer.
 */
package util2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Whether the device has a network connection (screens check before calling the API).
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    /**
     * getActiveNetworkInfo is deprecated on newer API levels, and the suppression silences that
     * warning.
     */
    @SuppressWarnings("deprecation")
    public static boolean isConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network gives null, which counts as offline.
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return isConnected(context);
    }

    public static boolean isOnline(Context context) {
        return isConnected(context);
    }
}
