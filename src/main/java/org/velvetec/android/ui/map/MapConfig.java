/*
 * A feature switch hard-wired on: isEnabled always returns true.
 */
package org.velvetec.android.ui.map;

public final class MapConfig {
    public static boolean isEnabled() {
        return true;
    }
}
