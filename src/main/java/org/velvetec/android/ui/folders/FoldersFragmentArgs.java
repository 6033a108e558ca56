/*
 * Carries the folders screen's navigation arguments, folderId and navigationEnabled, between a
 * Bundle and a key-value map. fromBundle fills missing keys with 0 and true, while the builder
 * stores only what was set, and toBundle writes the same defaults for absent keys. Getters unbox
 * straight from the map, and equals, hashCode and toString go through the getters.
 */
package org.velvetec.android.ui.folders;

import android.os.Bundle;

import java.util.HashMap;

public class FoldersFragmentArgs {

    private final HashMap values = new HashMap();

    private FoldersFragmentArgs() {
    }

    /**
     * Copies the builder's entries, so later builder calls do not change an instance already
     * built.
     */
    private FoldersFragmentArgs(HashMap map) {
        values.putAll(map);
    }

    @SuppressWarnings("unchecked")
    public static FoldersFragmentArgs fromBundle(Bundle bundle) {
        FoldersFragmentArgs __result = new FoldersFragmentArgs();
        bundle.setClassLoader(FoldersFragmentArgs.class.getClassLoader());
        // Missing keys get defaults here, folderId 0 and navigationEnabled true, so every instance
        // from fromBundle has both entries.
        if (bundle.containsKey("folderId")) {
            int folderId;
            folderId = bundle.getInt("folderId");
            __result.values.put("folderId", Integer.valueOf(folderId));
        } else {
            __result.values.put("folderId", Integer.valueOf(0));
        }
        if (bundle.containsKey("navigationEnabled")) {
            boolean navigationEnabled;
            navigationEnabled = bundle.getBoolean("navigationEnabled");
            __result.values.put("navigationEnabled", Boolean.valueOf(navigationEnabled));
        } else {
            __result.values.put("navigationEnabled", Boolean.valueOf(true));
        }
        return __result;
    }

    @SuppressWarnings("unused")
    public int getFolderId() {
        // Requires a folderId entry: a built instance has one only if setFolderId was called, and
        // otherwise unboxing null throws NullPointerException.
        return (int) values.get("folderId");
    }

    @SuppressWarnings("unused")
    public boolean isNavigationEnabled() {
        return (boolean) values.get("navigationEnabled");
    }

    /**
     * Writes defaults for absent keys, so a builder with nothing set yields folderId 0 and
     * navigationEnabled true, matching what fromBundle reads back.
     */
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (values.containsKey("folderId")) {
            int folderId = (int) values.get("folderId");
            __result.putInt("folderId", folderId);
        } else {
            __result.putInt("folderId", 0);
        }
        if (values.containsKey("navigationEnabled")) {
            boolean navigationEnabled = (boolean) values.get("navigationEnabled");
            __result.putBoolean("navigationEnabled", navigationEnabled);
        } else {
            __result.putBoolean("navigationEnabled", true);
        }
        return __result;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        FoldersFragmentArgs that = (FoldersFragmentArgs) object;
        // Key presence is compared first, so an instance without a folderId entry never equals one
        // that has it.
        if (values.containsKey("folderId") != that.values.containsKey("folderId")) {
            return false;
        }
        if (getFolderId() != that.getFolderId()) {
            return false;
        }
        if (values.containsKey("navigationEnabled") != that.values.containsKey("navigationEnabled")) {
            return false;
        }
        if (isNavigationEnabled() != that.isNavigationEnabled()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + getFolderId();
        // Example: folderId 7 with navigation enabled gives 31*(31+7)+1 = 1179.
        result = 31 * result + (isNavigationEnabled() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "FoldersFragmentArgs{" +
                "folderId=" + getFolderId() +
                ", navigationEnabled=" + isNavigationEnabled() +
                "}";
    }

    /**
     * Collects only the values explicitly set; build hands them to the map-copying constructor
     * without filling in defaults.
     */
    public static final class FoldersFragmentArgsBuilder {
        private final HashMap values = new HashMap();

        public FoldersFragmentArgsBuilder() {
        }

        public FoldersFragmentArgs build() {
            FoldersFragmentArgs result = new FoldersFragmentArgs(values);
            return result;
        }

        public FoldersFragmentArgsBuilder setFolderId(int folderId) {
            this.values.put("folderId", Integer.valueOf(folderId));
            return this;
        }

        public FoldersFragmentArgsBuilder setNavigationEnabled(boolean navigationEnabled) {
            this.values.put("navigationEnabled", Boolean.valueOf(navigationEnabled));
            return this;
        }
    }
}
