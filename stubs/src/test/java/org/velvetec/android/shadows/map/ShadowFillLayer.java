package org.velvetec.android.shadows.map;

import com.mapbox.mapboxsdk.style.layers.FillLayer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Stand-in for the native constructor of the SDK's FillLayer (see ShadowLayer). */
@Implements(value = FillLayer.class, isInAndroidSdk = false)
public class ShadowFillLayer extends ShadowLayer {

    @Implementation
    protected void initialize(String layerId, String sourceId) {
        init(layerId, sourceId);
    }
}
