/*
 * Stores each refreshed Firebase Cloud Messaging token in app preferences when the platform
 * reports it, skipping the write only if no application context is available yet.
 */
package org.velvetec.android.services.notifications;

import app.export.AppPreferences;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.messaging.FirebaseMessagingService;

public final class VelvetecFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onNewToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        super.onNewToken(token);
        if (getApplicationContext() != null) {
            AppPreferences.setFirebaseMessagingToken(getApplicationContext(), token);
        }
    }
}
