package org.velvetec.android.shadows.map;

import com.mapbox.mapboxsdk.storage.FileSource;
import com.mapbox.mapboxsdk.util.TileServerOptions;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native side of the SDK's FileSource (tile and style downloads and the ambient
 * cache): it keeps the API key, base URL, activation and cache path that the code sets; nothing is
 * downloaded.
 */
@Implements(value = FileSource.class, isInAndroidSdk = false)
public class ShadowFileSource {

    private String apiKey;
    private String apiBaseUrl;
    private boolean activated;
    private TileServerOptions tileServerOptions;

    @Implementation
    protected void initialize(String apiKey, String cachePath, TileServerOptions options) {
        this.apiKey = apiKey;
        this.tileServerOptions = options;
    }

    @Implementation
    protected void setTileServerOptions(TileServerOptions options) {
        tileServerOptions = options;
    }

    @Implementation
    protected boolean isActivated() {
        return activated;
    }

    @Implementation
    protected void activate() {
        activated = true;
    }

    @Implementation
    protected void deactivate() {
        activated = false;
    }

    @Implementation
    protected void setApiKey(String key) {
        apiKey = key;
    }

    @Implementation
    protected String getApiKey() {
        return apiKey;
    }

    @Implementation
    protected void setApiBaseUrl(String url) {
        apiBaseUrl = url;
    }

    @Implementation
    protected String getApiBaseUrl() {
        return apiBaseUrl;
    }

    @Implementation
    protected void setResourceCachePath(String path, FileSource.ResourcesCachePathChangeCallback callback) {
        callback.onSuccess(path);
    }
}
