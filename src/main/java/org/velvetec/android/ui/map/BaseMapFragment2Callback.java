package org.velvetec.android.ui.map;

public interface BaseMapFragment2Callback {
    /**
     * Receives the BaseMapFragment2 instance once it reports being ready.
     */
    void onFragmentReady(BaseMapFragment2 fragment);
}
