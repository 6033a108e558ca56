/*
 * Computes total elevation gain and loss over an ordered list of hike points, and finds the
 * highest and lowest point. All the work sits on the Companion singleton, so callers go through
 * ElevationHelper.Companion. Gain and loss come from one pass that keeps a reference altitude. The
 * totals are then raised to at least the net spans between the endpoints and the extremes.
 */
package app.chart;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

import org.velvetec.android.data.entities.HikePoint;

/**
 * ElevationHelper
 *
 * Purpose:
 *  - Offers elevation gain and loss calculation with a 10 m threshold filter
 *  - Finds highest and lowest points in a list of HikePoint
 */
public final class ElevationHelper {

    public static final Companion Companion = new Companion();

    /**
     * ElevationHelper
     *
     * Purpose:
     *  - Offers elevation gain and loss calculation with a 10 m threshold filter
     *  - Finds highest and lowest points in a list of HikePoint
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * Example: altitudes 100, 105, 112, 108. 105 is ignored, 112 is accepted for a gain of 12,
         * and 108 is ignored. Afterwards max minus last is 4, which sets the loss, and the result
         * is (12, 4). An empty list returns (0, 0).
         */
        public final Pair<Integer, Integer> getElevationGainLoss(List<? extends HikePoint> hikePoints) {
            int elevationGain = 0;
            int elevationLoss = 0;
            int maxAltitude = Integer.MIN_VALUE;
            int minAltitude = Integer.MAX_VALUE;
            // This is the last accepted altitude, not the previous point's, so a slow drift of 3 m
            // per point still counts once it adds up to 10 m.
            int previousAltitude = 0;
            // Used only to tell the first point from the rest.
            HikePoint lastProcessed = null;

            for (HikePoint point : hikePoints) {
                if (lastProcessed != null) {
                    int altitudeDifference = point.getAlt() - previousAltitude;
                    // A step of exactly 10 m counts. A 9 m step is ignored and leaves the
                    // reference altitude where it was.
                    if (Math.abs(altitudeDifference) >= 10) {
                        previousAltitude = point.getAlt();
                        if (altitudeDifference > 0) {
                            elevationGain += altitudeDifference;
                        } else {
                            // altitudeDifference is negative here, so subtracting it adds its size
                            // to the loss.
                            elevationLoss -= altitudeDifference;
                        }
                    }

                    if (point.getAlt() > maxAltitude) {
                        maxAltitude = point.getAlt();
                    }

                    if (point.getAlt() < minAltitude) {
                        minAltitude = point.getAlt();
                    }
                } else {
                    previousAltitude = point.getAlt();
                    // The first point also counts for the altitude range
                    maxAltitude = point.getAlt();
                    minAltitude = point.getAlt();
                }
                lastProcessed = point;
            }

            // Checked after the loop because first() and last() below throw on an empty list; the
            // loop does nothing when the list is empty.
            if (hikePoints.isEmpty()) {
                return new Pair<>(0, 0);
            }
            int firstPointAltitude = ((HikePoint) CollectionsKt.first(hikePoints)).getAlt();
            int lastPointAltitude = ((HikePoint) CollectionsKt.last(hikePoints)).getAlt();
            // These four checks keep the filter from ever reporting less than the net rise from
            // start to peak or from lowest point to end, and the same for the drops.
            if (maxAltitude - firstPointAltitude > elevationGain) {
                elevationGain = maxAltitude - firstPointAltitude;
            }

            if (lastPointAltitude - minAltitude > elevationGain) {
                elevationGain = lastPointAltitude - minAltitude;
            }

            if (maxAltitude - lastPointAltitude > elevationLoss) {
                elevationLoss = maxAltitude - lastPointAltitude;
            }

            if (firstPointAltitude - minAltitude > elevationLoss) {
                elevationLoss = firstPointAltitude - minAltitude;
            }

            return new Pair<>(elevationGain, elevationLoss);
        }

        /**
         * Returns the first point with the greatest altitude, or null for an empty list; on a tie
         * the earlier point stays, because only a strictly greater altitude replaces it.
         */
        public final HikePoint getHighestPoint(List<? extends HikePoint> hikePoints) {
            Iterator iterator = ((Iterable)hikePoints).iterator();
            Object maxElement;
            if (!iterator.hasNext()) {
                maxElement = (Object)null;
            } else {
                maxElement = iterator.next();
                if (iterator.hasNext()) {
                    int maxValue = ((HikePoint)maxElement).getAlt();

                    do {
                        Object e = iterator.next();
                        int v = ((HikePoint)e).getAlt();
                        if (maxValue < v) {
                            maxElement = e;
                            maxValue = v;
                        }
                    } while(iterator.hasNext());
                }
            }

            return (HikePoint)maxElement;
        }

        /**
         * Mirror of getHighestPoint: the first point with the smallest altitude, or null when the
         * list is empty.
         */
        public final HikePoint getLowestPoint(List<? extends HikePoint> hikePoints) {
            Iterator iterator = ((Iterable)hikePoints).iterator();
            Object minElement;
            if (!iterator.hasNext()) {
                minElement = (Object)null;
            } else {
                minElement = iterator.next();
                if (iterator.hasNext()) {
                    int minValue = ((HikePoint)minElement).getAlt();

                    do {
                        Object e = iterator.next();
                        int v = ((HikePoint)e).getAlt();
                        if (minValue > v) {
                            minElement = e;
                            minValue = v;
                        }
                    } while(iterator.hasNext());
                }
            }

            return (HikePoint)minElement;
        }
    }
}
