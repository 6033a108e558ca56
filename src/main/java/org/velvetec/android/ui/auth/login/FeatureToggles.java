/*
 * Reports a toggle as on: isEnabled returns true on every call.
 */
package org.velvetec.android.ui.auth.login;

public final class FeatureToggles {

    public static boolean isEnabled() {
        return true;
    }
}
