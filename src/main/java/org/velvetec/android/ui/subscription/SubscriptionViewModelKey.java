package org.velvetec.android.ui.subscription;

// Class name used as a lookup key.
public final class SubscriptionViewModelKey {
    public static String key;

    static {
        // Must equal the fully qualified name of class j; renaming it breaks lookups.
        key = "org.velvetec.android.ui.subscription.j";
    }
}
