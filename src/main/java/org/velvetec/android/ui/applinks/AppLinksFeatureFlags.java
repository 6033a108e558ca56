/*
 * Feature check hard-coded to report the feature as enabled.
 */
package org.velvetec.android.ui.applinks;

public final class AppLinksFeatureFlags {

    public static boolean isEnabled() {
        return true;
    }

}
