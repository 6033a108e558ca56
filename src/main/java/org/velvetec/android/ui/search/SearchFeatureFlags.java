/*
 * Feature check whose isEnabled() returns true on every call.
 */
package org.velvetec.android.ui.search;

public final class SearchFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
