package app.chart;

import app.export.GeoDistance;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.velvetec.android.data.entities.HikePoint;

/**
 * PointGapHelper
 *
 * Utility that checks for large jumps in altitude or distance
 * between consecutive geographic points (HikePoint).
 *
 * Thresholds:
 * - 1 000 m altitude difference OR 500 m horizontal distance
 */
public final class PointGapHelper {

    public static final class Companion {
        private Companion() {
        }

        /**
         * Checks every consecutive pair. Both thresholds are inclusive, and one match is enough.
         */
        public boolean hasLargeJump(List<? extends HikePoint> points) {
            boolean hasJump = false;
            int index = 0;

            for (Iterator iterator = points.iterator(); iterator.hasNext(); ++index) {
                Object item = iterator.next();
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }

                HikePoint point = (HikePoint) item;
                HikePoint nextPoint = (HikePoint) CollectionsKt.getOrNull(points, index + 1);
                if (nextPoint != null) {
                    double horizontalDistance = GeoDistance.haversineMeters(point, nextPoint);
                    // Compares signed altitudes, so -600 and 500 differ by 1 100.
                    double verticalDistance = Math.abs(point.getAlt() - nextPoint.getAlt());
                    if (horizontalDistance >= (double) 500 || verticalDistance >= (double) 1000) {
                        hasJump = true;
                    }
                }
            }

            return hasJump;
        }
    }

    public static final Companion Companion = new Companion();

    /** Static entry for Kotlin callers, which read {@code PointGapHelper.Companion} as the nested class. */
    public static boolean hasLargeJump(List<? extends HikePoint> points) {
        return Companion.hasLargeJump(points);
    }
}
