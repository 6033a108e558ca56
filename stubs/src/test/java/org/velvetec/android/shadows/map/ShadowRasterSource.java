package org.velvetec.android.shadows.map;

import com.mapbox.mapboxsdk.style.sources.RasterSource;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Stand-in for the native side of the SDK's RasterSource (see ShadowSource). */
@Implements(value = RasterSource.class, isInAndroidSdk = false)
public class ShadowRasterSource extends ShadowSource {

    /**
     * The tile size argument is dropped in this stub.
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
