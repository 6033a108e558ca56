/*
 * Receives GCM push messages and either posts a local notification or forwards the payload inside
 * the app. Each message bundle is read into NotificationData. Messages without a data field are
 * dropped, those with neither title nor alert go out as a local broadcast, and the rest become
 * notifications. Before posting, an alert written as JSON with a loc-key is replaced by the
 * matching string resource, formatted with any loc-args.
 */
package org.velvetec.android.push;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.google.android.gms.gcm.GcmListenerService;

import fr.obderia.nxcore.helper.ALog;
import fr.obderia.nxcore.helper.LocalNotificationHelper;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppGcmListenerService extends GcmListenerService {

    public static final String NOT_COLLAPSE_KEY = "do_not_collapse";

    /**
     * Holds the push fields read from the bundle. Each missing data.* key becomes an empty string,
     * and a missing collapse key becomes NOT_COLLAPSE_KEY.
     */
    private class NotificationData {

        public String data;
        public String alert;
        public String title;
        public String badge;
        public String sound;
        public String vibrate;
        public String collapse_key;

        public Bundle bundle;

        public NotificationData(Bundle bundle) {

            this.bundle = bundle;

            data = bundle.getString("data.data", "");
            alert = bundle.getString("data.alert", "");
            title = bundle.getString("data.title", "");
            badge = bundle.getString("data.badge", "");
            sound = bundle.getString("data.sound", "");
            vibrate = bundle.getString("data.vibrate", "");
            collapse_key = bundle.getString("collapse_key", NOT_COLLAPSE_KEY);
        }

        public boolean isValid() {

            return !TextUtils.isEmpty(data);
        }

        public boolean isSilent() {

            return TextUtils.isEmpty(title) && TextUtils.isEmpty(alert);
        }
    }

    public static final String TAG = "AppGcmListenerService";


    @Override
    public void onMessageReceived(String from, Bundle bundle) {

        ALog.d(TAG, "onMessageReceived : " + from + ", " + bundle.toString());

        NotificationData data = new NotificationData(bundle);

        if(data.isValid()) {

            if(data.isSilent()) {

                processSilentNotification(TextUtils.isEmpty(data.data) ? "{}" : data.data);

            } else {

                showNotification(data);
            }
        }
    }

    private void showNotification(NotificationData data) {

        ALog.d(TAG, "sendNotification : " + data.title + "\n" + data.alert + "\n" + data.data);

        // Localise
        try {
            // Try parse Json
            JSONObject jsonObject = new JSONObject(data.alert);
            // Get key loc
            if (jsonObject.has("loc-key")) {
                // Get local key
                String key = jsonObject.getString("loc-key");
                // Get resource id of key
                int resid = getResources().getIdentifier(key, "string", getPackageName());
                // If resource id is valid
                if (resid != 0) {
                    // Example: the alert {"loc-key":"new_items","loc-args":["3"]}, with a string
                    // resource new_items of "%1$s new items", becomes "3 new items". A loc-args
                    // value that is not an array is treated as empty and the plain string is used.
                    // An unknown key leaves the alert as its raw JSON text.
                    JSONArray array;
                    String[] arguments;
                    if (jsonObject.has("loc-args")) {
                        // Get list of arguments
                        try {
                            array = jsonObject.getJSONArray("loc-args");

                        } catch (Exception e) {

                            array = new JSONArray();
                        }
                        // Create a list arrays init list size
                        arguments = new String[array.length()];
                        // Check list has arguments
                        if (arguments.length > 0) {
                            // Loop arguments
                            for (int i = 0; i < arguments.length; i++) {
                                arguments[i] = array.getString(i);
                            }
                            data.alert = getString(resid, (Object[]) arguments);

                        } else {
                            data.alert = getString(resid);
                        }
                    } else {
                        data.alert = getString(resid);
                    }
                }
            }
        } catch (Exception ed) {
            // Alert is not localisable JSON: keep it as is
        }

        // Posts the title as received, the possibly localised alert and the full original bundle.
        LocalNotificationHelper.getSingleton(this).addNotification(data.title, data.alert, data.bundle);
    }

    /**
     * Only receivers registered with LocalBroadcastManager in this process get the payload. It
     * arrives as the raw JSON string under the extra "data".
     */
    private void processSilentNotification(String data) {

        Intent registrationComplete = new Intent(AppPushLocalIntentActions.RECEIVE_SILENT_NOTIFICATION);
        registrationComplete.putExtra("data", data);

        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }
}
