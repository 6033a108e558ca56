/*
 * Distance helpers for hike points: great-circle distance in meters between two points, and the
 * distance from a point to a line segment. The segment distance projects the point onto the
 * segment in plain latitude/longitude space, then measures the great-circle distance to that
 * projection. computeClosestDistance keeps a running minimum across repeated segment checks.
 */
package org.velvetec.android.utils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.velvetec.android.data.entities.HikePoint;

import timber.log.Timber;

public final class GeoUtils {

    /**
     * Uses the spherical law of cosines with an earth radius of 6378 km and returns meters rounded
     * half-up to two decimals. For example, two points 0.001° of latitude apart give about 111.32.
     */
    public static double getDistancePoints(HikePoint from, HikePoint to) {
        try {
            double earthRadius = 6378;
            double startLat = Math.toRadians(from.getLat());
            double startLng = Math.toRadians(from.getLng());
            double endLat = Math.toRadians(to.getLat());
            double endLng = Math.toRadians(to.getLng());

            // Identical points return 0 at once instead of going through acos.
            if (startLat == endLat && startLng == endLng) return 0.0;

            double d = Math.sin(startLat) * Math.sin(endLat) +
                    Math.cos(startLat) * Math.cos(endLat) *
                            Math.cos(endLng - startLng);

            // Floating-point error can push d slightly above 1, and acos of that would be NaN.
            if (d > 1.0) d = 1.0;
            double distance = Math.acos(d) * earthRadius * 1000;

            DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.ENGLISH);
            DecimalFormat decimalFormat = new DecimalFormat("#.##", otherSymbols);
            decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
            return Double.parseDouble(decimalFormat.format(distance));

        } catch (NumberFormatException e) {
            Timber.e(e);
            return 0.0;
        }
    }

    /**
     * Treats degrees as flat coordinates to find the nearest point on segment v–w. For example,
     * with v=(0,0), w=(0,2) and p=(1,1), c1=4, c2=2 and c3=0.5, so the projection is (0,1) and the
     * result is about 111317 m.
     */
    public static double minimumDistance(HikePoint v, HikePoint w, HikePoint p) {
        HikePoint lineV2W = new HikePoint(w.getLat() - v.getLat(), w.getLng() - v.getLng());
        HikePoint lineV2P = new HikePoint(p.getLat() - v.getLat(), p.getLng() - v.getLng());
        double c1 = Math.pow(lineV2W.getLng(), 2) + Math.pow(lineV2W.getLat(), 2);
        // When v and w coincide, the segment is a single point, so the distance to v is returned.
        if (c1 == 0) return getDistancePoints(p, v);
        double c2 = lineV2P.getLat() * lineV2W.getLat() + lineV2P.getLng() * lineV2W.getLng();
        double c3 = c2 / c1;
        // Clamping to [0,1] keeps the projection on the segment, so points beyond either end
        // measure to the nearer endpoint.
        c3 = Math.max(0, Math.min(1, c3));
        HikePoint proj = new HikePoint(v.getLat() + c3 * lineV2W.getLat(), v.getLng() + c3 * lineV2W.getLng());

        return getDistancePoints(p, proj);
    }

    @SuppressWarnings("SameParameterValue")
    public static double computeClosestDistance(HikePoint v, HikePoint w, HikePoint p, double oldDistance) {
        double newDistance = minimumDistance(v, w, p);
        return newDistance < oldDistance ? newDistance : oldDistance;
    }

}
