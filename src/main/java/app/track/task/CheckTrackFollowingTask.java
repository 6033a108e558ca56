/*
 * Decides whether a recorded point lies within 75 distance units of a planned route. The route is
 * the list of following points given to the constructor. It first finds the route vertex nearest
 * to the point by haversine distance. It then refines that distance against the segment before the
 * vertex and, if still too far, against the segment after it. The verdict is wrapped with the
 * point in a TrackFollowingResult value object.
 */
package app.track.task;

import android.app.Application;

import androidx.annotation.NonNull;

import app.export.GeoDistance;
import app.folders.RecordRepository;
import app.offlinemaps2.AbstractTask;
import app.resource.Resource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import org.velvetec.android.data.entities.HikePoint;

public final class CheckTrackFollowingTask extends AbstractTask<CheckTrackFollowingTask.TrackFollowingResult> {

    @Inject
    public RecordRepository recordRepository;

    private final HikePoint trackPoint;
    private final List<HikePoint> followingHikePoints;
    public CheckTrackFollowingTask(@NonNull Application application, @NonNull HikePoint trackPoint, @NonNull List<? extends HikePoint> followingHikePoints) {
        super(application);
        this.trackPoint = trackPoint;
        // The unchecked cast stores the caller's list itself, so later changes to that list are
        // seen by this task.
        this.followingHikePoints = (List<HikePoint>) followingHikePoints;
    }

    /**
     * Example: the nearest vertex is 90 away but the previous segment passes 40 away, so the
     * distance becomes 40 and the point counts as following. The next segment is tried only while
     * the distance is still above 75.
     */
    private boolean isFollowingTrack(HikePoint tp) {
        List<HikePoint> points = followingHikePoints;
        Collection<HikePoint> watpoints = new ArrayList<>();
        for (HikePoint p : points) {
            if (p.getIsWpt() == 1) {
                watpoints.add(p);
            }
        }
        // The route must be non-empty, because findClosestPointIndex reads element 0
        // unconditionally.
        int closestPointIndex = findClosestPointIndex(tp, points);
        HikePoint closesrHp = points.get(closestPointIndex);
        double distanceToClosestPoint = GeoDistance.haversineMeters(tp, closesrHp);
        // Index 0 has no previous point, so only the following segment can refine the distance
        // there.
        if (closestPointIndex > 0) {
            HikePoint prevPoint = points.get(closestPointIndex - 1);
            distanceToClosestPoint = app.export.GeoDistance.distanceToSegmentCapped(tp, prevPoint, closesrHp, distanceToClosestPoint);
        }
        // The following segment is tried only when closestPointIndex is at most size - 2.
        if (distanceToClosestPoint > 75 && closestPointIndex < points.size() - 1) {
            HikePoint nextPoint = points.get(closestPointIndex + 1);
            distanceToClosestPoint = app.export.GeoDistance.distanceToSegmentCapped(tp, closesrHp, nextPoint, distanceToClosestPoint);
        }
        // Exactly 75 still counts as following; only a distance strictly greater than 75 fails.
        return !(distanceToClosestPoint > 75);
    }

    /**
     * Linear scan over every point. The strict comparison keeps the earliest index when two
     * vertices are equally close.
     */
    private int findClosestPointIndex(HikePoint tp, List<? extends HikePoint> points) {
        int closestHpIndex = 0;
        double distanceToClosestPoint = GeoDistance.haversineMeters(tp, points.get(0));
        int len = points.size();
        for (int j = 1; j < len; j++) {
            HikePoint hp = points.get(j);
            double d = GeoDistance.haversineMeters(tp, hp);
            if (distanceToClosestPoint > d) {
                closestHpIndex = j;
                distanceToClosestPoint = d;
            }
        }
        return closestHpIndex;
    }

    @Override
    protected Resource<TrackFollowingResult> doWork() {
        boolean isFollowingTrack = isFollowingTrack(trackPoint);

        TrackFollowingResult resultData = new TrackFollowingResult(trackPoint, isFollowingTrack);
        return Resource.factory.success(resultData);
    }

    /**
     * Immutable pair of the tested point and its verdict, with equals and hashCode covering both
     * fields so equal results compare equal.
     */
    public static final class TrackFollowingResult {
        private final HikePoint trackPoint;
        private final boolean following;

        public TrackFollowingResult(@NonNull HikePoint trackPoint, boolean following) {
            Intrinsics.checkNotNullParameter(trackPoint, "trackPoint");
            this.trackPoint = trackPoint;
            this.following = following;
        }

        public final boolean isFollowing() {
            return this.following;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TrackFollowingResult)) {
                return false;
            }
            TrackFollowingResult other = (TrackFollowingResult) obj;
            if (!Intrinsics.areEqual(this.trackPoint, other.trackPoint)) {
                return false;
            }
            if (this.following != other.following) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines both fields with the usual 31 multiplier; trackPoint is non-null, as the
            // constructor checks.
            return (this.trackPoint.hashCode() * 31) + Boolean.hashCode(this.following);
        }

        @Override
        public String toString() {
            return "ResultData(trackPoint=" + this.trackPoint + ", isFollowingTrack=" + this.following + ")";
        }
    }
}
