package org.velvetec.android.shadows.map;

import com.mapbox.mapboxsdk.style.layers.HillshadeLayer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Stand-in for the native constructor of the SDK's HillshadeLayer (see ShadowLayer). */
@Implements(value = HillshadeLayer.class, isInAndroidSdk = false)
public class ShadowHillshadeLayer extends ShadowLayer {

    @Implementation
    protected void initialize(String layerId, String sourceId) {
        init(layerId, sourceId);
    }
}
