/*
 * Starts recording a new track linked to an existing hike. If the source hike is a parent of
 * steps, the child whose start is nearest the last known location is used instead. doWork saves a
 * new, empty running record pointing at the chosen hike and stores the hike id in preferences. It
 * then starts the recording foreground service with the same id and saves the chosen hike's
 * waypoints, after flagging its first and last points as waypoints. The chosen hike is returned in
 * a LinkedHikeResult.
 */
package app.track.task;

import android.app.Application;
import android.content.Intent;
import android.location.Location;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.folders.RecordRepository;
import app.export.AppPreferences;
import app.export.DeviceUtils;
import app.offlinemaps2.AbstractTask;
import app.resource.Resource;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.data.entities.HikePoint;
import org.velvetec.android.services.RecordingService;
import org.velvetec.android.services.location.LocationClientManager;

public final class StartLinkedRecordingTask extends AbstractTask<StartLinkedRecordingTask.LinkedHikeResult> {

    @Inject
    public RecordRepository recordRepository;

    private final Hike sourceHike;
    public StartLinkedRecordingTask(@NonNull Application app, Hike sourceHike) {
        super(app);
        this.sourceHike = sourceHike;
    }

    /**
     * Called only after doWork has checked that the source hike and its steps are non-null; a null
     * children list still throws at checkNotNull. Without a known location the first child is
     * returned, and an empty list throws there. With a location, an empty list returns null, a
     * single child is returned without any distance check, and otherwise the nearest start point
     * wins, with ties kept by the earlier child.
     */
    private Hike findNearestChildHike() {
        Location lastLocation = LocationClientManager.INSTANCE.getLastLocation();
        List<Hike> hikes = sourceHike != null && sourceHike.getSteps() != null ? sourceHike.getSteps().getChildrenHikes() : null;
        Intrinsics.checkNotNull(hikes);
        if (lastLocation == null) {
            return CollectionsKt.first(hikes);
        } else {
            LatLng currentPosition = new LatLng(lastLocation);
            Iterator<Hike> iterator = hikes.iterator();
            if (!iterator.hasNext()) {
                return null;
            }
            Hike nearestHike = iterator.next();
            if (!iterator.hasNext()) {
                return nearestHike;
            }
            double minDistance = app.export.LatLngDistance.helpers.distanceMeters(currentPosition, new LatLng(nearestHike.getStartLatitude(), nearestHike.getStartLongitude()));
            do {
                Hike hike = iterator.next();
                LatLng hikeLatLng = new LatLng(hike.getStartLatitude(), hike.getStartLongitude());
                double distance = app.export.LatLngDistance.helpers.distanceMeters(currentPosition, hikeLatLng);
                if (Double.compare(minDistance, distance) > 0) {
                    nearestHike = hike;
                    minDistance = distance;
                }
            } while (iterator.hasNext());
            return nearestHike;
        }
    }

    @Override
    protected Resource<LinkedHikeResult> doWork() {
        // A null sourceHike, or a parent with no nearest child, ends in the error result below.
        Hike hike = sourceHike != null && sourceHike.getSteps() != null && sourceHike.getSteps().isParent() ? findNearestChildHike() : sourceHike;
        if (hike == null) {
            return Resource.factory.error("No linkedHike found");
        }

        // Save running Track
        Hike runningRecording = new Hike();
        // The running record begins with duration 0, a creation time in Unix seconds and the
        // chosen hike's id as its link, and it is saved before the service starts.
        runningRecording.setTrackStatus(1);
        runningRecording.setCreationTimestamp(DeviceUtils.getUnixTimeSeconds());
        runningRecording.setDuration(0L);
        runningRecording.setLinkedHikeId(hike.getId());
        getRecordRepository().saveHikeRecordNow(runningRecording,false, false);

        // Start Record
        AppPreferences.setLinkedId(getApplication(), hike.getId());
        Intent serviceIntent = new Intent(getApplication(), RecordingService.class);
        serviceIntent.putExtra("linkedHikeId", hike.getId());
        ContextCompat.startForegroundService(getApplication(), serviceIntent);

        // Create WPT from start and end points
        List<HikePoint> hikePoints = hike.getPoints();
        // This mutates the chosen hike's own point objects, and an empty points list would throw
        // here. With one point, both calls flag the same point.
        hikePoints.get(0).setIsWpt(1);
        hikePoints.get(hikePoints.size() - 1).setIsWpt(1);
        List<HikePoint> wpts = new ArrayList<>();
        for (HikePoint point : hikePoints) {
            // Every flagged point, including those already marked before this call, is tagged with
            // the chosen hike's id and saved in one call.
            if (point.getIsWpt() == 1) {
                point.setHikeId(hike.getId());
                wpts.add(point);
            }
        }
        getRecordRepository().savePoints(wpts);
        LinkedHikeResult resultData = new LinkedHikeResult(hike);
        return Resource.factory.success(resultData);
    }

    public final RecordRepository getRecordRepository() {
        RecordRepository recordRepository = this.recordRepository;
        if (recordRepository != null) {
            return recordRepository;
        }
        Intrinsics.throwUninitializedPropertyAccessException("recordRepository");
        return null;
    }

    /**
     * Value wrapper for the chosen hike; linkedHike may be null, and equals and hashCode handle
     * that case.
     */
    public static final class LinkedHikeResult {
        private final Hike linkedHike;

        public LinkedHikeResult(Hike linkedHike) {
            this.linkedHike = linkedHike;
        }

        /**
         * Bit 1 of mask selects the default, so the hike argument is replaced by null.
         */
        public LinkedHikeResult(Hike hike, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : hike);
        }

        public LinkedHikeResult() {
            this(null, 1, null);
        }

        public final Hike getLinkedHike() {
            return this.linkedHike;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof LinkedHikeResult)) {
                return false;
            }
            LinkedHikeResult other = (LinkedHikeResult) obj;
            if (!Intrinsics.areEqual(this.linkedHike, other.linkedHike)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            Hike hike = this.linkedHike;
            // A null hike hashes to 0, which matches equals treating two null hikes as equal.
            return hike == null ? 0 : hike.hashCode();
        }

        @Override
        public String toString() {
            return "ResultData(linkedHike=" + this.linkedHike + ")";
        }
    }
}
