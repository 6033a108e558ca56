package org.velvetec.android.ui.map;

public interface BaseMapFragment2Callback {
    /**
     * Members injection of a BaseMapFragment2, called once from its Hilt base on attach.
     */
    void injectBaseMapFragment2(BaseMapFragment2 fragment);
}
