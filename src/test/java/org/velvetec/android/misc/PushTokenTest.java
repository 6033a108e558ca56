/*
 * Builds the messaging service under Robolectric and passes it a new push token through
 * onNewToken. It then reads the token back from AppPreferences through the application context.
 */
package org.velvetec.android.misc;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.velvetec.android.services.notifications.VelvetecFirebaseMessagingService;

import app.export.AppPreferences;

/** A refreshed push token handed to the messaging service is kept in the app's preferences. */
@RunWith(RobolectricTestRunner.class)
public class PushTokenTest {
    @Test
    public void newTokenIsStored() {
        VelvetecFirebaseMessagingService service =
                Robolectric.buildService(VelvetecFirebaseMessagingService.class).create().get();

        // Called directly, as the messaging library would on a token refresh. No looper is idled
        // before the assertion, so the token has to be stored synchronously.
        service.onNewToken("token-123");

        Context context = RuntimeEnvironment.getApplication();
        assertEquals("token-123", AppPreferences.getFirebaseMessagingToken(context));
    }
}
