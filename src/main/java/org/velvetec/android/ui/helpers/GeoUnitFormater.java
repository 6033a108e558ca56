/*
 * Formats a latitude and longitude pair as text in one of three styles chosen by an int code, and
 * maps that code to a string resource for its label. The public format overloads all lead to the
 * four-argument one, which dispatches to a decimal, degrees-minutes-seconds or UTM routine. Any
 * unknown code falls back to decimal. Each routine formats both coordinates and joins them with
 * the separator.
 */
package org.velvetec.android.ui.helpers;

import android.location.Location;

import java.util.Locale;

import org.velvetec.android.R;

public class GeoUnitFormater {

    public static final int FORMAT_DECIMAL = 0;
    public static final int FORMAT_UTM_WSG84 = 1;
    public static final int FORMAT_DEGRES_MINUTES_SECONDS = 2;

    /**
     * These are the codes in the order they are offered. Each one is handled by both format and
     * getTitle.
     */
    public static final int[] CHOICES= {FORMAT_DECIMAL, FORMAT_UTM_WSG84, FORMAT_DEGRES_MINUTES_SECONDS };

    public static String format(int choice, Location location){
        return format(choice, location.getLatitude(), location.getLongitude());
    }

    public static String format(int choice, Location location, String separator){
        return format(choice, location.getLatitude(), location.getLongitude(), separator);
    }

    public static String format(int choice, double lat, double lon){
        // The default separator is " | " for UTM and " / " for the other styles.
        return format(choice, lat, lon, (choice==FORMAT_UTM_WSG84 ? " | " : " / "));
    }

    public static String format(int choice, double lat, double lon, String separator){
        switch (choice) {
            case FORMAT_UTM_WSG84:
                return toUtmWsg84(lat, lon, separator);
            case FORMAT_DEGRES_MINUTES_SECONDS:
                return toDegreesMinutesSeconds(lat, lon, separator);
            case FORMAT_DECIMAL:
            default:
                return toDecimal(lat, lon, separator);
        }
    }

    private static String toDecimal(double lat, double lon, String separator){
        // Locale.US keeps a dot as the decimal mark. The sign is replaced by a hemisphere letter,
        // and an exact zero gets no letter. For example, -12.5 and 3 give S 12.500000° / E
        // 3.000000°.
        String latStr = String.format(Locale.US, "%.6f", Math.abs(lat));
        String lonStr = String.format(Locale.US, "%.6f", Math.abs(lon));

        if( lat > 0){
            latStr = "N " + latStr;
        }
        else if( lat < 0){
            latStr = "S " + latStr;
        }

        if( lon> 0){
            lonStr = "E " + lonStr;
        }
        else if( lon< 0){
            lonStr = "O " + lonStr;
        }

        return latStr + "°" + separator + lonStr + "°";
    }

    private static String toDegreesMinutesSeconds(double lat, double lon, String separator){
        String latStr = toDegreesMinutesSeconds(lat);
        String lonStr = toDegreesMinutesSeconds(lon);

        if( lat > 0){
            latStr = "N " + latStr;
        }
        else if( lat < 0){
            latStr = "S " + latStr;
        }

        if( lon> 0){
            lonStr = "E " + lonStr;
        }
        else if( lon< 0){
            lonStr = "O " + lonStr;
        }

        return latStr + separator + lonStr;
    }

    private static String toDegreesMinutesSeconds(double value){
        value = Math.abs(value);
        // The product value * 360000 counts hundredths of a second. Rounding it once before
        // splitting keeps the parts consistent, so 1.9999999 gives 2°0'0.0'' rather than 60
        // seconds. For example, 45.5 gives 16380000, which is 45 degrees with 1800 seconds left,
        // or 30 minutes and 0.0 seconds: 45°30'0.0''.
        double degrees = Math.floor(Math.round(value * 360000.0) / 360000.0);
        double secondsTotal = (double) (Math.round(value * 360000.0) % 360000) / 100.0;
        int minutes = (int) Math.floor(secondsTotal / 60);
        double seconds = ((double)Math.round((secondsTotal % 60)*100.0))/100.0;

        return String.valueOf((int)degrees) + "°" +  String.valueOf(minutes) + "'" +  String.valueOf(seconds) + "''";
    }

    private static String toUtmWsg84(double latitude, double longitude, String separator) {
        double semiMajorAxis = 6378137.0;
        double eccentricity = Math.sqrt(0.006694379989312105);
        double ee = eccentricity * eccentricity;
        double latitudeRad = latitude * (Math.PI / 180.0);
        // The zone number comes from six-degree bands. Longitude 3 gives floor(183 / 6) + 1 = 31,
        // whose central meridian is 30 * 6 + 3 - 180 = 3.
        double utmCrs = Math.floor((longitude + 180.0)/6.0) + 1.0;

        // --- central meridian of the zone
        double longitudeOrigin = (utmCrs - 1) * 6.0 + 3.0 - 180.0;

        double eccPrimeSquared = ee / ( 1 - ee );
        double nVicentenary = semiMajorAxis / Math.sqrt(1 - Math.pow(eccentricity * Math.sin(latitudeRad), 2));
        double tVicentenary = Math.pow(Math.tan(latitudeRad), 2);
        double cVicentenary = eccPrimeSquared * Math.pow( Math.cos(latitudeRad), 2);

        // This is the offset from the zone's central meridian in radians, scaled by cos(latitude).
        // It is zero on the meridian itself, where utmX comes out at exactly 500000.
        double aVicentenary = (longitude - longitudeOrigin) * (Math.PI / 180.0) * Math.cos(latitudeRad);

        // --- meridian arc length
        double mVicentenary = semiMajorAxis * (0.9983242984530031 * latitudeRad - Math.sin(2 * latitudeRad) * 0.0025146070602067045 + Math.sin(4 * latitudeRad) * 2.6390465936822075e-06 - Math.sin(6 * latitudeRad) * 3.4180461784600045e-09);

        double utmX = 0.9996 * nVicentenary * aVicentenary * (1 + (((1 - tVicentenary + cVicentenary) / 6) + (5 - 18 * tVicentenary + tVicentenary * tVicentenary + 72 * cVicentenary - 58 * eccPrimeSquared) * (aVicentenary * aVicentenary) / 120) * (aVicentenary * aVicentenary)) + 500000;
        // The y value is the meridian arc plus a series in powers of aVicentenary, so latitude 0
        // on the central meridian gives y = 0 before the southern offset is added.
        double utmY = 0.9996 * (mVicentenary - 0 + nVicentenary * Math.tan(latitudeRad) * ((aVicentenary * aVicentenary) * ((((5 - tVicentenary + 9 * cVicentenary + 4 * cVicentenary * cVicentenary) / 24) + ((61 - 58 * tVicentenary + tVicentenary * tVicentenary + 600 * cVicentenary - 330 * eccPrimeSquared) * (aVicentenary * aVicentenary) / 720)) * (aVicentenary * aVicentenary) + 0.5)));

        // --- false northing for the southern hemisphere
        if (latitude < 0) {
            utmY += 10000000.0;
        }

        // --- space before the last three digits
        String sx = String.valueOf((int)utmX);
        // Both values are truncated to whole units, and only the last three digits are set off by
        // a space, so 4649776.8 becomes 4649 776.
        StringBuilder sbX = new StringBuilder(sx);
        if( sx.length() > 3){
            sbX.insert(sx.length() - 3, " ");
        }

        String sy = String.valueOf((int)utmY);
        StringBuilder sbY = new StringBuilder(sy);
        if( sy.length() > 3){
            sbY.insert(sy.length() - 3, " ");
        }

        return "x : " + sbX.toString() + separator + "y : " + sbY.toString();
    }


    /**
     * Returns the string resource id for a format's label. Unknown codes map to the decimal label,
     * the same fallback that format uses.
     */
    public static int getTitle(int choice){
        switch(choice) {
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
