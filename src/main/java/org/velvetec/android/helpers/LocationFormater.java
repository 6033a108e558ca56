/*
 * Formats a latitude and longitude as text in one of three styles: decimal degrees, UTM easting
 * and northing on the WGS84 ellipsoid, or degrees, minutes and seconds. Every overload ends in the
 * four-argument format, which switches on the style constant and falls back to decimal for unknown
 * values. getTitle supplies the string resource that names each style.
 */
package org.velvetec.android.helpers;

import android.location.Location;

import java.util.Locale;

import org.velvetec.android.R;

public class LocationFormater {

    public static final int FORMAT_DECIMAL = 0;
    public static final int FORMAT_UTM_WSG84 = 1;
    public static final int FORMAT_DEGRES_MINUTES_SECONDS = 2;

    /**
     * The selectable formats, in display order, for use with getTitle.
     */
    public static final int[] CHOICES = new int[]{
            FORMAT_DECIMAL,
            FORMAT_UTM_WSG84,
            FORMAT_DEGRES_MINUTES_SECONDS,
    };

    public static String format(int format, Location location) {
        return format(format, location.getLatitude(), location.getLongitude());
    }
    public static String format(int format, Location location, String sep) {
        return format(format, location.getLatitude(), location.getLongitude(), sep);
    }

    public static String format(int format, double latitude, double longitude) {
        // The default separator is " | " for UTM and " / " for the other formats.
        return format(format, latitude, longitude, (format == FORMAT_UTM_WSG84 ? " | " : " / "));
    }

    public static String format(int format, double latitude, double longitude, String sep) {
        switch (format) {
            case FORMAT_DECIMAL:
                return toDecimal(latitude, longitude, sep);
            case FORMAT_UTM_WSG84:
                return toUtmWsg84(latitude, longitude, sep);
            case FORMAT_DEGRES_MINUTES_SECONDS:
                return toDegresMinutesSeconds(latitude, longitude, sep);
            default:
                return toDecimal(latitude, longitude, sep);
        }
    }

    private static String toDecimal(double latitude, double longitude, String sep) {
        // Locale.US forces a dot as the decimal mark. The number keeps its minus sign, and a
        // hemisphere letter is added in front. Zero gets no letter.
        String lat = String.format(Locale.US, "%.6f", latitude);
        String lng = String.format(Locale.US, "%.6f", longitude);
        if (latitude > 0) {
            lat = "N " + lat;
        } else if (latitude < 0) {
            lat = "S " + lat;
        }
        if (longitude > 0) {
            lng = "E " + lng;
        } else if (longitude < 0) {
            lng = "O " + lng;
        }
        // For example, 48.85837 and 2.294481 with " / " give "N 48.858370° / E 2.294481°".
        return lat + "°" + sep + lng + "°";
    }

    private static String toDegresMinutesSeconds(double latitude, double longitude, String sep) {
        String lat = toDegresMinutesSeconds(latitude);
        String lng = toDegresMinutesSeconds(longitude);
        if (latitude > 0) {
            lat = "N " + lat;
        } else if (latitude < 0) {
            lat = "S " + lat;
        }
        if (longitude > 0) {
            lng = "E " + lng;
        } else if (longitude < 0) {
            lng = "O " + lng;
        }
        return lat + sep + lng;
    }

    /**
     * Works in hundredths of a second, so 1° = 360000. For 1.5: 540000 hundredths gives degrees
     * 540000 / 360000 = 1 by whole-number division, minutes floor(1800.0 / 60) = 30, and seconds
     * (540000 % 6000) / 100 = 0.0, so the result is "1°30'0.0''". The sign is dropped and added
     * back by the caller as a letter.
     */
    private static String toDegresMinutesSeconds(double coordinate) {
        double absoluteValue = Math.abs(coordinate);
        long totalHundredths = Math.round(absoluteValue * 360000);
        double degrees = totalHundredths / 360000;
        double totalSeconds = (totalHundredths % 360000) / 100.0;
        int minutes = (int) Math.floor(totalSeconds / 60);
        double seconds = (totalHundredths % 6000) / 100.0;
        String result = String.valueOf((int) degrees) + "°"
                + String.valueOf(minutes) + "'" + String.valueOf(seconds) + "''";
        return result;
    }

    // Conversion en UTM.
    private static String toUtmWsg84(double latitude, double longitude, String sep) {
        String xStr, yStr;

        // a is the WGS84 semi-major axis in metres and e the ellipsoid eccentricity; k0 is the UTM
        // scale factor on the central meridian.
        double a = 6378137;
        double e = Math.sqrt(0.006694379989312105);
        double k0 = 0.9996;
        double k1 = Math.PI / 180;
        double latRad = latitude * k1;

        // UTM zones are 6° wide starting at -180°. For longitude 2.35: floor(182.35 / 6) + 1 = 31.
        double longitude_zone = Math.floor((longitude + 180) / 6) + 1;

        // UTM zone letter band (not part of the result)
        if ((latitude > -80) && (latitude < 72)) {
            Math.floor((latitude + 80) / 8);
        }
        if (latitude > 72) {
            int zoneLetterCompare = latitude < 84 ? -1 : latitude == 84 ? 0 : 1;
        }
        int zoneLetterCompare = latitude > 84 ? 1 : latitude == 84 ? 0 : -1;

        // The zone's central meridian. For zone 31: (31 - 1) * 6 + 3 - 180 = 3°.
        double longitude2 = (longitude_zone - 1) * 6 + 3 - 180;

        double e2 = e * e;
        double e2Complement = 1 - e2;
        Math.sqrt(e2Complement);
        double k2 = e2 / e2Complement;
        double N = a / Math.sqrt(1 - Math.pow(e * Math.sin(latRad), 2));
        double T = Math.pow(Math.tan(latRad), 2);
        double C = Math.pow(Math.cos(latRad), 2) * k2;
        double A = (longitude - longitude2) * k1 * Math.cos(latRad);
        // Meridian arc length, series coefficients precomputed
        double M = (0.9983242984530031 * latRad - Math.sin(2 * latRad) * 0.002510405679884083
                + Math.sin(latRad * 4) * 2.6390465936822075e-06 - Math.sin(latRad * 6) * 0.0) * a;
        double A2 = A * A;
        double T2 = T * T;
        double UTMNorthing = (M - 0.0 + N * Math.tan(latRad) * (A2 * (((5 - T + 9 * C + 4 * C * C) / 24
                + (61 - T * 58 + T2 + C * 600 - 330 * k2) * A2 / 720) * A2 + 0.5))) * k0;
        // Southern latitudes get the 10,000,000 m false northing so that northings stay positive.
        if (latitude < 0) {
            UTMNorthing += 10000000;
        }
        // The 500,000 m false easting keeps eastings positive on both sides of the central
        // meridian.
        double UTMEasting = N * k0 * A * (((1 - T + C) / 6
                + (5 - 18 * T + T2 + 72 * C - k2 * 58) * A2 / 120) * A2 + 1) + 500000;
        // Both values are truncated to whole metres. The last three digits are split off with a
        // space, so 448251 becomes "448 251"; values of three digits or fewer are left alone.
        xStr = String.valueOf((int) UTMEasting);
        yStr = String.valueOf((int) UTMNorthing);
        if (xStr.length() > 3) {
            xStr = xStr.substring(0, xStr.length() - 3) + " " + xStr.substring(xStr.length() - 3);
        }
        if (yStr.length() > 3) {
            yStr = yStr.substring(0, yStr.length() - 3) + " " + yStr.substring(yStr.length() - 3);
        }
        String UTMCoords = "x : " + xStr + sep + "y : " + yStr;

        return UTMCoords;
    }

    /**
     * Unknown formats get the decimal title, which matches the fallback in format.
     */
    public static int getTitle(int format) {
        switch (format) {
            case FORMAT_UTM_WSG84:
                return R.string.location_unit_format_utm_wsg94;
            case FORMAT_DEGRES_MINUTES_SECONDS:
                return R.string.location_unit_format_degres_minutes_seconds;
            case FORMAT_DECIMAL:
            default:
                return R.string.location_unit_format_decimal;
        }
    }

}
