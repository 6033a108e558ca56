package org.velvetec.android.shadows.map;

import com.mapbox.mapboxsdk.style.layers.HeatmapLayer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Stand-in for the native constructor of the SDK's HeatmapLayer (see ShadowLayer). */
@Implements(value = HeatmapLayer.class, isInAndroidSdk = false)
public class ShadowHeatmapLayer extends ShadowLayer {

    @Implementation
    protected void initialize(String layerId, String sourceId) {
        init(layerId, sourceId);
    }
}
