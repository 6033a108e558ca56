/*
 * When the instance ID token is refreshed, starts the registration service so that a new token is
 * fetched and stored.
 */
package org.velvetec.android.push;

import android.content.Intent;

import com.google.android.gms.iid.InstanceIDListenerService;

public class AppInstanceIDListenerService extends InstanceIDListenerService {

    @Override
    public void onTokenRefresh() {

        startService(new Intent(this, AppRegistrationIntentService.class));
    }
}
