/*
 * Wraps one navigation lookup as an AbstractTask: doWork asks the supplied RecordNavigation for
 * the next hike points relative to the stored user location and returns them as a success
 * Resource.
 */
package app.offlinemaps2;

import app.resource.Resource;
import app.executor.ThreadPools;

import android.app.Application;
import android.location.Location;

import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.ui.record3.tabs.RecordNavigation;

public final class BikeRecordLoadTask extends AbstractTask<RecordNavigation.NextHikePoints> {

    private final RecordNavigation bikeRecordNavigation;
    private final Hike track;
    private final Hike hike;
    private final Location userLocation;

    public BikeRecordLoadTask(
            Application application,
            ThreadPools appExecutors,
            RecordNavigation bikeRecordNavigation,
            Hike track,
            Hike hike,
            Location userLocation
    ) {
        super(application, appExecutors);
        this.bikeRecordNavigation = bikeRecordNavigation;
        this.track = track;
        this.hike = hike;
        this.userLocation = userLocation;
    }

    @Override
    protected Resource<RecordNavigation.NextHikePoints> doWork() {
        // No status check is made, so whatever findNextDirection returns, including null, is
        // passed straight to success.
        RecordNavigation.NextHikePoints result = this.bikeRecordNavigation.findNextDirection(this.userLocation);
        return Resource.Companion.success(result);
    }
}
