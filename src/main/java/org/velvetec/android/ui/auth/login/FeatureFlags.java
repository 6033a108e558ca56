/*
 * Reports a feature as on: isEnabled returns true on every call.
 */
package org.velvetec.android.ui.auth.login;

public final class FeatureFlags {

    public static boolean isEnabled() {
        return true;
    }
}
