/*
 * Holds a fully qualified class name string, identical to ActivityKeys' value.
 */
package org.velvetec.android.ui.activities;

public final class ActivityTags {

    public static String activityClassPath = "org.velvetec.android.ui.activities.a";
}
