/*
 * Converts a Mapbox LatLng into an Android Location carrying the same latitude, longitude and
 * altitude, with the given provider name, which is null when omitted; time, accuracy and other
 * fields keep Location's defaults.
 */
package app.extensions;

import android.location.Location;

import com.mapbox.mapboxsdk.geometry.LatLng;

import kotlin.jvm.internal.Intrinsics;

public final class LatLngKt {

    public static final Location toLocation(LatLng latLng, String str) {
        Intrinsics.checkNotNullParameter(latLng, "<this>");
        Location location = new Location(str);
        location.setLatitude(latLng.getLatitude());
        location.setLongitude(latLng.getLongitude());
        location.setAltitude(latLng.getAltitude());
        return location;
    }

    public static Location toLocation$default(LatLng latLng, String str, int i, Object obj) {
        if ((i & 1) != 0) {
            str = null;
        }
        return toLocation(latLng, str);
    }


}
