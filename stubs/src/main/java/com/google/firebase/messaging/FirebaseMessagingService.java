// Stand-in for Firebase Cloud Messaging's service (not served on Maven Central). No push
// messages arrive here; a subclass only gets onNewToken when something calls it.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
