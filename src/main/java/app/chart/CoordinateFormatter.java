package app.chart;

import android.location.Location;

import java.util.List;
import java.util.Locale;

/**
 * Formats a lat/lng coordinate pair as a single string.
 * Superseded by {@link CoordinateDisplay.Companion#format}.
 */
@Deprecated
public class CoordinateFormatter {

    /**
     * Returns a string contain a lat/lng coordinate pair formatted in the specified format
     *
     * @param format  Format preference: 1 UTM, 2 degrees/minutes/seconds, 3 British National Grid, any other value decimal degrees
     * @param lat Latitude coordinate
     * @param lng Longitude coordinate
     * @return A formatted string containing the specified coordinate pair
     */
    public static String format(int format, double lat, double lng) {
        // Only UTM (1) gets " | "; every other value, including unknown ones, gets " / ".
        String separator = format == 1 ? " | " : " / ";
        return formatWithSeparator(format, lat, lng, separator);
    }

    /**
     * Returns a string contain a lat/lng coordinate pair formatted in the specified format
     *
     * @param format  Format preference: 1 UTM, 2 degrees/minutes/seconds, 3 British National Grid, any other value decimal degrees
     * @param lat Latitude coordinate
     * @param lng Longitude coordinate
     * @param separator Separator between coordinates
     * @return A formatted string containing the specified coordinate pair
     */
    public static String formatWithSeparator(int format, double lat, double lng, String separator) {
        // Any value other than 1, 2 or 3 falls through to decimal degrees. A grid reference is a
        // single string, so format 3 ignores the separator.
        switch (format) {
            default:
            case 0:
                return formatDegrees(lat, lng, separator);
            case 1:
                return formatUtm(lat, lng, separator);
            case 2:
                return formatDegreesMinutes(lat, lng, separator);
            case 3:
                return formatGridReference(lat, lng);
        }
    }

    /**
     * location must be non-null; it uses the same default separators as format().
     */
    public static String formatLocation(int format, Location location) {
        return format(format, location.getLatitude(), location.getLongitude());
    }

    /**
     * Anything but exactly one line becomes "---". Outside the grid, the newer formatter falls
     * back to two decimal-degree lines, so those points also show "---" here.
     */
    private static String formatGridReference(double lat, double lng) {
        List<String> grid = CoordinateDisplay.Companion.format(CoordinateDisplay.CoordinateFormat.BRITISH_NATIONAL_GRID, lat, lng);
        if (grid.size() == 1) {
            return grid.get(0);
        } else {
            return "---";
        }
    }

    private static String formatDegrees(double lat, double lng, String separator) {

        // Locale.US keeps '.' as the decimal mark whatever the device locale.
        String sLat = String.format(Locale.US, "%.6f", Math.abs(lat));
        String sLng = String.format(Locale.US, "%.6f", Math.abs(lng));
        // The letter carries the sign, so -12.5 reads "S 12.500000°". Exactly 0 gets no letter.
        if (lat > 0) sLat = "N " + sLat;
        else if (lat < 0) sLat = "S " + sLat;
        if (lng > 0) sLng = "E " + sLng;
        else if (lng < 0) sLng = "O " + sLng;

        return sLat + "°" + separator + sLng + "°";
    }

    /**
     * The sign is dropped; the caller adds the hemisphere. Example: 12.5125 gives 12°, then 0.5125
     * × 3600 = 1845 s, which is 30 min and 45.0 s: "12°30'45.0''". Seconds keep two decimals.
     */
    private static String formatDms(double value) {

        double rest = Math.abs(value);

        int degrees = (int) Math.floor(rest); // value of degrees
        rest = rest - (double) degrees;
        rest = rest * 3600;
        rest = Math.round(rest * 100) / (double) 100; // round total seconds so carries reach minutes and degrees
        if (rest >= 3600) {
            degrees++;
            rest -= 3600;
        }

        int minutes = (int) Math.floor(rest/60); // value of minutes
        rest = rest % 60;
        rest = Math.round(rest * 100) / (double) 100; // value of seconds

        return String.valueOf(degrees) + "°" + String.valueOf(minutes) + "'" + String.valueOf(rest) + "''";
    }

    private static String formatDegreesMinutes(double lat, double lng, String separator) {

        String sLat = formatDms(lat);
        String sLng = formatDms(lng);
        // formatDms drops the sign, so the letter alone carries the hemisphere. A value of exactly
        // 0 gets none.
        if (lat > 0) sLat = "N " + sLat;
        else if (lat < 0) sLat = "S " + sLat;
        if (lng > 0) sLng = "E " + sLng;
        else if (lng < 0) sLng = "O " + sLng;

        return sLat + separator + sLng;
    }

    private static String formatUtm(double lat, double lng, String separator) {

        double k0 = (double) 0.9996;
        double a = 6378137; // constant of ellipsoid
        double e = Math.sqrt(0.006694379989312105);
        double eSquared = e * e;
        double ePrimeSquared = eSquared / (1 - eSquared);
        double radLat = lat * (Math.PI / 180);
        // Example: lng 2.35 gives floor(182.35 / 6) + 1 = zone 31, with central meridian (31 − 1)
        // × 6 + 3 − 180 = 3°. Longitude 180 gives zone 61.
        double zone = Math.floor((lng + 180) / 6) + 1;
        if (lat > -80 && lat < 72) {
            double letterDesignator = Math.floor((lat + 80) / 8); // latitude band, not used
        }
        double centralMeridian = (zone - 1) * 6 + 3 - 180;

        double n = a / Math.sqrt(1 - Math.pow((e * Math.sin(radLat)), 2));
        double t = Math.pow(Math.tan(radLat), 2);
        double c = ePrimeSquared * Math.pow(Math.cos(radLat), 2);
        double a2 = (lng - centralMeridian) * (Math.PI / 180) * Math.cos(radLat);

        // meridian arc length, series coefficients precomputed for the eccentricity above
        double m = (0.9983242984530031 * radLat
                - Math.sin(2 * radLat) * 0.0025146070602067045
                + Math.sin(radLat * 4) * 2.6390465936822075e-06
                - Math.sin(radLat * 6) * 3.4180461784600045e-09) * a;

        double a2Squared = a2 * a2;
        double tSquared = t * t;

        // The 500000 offset keeps x positive on both sides of the central meridian. k0 is the
        // scale on that meridian.
        double x = k0 * n * a2 * (((1 - t + c) / 6
                + (5 - 18 * t + tSquared + 72 * c - ePrimeSquared * 58) * a2Squared / 120) * a2Squared + 1)
                + 500000;

        // y counts from the equator; southern latitudes get the 10000000 m false northing.
        double y = k0 * (m - 0 + n * Math.tan(radLat) * (a2Squared * (((5 - t + 9 * c + 4 * c * c) / 24
                + (61 - t * 58 + tSquared + c * 600 - ePrimeSquared * 330) * a2Squared / 720) * a2Squared + 0.5)));
        if (lat < 0) y += 10000000;

        // The cast truncates toward zero rather than rounding.
        int rx = (int) x;
        int ry = (int) y;

        String theX = String.valueOf(rx);
        String theY = String.valueOf(ry);

        // Only one space is inserted, before the last three digits: 448251 becomes "448 251" and
        // 5411932 becomes "5411 932".
        if (theX.length() > 3) theX = theX.substring(0, theX.length() - 3) + " " + theX.substring(theX.length() - 3, theX.length());
        if (theY.length() > 3) theY = theY.substring(0, theY.length() - 3) + " " + theY.substring(theY.length() - 3, theY.length());

        return "x : " + theX + separator + "y : " + theY;
    }
}
