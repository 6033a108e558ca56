/*
 * Exposes a single flag check, isEnabled, that returns true unconditionally.
 */
package org.velvetec.android.ui.hike.edit2;

public final class FeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
