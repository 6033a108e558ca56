/*
 * isEnabled always returns true; it reads no state or input.
 */
package org.velvetec.android.ui.position;

public final class PositionFeatures {

    public static boolean isEnabled() {
        return true;
    }
}
