package app.map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;

import org.velvetec.android.data.entities.Place;

/**
 * Points the camera at a saved place, using the place's own zoom.
 */
public final class PlaceCameraModule extends MapModule {

    public static final Companion Companion = new Companion(null);
    private final boolean animate;
    private final Place place;

    public PlaceCameraModule(Place place, boolean animate) {
        Intrinsics.checkNotNullParameter(place, "place");
        this.place = place;
        this.animate = animate;
    }

    @Override
    public void onLoad() {
        // The camera is moved at once, whatever the flag: PositionMapFragment2.onModuleAdded reads
        // the visible region for the reports as soon as this module is loaded.
        getMapboxMap().setCameraPosition(getCameraPosition());
    }

    /** The place at its own zoom. */
    public CameraPosition getCameraPosition() {
        return new CameraPosition.Builder().target(new LatLng(this.place.getLatitude(), this.place.getLongitude())).zoom(this.place.getZoomMap()).build();
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
