package org.velvetec.android.ui.map;

/**
 * Members injection of a PositionMapFragment2, called once from its Hilt base on attach.
 */
public interface MapFragmentCallback {
    void injectPositionMapFragment2(PositionMapFragment2 fragment);
}
