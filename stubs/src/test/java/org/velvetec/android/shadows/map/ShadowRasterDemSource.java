package org.velvetec.android.shadows.map;

import com.mapbox.mapboxsdk.style.sources.RasterDemSource;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Stand-in for the native side of the SDK's RasterDemSource (see ShadowSource). */
@Implements(value = RasterDemSource.class, isInAndroidSdk = false)
public class ShadowRasterDemSource extends ShadowSource {

    /**
     * The tile size argument is ignored in this stub.
     */
    @Implementation
    protected void initialize(String layerId, Object payload, int tileSize) {
        init(layerId, payload);
    }

    @Implementation
    protected String nativeGetUrl() {
        return url;
    }
}
