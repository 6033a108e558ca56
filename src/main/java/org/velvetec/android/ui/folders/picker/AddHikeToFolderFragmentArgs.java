/*
 * Carries the hikeId argument of the add-to-folder screen between a Bundle and a typed object,
 * backed by a map keyed "hikeId". fromBundle always stores a value, using -1 when the bundle lacks
 * the key. The Builder stores a value only if setHikeId is called, and toBundle writes the stored
 * value, or -1 when there is none.
 */
package org.velvetec.android.ui.folders.picker;

import android.os.Bundle;

import java.util.HashMap;

public class AddHikeToFolderFragmentArgs {
    private final HashMap args = new HashMap();

    private AddHikeToFolderFragmentArgs() {
    }

    /**
     * Copies the builder's entries, so later setHikeId calls on that builder leave an already
     * built object unchanged.
     */
    private AddHikeToFolderFragmentArgs(HashMap argumentsMap) {
        this.args.putAll(argumentsMap);
    }

    public static AddHikeToFolderFragmentArgs fromBundle(Bundle bundle) {
        AddHikeToFolderFragmentArgs __result = new AddHikeToFolderFragmentArgs();
        // Set before reading, so the bundle unparcels with this class's loader.
        bundle.setClassLoader(AddHikeToFolderFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("hikeId")) {
            int hikeId;
            hikeId = bundle.getInt("hikeId");
            __result.args.put("hikeId", hikeId);
        } else {
            __result.args.put("hikeId", -1);
        }
        return __result;
    }

    /**
     * Needs an entry: without one, the null result cannot be unboxed to int and a
     * NullPointerException is thrown.
     */
    public int getHikeId() {
        return (int) this.args.get("hikeId");
    }

    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (this.args.containsKey("hikeId")) {
            int hikeId = (int) this.args.get("hikeId");
            __result.putInt("hikeId", hikeId);
        } else {
            __result.putInt("hikeId", -1);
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
        AddHikeToFolderFragmentArgs that = (AddHikeToFolderFragmentArgs) object;
        // Key presence must match before values are compared. Two fromBundle results from bundles
        // lacking hikeId are equal, since both hold -1.
        if (this.args.containsKey("hikeId") != that.args.containsKey("hikeId")) {
            return false;
        }
        return getHikeId() == that.getHikeId();
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: hikeId 7 gives 31 * 1 + 7 = 38.
        result = 31 * result + getHikeId();
        return result;
    }

    @Override
    public String toString() {
        return "AddHikeToFolderFragmentArgs{"
                + "hikeId=" + getHikeId()
                + "}";
    }

    public static final class Builder {
        private final HashMap args = new HashMap();

        public Builder() {
        }

        public AddHikeToFolderFragmentArgs build() {
            AddHikeToFolderFragmentArgs result = new AddHikeToFolderFragmentArgs(args);
            return result;
        }

        public Builder setHikeId(int hikeId) {
            this.args.put("hikeId", hikeId);
            return this;
        }
    }
}
