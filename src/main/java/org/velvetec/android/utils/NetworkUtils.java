/*
 * Reports whether the device has an active network that is connected or connecting, by asking the
 * system ConnectivityManager; it returns false when that service or an active network is missing.
 */
package org.velvetec.android.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtils {

    /**
     * Private constructor: utility class.
     */
    private NetworkUtils() {

    }

    /**
     * Return network state
     *
     * @see ConnectivityManager
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager)context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        if (cm != null) {
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            // isConnectedOrConnecting also counts a link that is still being set up, so true does
            // not mean data can flow yet.
            return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        } else {
            return false;
        }
    }
}
