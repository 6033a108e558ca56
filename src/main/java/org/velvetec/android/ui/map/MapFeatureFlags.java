/*
 * Holds a single switch, and isEnabled always returns true.
 */
package org.velvetec.android.ui.map;

public final class MapFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
