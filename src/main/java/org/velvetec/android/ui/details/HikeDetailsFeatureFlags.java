/*
 * Reports the hike details feature as enabled. isEnabled returns true on every call.
 */
package org.velvetec.android.ui.details;

public final class HikeDetailsFeatureFlags
{
    public static boolean isEnabled()
    {
        return true;
    }
}
