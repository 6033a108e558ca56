/*
 * Contract through which a component injects dependencies into RecordMapFragment3.
 */
package org.velvetec.android.ui.record3.tabs;

public interface MapFragmentInjector {
    void injectMapFragment(RecordMapFragment3 fragment);
}
