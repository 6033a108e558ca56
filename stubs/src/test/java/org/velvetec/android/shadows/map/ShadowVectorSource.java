package org.velvetec.android.shadows.map;

import com.mapbox.geojson.Feature;
import com.mapbox.mapboxsdk.style.sources.VectorSource;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Stand-in for the native side of the SDK's VectorSource (see ShadowSource); no tile is ever loaded. */
@Implements(value = VectorSource.class, isInAndroidSdk = false)
public class ShadowVectorSource extends ShadowSource {

    @Implementation
    protected void initialize(String layerId, Object payload) {
        init(layerId, payload);
    }

    @Implementation
    protected String nativeGetUrl() {
        return url;
    }

    @Implementation
    protected Feature[] querySourceFeatures(String[] sourceLayerId, Object[] filter) {
        return new Feature[0];
    }
}
