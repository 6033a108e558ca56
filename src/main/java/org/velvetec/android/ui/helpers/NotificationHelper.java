/*
 * Thin wrappers over the platform and compat notification managers for posting, cancelling and
 * building notifications, and for setting up channels and channel groups. On API 26 and above, a
 * channel with the given id must exist before a notification built for it is shown. A group must
 * be created before a channel is assigned to it. createNotificationChannel skips setup below API
 * 26, while the group and channel-deletion methods call the platform manager directly.
 */
package org.velvetec.android.ui.helpers;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

public class NotificationHelper {

    public static void showNotification(Context context, int notificationId, Notification notification) {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        notificationManager.notify(notificationId, notification);
    }

    /**
     * Builds an ongoing notification, which the user cannot swipe away, with auto-cancel so that a
     * tap dismisses it.
     */
    public static Notification createNotification(Context context, String channelId, String title, String content, int icon) {
        return new NotificationCompat.Builder(context, channelId)
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(icon)
                .setOngoing(true)
                .setAutoCancel(true)
                .build();
    }

    public static void createNotificationChannel(Context context, String channelId, CharSequence name, String description, String groupId) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Low importance makes the channel's notifications silent.
            NotificationChannel channel = new NotificationChannel(
                    channelId,
                    name,
                    NotificationManager.IMPORTANCE_LOW
            );
            channel.setDescription(description);
            // A null or empty group id leaves the channel ungrouped.
            if (groupId != null && !groupId.isEmpty()) {
                channel.setGroup(groupId);
            }
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    public static void createNotificationGroup(Context context, String groupId, CharSequence name) {
        NotificationChannelGroup notificationChannelGroup = new NotificationChannelGroup(groupId, name);
        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
        notificationManager.createNotificationChannelGroup(notificationChannelGroup);
    }

    public static void removeNotification(Context context, int notificationId) {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        notificationManager.cancel(notificationId);
    }

    public static void removeAllNotifications(Context context) {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        notificationManager.cancelAll();
    }

    public static void deleteNotificationChannel(Context context, String channelId) {
        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
        notificationManager.deleteNotificationChannel(channelId);
    }
}
