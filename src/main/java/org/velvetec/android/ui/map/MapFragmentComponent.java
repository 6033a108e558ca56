/*
 * Declares the injection entry point for MapFragment instances.
 */
package org.velvetec.android.ui.map;

public interface MapFragmentComponent {
    void injectMapFragment(MapFragment fragment);
}
