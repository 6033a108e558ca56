/*
 * Action names for in-app broadcasts sent when the push token changes and when a silent push
 * arrives.
 */
package org.velvetec.android.push;

public class AppPushLocalIntentActions {

    public static final String REGISTRATION_COMPLETE = "AppPushLocalIntentActions.REGISTRATION_COMPLETE";
    public static final String RECEIVE_SILENT_NOTIFICATION = "AppPushLocalIntentActions.RECEIVE_SILENT_NOTIFICATION";
}
