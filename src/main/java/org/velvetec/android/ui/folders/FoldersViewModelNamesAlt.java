/*
 * Holds the same class name string as FoldersViewModelNames.
 */
package org.velvetec.android.ui.folders;

public final class FoldersViewModelNamesAlt {

    public static String viewModelClassName = "org.velvetec.android.ui.folders.z";
}
