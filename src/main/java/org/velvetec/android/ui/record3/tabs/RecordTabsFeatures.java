/*
 * isEnabled always returns true; it checks no state or input.
 */
package org.velvetec.android.ui.record3.tabs;

public final class RecordTabsFeatures {

    public static boolean isEnabled() {
        return true;
    }
}
