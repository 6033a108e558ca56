/*
 * Parses a GPX file from a content Uri into a Hike, rejects tracks with no points or more than
 * 10,000 points, and otherwise stores the hike through HikeDao and returns the stored copy, read
 * back by its new id. doWork is the only entry point. The two static helpers wrap the DAO calls so
 * they can be passed to runBlocking. Each rejected case is reported as an error Resource with a
 * localized message.
 */
package app.hike.task;

import app.chart.GpxParser;
import app.data.dao.HikeDao;
import app.executor.ThreadPools;
import app.offlinemaps2.AbstractTask;
import app.resource.Resource;

import android.app.Application;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.util.List;

import org.velvetec.android.R;
import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.data.entities.HikePoint;

/**
 * Provide Hike object from a GPX file parsed from device
 */
public final class GpxHikeLoadTask extends AbstractTask<Hike> {

    /**
     * Receives the insert and the read-back in doWork.
     */
    @NonNull
    private final HikeDao hikeDao;

    // Input
    @NonNull
    private final Uri gpxUri;

    public GpxHikeLoadTask(@NonNull Application application,
                           @NonNull ThreadPools appExecutors,
                           @NonNull HikeDao hikeDao,
                           @NonNull Uri gpxUri) {
        super(application, appExecutors);
        this.hikeDao = hikeDao;
        this.gpxUri = gpxUri;
    }

    @Override
    @NonNull
    protected Resource<Hike> doWork() {
        Resource<Hike> result;
        Hike hike = GpxParser.parseGpx(getApplication(), gpxUri);
        List<HikePoint> points = hike.getPoints();
        // A null or empty point list means the file gave no usable track, which gets the
        // incorrect-format message.
        boolean pointIsValid = points != null && !points.isEmpty();
        if (pointIsValid) {
            // The limit is inclusive: 10,000 points are accepted, and 10,001 get the
            // too-many-points message.
            if (points.size() > 10_000) {
                result = Resource.ResourceFactory.error(
                        Resource.Companion,
                        getApplication().getString(R.string.alert_error_send_gpx_too_many_points),
                        null,
                        null,
                        6,
                        null);
            } else {
                // Insert in bdd and retrieved from bdd in order to have ID
                long id = runBlocking(() -> insertHike(this, hike));
                Hike hikeDb = null;
                // Row ids from the insert start at 1. A lower value counts as a failed insert, so
                // no read-back is made, hikeDb stays null and the incorrect-format error is
                // returned.
                if (id >= 1) {
                    hikeDb = runBlocking(() -> getHikeById(this, id));
                }
                if (hikeDb != null) {
                    result = Resource.Companion.success(hikeDb);
                } else {
                    result = Resource.ResourceFactory.error(
                            Resource.Companion,
                            getApplication().getString(R.string.alert_error_send_gpx_incorrect_format),
                            null,
                            null,
                            6,
                            null);
                }
            }
        } else {
            result = Resource.ResourceFactory.error(
                    Resource.Companion,
                    getApplication().getString(R.string.alert_error_send_gpx_incorrect_format),
                    null,
                    null,
                    6,
                    null);
        }
        return result;
    }

    private static long insertHike(@NonNull GpxHikeLoadTask owner,
                                   @NonNull Hike hike) {
        return owner.hikeDao.insert(hike);
    }

    private static Hike getHikeById(@NonNull GpxHikeLoadTask owner,
                                                long id) {
        // The DAO looks up by int, so the long row id is narrowed here.
        return owner.hikeDao.getHikeById((int) id);
    }
}
