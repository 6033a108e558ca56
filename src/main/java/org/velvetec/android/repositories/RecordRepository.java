/*
 * Stores the single recorded hike and its points through the Hike and HikePoint DAOs. Reads go
 * straight to the DAOs and come back as LiveData or Maybe. Every write is queued on the disk IO
 * executor and returns at once. The recorded-track LiveData is built once in the constructor and
 * the same instance is handed to all callers of getRecord. Upserts merge with an existing row, so
 * the stored id, linked hike id and server id win over those of the caller.
 */
package org.velvetec.android.repositories;

import androidx.lifecycle.LiveData;

import io.reactivex.rxjava3.core.Maybe;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.velvetec.android.data.AppExecutors;
import org.velvetec.android.data.dao.HikeDao;
import org.velvetec.android.data.dao.HikePointDao;
import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.data.entities.HikePoint;
import org.velvetec.android.utils.Bounds;

@Singleton
public class RecordRepository {
    private final AppExecutors appExecutors;
    private final HikeDao hikeDao;
    private final HikePointDao hikePointDao;
    private final LiveData<Hike> record;

    @Inject
    public RecordRepository(AppExecutors appExecutors, HikeDao hikeDao, HikePointDao hikePointDao) {
        this.appExecutors = appExecutors;
        this.hikeDao = hikeDao;
        this.hikePointDao = hikePointDao;
        // Built once here, so getRecord returns one shared LiveData, while loadRecordedTrack
        // returns a new query each time it is called.
        record = loadRecordedTrack();
    }

    public LiveData<Bounds> getRecordBounds() {
        return hikeDao.findBoundsForRecord();
    }

    public LiveData<Hike> getRecord() { return record; }

    public void upsert(Hike hike, boolean deletePoints, boolean deleteLinkedPoints) {
        appExecutors.diskIO().execute(() -> {
            // The current recorded track is looked up first and the lookup by id is only a
            // fallback, so an incoming hike with any id replaces the recorded row if one exists.
            Hike recordInDb = hikeDao.findRecordedTrackSync();
            if (recordInDb == null) {
                recordInDb = hikeDao.findByIdSync(hike.getId());
            }
            if (recordInDb == null) {
                hikeDao.insert(hike);
            }
            else {
                // The three stored identifiers are written onto the caller's object, so values the
                // caller set for them are dropped, and the point deletion below uses the stored
                // ids.
                hike.setId(recordInDb.getId());
                hike.setLinkedHikeId(recordInDb.getLinkedHikeId());
                hike.setServerId(recordInDb.getServerId());
                hikeDao.update(hike);
            }
            if (deletePoints) {
                // deleteAllPointsForTrack queues a separate task, so the points are removed after
                // this upsert task has finished rather than inside it.
                deleteAllPointsForTrack(hike.getId());
                // Linked points are cleared only when both flags are true and the merged hike has
                // a linked id.
                if (deleteLinkedPoints && hike.getLinkedHikeId() != null) {
                    deleteAllPointsForTrack(hike.getLinkedHikeId());
                }
            }
        });
    }

    public void upsert(HikePoint hikePoint) {
        appExecutors.diskIO().execute(() -> {
            // An existing point is updated exactly as given, and its hike id is not checked or
            // filled in.
            HikePoint hikePointInDb = hikePointDao.findByIdSync(hikePoint.getId());
            if (hikePointInDb == null) {
                // A hike id of zero or less counts as unassigned, and the point is attached to the
                // current record. With no record in the table the point is dropped and nothing is
                // written.
                if (hikePoint.getHikeId() <= 0) {
                    Integer recordIdSync = hikeDao.findRecordIdSync();
                    if (recordIdSync == null) {
                        return;
                    }
                    hikePoint.setHikeId(recordIdSync);
                }
                hikePointDao.insert(hikePoint);
            }
            else {
                hikePointDao.update(hikePoint);
            }
        });
    }

    public LiveData<Hike> loadRecordedTrack() {
        return hikeDao.findRecordedTrack();
    }

    public void deleteRecord(Hike record) {
        appExecutors.diskIO().execute(() -> hikeDao.delete(record));
    }

    public void insertPoint(HikePoint point) {
        // This task only queues the upsert, so the write happens in a second task on the same
        // executor.
        appExecutors.diskIO().execute(() -> upsert(point));
    }

    public void insertPoints(List<HikePoint> points) {
        appExecutors.diskIO().execute(() -> {
            for (HikePoint point : points) {
                // Each point becomes its own queued upsert task, with no batch insert or shared
                // transaction.
                upsert(point);
            }
        });
    }

    public LiveData<List<HikePoint>> getRecordPoints() {
        return hikePointDao.findPointsForRecord();
    }

    public LiveData<List<HikePoint>> getLinkedHikePoints() {
        return hikePointDao.findPointsForLinkedHike();
    }

    public Maybe<HikePoint> getRecordFirstPoint() {
        return hikePointDao.findFirstPointForRecord();
    }

    public void deleteAllPoints() {
        appExecutors.diskIO().execute(hikePointDao::deleteAll);
    }

    public void deleteAllPointsForTrack(int hikeId) {
        appExecutors.diskIO().execute(() -> hikePointDao.deleteAllForTrack(hikeId));
    }

    public LiveData<List<HikePoint>> getPointsForHike(int hikeId) {
        return hikePointDao.findPointsForHike(hikeId);
    }

    public void setWpt(int pointId, String wpt) {
        appExecutors.diskIO().execute(() -> hikePointDao.setWpt(pointId, wpt));
    }

    public void setRecordStatus(int status) {
        appExecutors.diskIO().execute(() -> hikeDao.updateRecordStatus(status));
    }

    public LiveData<Integer> getRecordStatus() {
        return hikeDao.getRecordStatus();
    }
}
