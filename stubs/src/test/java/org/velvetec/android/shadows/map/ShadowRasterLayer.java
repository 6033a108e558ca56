package org.velvetec.android.shadows.map;

import com.mapbox.mapboxsdk.style.layers.RasterLayer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Stand-in for the native constructor of the SDK's RasterLayer (see ShadowLayer). */
@Implements(value = RasterLayer.class, isInAndroidSdk = false)
public class ShadowRasterLayer extends ShadowLayer {

    @Implementation
    protected void initialize(String layerId, String sourceId) {
        init(layerId, sourceId);
    }
}
