/*
 * Holds the shop screen's two string navigation arguments, label and path, and converts them from
 * and to a Bundle. fromBundle puts both keys into the map, using "" for an absent key and throwing
 * on a present null, so its getters never return null. Builder collects values into its own map,
 * and build copies that map, so later Builder changes do not alter instances already built.
 * Equality and hashing go by the values.
 */
package org.velvetec.android.ui.subscription.shop;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ShopFragmentArgs implements NavArgs {
    /**
     * Raw map from argument name to its String value; key presence matters to equals and toBundle.
     */
    private final HashMap arguments = new HashMap();

    private ShopFragmentArgs() {
    }

    private ShopFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static ShopFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ShopFragmentArgs __result = new ShopFragmentArgs();
        bundle.setClassLoader(ShopFragmentArgs.class.getClassLoader());
        // A key present with a null value throws, while a missing key falls back to "". An empty
        // Bundle therefore yields label "" and path "".
        if (bundle.containsKey("label")) {
            String label;
            label = bundle.getString("label");
            if (label == null) {
                throw new IllegalArgumentException("Argument \"label\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("label", label);
        } else {
            __result.arguments.put("label", "");
        }
        if (bundle.containsKey("path")) {
            String path;
            path = bundle.getString("path");
            if (path == null) {
                throw new IllegalArgumentException("Argument \"path\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("path", path);
        } else {
            __result.arguments.put("path", "");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLabel() {
        // Returns null only when the instance came from a Builder on which setLabel was never
        // called.
        return (String) arguments.get("label");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPath() {
        return (String) arguments.get("path");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        // Always writes both keys, substituting "" for any key absent from the map, so the output
        // Bundle round-trips through fromBundle.
        Bundle __result = new Bundle();
        if (arguments.containsKey("label")) {
            String label = (String) arguments.get("label");
            __result.putString("label", label);
        } else {
            __result.putString("label", "");
        }
        if (arguments.containsKey("path")) {
            String path = (String) arguments.get("path");
            __result.putString("path", path);
        } else {
            __result.putString("path", "");
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ShopFragmentArgs that = (ShopFragmentArgs) object;
        // Two instances differ if only one holds the key, even when the other's value is ""; the
        // values are then compared with null-aware equals.
        if (arguments.containsKey("label") != that.arguments.containsKey("label")) {
            return false;
        }
        if (getLabel() != null ? !getLabel().equals(that.getLabel()) : that.getLabel() != null) {
            return false;
        }
        if (arguments.containsKey("path") != that.arguments.containsKey("path")) {
            return false;
        }
        if (getPath() != null ? !getPath().equals(that.getPath()) : that.getPath() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Combines the two values with the usual multiply-by-31 scheme and ignores key presence,
        // which stays consistent with equals, since equal instances have equal values.
        result = 31 * result + (getLabel() != null ? getLabel().hashCode() : 0);
        result = 31 * result + (getPath() != null ? getPath().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ShopFragmentArgs{"
                + "label=" + getLabel()
                + ", path=" + getPath()
                + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder() {
        }

        public Builder(@NonNull ShopFragmentArgs original) {
            // Copies the source's map, so setters on this Builder never change the original
            // instance.
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        public ShopFragmentArgs build() {
            ShopFragmentArgs result = new ShopFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setLabel(@NonNull String label) {
            if (label == null) {
                throw new IllegalArgumentException("Argument \"label\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("label", label);
            return this;
        }

        @NonNull
        public Builder setPath(@NonNull String path) {
            if (path == null) {
                throw new IllegalArgumentException("Argument \"path\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("path", path);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getLabel() {
            return (String) arguments.get("label");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getPath() {
            return (String) arguments.get("path");
        }
    }
}
