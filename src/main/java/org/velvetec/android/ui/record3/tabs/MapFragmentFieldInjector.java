/*
 * Sets the ThreadPools dependency directly on RecordMapFragment3's threadPools field.
 */
package org.velvetec.android.ui.record3.tabs;

import app.executor.ThreadPools;

public final class MapFragmentFieldInjector {
    public static void injectMapField(RecordMapFragment3 fragment, ThreadPools threadPools) {
        fragment.threadPools = threadPools;
    }
}
