package org.velvetec.android.shadows.map;

import com.mapbox.mapboxsdk.style.layers.FillExtrusionLayer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Stand-in for the native constructor of the SDK's FillExtrusionLayer (see ShadowLayer). */
@Implements(value = FillExtrusionLayer.class, isInAndroidSdk = false)
public class ShadowFillExtrusionLayer extends ShadowLayer {

    @Implementation
    protected void initialize(String layerId, String sourceId) {
        init(layerId, sourceId);
    }
}
