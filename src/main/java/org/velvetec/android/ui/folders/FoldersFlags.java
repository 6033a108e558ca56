/*
 * Reports the folders feature as on; isEnabled always returns true.
 */
package org.velvetec.android.ui.folders;

public final class FoldersFlags {

    public static boolean isEnabled() {
        return true;
    }
}
