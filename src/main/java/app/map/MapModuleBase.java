package app.map;

import com.mapbox.mapboxsdk.maps.Style;

/**
 * Adds a load state and the loaded style to MapModule; a state of 0 counts as initial.
 */
public abstract class MapModuleBase extends MapModule {

    private int loadState;
    private Style mapInstance;

    public final int getLoadState() {
        return this.loadState;
    }

    public final Style getMapInstance() {
        return this.mapInstance;
    }

    public final boolean isInitial() {
        return this.loadState == 0;
    }

    public final void setLoadState(int loadState) {
        this.loadState = loadState;
    }

    public final void setMapInstance(Style style) {
        this.mapInstance = style;
    }
}
