/*
 * Extends MapModule with a load-state integer and the last loaded Style. Both are plain fields
 * that subclasses set and read. A state of 0 counts as initial, and 0 is also the field's starting
 * value.
 */
package app.map;

import com.mapbox.mapboxsdk.maps.Style;

public abstract class MapModuleBase extends MapModule {

    private int loadState;
    private Style loadedStyle;

    public final int getLoadState() {
        return this.loadState;
    }

    public final Style getLoadedStyle() {
        return this.loadedStyle;
    }

    public final boolean isInitial() {
        return this.loadState == 0;
    }

    public final void setLoadState(int loadState) {
        this.loadState = loadState;
    }

    public final void setLoadedStyle(Style style) {
        this.loadedStyle = style;
    }
}
