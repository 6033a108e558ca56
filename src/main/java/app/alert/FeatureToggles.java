/*
 * Reports a toggle that isEnabled always returns as on.
 */
package app.alert;

public final class FeatureToggles {

    public static boolean isEnabled() {
        return true;
    }
}
