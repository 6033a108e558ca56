/*
 * Computes distances and bearings between hike points on a sphere of radius 6371 km.
 * distanceToSegment, distanceToSegmentCapped and getTotalLength all measure through
 * haversineMeters, so every distance they return carries its two-decimal rounding. The class keeps
 * no state, and each method reads only its arguments.
 */
package app.export;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.data.entities.HikePoint;

public final class GeoDistance {
   /**
    * Initial bearing from one point to the other, in degrees within [0, 360). atan2 yields a value
    * in (-180, 180], and adding 360 before the modulo turns negatives around; due west gives -90 +
    * 360 = 270.
    */
   public static double bearingDegrees(HikePoint from, HikePoint to) {
      return (Math.atan2(Math.sin(Math.toRadians(to.getLng() - from.getLng())) * Math.cos(Math.toRadians(to.getLat())), Math.cos(Math.toRadians(from.getLat())) * Math.sin(Math.toRadians(to.getLat())) - Math.sin(Math.toRadians(from.getLat())) * Math.cos(Math.toRadians(to.getLat())) * Math.cos(Math.toRadians(to.getLng() - from.getLng()))) * 180.0 / Math.PI + 360.0) % 360.0;
   }

   /**
    * Projects point onto the segment in plain latitude/longitude space, then takes the
    * great-circle distance to that closest point. For start (0,0), end (0,2) and point (1,3), the
    * dot product 6 over the squared length 4 gives 1.5, which is clamped to 1, so the distance is
    * measured to end.
    */
   public static double distanceToSegment(HikePoint start, HikePoint end, HikePoint point) {
      HikePoint segment = new HikePoint(end.getLat() - start.getLat(), end.getLng() - start.getLng());
      HikePoint offset = new HikePoint(point.getLat() - start.getLat(), point.getLng() - start.getLng());
      double lengthSquared = Math.pow(segment.getLng(), 2.0) + Math.pow(segment.getLat(), 2.0);
      // A zero-length segment would divide by zero, so the distance to start is used instead.
      if (lengthSquared == 0.0) {
         return haversineMeters(point, start);
      } else {
         // Position of the projection of point on the segment, clamped to [0, 1].
         double position = Math.max(0.0, Math.min(1.0, (offset.getLat() * segment.getLat() + offset.getLng() * segment.getLng()) / lengthSquared));
         return haversineMeters(point, new HikePoint(start.getLat() + segment.getLat() * position, start.getLng() + position * segment.getLng()));
      }
   }

   /**
    * Returns the smaller of the segment distance and maxMeters. Note that point comes first here
    * but last in distanceToSegment.
    */
   public static double distanceToSegmentCapped(HikePoint point, HikePoint start, HikePoint end, double maxMeters) {
      double distance = distanceToSegment(start, end, point);
      if (distance < maxMeters) {
         maxMeters = distance;
      }

      return maxMeters;
   }

   public static double getTotalLength(Hike hike) {
      double total = 0.0;
      int index = 0;

      while (index < hike.getPoints().size()) {
         HikePoint point = (HikePoint)hike.getPoints().get(index);
         index++;
         HikePoint next;
         if (index < hike.getPoints().size()) {
            next = (HikePoint)hike.getPoints().get(index);
         } else {
            next = null;
         }

         // A pair with a null point is skipped, so the gap is not bridged. A hike with zero or one
         // point gives 0.
         if (point != null && next != null) {
            total += haversineMeters(point, next);
         }
      }

      return total;
   }

   // Great-circle distance in meters, rounded to two decimals.
   public static double haversineMeters(HikePoint from, HikePoint to) {
      try {
         double lat1 = Math.toRadians(from.getLat());
         double lng1 = Math.toRadians(from.getLng());
         double lat2 = Math.toRadians(to.getLat());
         double lng2 = Math.toRadians(to.getLng());
         if (lat1 == lat2 && lng1 == lng2) {
            return 0.0;
         }

         double cosAngle = Math.sin(lat1) * Math.sin(lat2) + Math.cos(lat1) * Math.cos(lat2) * Math.cos(lng2 - lng1);
         double meters = Math.acos(cosAngle > 1.0 ? 1.0 : cosAngle) * 6371.0 * 1000.0;
         // Locale.ENGLISH fixes '.' as the decimal separator, so parseDouble can read the text
         // back. With HALF_UP, 1234.5678 becomes 1234.57.
         DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.ENGLISH);
         DecimalFormat format = new DecimalFormat("#.##", symbols);
         format.setRoundingMode(RoundingMode.HALF_UP);
         return Double.parseDouble(format.format(meters));
      } catch (NumberFormatException e) {
         timber.log.Timber.e(e);
         return 0.0;
      }
   }
}
