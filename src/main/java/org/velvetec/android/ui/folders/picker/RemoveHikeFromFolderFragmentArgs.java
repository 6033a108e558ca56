/*
 * Reads the hikeId argument of the remove-from-folder screen from a Bundle into a map-backed
 * object. Unlike the add-to-folder args, it has no builder and cannot write back to a bundle.
 * fromBundle is the only way to create it and always stores a value, -1 when the key is absent, so
 * getHikeId always finds an entry.
 */
package org.velvetec.android.ui.folders.picker;

import android.os.Bundle;

import java.util.HashMap;

public class RemoveHikeFromFolderFragmentArgs {
    private final HashMap args = new HashMap();

    private RemoveHikeFromFolderFragmentArgs() {
    }

    public static RemoveHikeFromFolderFragmentArgs fromBundle(Bundle bundle) {
        RemoveHikeFromFolderFragmentArgs __result = new RemoveHikeFromFolderFragmentArgs();
        bundle.setClassLoader(RemoveHikeFromFolderFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("hikeId")) {
            int hikeId;
            hikeId = bundle.getInt("hikeId");
            __result.args.put("hikeId", hikeId);
        } else {
            __result.args.put("hikeId", -1);
        }
        return __result;
    }

    public int getHikeId() {
        return (int) this.args.get("hikeId");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        RemoveHikeFromFolderFragmentArgs that = (RemoveHikeFromFolderFragmentArgs) object;
        if (this.args.containsKey("hikeId") != that.args.containsKey("hikeId")) {
            return false;
        }
        return getHikeId() == that.getHikeId();
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: hikeId -1 gives 31 * 1 - 1 = 30.
        result = 31 * result + getHikeId();
        return result;
    }

    @Override
    public String toString() {
        return "RemoveHikeFromFolderFragmentArgs{"
                + "hikeId=" + getHikeId()
                + "}";
    }
}
