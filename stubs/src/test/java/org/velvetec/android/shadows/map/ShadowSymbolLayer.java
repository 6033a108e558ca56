package org.velvetec.android.shadows.map;

import com.mapbox.mapboxsdk.style.layers.SymbolLayer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Stand-in for the native constructor of the SDK's SymbolLayer (see ShadowLayer). */
@Implements(value = SymbolLayer.class, isInAndroidSdk = false)
public class ShadowSymbolLayer extends ShadowLayer {

    @Implementation
    protected void initialize(String layerId, String sourceId) {
        init(layerId, sourceId);
    }
}
