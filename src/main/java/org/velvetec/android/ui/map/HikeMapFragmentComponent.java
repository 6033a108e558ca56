/*
 * Declares the injection entry point for HikeMapFragment.
 */
package org.velvetec.android.ui.map;

public interface HikeMapFragmentComponent {
    void injectHikeMapFragment(HikeMapFragment fragment);
}
