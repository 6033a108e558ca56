/*
 * Reads the fragment's navigation arguments from a Bundle into a map. toRecap is the only key, and
 * it falls back to false when the bundle lacks it. equals, hashCode and toString all go through
 * getToRecap.
 */
package org.velvetec.android.ui.subscription;

import android.os.Bundle;

import java.util.HashMap;

// Arguments of SubscriptionsTabsFragment; "toRecap" defaults to false.
public class SubscriptionsTabsFragmentArgs {
    /**
     * Only fromBundle fills this map.
     */
    private final HashMap values;

    private SubscriptionsTabsFragmentArgs() {
        this.values = new HashMap();
    }

    public static SubscriptionsTabsFragmentArgs fromBundle(Bundle bundle) {
        SubscriptionsTabsFragmentArgs subscriptionsTabsFragmentArgs = new SubscriptionsTabsFragmentArgs();
        // Sets the bundle's class loader to this app's loader before any values are read from it.
        bundle.setClassLoader(SubscriptionsTabsFragmentArgs.class.getClassLoader());
        // A missing key still stores false, so getToRecap never unboxes a null.
        if (bundle.containsKey("toRecap")) {
            boolean toRecap = bundle.getBoolean("toRecap");
            subscriptionsTabsFragmentArgs.values.put("toRecap", Boolean.valueOf(toRecap));
        } else {
            subscriptionsTabsFragmentArgs.values.put("toRecap", false);
        }
        return subscriptionsTabsFragmentArgs;
    }

    /**
     * Depends on fromBundle having stored the key; the cast unboxes the stored Boolean.
     */
    public boolean getToRecap() {
        return ((Boolean) this.values.get("toRecap")).booleanValue();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SubscriptionsTabsFragmentArgs subscriptionsTabsFragmentArgs = (SubscriptionsTabsFragmentArgs) object;
        if (this.values.containsKey("toRecap") != subscriptionsTabsFragmentArgs.values.containsKey("toRecap")) {
            return false;
        }
        return getToRecap() == subscriptionsTabsFragmentArgs.getToRecap();
    }

    @Override
    public int hashCode() {
        // 31 plus 1 for true: true gives 32, false gives 31.
        return 31 + (getToRecap() ? 1 : 0);
    }

    @Override
    public String toString() {
        return "SubscriptionsTabsFragmentArgs{toRecap=" + getToRecap() + "}";
    }
}
