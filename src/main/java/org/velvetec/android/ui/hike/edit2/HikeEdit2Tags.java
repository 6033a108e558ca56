/*
 * Holds a mutable static tag string, equal in value to HikeEdit2ClassNames.viewModelClassName.
 */
package org.velvetec.android.ui.hike.edit2;

public final class HikeEdit2Tags {
    public static String viewModelTag = "org.velvetec.android.ui.hike.edit2.o";
}
