/*
 * Injection hook that RemoveHikeFromFolderFragmentBase calls once, on first attach.
 */
package org.velvetec.android.ui.folders.picker;

public interface RemoveHikeFromFolderEntryPoint {
   void inject(RemoveHikeFromFolderFragment fragment);
}
