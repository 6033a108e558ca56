/*
 * Holds the screen's two navigation arguments, toShare and countAds, in a map keyed by their
 * names. fromBundle reads them from a Bundle and toBundle writes them back, each putting false for
 * any missing key, so an instance made by fromBundle always has both entries. Builder starts empty
 * or from a copy of another instance's map, and build copies its map into a new instance.
 */
package org.velvetec.android.ui.hike;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class HikeTabsFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private HikeTabsFragmentArgs() {
    }

    private HikeTabsFragmentArgs(@NonNull HashMap argumentsMap) {
        arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static HikeTabsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        HikeTabsFragmentArgs __result = new HikeTabsFragmentArgs();
        // Lets the bundle unparcel its values with this class's loader.
        bundle.setClassLoader(HikeTabsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("toShare")) {
            boolean toShare;
            toShare = bundle.getBoolean("toShare");
            __result.arguments.put("toShare", toShare);
        } else {
            __result.arguments.put("toShare", false);
        }
        if (bundle.containsKey("countAds")) {
            boolean countAds;
            countAds = bundle.getBoolean("countAds");
            __result.arguments.put("countAds", countAds);
        } else {
            __result.arguments.put("countAds", false);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getToShare() {
        // The cast needs the entry present: an instance built without setToShare throws
        // NullPointerException here, and countAds behaves the same way.
        return (boolean) arguments.get("toShare");
    }

    @SuppressWarnings("unchecked")
    public boolean getCountAds() {
        return (boolean) arguments.get("countAds");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("toShare")) {
            boolean toShare = (boolean) arguments.get("toShare");
            __result.putBoolean("toShare", toShare);
        } else {
            __result.putBoolean("toShare", false);
        }
        if (arguments.containsKey("countAds")) {
            boolean countAds = (boolean) arguments.get("countAds");
            __result.putBoolean("countAds", countAds);
        } else {
            __result.putBoolean("countAds", false);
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
        HikeTabsFragmentArgs that = (HikeTabsFragmentArgs) object;
        // Compares the presence of each key, then its value; both instances need both entries, or
        // the getters throw.
        if (arguments.containsKey("toShare") != that.arguments.containsKey("toShare")) {
            return false;
        }
        if (getToShare() != that.getToShare()) {
            return false;
        }
        if (arguments.containsKey("countAds") != that.arguments.containsKey("countAds")) {
            return false;
        }
        return getCountAds() == that.getCountAds();
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Combines the two flags with factor 31: toShare true and countAds false give 31 × (31 × 1
        // + 1) + 0 = 992.
        result = 31 * result + (getToShare() ? 1 : 0);
        result = 31 * result + (getCountAds() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "HikeTabsFragmentArgs{"
                + "toShare=" + getToShare()
                + ", countAds=" + getCountAds()
                + "}";
    }

    /**
     * Both setters must be called before build if the getters, equals, hashCode or toString will
     * be used on the result.
     */
    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder() {
        }

        /**
         * Copies the entries of an existing instance, so changes through this builder leave that
         * instance as it was.
         */
        public Builder(@NonNull HikeTabsFragmentArgs original) {
            arguments.putAll(original.arguments);
        }

        @NonNull
        public HikeTabsFragmentArgs build() {
            HikeTabsFragmentArgs result = new HikeTabsFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setToShare(boolean toShare) {
            arguments.put("toShare", toShare);
            return this;
        }

        @NonNull
        public Builder setCountAds(boolean countAds) {
            arguments.put("countAds", countAds);
            return this;
        }

        @SuppressWarnings("unchecked")
        public boolean getToShare() {
            return (boolean) arguments.get("toShare");
        }

        @SuppressWarnings("unchecked")
        public boolean getCountAds() {
            return (boolean) arguments.get("countAds");
        }
    }
}
