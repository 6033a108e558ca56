/*
 * Holds the same class name string as GalleryViewModelNames.
 */
package org.velvetec.android.ui.details.gallery;

public final class GalleryViewModelNamesAlt {

    public static String viewModelClassName = "org.velvetec.android.ui.details.gallery.d";
}
