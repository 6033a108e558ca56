/*
 * Great-circle distance between two Mapbox LatLng values, using the spherical law of cosines on a
 * 6371 km radius. It is the same computation as GeoDistance.haversineMeters, but it takes LatLng
 * and is reached through a shared stateless helpers instance.
 */
package app.export;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public final class LatLngDistance {
   public static final LatLngDistance.Helpers helpers = new LatLngDistance.Helpers(null);

   public static final class Helpers {
      private Helpers() {
      }

      public Helpers(kotlin.jvm.internal.DefaultConstructorMarker marker) {
         this();
      }

      // Great-circle distance in meters, rounded to two decimals.
      public final double distanceMeters(LatLng latLng1, LatLng latLng2) {
         try {
            double lat1 = Math.toRadians(latLng1.getLatitude());
            double lng1 = Math.toRadians(latLng1.getLongitude());
            double lat2 = Math.toRadians(latLng2.getLatitude());
            double lng2 = Math.toRadians(latLng2.getLongitude());
            // Identical points return 0 directly, skipping acos and the format round trip.
            if (lat1 == lat2 && lng1 == lng2) {
               return 0.0;
            }

            double cosAngle = Math.sin(lat1) * Math.sin(lat2) + Math.cos(lat1) * Math.cos(lat2) * Math.cos(lng2 - lng1);
            double meters = Math.acos(cosAngle > 1.0 ? 1.0 : cosAngle) * 6371 * 1000;
            DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.ENGLISH);
            // The English locale keeps '.' as the separator so parseDouble accepts the text, and
            // 1234.5678 rounds HALF_UP to 1234.57. A parse failure is logged and gives 0.
            DecimalFormat format = new DecimalFormat("#.##", symbols);
            format.setRoundingMode(RoundingMode.HALF_UP);
            String formatted = format.format(meters);
            return Double.parseDouble(formatted);
         } catch (NumberFormatException e) {
            timber.log.Timber.Forest.e(e);
            return 0.0;
         }
      }
   }
}
