/*
 * Holds a mutable static string naming a view model class in this package.
 */
package org.velvetec.android.ui.hike.edit2;

public final class HikeEdit2ClassNames {
    public static String viewModelClassName = "org.velvetec.android.ui.hike.edit2.o";
}
