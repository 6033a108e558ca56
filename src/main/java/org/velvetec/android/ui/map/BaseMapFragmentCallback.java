package org.velvetec.android.ui.map;

public interface BaseMapFragmentCallback {
    /**
     * Receives the BaseMapFragment instance once it reports being ready.
     */
    void onFragmentReady(BaseMapFragment fragment);
}
