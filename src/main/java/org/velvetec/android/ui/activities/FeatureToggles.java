/*
 * Reports a feature switch; isEnabled unconditionally returns true.
 */
package org.velvetec.android.ui.activities;

public final class FeatureToggles {

    public static boolean isEnabled(){
        return true;
    }
}
