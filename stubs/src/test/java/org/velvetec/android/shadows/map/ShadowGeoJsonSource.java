package org.velvetec.android.shadows.map;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Geometry;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the native side of the SDK's GeoJsonSource: keeps the URL or the features set on it. */
@Implements(value = GeoJsonSource.class, isInAndroidSdk = false)
public class ShadowGeoJsonSource extends ShadowSource {

    private List<Feature> features = new ArrayList<>();

    public static ShadowGeoJsonSource of(GeoJsonSource source) {
        return Shadow.extract(source);
    }

    /** The features last set on the source (empty for a URL source). */
    public List<Feature> getFeatures() {
        return features;
    }

    @Implementation
    protected void initialize(String layerId, Object options) {
        init(layerId, null);
    }

    @Implementation
    protected void nativeSetUrl(String value) {
        url = value;
        features = new ArrayList<>();
    }

    @Implementation
    protected String nativeGetUrl() {
        return url;
    }

    @Implementation
    protected void nativeSetGeoJsonString(String geoJson) {
        String json = geoJson.trim();
        if (json.contains("\"FeatureCollection\"")) {
            nativeSetFeatureCollection(FeatureCollection.fromJson(json));
        } else if (json.contains("\"Feature\"")) {
            nativeSetFeature(Feature.fromJson(json));
        } else {
            features = new ArrayList<>();
            features.add(Feature.fromJson("{\"type\":\"Feature\",\"geometry\":" + json + "}"));
        }
    }

    @Implementation
    protected void nativeSetFeatureCollection(FeatureCollection collection) {
        features = collection.features() == null ? new ArrayList<>() : new ArrayList<>(collection.features());
    }

    @Implementation
    protected void nativeSetFeature(Feature feature) {
        features = new ArrayList<>();
        features.add(feature);
    }

    @Implementation
    protected void nativeSetGeometry(Geometry geometry) {
        nativeSetFeature(Feature.fromGeometry(geometry));
    }

    @Implementation
    protected Feature[] querySourceFeatures(Object[] filter) {
        return features.toArray(new Feature[0]);
    }

    @Implementation
    protected Feature[] nativeGetClusterChildren(Feature feature) {
        return new Feature[0];
    }

    @Implementation
    protected Feature[] nativeGetClusterLeaves(Feature feature, long limit, long offset) {
        return new Feature[0];
    }
}
