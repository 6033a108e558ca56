/*
 * Reads the gallery screen's navigation arguments, hikeAppId and hikePictureId, from a Bundle into
 * a key-value map, storing -1 for any key that is absent. The getters unbox from that map, and
 * equals, hashCode and toString all go through the getters.
 */
package org.velvetec.android.ui.details.gallery;

import android.os.Bundle;

import java.util.HashMap;

public class GalleryFragmentArgs {
    private final HashMap values = new HashMap();

    private GalleryFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static GalleryFragmentArgs fromBundle(Bundle bundle) {
        GalleryFragmentArgs __result = new GalleryFragmentArgs();
        // Sets the class loader before any read, so the bundle's values are resolved with this
        // class's loader.
        bundle.setClassLoader(GalleryFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("hikeAppId")) {
            int hikeAppId;
            hikeAppId = bundle.getInt("hikeAppId");
            __result.values.put("hikeAppId", hikeAppId);
        } else {
            // For an absent key, -1 is stored, so the getter always finds an entry.
            __result.values.put("hikeAppId", (int) -1);
        }
        if (bundle.containsKey("hikePictureId")) {
            int hikePictureId;
            hikePictureId = bundle.getInt("hikePictureId");
            __result.values.put("hikePictureId", hikePictureId);
        } else {
            __result.values.put("hikePictureId", (int) -1);
        }
        return __result;
    }

    @SuppressWarnings("unused")
    public int getHikeAppId() {
        return (int) values.get("hikeAppId");
    }

    @SuppressWarnings("unused")
    public int getHikePictureId() {
        return (int) values.get("hikePictureId");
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
        GalleryFragmentArgs that = (GalleryFragmentArgs) object;
        // Every instance comes from fromBundle, which stores both keys, so this presence check
        // always agrees and the value comparison decides.
        if (values.containsKey("hikeAppId") != that.values.containsKey("hikeAppId")) {
            return false;
        }
        if (getHikeAppId() != that.getHikeAppId()) {
            return false;
        }
        if (values.containsKey("hikePictureId") != that.values.containsKey("hikePictureId")) {
            return false;
        }
        if (getHikePictureId() != that.getHikePictureId()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: hikeAppId 2 and hikePictureId 5 give 31*(31*1+2)+5 = 1028.
        result = 31 * result + getHikeAppId();
        result = 31 * result + getHikePictureId();
        return result;
    }

    @Override
    public String toString() {
        return "GalleryFragmentArgs{"
                + "hikeAppId=" + getHikeAppId()
                + ", hikePictureId=" + getHikePictureId()
                + "}";
    }
}
