package org.velvetec.android;

/**
 * Id used for notifications.
 */

public class NotificationsIds {

    public final static String TAG = "NotificationsIds";

    /**
     * Each notification kind needs its own id. Posting again with the same id replaces the shown
     * notification.
     */
    public final static int NOTIFICATION_TRACE = 1;

}
