/*
 * Recomputes the altitudes of a track's points and saves them when they differ from what is
 * stored. Each point's alt is reset from the preferred altitude source, spikes are flattened by
 * three averaging passes with narrowing windows and thresholds, and, when smoothing is enabled, a
 * nine-point split average goes into altSmooth and then back into alt. The points are compared
 * field by field with those of the hike loaded from HikeDao and written back when any differ or
 * forceUpdateDb is set. The HikePoint objects change in place, so the caller's Hike sees the new
 * altitudes even without a database write.
 */
package app.track.task;

import javax.inject.Inject;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.data.dao.HikeDao;
import app.data.dao.HikePointDao;

import app.extensions.MeasureTimeKt;

import app.export.AppPreferences;

import app.resource.Resource;

import app.offlinemaps2.AbstractTask;

import android.app.Application;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.math.MathKt;

import app.logging.Logger;

import java.util.List;

import kotlin.Result;

import org.velvetec.android.components.dialogs.LocationSourceDialog2;
import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.data.entities.HikePoint;

public final class SmoothAndFixTrackAltitudesTask extends AbstractTask<Void> {
    /**
     * Runs the split pass even when the point count is not a multiple of ten.
     */
    private final boolean forceUpdate;
    /**
     * Writes the points to the database even when none differs from the stored copy.
     */
    private final boolean forceUpdateDb;
    /**
     * Its point objects are edited in place; only its points list and id are read.
     */
    private final Hike track;

    /**
     * Set by SmoothAndFixTrackAltitudesTask_MembersInjector; getHikeDao throws while it is null.
     */
    @Inject public HikeDao hikeDao;

    @Inject public HikePointDao pointDao;

    public SmoothAndFixTrackAltitudesTask(Application application, Hike track, boolean forceUpdate, boolean forceUpdateDb) {
        super(application, null, 2, null);
        this.track = track;
        this.forceUpdate = forceUpdate;
        this.forceUpdateDb = forceUpdateDb;
    }

    // Sets altSmooth of each middle point to the midpoint between the averages of the points on its left and right
    private final void smoothAltitudesBySplit(List<HikePoint> trackPoints, int splitSize) {
        // Clearing first means left windows read altSmooth values written earlier in this pass
        // (falling back to alt), while right windows, ahead of any written midpoint, read raw alt.
        Iterable points = trackPoints;
        for (Object element : points) {
            HikePoint tp = (HikePoint) element;
            tp.setAltSmooth(null);
        }
        int index = 0;
        for (Object item : points) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            HikePoint tp = (HikePoint) item;
            Object leftResult;
            try {
                // Left window of splitSize/2 points from index, e.g. indices 0 to 3 for splitSize
                // 9 at index 0; subList throws past the end, and the catch turns that into null.
                leftResult = trackPoints.subList(index, (splitSize / 2) + index);
            } catch (Throwable e) {
                leftResult = ResultKt.createFailure(e);
            }
            if ((leftResult instanceof Result.Failure)) {
                leftResult = null;
            }
            List<HikePoint> leftPoints = (List) leftResult;
            Object rightResult;
            try {
                // The right window skips the middle point, covering indices 5 to 8 at index 0 for
                // splitSize 9, so windows exist only while index + 9 <= size, and the first and
                // last four points keep altSmooth null.
                rightResult = trackPoints.subList(((splitSize / 2) + index) + 1, index + splitSize);
            } catch (Throwable e) {
                rightResult = ResultKt.createFailure(e);
            }
            if ((rightResult instanceof Result.Failure)) {
                rightResult = null;
            }
            List<HikePoint> rightPoints = (List) rightResult;
            if (leftPoints != null && rightPoints != null) {
                double leftSum = 0.0;
                for (HikePoint leftPoint : leftPoints) {
                    Integer altSmooth = leftPoint.getAltSmooth();
                    leftSum += (double) (altSmooth != null ? altSmooth.intValue() : leftPoint.getAlt());
                }
                // Divides by the integer half, 4 for splitSize 9, which matches both window
                // lengths when splitSize is odd.
                double count = splitSize / 2;
                double leftAvg = leftSum / count;
                double rightSum = 0.0;
                for (HikePoint rightPoint : rightPoints) {
                    Integer altSmooth = rightPoint.getAltSmooth();
                    rightSum += (double) (altSmooth != null ? altSmooth.intValue() : rightPoint.getAlt());
                }
                double rightAvg = rightSum / count;
                // Midpoint of the two averages, e.g. left 103 and right 113 give 108, stored
                // rounded on the point between the windows.
                double smooth = leftAvg + ((rightAvg - leftAvg) / 2.0);
                int midIndex = index + (splitSize / 2);
                HikePoint hikePoint = CollectionsKt.getOrNull(trackPoints, midIndex);
                if (hikePoint != null) {
                    hikePoint.setAltSmooth(Integer.valueOf(MathKt.roundToInt(smooth)));
                }
            }
            index = nextIndex;
        }
    }

    /**
     * trackPoints and the stored list are matched by position; if the stored list is shorter, the
     * extra track points are not compared.
     */
    private final void smoothAltitudes(List<HikePoint> trackPoints, List<HikePoint> list, LocationSourceDialog2.LocationSource altitudeSource) {
        Logger.write("Visolog - SmoothAndFixTrackAltitudesTask.smoothAltitudes: altitudeSource=" + altitudeSource.name());
        boolean isSmoothingEnabled = AppPreferences.isAltitudeSmoothing(getApplication());
        Iterable points = trackPoints;
        // alt is rebuilt from the source field on every run, so spike and split smoothing start
        // again from source values, unless the source and GPS fields are both missing.
        for (Object element : points) {
            HikePoint tp = (HikePoint) element;
            tp.setAlt(altitudeFor(tp, altitudeSource));
        }
        // Widest window with the largest jump first, then narrower ones with smaller thresholds;
        // each pass sees the alts changed by the one before.
        applyAverageSmoothing(trackPoints, 3, 50);
        applyAverageSmoothing(trackPoints, 2, 25);
        applyAverageSmoothing(trackPoints, 1, 15);
        // Split pass only when enabled and either forced or the point count is a multiple of ten,
        // e.g. 30 points yes, 31 no.
        if (isSmoothingEnabled && (this.forceUpdate || trackPoints.size() % 10 == 0)) {
            smoothAltitudesBySplit(trackPoints, 9);
        }
        // When the split pass was skipped, each point's existing altSmooth still overrides alt
        // here.
        if (isSmoothingEnabled) {
            for (Object element2 : points) {
                HikePoint tp = (HikePoint) element2;
                Integer altSmooth = tp.getAltSmooth();
                tp.setAlt(altSmooth != null ? altSmooth.intValue() : tp.getAlt());
            }
        }
        Logger.write("Visolog - SmoothAndFixTrackAltitudesTask.smoothAndFixAltitudes: trackPoints.size=" + trackPoints.size());
        Logger.write("Visolog - SmoothAndFixTrackAltitudesTask.smoothAndFixAltitudes: dbPoints.size=" + list.size());
        boolean updateDb = false;
        int index = 0;
        for (Object item : trackPoints) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            HikePoint trackPoint = (HikePoint) item;
            // getOrNull gives null past the end of the stored list, and such points never mark an
            // update.
            HikePoint dbp = (HikePoint) CollectionsKt.getOrNull(list, index);
            Logger.write("Visolog - SmoothAndFixTrackAltitudesTask.smoothAndFixAltitudes: " + index + " dbPoint=" + dbp);
            Logger.write("Visolog - SmoothAndFixTrackAltitudesTask.smoothAndFixAltitudes: " + index + " trackPoint=" + trackPoint);
            // alt is compared as an int and the other altitudes null-safely, so a change between a
            // value and null also counts.
            if (dbp != null && (dbp.getAlt() != trackPoint.getAlt() || !Intrinsics.areEqual(dbp.getAltGps(), trackPoint.getAltGps()) || !Intrinsics.areEqual(dbp.getAltDem(), trackPoint.getAltDem()) || !Intrinsics.areEqual(dbp.getAltBar(), trackPoint.getAltBar()) || !Intrinsics.areEqual(dbp.getAltSmooth(), trackPoint.getAltSmooth()))) {
                Logger.write("Visolog - SmoothAndFixTrackAltitudesTask.smoothAndFixAltitudes: UPDATE");
                updateDb = true;
            }
            index = nextIndex;
        }
        Logger.write("Visolog - SmoothAndFixTrackAltitudesTask.smoothAndFixAltitudes: updateDb=" + updateDb + " forceUpdateDb=" + this.forceUpdateDb);
        // A cancelled task never writes; otherwise any difference or forceUpdateDb writes the
        // whole list.
        if (!isCancelled() && (updateDb || this.forceUpdateDb)) {
            // An empty list is reported to Crashlytics but is still written.
            if (trackPoints.isEmpty()) {
                FirebaseCrashlytics.getInstance().recordException(new Exception("UpdatePoints size=0"));
            }
            runBlocking(() -> {
                return smoothAltitudes$lambda$3(this, trackPoints);
            });
        }
        Logger.write("Visolog - SmoothAndFixTrackAltitudesTask.smoothAltitudes:");
    }

    /**
     * Writes the full point list under the track id; runBlocking makes smoothAltitudes wait until
     * it finishes.
     */
    private static final Unit smoothAltitudes$lambda$3(SmoothAndFixTrackAltitudesTask smoothAndFixTrackAltitudesTask, List list) {
        Intrinsics.checkNotNullParameter(smoothAndFixTrackAltitudesTask, "this$0");
        Intrinsics.checkNotNullParameter(list, "$trackPoints");
        smoothAndFixTrackAltitudesTask.getHikeDao().updatePoints(smoothAndFixTrackAltitudesTask.track.getId(), list);
        return Unit.INSTANCE;
    }

    /**
     * trackPoints is a new list holding the track's own HikePoint objects, so edits reach the
     * caller's Hike; a hike missing from the database gives an empty stored list, and then only
     * forceUpdateDb causes a write.
     */
    private static final Unit doWork$lambda$0(SmoothAndFixTrackAltitudesTask smoothAndFixTrackAltitudesTask) {
        Intrinsics.checkNotNullParameter(smoothAndFixTrackAltitudesTask, "this$0");
        List trackPoints = CollectionsKt.toList(smoothAndFixTrackAltitudesTask.track.getPoints());
        Hike trackFromDb = (Hike) smoothAndFixTrackAltitudesTask.runBlocking(() -> {
            return doWork$lambda$0$lambda$1(smoothAndFixTrackAltitudesTask);
        });
        List dbPoints = trackFromDb != null ? trackFromDb.getPoints() : null;
        if (dbPoints == null) {
            dbPoints = CollectionsKt.emptyList();
        }
        LocationSourceDialog2.LocationSource altitudeSource = AppPreferences.getAltitudeSource(smoothAndFixTrackAltitudesTask.getApplication());
        Intrinsics.checkNotNullExpressionValue(altitudeSource, "getAltitudeSource(...)");
        smoothAndFixTrackAltitudesTask.smoothAltitudes(trackPoints, dbPoints, altitudeSource);
        return Unit.INSTANCE;
    }

    /**
     * Looks up the stored hike by the track's id; the caller treats a null result as no stored
     * points.
     */
    private static final Hike doWork$lambda$0$lambda$1(SmoothAndFixTrackAltitudesTask smoothAndFixTrackAltitudesTask) {
        Intrinsics.checkNotNullParameter(smoothAndFixTrackAltitudesTask, "this$0");
        return smoothAndFixTrackAltitudesTask.getHikeDao().getHikeByAppId(smoothAndFixTrackAltitudesTask.track.getId());
    }

    // Altitude of the chosen source, falling back to the GPS altitude, then to the current altitude
    private final int altitudeFor(HikePoint hikePoint, LocationSourceDialog2.LocationSource locationSource) {
        Integer sourceAltitude;
        switch (locationSource) {
            case GPS:
                sourceAltitude = hikePoint.getAltGps();
                break;
            case DEM:
                sourceAltitude = hikePoint.getAltDem();
                break;
            case BAR:
                sourceAltitude = hikePoint.getAltBar();
                break;
            // Any other source value throws, so a new LocationSource constant needs a case here.
            default:
                throw new NoWhenBranchMatchedException();
        }
        Number altitude_num = sourceAltitude;
        if (altitude_num == null) {
            altitude_num = hikePoint.getAltGps();
            if (altitude_num == null) {
                // The last fallback is the point's current alt.
                return hikePoint.getAlt();
            }
        }
        return altitude_num.intValue();
    }

    /**
     * Throws UninitializedPropertyAccessException until injectHikeDao has run; the return null
     * after it is never reached.
     */
    public final HikeDao getHikeDao() {
        HikeDao hikeDao = this.hikeDao;
        if (hikeDao != null) {
            return hikeDao;
        }
        Intrinsics.throwUninitializedPropertyAccessException("hikeDao");
        return null;
    }

    /**
     * Always returns a loading resource; the only results are the changed points and any database
     * write.
     */
    @Override
    protected Resource<Void> doWork() {
        Logger.write("Visolog - SmoothAndFixTrackAltitudesTask.execute " + hashCode() + " START-------------------");
        StringBuilder sbAppend = new StringBuilder().append("SmoothAndFixTrackAltitudesTask.execute ").append(hashCode()).append(" END--------------------");
        MeasureTimeKt.measureTime(sbAppend.toString(), () -> {
            return doWork$lambda$0(this);
        });
        return Resource.Companion.loading$default(Resource.Companion, null, 1, null);
    }

    // A run of `range` points whose average differs by at least `difference` from the averages of both
    // neighbouring runs gets the midpoint between those two neighbouring averages
    public final void applyAverageSmoothing(List<? extends HikePoint> points, int range, int difference) {
        Intrinsics.checkNotNullParameter(points, "points");
        // Neighbouring runs are one point longer than the run itself: previous covers [index -
        // range - 1, index), current [index, index + range), next [index + range, index + 2*range
        // + 1).
        int offsetRange = range + 1;
        int index = 0;
        for (Object item : points) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            HikePoint tp = (HikePoint) item;
            Object previousResult;
            try {
                // Throws for the first range + 1 indices, so those never start a run.
                previousResult = points.subList(index - offsetRange, index);
            } catch (Throwable e) {
                previousResult = ResultKt.createFailure(e);
            }
            boolean previousFailed = (previousResult instanceof Result.Failure);
            Object nextPointsOrNull = null;
            if (previousFailed) {
                previousResult = null;
            }
            List<HikePoint> previousPoints = (List) previousResult;
            int rangeEnd = index + range;
            Object currentResult;
            try {
                currentResult = points.subList(index, rangeEnd);
            } catch (Throwable e) {
                currentResult = ResultKt.createFailure(e);
            }
            if ((currentResult instanceof Result.Failure)) {
                currentResult = null;
            }
            List<HikePoint> currentPoints = (List) currentResult;
            int nextStart = index + range;
            int nextEnd = nextStart + offsetRange;
            Object nextResult;
            try {
                // Fails near the end, so a run needs index + 2*range + 1 <= size.
                nextResult = points.subList(nextStart, nextEnd);
            } catch (Throwable e) {
                nextResult = ResultKt.createFailure(e);
            }
            if (!(nextResult instanceof Result.Failure)) {
                nextPointsOrNull = nextResult;
            }
            List<HikePoint> nextPoints = (List) nextPointsOrNull;
            if (currentPoints != null && previousPoints != null && nextPoints != null) {
                int previousSum = 0;
                for (HikePoint point : previousPoints) {
                    previousSum += point.getAlt();
                }
                // Integer averages truncate, e.g. 201 / 2 gives 100.
                int pa = previousSum / previousPoints.size();
                Iterable currentIterable = currentPoints;
                int currentSum = 0;
                for (Object element : currentIterable) {
                    HikePoint point = (HikePoint) element;
                    currentSum += point.getAlt();
                }
                int pq = currentSum / currentPoints.size();
                int nextSum = 0;
                for (HikePoint point : nextPoints) {
                    nextSum += point.getAlt();
                }
                int qz = nextSum / nextPoints.size();
                int delta1 = Math.abs(pq - pa);
                int delta2 = Math.abs(pq - qz);
                // Both gaps must reach the threshold, so a step between two levels is kept and
                // only an isolated bump is flattened; e.g. range 1, difference 15: neighbour
                // averages 101 and 105 around a 140 differ by 39 and 35, so it becomes 101 + 4 / 2
                // = 103.
                if (delta1 >= difference && delta2 >= difference) {
                    int interpolatedAlt = pa + ((qz - pa) / 2);
                    // The new alts are read by later windows in the same pass.
                    for (Object element : currentIterable) {
                        HikePoint point = (HikePoint) element;
                        point.setAlt(interpolatedAlt);
                    }
                }
            }
            index = nextIndex;
        }
    }
}
