/*
 * Creates a low-importance notification channel, optionally puts it in a channel group, and
 * registers it with the system NotificationManager. On releases before Android 8.0 it does
 * nothing.
 */
package app.chart;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

public class NotificationChannelHelper {

    public static void createNotificationChannel2(Context context, String channelId, CharSequence channelTitle, String channelDescription, String channelGroupId) {
        // Notification channels only exist on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel channel = new NotificationChannel(channelId, channelTitle, importance);
            channel.setDescription(channelDescription);
            // A null or empty group id leaves the channel without a group.
            if (channelGroupId != null && !channelGroupId.isEmpty()) {
                channel.setGroup(channelGroupId);
            }

            // Register the channel with the system
            NotificationManager notificationManager = context.getSystemService(
                    NotificationManager.class);
            // Registering an id that already exists does not create a second channel.
            notificationManager.createNotificationChannel(channel);
        }
    }
}
