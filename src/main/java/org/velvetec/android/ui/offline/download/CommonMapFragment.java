package org.velvetec.android.ui.offline.download;

import app.map.LocationModule;
import app.map.MapModuleBase;

import org.velvetec.android.ui.map.BaseMapFragment2;

/**
 * Map screen base of the download steps: the selection map of BaseMapFragment2 with a hook once
 * the main style module is loaded, and the orientation module under its own name.
 */
public abstract class CommonMapFragment extends BaseMapFragment2 {

    /**
     * The base's location module: its render mode sets how the map turns (FIXED keeps north up).
     */
    protected final LocationModule mapOrientationMapModule = locationTracker;

    /**
     * Called when the main style module is loaded, after the base has queued its own modules.
     */
    public void onMainStyleLoaded(MapModuleBase mainStyleMapModule) {
        super.onTrackModuleReady(mainStyleMapModule);
    }

    @Override
    public void onTrackModuleReady(MapModuleBase module) {
        onMainStyleLoaded(module);
    }
}
