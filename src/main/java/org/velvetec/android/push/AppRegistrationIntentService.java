/*
 * Fetches the GCM token for the sender id from resources on the IntentService worker thread and
 * keeps it in the default shared preferences. The REGISTRATION_COMPLETE broadcast goes out only
 * when the token differs from the stored one, so repeated refreshes that return the same token
 * send nothing. A failure to fetch is logged and leaves the stored token unchanged.
 */
package org.velvetec.android.push;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.google.android.gms.iid.InstanceID;

import org.velvetec.android.R;

public class AppRegistrationIntentService extends IntentService {

    private static final String TAG = "AppRegIntentService";
    private static final String PREF_TOKEN_NAME = "AppPushToken";

    public AppRegistrationIntentService() {

        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        try {
            InstanceID instanceID = InstanceID.getInstance(this);
            String token = instanceID.getToken(getString(R.string.gcm_defaultSenderId), "GCM", null);

            // Store the token and notify only when it has changed
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            String registeredToken = sharedPreferences.getString(PREF_TOKEN_NAME, null);

            if(registeredToken == null || !registeredToken.equals(token)) {

                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString(PREF_TOKEN_NAME, token);
                // commit writes synchronously, which is acceptable here because onHandleIntent
                // runs off the main thread.
                editor.commit();

                // Notify that registration has completed
                Intent registrationComplete = new Intent(AppPushLocalIntentActions.REGISTRATION_COMPLETE);
                LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
            }

        } catch (Exception e) {

            Log.d(TAG, "Failed to complete token refresh", e);
        }
    }

    /**
     * Returns the last stored token, or null until a registration has succeeded.
     */
    public static String getToken_2(Context context) {

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPreferences.getString(PREF_TOKEN_NAME, null);
    }
}
