/*
 * Moves the map camera to fit a box, with optional padding on each side. The box comes from
 * explicit bounds, or else is built from a hike's extreme latitudes and longitudes. onLoad
 * resolves the box and then each side's padding: the shared value wins over the per-side one, and
 * zero is the last fallback. It then animates or jumps the camera to the result.
 */
package app.map;

import app.export.BoundingBox;
import kotlin.jvm.internal.DefaultConstructorMarker;

import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;

import org.velvetec.android.data.entities.Hike;

public final class CameraBoundsModule extends MapModule {

    private final boolean animated;
    private final LatLngBounds bounds;
    private final Hike hike;
    /**
     * When non-null, used on all four sides in place of paddingLeft, paddingTop, paddingRight and
     * paddingBottom.
     */
    private final Integer padding;
    private final Integer paddingBottom;
    private final Integer paddingLeft;
    private final Integer paddingRight;
    private final Integer paddingTop;

    public CameraBoundsModule(LatLngBounds bounds, Hike hike, Integer padding, Integer paddingLeft, Integer paddingTop, Integer paddingRight, Integer paddingBottom, boolean animated) {
        this.bounds = bounds;
        this.hike = hike;
        this.padding = padding;
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
        this.animated = animated;
    }

    @Override
    public void onLoad() {
        LatLngBounds latLngBounds = this.bounds;
        // Explicit bounds win over the hike. The hike's major and minor latitude and longitude
        // fill a BoundingBox, and the builder spans every point of its list.
        if (latLngBounds == null && this.hike != null) {
            BoundingBox boundingBox = new BoundingBox();
            boundingBox.firstLat = this.hike.getMajorLatitude();
            boundingBox.secondLat = this.hike.getMinorLatitude();
            boundingBox.firstLng = this.hike.getMajorLongitude();
            boundingBox.secondLng = this.hike.getMinorLongitude();
            latLngBounds = new LatLngBounds.Builder().includes(boundingBox.toLatLngList()).build();
        }
        // With neither bounds nor a hike there is nothing to fit, so the camera stays where it is.
        if (latLngBounds == null) {
            return;
        }
        // A single padding value overrides the per-side ones.
        Integer leftPadding = this.padding;
        if (leftPadding == null) {
            leftPadding = this.paddingLeft;
        }
        // Example: padding null and paddingLeft 16 give left 16; padding 8 gives 8 on all four
        // sides, whatever the per-side values; all null gives 0.
        int left = leftPadding == null ? 0 : leftPadding.intValue();
        Integer topPadding = this.padding;
        if (topPadding == null) {
            topPadding = this.paddingTop;
        }
        int top = topPadding == null ? 0 : topPadding.intValue();
        Integer rightPadding = this.padding;
        if (rightPadding == null) {
            rightPadding = this.paddingRight;
        }
        int right = rightPadding == null ? 0 : rightPadding.intValue();
        Integer bottomPadding = this.padding;
        if (bottomPadding == null) {
            bottomPadding = this.paddingBottom;
        }
        if (bottomPadding == null) {
            bottomPadding = 0;
        }
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(latLngBounds, left, top, right, bottomPadding.intValue());
        // animated picks animateCamera over moveCamera. The masked constructor defaults it to
        // true.
        if (this.animated) {
            getMapboxMap().animateCamera(cameraUpdate);
        } else {
            getMapboxMap().moveCamera(cameraUpdate);
        }
    }

    // Applies the defaults for the parameters flagged in mask.
    public CameraBoundsModule(LatLngBounds bounds, Hike hike, Integer padding, Integer paddingLeft, Integer paddingTop, Integer paddingRight, Integer paddingBottom, boolean animated, int mask, DefaultConstructorMarker marker) {
        // Bits 1 to 64 null out bounds, hike and the four paddings in turn, and bit 128 forces
        // animated to true. For example, mask 254 keeps only the given bounds and animates.
        this((mask & 1) != 0 ? null : bounds, (mask & 2) != 0 ? null : hike, (mask & 4) != 0 ? null : padding, (mask & 8) != 0 ? null : paddingLeft, (mask & 16) != 0 ? null : paddingTop, (mask & 32) != 0 ? null : paddingRight, (mask & 64) != 0 ? null : paddingBottom, (mask & 128) != 0 ? true : animated);
    }
}
