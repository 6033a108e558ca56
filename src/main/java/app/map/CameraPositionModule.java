/*
 * Saves the camera position to preferences and moves the camera back to it on load.
 * saveCameraPosition copies zoom, bearing, target and padding, but not tilt. onLoad reads the
 * position back, moves the camera and drops its cached copy. setActive(false) stops restoring, and
 * setRestoreReady(false) makes the next load skip one restore.
 */
package app.map;

import app.export.AppPreferences;
import kotlin.jvm.internal.Intrinsics;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.maps.MapboxMap;

public final class CameraPositionModule extends MapModule {

    private boolean active = true;
    private CameraPosition savedPosition;
    private boolean restoreReady = true;

    public final void saveCameraPosition(MapboxMap mapboxMap, boolean forceSave) {
        Intrinsics.checkNotNullParameter(mapboxMap, "mapboxMap");
        // Nothing is saved while hasStyle() is false.
        if (hasStyle()) {
            CameraPosition cameraPosition = new CameraPosition.Builder().zoom(mapboxMap.getCameraPosition().zoom).bearing(mapboxMap.getCameraPosition().bearing).target(mapboxMap.getCameraPosition().target).padding(mapboxMap.getCameraPosition().padding).build();
            AppPreferences.setLastCameraPosition(getContext(), cameraPosition);
        }
    }

    public final void setActive(boolean active) {
        this.active = active;
    }

    public final void setRestoreReady(boolean restoreReady) {
        this.restoreReady = restoreReady;
    }

    @Override
    public void onLoad() {
        if (!this.active) {
            return;
        }
        // Skips one restore, then restores again on later loads.
        if (!this.restoreReady) {
            this.restoreReady = true;
            return;
        }
        // Preferences are read only when no copy is cached. The cache is cleared after each move,
        // so every restoring load reads preferences again.
        if (this.savedPosition == null) {
            this.savedPosition = AppPreferences.getLastCameraPosition(getContext());
        }
        CameraPosition cameraPosition = this.savedPosition;
        if (cameraPosition != null) {
            getMapboxMap().moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            this.savedPosition = null;
        }
    }
}
