package org.velvetec.android.ui.map;

import app.executor.ThreadPools;

public final class MapFragmentBinder {
    /**
     * Stores threadPools in the fragment's threadPools field; nothing else is set.
     */
    public static void bindDependency(PositionMapFragment2 fragment, ThreadPools threadPools) {
        fragment.setThreadPools(threadPools);
    }
}
