/*
 * Loads the hike returned by getCurrentRecord and, if that hike has a linked hike id, the linked
 * hike as well, inside runBlocking. The result is a success Resource holding both as a pair, with
 * a null second element when there is no link. If there is no current record, it is an error
 * Resource carrying HikeNotFoundException.
 */
package app.offlinemaps2;

import android.app.Application;

import javax.inject.Inject;

import kotlin.Pair;

import app.data.dao.HikeDao;

import org.velvetec.android.data.entities.Hike;

import app.resource.Resource;

public final class HikeLinkedHikeTask extends AbstractTask<Pair<Hike, Hike>> {
    @Inject public HikeDao hikeDao;

    public static final class HikeNotFoundException extends Exception {
    }

    @Override
    protected Resource<Pair<Hike, Hike>> doWork() {
        // One-element arrays let the lambda given to runBlocking hand both loaded hikes back to
        // doWork.
        final Hike[] track = new Hike[1];
        final Hike[] linkedHike = new Hike[1];
        runBlocking(() -> {
            loadHikes(track, this, linkedHike);
            return null;
        });
        Resource resource;
        if (track[0] != null) {
            resource = Resource.factory.success(new Pair<>(track[0], linkedHike[0]));
        } else {
            resource = Resource.Companion.error$default(Resource.factory, null, new HikeNotFoundException(), null, 5, null);
        }
        return resource;
    }

    private static void loadHikes(Hike[] track, HikeLinkedHikeTask hikeLinkedHikeTask, Hike[] linkedHike) {
        Hike hike = hikeLinkedHikeTask.hikeDao.getCurrentRecord();
        track[0] = hike;
        // A missing current record and a missing linked id both skip the second lookup and leave
        // linkedHike[0] null.
        if ((hike != null ? hike.getLinkedHikeId() : null) != null) {
            HikeDao hikeDao = hikeLinkedHikeTask.hikeDao;
            Number linkedHikeId = track[0].getLinkedHikeId();
            // The linked id is the hike's app id (StartLinkedRecordingTask sets it so).
            linkedHike[0] = hikeDao.getHikeById(linkedHikeId.intValue());
        }
    }

    public HikeLinkedHikeTask(Application application) {
        super(application, null, 2, null);
    }
}
