/*
 * Reports the gallery feature as on; isEnabled always returns true.
 */
package org.velvetec.android.ui.details.gallery;

public final class GalleryFlags {

    public static boolean isEnabled() {
        return true;
    }
}
