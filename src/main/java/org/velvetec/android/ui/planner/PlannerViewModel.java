/*
 * Keeps the route being planned as a Hike in LiveData and turns map edits into saved versions of
 * it. Adding, moving or removing a point copies the point list, rebuilds the held Hike in place
 * through buildHike, then saves it through HikeRepository; the saved copy is posted back to hike
 * and a callback runs. For added or moved points that callback asks AltitudeRepository for the
 * point's altitude, writes it into the saved hike and recomputes ascent and descent, which
 * rebuilds and saves once more. fetchRoute and saveHike go through HikePlannerRepository instead,
 * to reload or finalize the planned hike.
 */
package org.velvetec.android.ui.planner;

import kotlin.jvm.functions.Function1;

import app.export.DeviceUtils;
import app.export.GeoDistance;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import com.mapbox.mapboxsdk.geometry.LatLng;

import app.folders.AltitudeRepository;
import app.folders.HikePlannerRepository;
import app.folders.HikeRepository;

import kotlin.math.MathKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import app.resource.Resource;

import org.velvetec.android.VelvetecApplication;
import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.data.entities.HikePoint;
import org.velvetec.android.ui.map.MapHelper;

/**
 * This holds the route drawn in the planner. Edits change the held hike in place, then
 * saveCurrentHike saves it and posts the saved copy back.
 */
public final class PlannerViewModel extends AndroidViewModel {
    /**
     * Used only to look up the altitude of an added or moved point.
     */
    private final AltitudeRepository miscRepository;
    private final HikeRepository hikeRepository;
    private final HikePlannerRepository plannerRepository;
    /**
     * Index and point of the selected point; index -1 with a null point means nothing is selected.
     */
    private final MutableLiveData<Pair<Integer, HikePoint>> selectedPoint;
    /**
     * Carries HikeSaved after finalizing when notify is set, and Idle when fetchRoute keeps the
     * current route.
     */
    private final SingleLiveEvent<PlannerEvent> events;
    /**
     * Starts without a value; buildHike creates a Hike when none is held, and onPlannedHikeLoaded
     * replaces it wholesale.
     */
    private final MutableLiveData<Hike> hike;

    /**
     * The private constructor lets only classes nested in PlannerEvent extend it.
     */
    public abstract static class PlannerEvent {
        private PlannerEvent() {
        }

        public static final class HikeSaved extends PlannerEvent {
            private final Resource<Hike> result;

            public HikeSaved(Resource<Hike> result) {
                super();
                this.result = result;
            }

            public final Resource<Hike> getResult() {
                return this.result;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof HikeSaved)) {
                    return false;
                }
                HikeSaved other = (HikeSaved) o;
                // Intrinsics.areEqual also treats two null results as equal.
                if (!Intrinsics.areEqual(this.result, other.result)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return this.result.hashCode();
            }

            @Override
            public String toString() {
                return "OnHikeSaved(result=" + this.result + ")";
            }
        }

        public static final class Idle extends PlannerEvent {
            /**
             * A single shared instance; with no equals override, comparisons are by identity.
             */
            public static final Idle INSTANCE = new Idle();

            private Idle() {
                super();
            }
        }
    }

    public PlannerViewModel(Application application, HikeRepository hikeRepository, AltitudeRepository miscRepository, HikePlannerRepository plannerRepository) {
        super(application);
        this.hikeRepository = hikeRepository;
        this.miscRepository = miscRepository;
        this.plannerRepository = plannerRepository;
        this.selectedPoint = new MutableLiveData<>(new Pair<>(-1, null));
        this.events = new SingleLiveEvent<>();
        this.hike = new MutableLiveData<>();
    }

    /**
     * Each mask bit resets one argument to null: 1 the list, 2 the descent, 4 the ascent. The mask
     * 6 used by the edit methods keeps the new list and both stored elevation totals.
     */
    static Hike buildHike$default(PlannerViewModel plannerViewModel, List list, Integer negElevation, Integer posElevation, int mask, Object obj) {
        if ((mask & 1) != 0) {
            list = null;
        }
        if ((mask & 2) != 0) {
            negElevation = null;
        }
        if ((mask & 4) != 0) {
            posElevation = null;
        }
        return plannerViewModel.buildHike(list, negElevation, posElevation);
    }

    // Updates the planned hike with the given points and recomputes its statistics and bounds.
    private final Hike buildHike(List<? extends HikePoint> list, Integer negElevation, Integer posElevation) {
        // This works on the object already held by hike, so changes show there before any save. A
        // new Hike is made and held only when none is held.
        Hike current = this.hike.getValue();
        if (current == null) {
            current = new Hike();
            this.hike.setValue(current);
        }
        // One reading in seconds serves as the version timestamp and, the first time only, as the
        // creation timestamp.
        int timestamp = DeviceUtils.getUnixTimeSeconds();
        // The same fixed id, track status and source are written on every build.
        current.setId(-2);
        current.setTrackStatus(3);
        current.setSource(33);
        // A null list keeps the points already held.
        if (list != null) {
            current.setPoints(CollectionsKt.toList(list));
        }
        if (current.getCreationTimestamp() == 0) {
            current.setCreationTimestamp(timestamp);
        }
        current.setVersionTimestamp(timestamp);
        // A null total keeps the stored value; for example, with 40 stored and null passed, 40
        // stays.
        current.setNegElevation(negElevation != null ? negElevation.intValue() : current.getNegElevation());
        current.setPosElevation(posElevation != null ? posElevation.intValue() : current.getPosElevation());
        current.setTrackDistance(MapHelper.roundToHundredths(GeoDistance.getTotalLength(current)));
        // The distance is the track distance rounded to the nearest whole number, so 1234.57 gives
        // 1235.
        current.setDistance(MathKt.roundToInt(current.getTrackDistance()));
        // With no points, the start position, altitude range and bounds keep their previous
        // values.
        if (!current.getPoints().isEmpty()) {
            current.setStartLatitude(CollectionsKt.first(current.getPoints()).getLat());
            current.setStartLongitude(CollectionsKt.first(current.getPoints()).getLng());
            // The sentinels make the first point replace them; altitudes 0, 120 and 80 give a
            // highest point of 120 and a lowest of 0.
            current.setMajorPoint(Integer.MIN_VALUE);
            for (HikePoint point : current.getPoints()) {
                if (point.getAlt() > current.getMajorPoint()) {
                    current.setMajorPoint(point.getAlt());
                }
            }
            current.setMinorPoint(Integer.MAX_VALUE);
            for (HikePoint point : current.getPoints()) {
                if (point.getAlt() < current.getMinorPoint()) {
                    current.setMinorPoint(point.getAlt());
                }
            }
            // -Double.MAX_VALUE is used rather than Double.MIN_VALUE, which is the smallest
            // positive double and would break for negative latitudes and longitudes.
            current.setMajorLatitude(-Double.MAX_VALUE);
            for (HikePoint point : current.getPoints()) {
                if (point.getLat() > current.getMajorLatitude()) {
                    current.setMajorLatitude(point.getLat());
                }
            }
            current.setMajorLongitude(-Double.MAX_VALUE);
            for (HikePoint point : current.getPoints()) {
                if (point.getLng() > current.getMajorLongitude()) {
                    current.setMajorLongitude(point.getLng());
                }
            }
            current.setMinorLatitude(Double.MAX_VALUE);
            for (HikePoint point : current.getPoints()) {
                if (point.getLat() < current.getMinorLatitude()) {
                    current.setMinorLatitude(point.getLat());
                }
            }
            current.setMinorLongitude(Double.MAX_VALUE);
            for (HikePoint point : current.getPoints()) {
                if (point.getLng() < current.getMinorLongitude()) {
                    current.setMinorLongitude(point.getLng());
                }
            }
        }
        return current;
    }

    // Sums the descent and ascent between consecutive points that have a known altitude.
    private final void recalculateElevation() {
        List<HikePoint> list;
        Hike previous = this.hike.getValue();
        // With no held hike or no points, an empty list gives zero totals.
        if (previous == null || (list = previous.getPoints()) == null) {
            list = CollectionsKt.emptyList();
        }
        int negElevation = 0;
        int posElevation = 0;
        int i = 0;
        // previousPoint is the point at i itself and nextPoint is the one after, so each
        // consecutive pair is checked once and the last point has no pair. Altitudes 100, 150, 120
        // give an ascent of 50 and a descent of 30.
        for (Object item : list) {
            int nextIndex = i + 1;
            // Stops with an exception if the index wraps past Integer.MAX_VALUE.
            if (!(i >= 0)) {
                CollectionsKt.throwIndexOverflow();
            }
            HikePoint point = (HikePoint) item;
            HikePoint previousPoint = CollectionsKt.getOrNull(list, i);
            HikePoint nextPoint = CollectionsKt.getOrNull(list, nextIndex);
            // A pair counts only when both altitudes are above zero, so points whose altitude is
            // not yet known add nothing.
            if (!(previousPoint == null || nextPoint == null || previousPoint.getAlt() <= 0)) {
                if (nextPoint.getAlt() > 0) {
                    int difference = previousPoint.getAlt() - nextPoint.getAlt();
                    if (difference < 0) {
                        posElevation += difference * -1;
                    } else {
                        negElevation += difference;
                    }
                }
            }
            i = nextIndex;
        }
        buildHike(list, negElevation, posElevation);
        // The save runs without a callback, so no further recalculation follows from it.
        saveCurrentHike$default(this, null, 1, null);
    }

    /**
     * Mask bit 2 drops the position so the point is appended; bit 4 sets select to false.
     */
    public static void addPoint$default(PlannerViewModel plannerViewModel, LatLng latLng, Integer num, boolean z, int i, Object obj) {
        if ((i & 2) != 0) {
            num = null;
        }
        if ((i & 4) != 0) {
            z = false;
        }
        plannerViewModel.addPoint(latLng, num, z);
    }

    public final void addPoint(LatLng latLng, Integer position, boolean select) {
        List<HikePoint> points;
        Hike previous = this.hike.getValue();
        // The held list is copied so the insert edits a new list, which buildHike then stores.
        List<HikePoint> it = new ArrayList<>();
        if (!(previous == null || (points = previous.getPoints()) == null)) {
            it = CollectionsKt.toMutableList(points);
        }
        HikePoint point = new HikePoint(latLng.getLatitude(), latLng.getLongitude());
        if (position != null) {
            // The position shifts later points back; a position above the list size throws
            // IndexOutOfBoundsException.
            it.add(position.intValue(), point);
        } else {
            it.add(point);
        }
        buildHike$default(this, it, null, null, 6, null);
        // The list is given an effectively final name so the lambda can capture it.
        List<HikePoint> newPoints = it;
        saveCurrentHike(result -> onAddedPointSaved(select, this, position, newPoints, point, result));
    }

    /**
     * Runs after the save with the saved hike. The selected index is the insert position, or the
     * last index when the point was appended.
     */
    private static final Unit onAddedPointSaved(boolean select, PlannerViewModel viewModel, Integer position, List it, HikePoint point, Resource result) {
        Hike localHike = (Hike) result.getData();
        if (select) {
            viewModel.selectPoint(position != null ? position.intValue() : it.size() - 1);
        }
        // The altitude answer is observed with observeForever, so it is delivered without a
        // lifecycle owner.
        LiveData altitude = viewModel.miscRepository.observeAltitude(point);
        Function1<Resource, Unit> observer = altitudeResult -> onPointAltitudeLoaded(localHike, viewModel, point, altitudeResult);
        altitude.observeForever(new FunctionObserver(observer));
        // Recomputes right away with the altitudes already known, before the lookup answers.
        viewModel.recalculateElevation();
        return Unit.INSTANCE;
    }

    /**
     * A failed lookup changes nothing; otherwise the altitude is the first element of the returned
     * list.
     */
    private static final Unit onPointAltitudeLoaded(Hike result, PlannerViewModel viewModel, HikePoint point, Resource it) {
        if (!it.isSuccess()) {
            return Unit.INSTANCE;
        }
        List list = (List) it.getData();
        Integer alt;
        if (list != null) {
            alt = (Integer) CollectionsKt.getOrNull(list, 0);
        } else {
            alt = null;
        }
        if (alt != null && result != null) {
            List<HikePoint> points = result.getPoints();
            if (points != null) {
                HikePoint p = null;
                for (HikePoint candidate : points) {
                    // Points are matched by exact coordinate equality; if two points share
                    // coordinates, the first one in order gets the altitude.
                    if (candidate.getLat() == point.getLat() && candidate.getLng() == point.getLng()) {
                        p = candidate;
                        break;
                    }
                }
                if (p != null) {
                    p.setAlt(alt.intValue());
                }
            }
        }
        // Runs even when no altitude came back or no point matched.
        viewModel.recalculateElevation();
        return Unit.INSTANCE;
    }

    // Removes the selected point, or reverses the route when no point is selected.
    public final Unit removeSelectedPoint() {
        Hike current = this.hike.getValue();
        if (current != null) {
            Pair<Integer, HikePoint> previous = this.selectedPoint.getValue();
            // An unset selection counts as -1, which leads to the reverse branch.
            int selectedPosition = -1;
            if (previous != null) {
                selectedPosition = previous.getFirst().intValue();
            }
            List<HikePoint> orEmpty = current.getPoints();
            List<HikePoint> points = CollectionsKt.toMutableList(orEmpty);
            if (selectedPosition > -1) {
                // The int argument picks List.remove(int), so this removes by index and throws if
                // the stored index is past the end.
                points.remove(selectedPosition);
                buildHike$default(this, points, null, null, 6, null);
                saveCurrentHike(it -> onRemainingPointsSaved(this, it));
                // The selection is cleared at once, while the save is still pending.
                this.selectedPoint.setValue(new Pair<>(-1, null));
            } else {
                // Reverses the copy in place; the held list changes only through buildHike.
                CollectionsKt.reverse(points);
                buildHike$default(this, points, null, null, 6, null);
                saveCurrentHike(it -> onReversedPointsSaved(this, it));
            }
            return Unit.INSTANCE;
        }
        return null;
    }

    /**
     * Removal clears no altitudes, so only the elevation totals are recomputed.
     */
    private static final Unit onRemainingPointsSaved(PlannerViewModel viewModel, Resource it) {
        viewModel.recalculateElevation();
        return Unit.INSTANCE;
    }

    /**
     * Reversing swaps ascent and descent, which recalculateElevation recomputes from the new
     * order.
     */
    private static final Unit onReversedPointsSaved(PlannerViewModel viewModel, Resource it) {
        viewModel.recalculateElevation();
        return Unit.INSTANCE;
    }

    public final void selectPoint(int position) {
        updateSelectedPoint(position);
    }

    public final Unit replacePoint(LatLng latLng, int position, boolean clearSelection) {
        Hike current = this.hike.getValue();
        if (current != null) {
            List<HikePoint> orEmpty = current.getPoints();
            List<HikePoint> points = CollectionsKt.toMutableList(orEmpty);
            // Remove-then-insert keeps the index. The new point starts at altitude 0 until the
            // lookup for its new place answers after the save, as for an added point.
            HikePoint point = new HikePoint(latLng.getLatitude(), latLng.getLongitude());
            // An out-of-range position throws before anything is rebuilt.
            points.remove(position);
            points.add(position, point);
            buildHike$default(this, points, null, null, 6, null);
            // With select false, only the altitude lookup and recalculation of an added point take
            // place.
            saveCurrentHike(result -> onAddedPointSaved(false, this, position, points, point, result));
            if (clearSelection) {
                this.selectedPoint.setValue(new Pair<>(-1, null));
            }
            return Unit.INSTANCE;
        }
        return null;
    }

    /**
     * Mask bit 4 sets clearSelection to false.
     */
    public static Unit replacePoint$default(PlannerViewModel plannerViewModel, LatLng latLng, int position, boolean clearSelection, int mask, Object obj) {
        if ((mask & 4) != 0) {
            clearSelection = false;
        }
        return plannerViewModel.replacePoint(latLng, position, clearSelection);
    }

    public final void clearSelection() {
        this.selectedPoint.setValue(new Pair<>(-1, null));
    }

    /**
     * Finalizes through the planner repository, not through HikeRepository.
     */
    public final void saveHike(boolean notify) {
        persistHike(notify);
    }

    /**
     * With no held hike nothing is saved and the callback never runs.
     */
    private final void saveCurrentHike(Function1<? super Resource<Hike>, Unit> callback) {
        if (this.hike.getValue() != null) {
            HikeRepository hikeRepository = this.hikeRepository;
            Hike value = this.hike.getValue();
            LiveData saved = hikeRepository.saveHike(value);
            Function1<Hike, Unit> observer = savedHike -> onCurrentHikeSaved(this, callback, savedHike);
            // The saved result is observed forever, and each value it emits posts that hike and
            // runs the callback.
            saved.observeForever(new FunctionObserver(observer));
        }
    }

    /**
     * Mask bit 1 drops the callback.
     */
    static void saveCurrentHike$default(PlannerViewModel plannerViewModel, Function1 callback, int i, Object obj) {
        if ((i & 1) != 0) {
            callback = null;
        }
        plannerViewModel.saveCurrentHike(callback);
    }

    private static final Unit onCurrentHikeSaved(PlannerViewModel viewModel, Function1 callback, Hike savedHike) {
        // postValue replaces the held hike later on the main thread, so the callback can run
        // before hike holds the saved copy.
        viewModel.hike.postValue(savedHike);
        if (callback != null) {
            callback.invoke(Resource.Companion.success(savedHike));
        }
        return Unit.INSTANCE;
    }

    private final void persistHike(boolean notify) {
        // The application must be a VelvetecApplication, or the cast throws ClassCastException.
        this.plannerRepository.finalizeHike((VelvetecApplication) getApplication(), it -> onHikeFinalized(notify, this, it));
    }

    private static final Unit onHikeFinalized(boolean notify, PlannerViewModel viewModel, Resource it) {
        if (notify) {
            // The repository calls back on its background thread, so the event is posted.
            viewModel.events.postValue(new PlannerEvent.HikeSaved(it));
        }
        return Unit.INSTANCE;
    }

    /**
     * True only for two or more points; false with no hike.
     */
    public final boolean hasMultiplePoints() {
        List<HikePoint> points;
        Hike value = this.hike.getValue();
        return (value == null || (points = value.getPoints()) == null) ? false : points.size() > 1;
    }

    /**
     * Defaults are no feature id, returnUp true and isManual true.
     */
    public static void fetchRoute$default(PlannerViewModel plannerViewModel, Integer featureId, boolean returnUp, boolean isManual, int mask, Object obj) {
        if ((mask & 1) != 0) {
            featureId = null;
        }
        if ((mask & 2) != 0) {
            returnUp = true;
        }
        if ((mask & 4) != 0) {
            isManual = true;
        }
        plannerViewModel.fetchRoute(featureId, returnUp, isManual);
    }

    public final void fetchRoute(Integer featureId, boolean returnUp, boolean isManual) {
        // The check for planned points is asynchronous; the rest happens in its callback.
        this.plannerRepository.hasPlannedPoints(hasPoints -> onPlannedPointsChecked(isManual, this, featureId, returnUp, hasPoints));
    }

    private static final Unit onPlannedPointsChecked(boolean isManual, PlannerViewModel viewModel, Integer featureId, boolean returnUp, boolean hasPoints) {
        // The route is reset unless the request is manual and planned points already exist, in
        // which case Idle is emitted and the route is kept.
        if (!hasPoints || !isManual) {
            viewModel.plannerRepository.resetHike(featureId, returnUp, () -> onHikeReset(viewModel));
        } else {
            // setValue is allowed only on the main thread, so this callback must arrive there.
            viewModel.events.setValue(PlannerEvent.Idle.INSTANCE);
        }
        return Unit.INSTANCE;
    }

    private static final Unit onHikeReset(PlannerViewModel viewModel) {
        // The hike is loaded only after the reset reports that it is done.
        viewModel.plannerRepository.getPlannedHike(it -> onPlannedHikeLoaded(viewModel, it));
        return Unit.INSTANCE;
    }

    private static final Unit onPlannedHikeLoaded(PlannerViewModel viewModel, Resource it) {
        // On failure the held hike stays as it was.
        if (it.isSuccess()) {
            ((MutableLiveData) viewModel.hike).setValue(it.getContent());
        }
        return Unit.INSTANCE;
    }

    public final SingleLiveEvent<PlannerEvent> getEvents() {
        return this.events;
    }

    public final MutableLiveData<Pair<Integer, HikePoint>> getSelectedPoint() {
        return this.selectedPoint;
    }

    /**
     * Nothing is set when there is no hike or no point list; an index outside the list throws.
     */
    private final void updateSelectedPoint(int index) {
        Hike value = this.hike.getValue();
        List<HikePoint> points = null;
        if ((value != null ? value.getPoints() : null) != null) {
            MutableLiveData<Pair<Integer, HikePoint>> selectedPoint = this.selectedPoint;
            Integer position = index;
            Hike latest = this.hike.getValue();
            if (latest != null) {
                points = latest.getPoints();
            }
            HikePoint point = points.get(index);
            selectedPoint.setValue(new Pair<>(position, point));
        }
    }

    public final boolean hasSelection() {
        Pair<Integer, HikePoint> value = this.selectedPoint.getValue();
        // Only a non-negative index counts as a selection.
        if ((value != null ? value.getFirst().intValue() : -1) >= 0) {
            return true;
        }
        return false;
    }

    public final HikePoint getLastPoint() {
        List<HikePoint> points;
        Hike value = this.hike.getValue();
        if (value == null || (points = value.getPoints()) == null) {
            return null;
        }
        // Null also for an empty list.
        return CollectionsKt.lastOrNull(points);
    }

    /**
     * The LiveData is mutable, so callers can set the hike that later edits build on.
     */
    public final MutableLiveData<Hike> getHike() {
        return this.hike;
    }
}
