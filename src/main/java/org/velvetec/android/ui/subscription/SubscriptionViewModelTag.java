package org.velvetec.android.ui.subscription;

// Class name used as a lookup key.
public final class SubscriptionViewModelTag {
    public static String tag;

    static {
        // Must equal the fully qualified name of class j; renaming it breaks lookups.
        tag = "org.velvetec.android.ui.subscription.j";
    }
}
