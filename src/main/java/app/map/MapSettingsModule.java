package app.map;

import app.util.DimensionUtils;

public final class MapSettingsModule extends MapModule {

    @Override
    public void onLoad() {
        // Applied on every load; the margin below is 2 dp converted to pixels for the current
        // density.
        getMapboxMap().j0(18.0d);
        getMapboxMap().D().k0(false);
        getMapboxMap().D().D0(false);
        getMapboxMap().D().q0(false);
        int margin = DimensionUtils.dpToPx(getContext(), 2);
        getMapboxMap().D().u0(0, margin, margin, 0);
    }
}
