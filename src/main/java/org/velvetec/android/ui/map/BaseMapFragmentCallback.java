package org.velvetec.android.ui.map;

public interface BaseMapFragmentCallback {
    /**
     * Members injection of a BaseMapFragment, called once from its Hilt base on attach.
     */
    void injectBaseMapFragment(BaseMapFragment fragment);
}
