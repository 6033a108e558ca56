/*
 * Exposes one mutable static string holding a class name in this package.
 */
package org.velvetec.android.ui.folders;

public final class FoldersViewModelNames {

    public static String viewModelClassName = "org.velvetec.android.ui.folders.z";
}
