/*
 * Holds one fully qualified class name as a mutable public static String.
 */
package org.velvetec.android.ui.activities;

public final class ActivityKeys {

    public static String activityClassName = "org.velvetec.android.ui.activities.a";
}
