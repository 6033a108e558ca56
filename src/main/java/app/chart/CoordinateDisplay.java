/*
 * Turns a latitude/longitude pair into display text and copies coordinates to the clipboard. The
 * public format entry points map a stored preference number to a CoordinateFormat, then pass the
 * pair to one formatter per format. Each formatter returns a list of display strings. Any
 * exception during formatting becomes the single entry "---". The British National Grid formatter
 * falls back to decimal degrees when the grid conversion fails. copyCoordinates sits beside the
 * formatters and calls none of them: it works out a latitude and longitude from several optional
 * sources, writes them as plain text and can show a toast.
 */
package app.chart;

import android.content.Context;
import android.location.Location;

import com.mapbox.mapboxsdk.geometry.LatLng;

import org.velvetec.android.R;
import org.velvetec.android.data.entities.HikePoint;

import java.util.List;
import java.util.Locale;

import app.export.DeviceUtils;
import app.extensions.ToastKt;
import app.extensions.UnitsKt;
import app.geo.GridReference;
import app.geo.LatLonPoint;
import app.geo.UtmCoordinate;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public final class CoordinateDisplay {
    /**
     * The only instance, because the Companion constructor is private; Java callers reach every
     * method through this field.
     */
    public static final Companion Companion = new Companion();

    /** Companion.copyCoordinates, callable from Kotlin as CoordinateDisplay.copyCoordinates. */
    public static void copyCoordinates(Context context, Double lat, Double lng, LatLng latLng, HikePoint hikePoint, Location location, Integer msgToToast) {
        Companion.copyCoordinates(context, lat, lng, latLng, hikePoint, location, msgToToast);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Latitude and longitude are resolved separately, each from the first non-null source in
         * this order: the explicit value, latLng, hikePoint, location. The two values can
         * therefore come from different sources, for example lat passed explicitly and lng taken
         * from location.
         */
        public final void copyCoordinates(Context context, Double lat, Double lng, LatLng latLng, HikePoint hikePoint, Location location, Integer msgToToast) {
            Double resolvedLat = lat;
            if (lat == null) {
                if (latLng != null) {
                    resolvedLat = latLng.getLatitude();
                } else {
                    resolvedLat = null;
                }
                if (resolvedLat == null) {
                    if (hikePoint != null) {
                        resolvedLat = hikePoint.getLat();
                    } else {
                        resolvedLat = null;
                    }
                    if (resolvedLat == null) {
                        if (location != null) {
                            resolvedLat = location.getLatitude();
                        } else {
                            resolvedLat = null;
                        }
                    }
                }
            }
            Double resolvedLng = lng;
            if (lng == null) {
                if (latLng != null) {
                    resolvedLng = latLng.getLongitude();
                } else {
                    resolvedLng = null;
                }
                if (resolvedLng == null) {
                    if (hikePoint != null) {
                        resolvedLng = hikePoint.getLng();
                    } else {
                        resolvedLng = null;
                    }
                    if (resolvedLng == null) {
                        if (location != null) {
                            resolvedLng = location.getLongitude();
                        } else {
                            resolvedLng = null;
                        }
                    }
                }
            }
            // If either value is still null, nothing is copied and no toast is shown. Locale.US
            // keeps the decimal point a '.', so the comma between the two numbers stays
            // unambiguous, as in "48.858370,2.294481".
            if (resolvedLat != null && resolvedLng != null) {
                String latitude = UnitsKt.formatDouble(resolvedLat, 6, Locale.US);
                String longitude = UnitsKt.formatDouble(resolvedLng, 6, Locale.US);
                String coordinates = latitude + "," + longitude;
                // The clipboard label comes from a string resource; the copied text is only the
                // coordinate pair.
                String string = context.getString(R.string.coordinates_copied);
                DeviceUtils.copyToClipboard(context, string, coordinates);
                if (msgToToast != null) {
                    ToastKt.showShortToast(context, msgToToast.intValue(), null);
                }
            }
        }

        public final List<String> formatAs(int format, double lat, double lng) {
            // Unknown preference numbers fall back to DEGREES_DECIMAL through fromPreference, so
            // for example 7 gives decimal degrees.
            CoordinateFormat coordinateFormat = CoordinateFormat.Companion.fromPreference(format);
            return format(coordinateFormat, lat, lng);
        }

        public final List<String> formatLocation(int format, Location location) {
            CoordinateFormat coordinateFormat = CoordinateFormat.Companion.fromPreference(format);
            // location must not be null, because its getters are called directly.
            return format(coordinateFormat, location.getLatitude(), location.getLongitude());
        }

        public final List<String> format(CoordinateFormat format, double lat, double lng) {
            List<String> result;
            // any failure while formatting is shown as "---"
            try {
                // Each branch returns a list whose length depends on the format: two lines for
                // degree formats, three for UTM, and one for a grid reference.
                switch (format) {
                    case DEGREES_DECIMAL:
                        result = decimalDegrees(lat, lng);
                        break;
                    case UTM:
                        result = utmCoordinates(lat, lng);
                        break;
                    case DEGREES_MINUTES_SECONDS:
                        result = degreesMinutesSeconds(lat, lng);
                        break;
                    case BRITISH_NATIONAL_GRID:
                        result = ukGridReference(lat, lng);
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            } catch (Throwable e) {
                result = CollectionsKt.listOf("---");
            }
            return result;
        }

        private List<String> ukGridReference(double lat, double lng) {
            LatLonPoint point = new LatLonPoint(lat, lng);
            String reference;
            try {
                GridReference gridRef = point.toGridReference();
                String formatted = gridRef.format(GridReference.GridReferenceFormat.EIGHT_DIGITS);
                Intrinsics.checkNotNull(formatted);
                // The formatted reference is split by position: two letters, four easting digits,
                // then the northing digits. Each number is cut to three digits by dividing by ten
                // and rounding, so "TQ12345678" becomes "TQ 123 568" (567.8 rounds up).
                String prefix = formatted.substring(0, 2);
                String eastingStr = formatted.substring(2, 6);
                int easting = MathKt.roundToInt(Double.parseDouble(eastingStr) / 10);
                String northingStr = formatted.substring(6);
                int northing = MathKt.roundToInt(Double.parseDouble(northingStr) / 10);
                reference = prefix + " " + easting + " " + northing;
            } catch (Throwable e) {
                // Any conversion or parsing failure leaves reference null, which selects the
                // decimal-degree result below.
                reference = null;
            }
            // outside the grid, fall back to decimal degrees
            return reference != null
                    ? CollectionsKt.listOf(reference == null ? "Not in UK" : reference)
                    : decimalDegrees(lat, lng);
        }

        private List<String> decimalDegrees(double lat, double lng) {
            LatLonPoint point = new LatLonPoint(lat, lng);
            // Zero counts as positive, so the equator reads "N" and the prime meridian "E". A
            // negative value keeps only its letter: -12.5 becomes "S 12.500000°".
            String latSym = point.latitude() >= 0.0d ? "N" : "S";
            String latText = latSym + " " + UnitsKt.formatDouble(Math.abs(point.latitude()), 6, Locale.US) + "°";
            String lngSym = point.longitude() >= 0.0d ? "E" : "W";
            List<String> listOf = CollectionsKt.listOf(latText, lngSym + " " + UnitsKt.formatDouble(Math.abs(point.longitude()), 6, Locale.US) + "°");
            return listOf;
        }

        private List<String> degreesMinutesSeconds(double lat, double lng) {
            LatLonPoint point = new LatLonPoint(lat, lng);
            String latSym = point.latitude() >= 0.0d ? "N" : "S";
            // Seconds are rounded to whole numbers before the split, so 59.6 seconds carry into
            // the minutes.
            long latSeconds = Math.round(Math.abs(point.latitude()) * 3600);
            // Example: 51.5° gives 185400 seconds, which splits into 51 degrees, 1800 % 3600 / 60
            // = 30 minutes and 0 seconds, giving "N 51°30'0\"". Likewise 0.99999° rounds to 3600
            // seconds and reads 1°0'0".
            String latText = latSym + " " + latSeconds / 3600 + "°" + latSeconds % 3600 / 60 + "'" + latSeconds % 60 + "\"";
            String lngSym = point.longitude() >= 0.0d ? "E" : "W";
            long lngSeconds = Math.round(Math.abs(point.longitude()) * 3600);
            List<String> listOf = CollectionsKt.listOf(latText, lngSym + " " + lngSeconds / 3600 + "°" + lngSeconds % 3600 / 60 + "'" + lngSeconds % 60 + "\"");
            return listOf;
        }

        private List<String> utmCoordinates(double lat, double lng) {
            UtmCoordinate utm = new LatLonPoint(lat, lng).toUtm();
            // Easting and northing are rounded to whole metres, so 448251.6 shows as "x : 448252".
            List<String> listOf = CollectionsKt.listOf("x : " + MathKt.roundToInt(utm.easting()),
                    "y : " + MathKt.roundToInt(utm.northing()),
                    "zone " + utm.zone());
            return listOf;
        }
    }

    /** Coordinate formats, each bound to its stored preference value. */
    public enum CoordinateFormat {
        DEGREES_DECIMAL(0),
        UTM(1),
        DEGREES_MINUTES_SECONDS(2),
        BRITISH_NATIONAL_GRID(3);

        /**
         * Built once from values() and shared by getEntries.
         */
        private static final EnumEntries<CoordinateFormat> ENTRIES = EnumEntriesKt.enumEntries(values());
        public static final Companion Companion = new Companion();
        private final int preference;

        CoordinateFormat(int preference) {
            this.preference = preference;
        }

        public static EnumEntries<CoordinateFormat> getEntries() {
            return ENTRIES;
        }

        public final int getPreference() {
            return this.preference;
        }

        public static final class Companion {
            private Companion() {
            }

            /**
             * Linear search over all constants; a value that matches no preference returns
             * DEGREES_DECIMAL rather than failing.
             */
            public final CoordinateFormat fromPreference(int v) {
                for (CoordinateFormat entry : values()) {
                    if (entry.getPreference() == v) {
                        return entry;
                    }
                }
                return CoordinateFormat.DEGREES_DECIMAL;
            }
        }
    }
}
