/*
 * A single static check that always returns true.
 */
package org.velvetec.android.ui.subscription;

public final class SubscriptionFeatureFlags {

    public static boolean isEnabled() {
        return true;
    }
}
