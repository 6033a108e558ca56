package org.velvetec.android.ui.map;

/**
 * Lets a host receive the fragment instance once the fragment reports it is ready.
 */
public interface MapFragmentCallback {
    void onFragmentReady(PositionMapFragment2 fragment);
}
