/*
 * Exposes one mutable static string holding a class name in this package.
 */
package org.velvetec.android.ui.details.gallery;

public final class GalleryViewModelNames {

    public static String viewModelClassName = "org.velvetec.android.ui.details.gallery.d";
}
