/*
 * FoldersFragment's component is cast to this type to inject a FoldersFragment.
 */
package org.velvetec.android.ui.folders;

public interface FoldersFragmentInjector {
    void inject(FoldersFragment fragment);
}
