package org.velvetec.android.utils;

import android.content.Context;

import app.export.NetworkUtils;

/** Network state for the older repositories. */
public final class ConnectivityUtils {

    private ConnectivityUtils() {
    }

    /** True when a network is connected or connecting. */
    public static boolean isOnline(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }
}
