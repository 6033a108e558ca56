/*
 * Feature check whose isEnabled() returns true on every call.
 */
package org.velvetec.android.ui.search;

public final class SearchFeatureFlagsCheck {
    public static boolean isEnabled() {
        return true;
    }
}
