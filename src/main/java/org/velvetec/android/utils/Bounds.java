/*
 * A pair of latitude/longitude corners, a minor one and a major one, that also converts to a
 * two-point list of Mapbox LatLng values for map use.
 */
package org.velvetec.android.utils;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

public class Bounds {
    public double minorLatitude = 0;
    public double majorLatitude = 0;
    public double minorLongitude = 0;
    public double majorLongitude = 0;

    /**
     * Any field still equal to 0, its default, makes the bounds invalid, so a corner lying exactly
     * on the equator or prime meridian also fails.
     */
    public boolean isValid() {
        return minorLatitude != 0 && majorLatitude != 0 && minorLongitude != 0 && majorLongitude != 0;
    }

    public List<LatLng> getLatLngs() {
        List<LatLng> bounds = new ArrayList<>();
        bounds.add(new LatLng(minorLatitude, minorLongitude));
        bounds.add(new LatLng(majorLatitude, majorLongitude));
        return bounds;
    }
}
