/*
 * Stands in for the map's location engine without asking the platform for anything: it keeps the
 * one updates callback the map registers, so another class can feed fixes to it through
 * getCallback, and it answers last-location queries from LocationClientManager.
 */
package app.location;

import android.app.PendingIntent;
import android.location.Location;
import android.os.Looper;

import com.mapbox.mapboxsdk.location.engine.LocationEngine;
import com.mapbox.mapboxsdk.location.engine.LocationEngineCallback;
import com.mapbox.mapboxsdk.location.engine.LocationEngineRequest;
import com.mapbox.mapboxsdk.location.engine.LocationEngineResult;

import org.velvetec.android.services.location.LocationClientManager;

/**
 * The map's location engine. It requests nothing itself: the map fragment receives the fixes from
 * LocationClientManager and hands them to the callback the map's location component registered
 * here. The last known position is the manager's.
 */
public final class LocationEngineBridge implements LocationEngine {

    /**
     * Null until requestLocationUpdates is called, and null again after that same callback is
     * removed.
     */
    private LocationEngineCallback<LocationEngineResult> callback;

    public LocationEngineCallback<LocationEngineResult> getCallback() {
        return callback;
    }

    @Override
    public void getLastLocation(LocationEngineCallback<LocationEngineResult> lastCallback) {
        Location location = LocationClientManager.INSTANCE.getLastLocation();
        // Answers synchronously on the calling thread; when no fix is known yet, the caller gets
        // onFailure rather than a null result.
        if (location != null) {
            lastCallback.onSuccess(LocationEngineResult.create(location));
        } else {
            lastCallback.onFailure(new Exception("No last location"));
        }
    }

    @Override
    public void requestLocationUpdates(LocationEngineRequest request, LocationEngineCallback<LocationEngineResult> updatesCallback, Looper looper) {
        // The request and the looper are ignored, so interval and priority are never applied, and
        // a second registration replaces the first callback.
        this.callback = updatesCallback;
    }

    @Override
    public void requestLocationUpdates(LocationEngineRequest request, PendingIntent pendingIntent) {
    }

    @Override
    public void removeLocationUpdates(LocationEngineCallback<LocationEngineResult> updatesCallback) {
        // Compares by identity, so removing an older callback does not drop a newer one that
        // replaced it.
        if (this.callback == updatesCallback) {
            this.callback = null;
        }
    }

    @Override
    public void removeLocationUpdates(PendingIntent pendingIntent) {
    }
}
