/*
 * Keeps several altitude readings on an Android Location by storing them in its extras bundle
 * under fixed keys, with getters that fall back to null or 0.0 when the location has no extras.
 * applyGravityCorrection fills in the ellipsoid, geoid and barometric values from one raw fix and
 * a gravity model. updateUserAltitude then picks one of them according to the user's altitude
 * preferences, adds the manual offset where it applies, and stores the result as the user
 * altitude. applyGravityCorrection has to run first for the geoid and barometer choices to see
 * real values.
 */
package app.extensions;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.mapbox.mapboxsdk.geometry.LatLng;

import app.geo.EarthGravityModel;

import app.export.AppPreferences;
import kotlin.jvm.internal.Intrinsics;

import org.velvetec.android.components.dialogs.LocationSourceDialog2;

public final class LocationAltitudeKt {

    public static final Integer getBarometricAltitude(Location location) {
        Intrinsics.checkNotNullParameter(location, "<this>");
        Bundle extras = location.getExtras();
        // Returns null only when extras are missing; if extras exist but lack the key,
        // Bundle.getInt yields 0, and updateUserAltitude then sees a barometric altitude of 0.
        if (extras != null) {
            return Integer.valueOf(extras.getInt("altitudeBarometer"));
        }
        return null;
    }

    /**
     * As with the other double getters, 0.0 stands both for no extras and for a stored zero;
     * callers cannot tell them apart.
     */
    public static final double getEllipsoidAltitude(Location location) {
        Intrinsics.checkNotNullParameter(location, "<this>");
        Bundle extras = location.getExtras();
        if (extras != null) {
            return extras.getDouble("altitudeEllipsoid");
        }
        return 0.0d;
    }

    public static final double getGeoidAltitude(Location location) {
        Intrinsics.checkNotNullParameter(location, "<this>");
        Bundle extras = location.getExtras();
        if (extras != null) {
            return extras.getDouble("altitudeGeoid");
        }
        return 0.0d;
    }

    public static final double getUserAltitude(Location location) {
        Intrinsics.checkNotNullParameter(location, "<this>");
        Bundle extras = location.getExtras();
        if (extras != null) {
            return extras.getDouble("userAltitude");
        }
        return 0.0d;
    }

    public static final void setBarometricAltitude(Location location, Integer num) {
        Intrinsics.checkNotNullParameter(location, "<this>");
        Bundle extras = location.getExtras();
        // Existing extras are reused so values under other keys survive; a new bundle is made only
        // when none exist.
        if (extras == null) {
            extras = new Bundle();
        }
        // A null value writes nothing, leaving any earlier barometric reading in place, though the
        // extras are still set back.
        if (num != null) {
            extras.putInt("altitudeBarometer", num.intValue());
        }
        location.setExtras(extras);
    }

    public static final void setEllipsoidAltitude(Location location, double d) {
        Intrinsics.checkNotNullParameter(location, "<this>");
        Bundle extras = location.getExtras();
        if (extras == null) {
            extras = new Bundle();
        }
        extras.putDouble("altitudeEllipsoid", d);
        location.setExtras(extras);
    }

    public static final void setGeoidAltitude(Location location, double d) {
        Intrinsics.checkNotNullParameter(location, "<this>");
        Bundle extras = location.getExtras();
        if (extras == null) {
            extras = new Bundle();
        }
        extras.putDouble("altitudeGeoid", d);
        location.setExtras(extras);
    }

    public static final void setUserAltitude(Location location, double d) {
        Intrinsics.checkNotNullParameter(location, "<this>");
        Bundle extras = location.getExtras();
        if (extras == null) {
            extras = new Bundle();
        }
        extras.putDouble("userAltitude", d);
        location.setExtras(extras);
    }

    public static final LatLng toLatLng(Location location) {
        Intrinsics.checkNotNullParameter(location, "<this>");
        return new LatLng(location.getLatitude(), location.getLongitude(), location.getAltitude());
    }

    public static final void applyGravityCorrection(Location location, EarthGravityModel earthGravityModel, int i) {
        Intrinsics.checkNotNullParameter(location, "<this>");
        Intrinsics.checkNotNullParameter(earthGravityModel, "earthGravitationalModel");
        // The model is queried with longitude first, then latitude, then altitude. Example: a raw
        // altitude of 500 m and a geoid height of 47 m store ellipsoid 500, geoid 453 and
        // barometric i.
        double geoidHeight = earthGravityModel.getGeoidHeight(location.getLongitude(), location.getLatitude(), location.getAltitude());
        // The raw fix altitude is stored as the ellipsoidal value; the Location's own altitude is
        // never changed, so the three setters can run in any order.
        setEllipsoidAltitude(location, location.getAltitude());
        setGeoidAltitude(location, location.getAltitude() - geoidHeight);
        setBarometricAltitude(location, i);
    }

    public static final double updateUserAltitude(Location location, Context context) {
        boolean isAltitudeUsingGeoidCorrection;
        double altitudeFix;
        Double geoidAltitude;
        Intrinsics.checkNotNullParameter(location, "<this>");
        // With no context, every preference falls back: no geoid correction, a zero offset and no
        // barometer.
        if (context != null) {
            isAltitudeUsingGeoidCorrection = AppPreferences.isAltitudeUsingGeoidCorrection(context);
        } else {
            isAltitudeUsingGeoidCorrection = false;
        }
        Double valueOf = null;
        if (context != null) {
            altitudeFix = AppPreferences.getAltitudeFix(context);
        } else {
            altitudeFix = 0.0d;
        }
        boolean useBarometer = context != null && AppPreferences.getAltitudeSource(context) == LocationSourceDialog2.LocationSource.BAR;
        // Priority: the barometer when it is the chosen source and has a value, else the geoid
        // altitude when correction is on, else nothing, which leads to the fallback below.
        if (useBarometer && getBarometricAltitude(location) != null) {
            Integer barometricAltitude = getBarometricAltitude(location);
            if (barometricAltitude != null) {
                valueOf = Double.valueOf(barometricAltitude.intValue());
            }
            geoidAltitude = valueOf;
        } else if (isAltitudeUsingGeoidCorrection) {
            geoidAltitude = getGeoidAltitude(location);
        } else {
            geoidAltitude = null;
        }
        // Fallback: the ellipsoid altitude, or the raw fix altitude when the ellipsoid value is
        // 0.0, plus the user offset. Example: offset 10, ellipsoid 0.0 and raw altitude 300 give
        // 310.
        if (geoidAltitude == null) {
            geoidAltitude = getEllipsoidAltitude(location) == 0.0d ? Double.valueOf(location.getAltitude()) : Double.valueOf(getEllipsoidAltitude(location));
            altitudeFix += geoidAltitude.doubleValue();
        } else {
            // A chosen barometric or geoid value replaces the offset instead of being added to it:
            // geoid 453 with offset 10 gives 453.
            altitudeFix = geoidAltitude.doubleValue();
        }
        setUserAltitude(location, altitudeFix);
        // The value is read back from the extras, so the return value and the stored user altitude
        // agree.
        return getUserAltitude(location);
    }
}
