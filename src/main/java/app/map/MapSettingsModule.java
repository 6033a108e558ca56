/*
 * Applies fixed settings on load: caps zoom at 18, hides attribution, logo and compass, and sets
 * top and right compass margins from dpToPx of 2.
 */
package app.map;

import app.util.DimensionUtils;

public final class MapSettingsModule extends MapModule {

    @Override
    public void onLoad() {
        getMapboxMap().setMaxZoomPreference(18.0d);
        getMapboxMap().getUiSettings().setAttributionEnabled(false);
        getMapboxMap().getUiSettings().setLogoEnabled(false);
        getMapboxMap().getUiSettings().setCompassEnabled(false);
        int margin = DimensionUtils.dpToPx(getContext(), 2);
        getMapboxMap().getUiSettings().setCompassMargins(0, margin, margin, 0);
    }
}
