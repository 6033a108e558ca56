/*
 * Injection hook that AddHikeToFolderFragmentBase calls once, on first attach.
 */
package org.velvetec.android.ui.folders.picker;

public interface AddHikeToFolderEntryPoint {
   void inject(AddHikeToFolderFragment fragment);
}
