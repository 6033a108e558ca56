package org.velvetec.android.ui.record3.tabs;

import android.location.Location;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.export.GeoDistance;
import app.logging.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.math.MathKt;

import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.data.entities.HikePoint;

/**
 * Contains all the navigation intelligence when tracking and hint should be shown
 * To know next hike point , we need to find nearest hike point and its distance to user
 * Rules :
 * - We find 3 hike points geographically nearest from user
 * - We use HikePoint index to find the first and the last of those 3 hike points
 * - The previously found nearest hike points are saved, and a new nearest hike point
 *   is only kept if it is not behind the previous first (or last) of the 3 nearest hike points
 * - The next direction, indication and waypoint hike points are the first ones
 *   after the nearest hike point (the arrival always counts as one of them)
 * - Their distance from the user is the distance along the hike from the nearest hike point
 * @see HikePoint
 */

public final class RecordNavigation {

    /**
     * Every call to findNextDirection overwrites distanceToArrival, distanceFromUser and index on
     * this hike's points, so those fields only hold values from the latest call.
     */
    @NonNull
    private final Hike hike;

    /**
     * Result of one findNextDirection call. Every field may be null. Two results with equal points
     * and an equal distance compare equal.
     */
    public static final class NextHikePoints {
        private final HikePoint nearestHikePoint;
        private final HikePoint directionHikePoint;
        private final HikePoint indicationHikePoint;
        private final HikePoint waypointHikePoint;
        private final Integer userDistanceFromHike;


        public NextHikePoints(@Nullable final HikePoint nearestHikePoint, @Nullable final HikePoint directionHikePoint, @Nullable HikePoint indicationHikePoint, @Nullable HikePoint waypointHikePoint, @Nullable final Integer userDistanceFromHike) {

            this.nearestHikePoint = nearestHikePoint;
            this.directionHikePoint = directionHikePoint;
            this.indicationHikePoint = indicationHikePoint;
            this.waypointHikePoint = waypointHikePoint;
            this.userDistanceFromHike = userDistanceFromHike;
        }
        /**
         * Empty result with every field null.
         */
        public NextHikePoints() {
            this(null, null, null, null, null);
        }

        public HikePoint getDirectionHikePoint() {
            return directionHikePoint;
        }

        public HikePoint getIndicationHikePoint() {
            return indicationHikePoint;
        }

        public HikePoint getNearestHikePoint() {
            return nearestHikePoint;
        }

        public Integer getUserDistanceFromHike() {
            return userDistanceFromHike;
        }

        public HikePoint getWaypointHikePoint() {
            return waypointHikePoint;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof NextHikePoints)) {
                return false;
            }
            NextHikePoints other = (NextHikePoints) o;
            return Objects.equals(nearestHikePoint, other.nearestHikePoint)
                    && Objects.equals(directionHikePoint, other.directionHikePoint)
                    && Objects.equals(indicationHikePoint, other.indicationHikePoint)
                    && Objects.equals(waypointHikePoint, other.waypointHikePoint)
                    && Objects.equals(userDistanceFromHike, other.userDistanceFromHike);
        }

        @Override
        public int hashCode() {
            // Combines the same five fields as equals, counting null as 0, so equal results have
            // equal hashes.
            int result = nearestHikePoint == null ? 0 : nearestHikePoint.hashCode();
            result = result * 31 + (directionHikePoint == null ? 0 : directionHikePoint.hashCode());
            result = result * 31 + (indicationHikePoint == null ? 0 : indicationHikePoint.hashCode());
            result = result * 31 + (waypointHikePoint == null ? 0 : waypointHikePoint.hashCode());
            return result * 31 + (userDistanceFromHike == null ? 0 : userDistanceFromHike.hashCode());
        }

        @Override
        public String toString() {
            return "NextHikePoints(nearestHikePoint=" + nearestHikePoint + ", directionHikePoint=" + directionHikePoint
                    + ", indicationHikePoint=" + indicationHikePoint + ", waypointHikePoint=" + waypointHikePoint
                    + ", userDistanceFromHike=" + userDistanceFromHike + ")";
        }
    }

    /**
     * The 3 nearest points from the previous call. It stays null until the first call ends, so the
     * first call only records them and selects nothing.
     */
    private List<? extends HikePoint> lastNearestHikePoints;
    /**
     * These four fields persist across calls. A later call that finds nothing returns the
     * previously found values.
     */
    private HikePoint nearestHikePoint;
    private HikePoint directionHikePoint;
    private HikePoint indicationHikePoint;
    private HikePoint waypointHikePoint;



    public RecordNavigation(@NonNull Hike hike) {
        this.hike = hike;
    }

    /**
     * For each hike point, we calculate the distance between the user position and the hike point,
     * its distance to the arrival and its index in the hike
     * This calculation needs to loop on each hike point, so caution with large number of hike points
     * @param userLocation current user location
     */
    private void updateDistances(@NonNull Location userLocation) {
        // Arrival is the last hike point
        HikePoint arrivalHikePoint = CollectionsKt.last(hike.getPoints());

        // Restarts at 0 on every call, so index always equals the position in hike.getPoints().
        // minByIndex, maxByIndex and the "after nearest" tests all rely on this.
        int index = 0;

        // distanceToArrival is lastHikePoint distance - currentHikePoint distance
        // distanceFromUser is distance between user position and this HikePoint
        for (HikePoint nextHikePoint : hike.getPoints()) {

            // Set distance to arrival, it is the difference between arrival distance and our current hike point
            nextHikePoint.distanceToArrival = (arrivalHikePoint.getDistanceFromStart()) - nextHikePoint.getDistanceFromStart();

            // Set the distance between our location and the current hike point
            float[] results = new float[3];
            // Writes the distance in meters into results[0]. results[1] and results[2] receive the
            // initial and final bearings, which are unused here.
            Location.distanceBetween(userLocation.getLatitude(), userLocation.getLongitude(), nextHikePoint.getLat(), nextHikePoint.getLng(), results);
            float distanceFromUser = results[0];
            // Rounded to whole meters, e.g. 12.4 becomes 12.
            nextHikePoint.distanceFromUser = MathKt.roundToInt(distanceFromUser);

            // Set the index of the hike point in our list, to compare positions along the hike
            nextHikePoint.index = index++;
        }
    }

    private void logHikePoint(String prefix, HikePoint hikePoint) {
        if (hikePoint != null) {
            Logger.INSTANCE.write("Visolog - BikeRecordNavigation: " + prefix + " HikePoint:index=" + hikePoint.index + " distanceFromStart=" + hikePoint.getDistanceFromStart() + " distanceFromUser=" + hikePoint.distanceFromUser);
        } else {
            Logger.INSTANCE.write("Visolog - BikeRecordNavigation: " + prefix + " HikePoint: null");
        }
    }


    @NonNull
    public RecordNavigation.NextHikePoints findNextDirection(@NonNull Location userLocation) {
        final long startNavigationProcess = System.currentTimeMillis();

        Logger.INSTANCE.write("Visolog - BikeRecordNavigation.findNextDirection: ---START");

        // Calculate distances to user and to arrival for all hike points
        updateDistances(userLocation);

        // Log last near hike points
        if (lastNearestHikePoints != null) {
            int index = 0;
            for (HikePoint hp : lastNearestHikePoints) {
                logHikePoint("lastNearestHikePoints " + index, hp);
                index++;
            }
        }

        logHikePoint("lastNearestHikePoint", nearestHikePoint);

        // The 3 hike points geographically nearest to the user
        final List<? extends HikePoint> nearestHikePoints = CollectionsKt.sortedWith(hike.getPoints(), new DistanceComparator<HikePoint>()).subList(0, 3);

        // The subList(0, 3) above throws if the hike has fewer than 3 points. An empty hike
        // already throws in updateDistances through last(). Example: nearest indexes 12, 40 and 13
        // give 12 as the earliest and 40 as the latest.
        HikePoint nearestHikePointFromStart = minByIndex(nearestHikePoints);
        HikePoint nearestHikePointToArrival = maxByIndex(nearestHikePoints);


        int index = 0;
        for (HikePoint nearHikePoint : nearestHikePoints) {
            logHikePoint("nearestHikePoints " + index, nearHikePoint);
            index++;
        }

        logHikePoint("nearestHikePointFromStart", nearestHikePointFromStart);
        logHikePoint("nearestHikePointToArrival", nearestHikePointToArrival);

        HikePoint selectedNearestHikePoint = null;
        HikePoint directionalPoint = null;
        HikePoint indicationPoint = null;
        HikePoint waypointPoint = null;

        Integer userDistanceFromHike = null;
        // Runs only once a previous triple exists, so on the first call userDistanceFromHike stays
        // null.
        if (lastNearestHikePoints != null && lastNearestHikePoints.size() == 3) {

            final HikePoint lastNearestHikePointFromStart = minByIndex(lastNearestHikePoints);
            final HikePoint lastNearestHikePointToArrival = maxByIndex(lastNearestHikePoints);

            // Keep a new nearest hike point only if it is not behind the previous nearest hike points
            if (nearestHikePointFromStart.index >= lastNearestHikePointFromStart.index) {
                // The earliest new point is taken if it is not behind the previous earliest one.
                // Otherwise the latest is taken if it is not behind the previous latest. Example:
                // previous {10,11,12} and new {9,30,31} select 31. If neither test passes, nothing
                // is selected.
                selectedNearestHikePoint = nearestHikePointFromStart;
            } else if (nearestHikePointToArrival.index >= lastNearestHikePointToArrival.index) {
                selectedNearestHikePoint = nearestHikePointToArrival;
            }


            // Distance between the user and the segment joining the previous nearest hike points
            final HikePoint previousLineA = lastNearestHikePointFromStart;
            final HikePoint previousLineB = lastNearestHikePointToArrival;
            final HikePoint userPoint = new HikePoint(userLocation);


            // Measured against the segment joining the previous triple's earliest and latest
            // points, not the current ones.
            final double distanceToSegment = GeoDistance.distanceToSegment(previousLineA, previousLineB, userPoint);
            userDistanceFromHike = MathKt.roundToInt(distanceToSegment);

            // These flags are only used for logging.
            final boolean isStart = Objects.equals(selectedNearestHikePoint, nearestHikePointFromStart);
            final boolean isArrival = Objects.equals(selectedNearestHikePoint, nearestHikePointToArrival);
            logHikePoint("nearestHikePoint start=" + isStart + " arrival=" + isArrival, selectedNearestHikePoint);


            // Always save nearest hike point if found
            if (selectedNearestHikePoint != null) {
                // With no selection the previous nearest point is kept, so stepping backwards does
                // not move the nearest point back.
                nearestHikePoint = selectedNearestHikePoint;
            }

            logHikePoint("lastNearestHikePoint", nearestHikePoint);

            if(nearestHikePoint != null) {
                // Candidates are the bike direction points plus the last point. The arrival
                // therefore always qualifies while the nearest point is before it.
                final List<HikePoint> listElements = new ArrayList<>();
                for (final HikePoint p : hike.getPoints()) {
                    if (p.isBikeDirection() || p.equals(CollectionsKt.last(hike.getPoints()))) {
                        listElements.add(p);
                    }
                }

                for (final HikePoint nextHikePoint : listElements) {
                    // Only points strictly after the nearest point qualify. When the nearest point
                    // is the arrival, none is found and the previous direction point is returned.
                    if (nextHikePoint.index >= nearestHikePoint.index + 1) {
                        directionalPoint = nextHikePoint;
                        break;
                    }
                }
            }


            if(nearestHikePoint != null) {
                final List<HikePoint> listElements = new ArrayList<>();
                for (final HikePoint p : hike.getPoints()) {
                    if (p.isBikeIndication() || p.equals(CollectionsKt.last(hike.getPoints()))) {
                        listElements.add(p);
                    }
                }

                for (final HikePoint nextHikePoint : listElements) {
                    if (nextHikePoint.index >= nearestHikePoint.index + 1) {
                        indicationPoint = nextHikePoint;
                        break;
                    }
                }
            }


            if(nearestHikePoint != null) {
                // A waypoint is a point whose getIsWpt() is 1. The arrival is added as a candidate
                // as well.
                final List<HikePoint> listElements = new ArrayList<>();
                for (final HikePoint p : hike.getPoints()) {
                    if (p.getIsWpt() == 1 || p.equals(CollectionsKt.last(hike.getPoints()))) {
                        listElements.add(p);
                    }
                }

                for (final HikePoint nextHikePoint : listElements) {
                    if (nextHikePoint.index >= nearestHikePoint.index + 1) {
                        waypointPoint = nextHikePoint;
                        break;
                    }
                }
            }


            logHikePoint("nearestDirectionHikePoint", directionalPoint);

            // If found next hike point and found nearest hike point, save distance between them
            if (directionalPoint != null && nearestHikePoint != null) {
                // Replaces the straight-line distance with the distance along the hike from the
                // nearest point, e.g. 1250.4 - 1000 gives 250. The next updateDistances call
                // resets it to the straight-line value.
                directionalPoint.distanceFromUser = MathKt.roundToInt(directionalPoint.getDistanceFromStart() - nearestHikePoint.getDistanceFromStart());
            }

            if(indicationPoint != null && nearestHikePoint != null) {
                indicationPoint.distanceFromUser = MathKt.roundToInt(indicationPoint.getDistanceFromStart() - nearestHikePoint.getDistanceFromStart());
            }

            if(waypointPoint != null && nearestHikePoint != null) {
                waypointPoint.distanceFromUser = MathKt.roundToInt(waypointPoint.getDistanceFromStart() - nearestHikePoint.getDistanceFromStart());
            }
        }



        // Saved even when nothing was selected, so the next call compares against this call's
        // triple.
        lastNearestHikePoints = nearestHikePoints;

        final long endNavigationProcess = System.currentTimeMillis();
        // Converts milliseconds to seconds, e.g. 250 ms gives 0.25.
        final double nbSeconds = (double)(endNavigationProcess - startNavigationProcess) / 1000f;
        Logger.INSTANCE.write("Visolog - BikeRecordNavigation.findNextDirection: ---END=" + nbSeconds + "s");

        // Only overwritten when found, otherwise the previous call's point is returned.
        if(directionalPoint != null) {
            directionHikePoint = directionalPoint;
        }

        if(indicationPoint != null) {
            indicationHikePoint = indicationPoint;
        }

        if(waypointPoint != null) {
            waypointHikePoint = waypointPoint;
        }

        // userDistanceFromHike is not kept between calls. It is null whenever the previous triple
        // was missing.
        return new RecordNavigation.NextHikePoints(nearestHikePoint, directionHikePoint, indicationHikePoint, waypointHikePoint, userDistanceFromHike);
    }

    // First hike point with the lowest index
    private static HikePoint minByIndex(List<? extends HikePoint> hikePoints) {
        // Throws on an empty list. With equal indexes the first point in the list wins.
        Iterator<? extends HikePoint> iterator = hikePoints.iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException();
        }
        HikePoint minHikePoint = iterator.next();
        while (iterator.hasNext()) {
            HikePoint nextHikePoint = iterator.next();
            if (Integer.compare(minHikePoint.index, nextHikePoint.index) > 0) {
                minHikePoint = nextHikePoint;
            }
        }
        return minHikePoint;
    }

    // First hike point with the highest index
    private static HikePoint maxByIndex(List<? extends HikePoint> hikePoints) {
        // Throws on an empty list. With equal indexes the first point in the list wins.
        Iterator<? extends HikePoint> iterator = hikePoints.iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException();
        }
        HikePoint maxHikePoint = iterator.next();
        while (iterator.hasNext()) {
            HikePoint nextHikePoint = iterator.next();
            if (Integer.compare(maxHikePoint.index, nextHikePoint.index) < 0) {
                maxHikePoint = nextHikePoint;
            }
        }
        return maxHikePoint;
    }


}
