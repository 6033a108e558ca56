/*
 * Builds notifications from either string resources or plain strings, and posts or cancels them by
 * id through NotificationManagerCompat. On Android O and later, a notification appears only if its
 * channelId names a channel that is already registered. createChannel registers that channel, so
 * it must run before the first showNotification for the channel.
 */
package app.export

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

class NotificationHelper {
    companion object {
        fun showNotification(
            context: Context,
            channelId: String,
            id: Int,
            @DrawableRes icon: Int,
            @StringRes title: Int? = null,
            @StringRes content: Int? = null,
            titleStr: String? = null,
            contentStr: String? = null,
            showProgress: Boolean = false,
        ): Notification {
            val notification = buildNotification(
                context, channelId, id, icon, title, content, titleStr, contentStr, showProgress
            )
            // Posting with an id that is already in use replaces the earlier notification, and
            // cancelNotification with the same id removes it.
            NotificationManagerCompat.from(context).notify(id, notification)
            return notification
        }

        fun cancelNotification(context: Context, id: Int) {
            NotificationManagerCompat.from(context).cancel(id)
        }

        fun buildNotification(
            context: Context,
            channelId: String,
            id: Int,
            @DrawableRes icon: Int,
            @StringRes title: Int? = null,
            @StringRes content: Int? = null,
            titleStr: String? = null,
            contentStr: String? = null,
            showProgress: Boolean = false,
        ): Notification {
            // A resource id takes precedence over the matching string, and when both are null the
            // title or text stays empty. showProgress only marks the notification as ongoing so it
            // cannot be swiped away; no progress bar is set.
            val notificationBuilder = NotificationCompat
                .Builder(context, channelId)
                .setSmallIcon(icon)
                .setContentTitle(if (title != null) context.getString(title) else titleStr)
                .setContentText(if (content != null) context.getString(content) else contentStr)
                .setOngoing(showProgress)
            return notificationBuilder.build()
        }

        fun createChannel(context: Context, id: String, @StringRes label: Int) {
            // Channels exist only from API 26. On older versions nothing is registered and the
            // compat builder ignores the channel id. IMPORTANCE_LOW shows notifications without
            // sound.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val cha = NotificationChannel(
                    id, context.getString(label),
                    NotificationManager.IMPORTANCE_LOW
                )
                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannel(cha)
            }
        }
    }
}
