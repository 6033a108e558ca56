package org.velvetec.android.shadows.map;

import com.mapbox.mapboxsdk.style.layers.LineLayer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Stand-in for the native constructor of the SDK's LineLayer (see ShadowLayer). */
@Implements(value = LineLayer.class, isInAndroidSdk = false)
public class ShadowLineLayer extends ShadowLayer {

    @Implementation
    protected void initialize(String layerId, String sourceId) {
        init(layerId, sourceId);
    }
}
