package org.velvetec.android.ui.offline.list.map;

import app.map.LocationModule;
import app.map.MapLayerStyleModule;

import org.velvetec.android.ui.map.BaseMapFragment2;

/**
 * Map screen base of a single offline map: the selection map of BaseMapFragment2, its modules
 * under the names the screen uses.
 */
public abstract class BaseMapFragment3 extends BaseMapFragment2 {

    /**
     * The base's location module: its render mode sets how the map turns (FIXED keeps north up).
     */
    protected final LocationModule mapOrientationMapModule = locationTracker;

    /**
     * The base's style module: it shows the selected one of the map layers it is given.
     */
    protected final MapLayerStyleModule mainMapLayerMapModule = layerState;
}
