package org.velvetec.android.shadows.map;

import com.mapbox.mapboxsdk.style.layers.BackgroundLayer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Stand-in for the native constructor of the SDK's BackgroundLayer (see ShadowLayer). */
@Implements(value = BackgroundLayer.class, isInAndroidSdk = false)
public class ShadowBackgroundLayer extends ShadowLayer {

    @Implementation
    protected void initialize(String layerId) {
        init(layerId, null);
    }
}
