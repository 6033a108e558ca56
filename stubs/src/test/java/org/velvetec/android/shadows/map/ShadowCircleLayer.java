package org.velvetec.android.shadows.map;

import com.mapbox.mapboxsdk.style.layers.CircleLayer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Stand-in for the native constructor of the SDK's CircleLayer (see ShadowLayer). */
@Implements(value = CircleLayer.class, isInAndroidSdk = false)
public class ShadowCircleLayer extends ShadowLayer {

    @Implementation
    protected void initialize(String layerId, String sourceId) {
        init(layerId, sourceId);
    }
}
