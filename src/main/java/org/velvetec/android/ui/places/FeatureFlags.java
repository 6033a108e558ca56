/*
 * Exposes one static flag check that returns true on every call.
 */
package org.velvetec.android.ui.places;

public final class FeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
