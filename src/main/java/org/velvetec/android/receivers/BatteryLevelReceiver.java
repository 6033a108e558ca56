/*
 * Turns a received broadcast into an app-local broadcast with action INTENT_FILTER_BATTERY, sent
 * only on API 21 or later and only while PowerManager reports power save mode; otherwise nothing
 * is sent.
 */
package org.velvetec.android.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;
import android.support.v4.content.LocalBroadcastManager;

public class BatteryLevelReceiver extends BroadcastReceiver {
    private String TAG = "BatteryReceiver";

    public static final String INTENT_FILTER_BATTERY = "intent_filter_battery";

    public boolean isRegistered = false;

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Implemented only for api >= 21
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // A null PowerManager counts as power save being off, so no broadcast goes out.
            if (powerManager != null && powerManager.isPowerSaveMode()) {
                Intent broadcastIntent = new Intent(INTENT_FILTER_BATTERY);
                LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(broadcastIntent);
            }
        }
    }
}
