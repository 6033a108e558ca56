/*
 * GalleryFragment's component is cast to this type to inject a GalleryFragment.
 */
package org.velvetec.android.ui.details.gallery;

public interface GalleryFragmentInjector {
    void inject(GalleryFragment fragment);
}
