/*
 * Stores a recording in progress: the current hike, its points and its durations. Writes are
 * queued on the single executor through the Async methods, while the LiveData getters expose DAO
 * queries for the UI. savePoint attaches points that have no hike ID to the current hike.
 * saveHikeRecord merges a draft into the current record, or into the hike with the same ID, then
 * stores its duration and can clear its points.
 */
package app.folders;

import app.data.dao.HikeDao;
import app.data.dao.HikeDurationsDao;
import app.data.dao.HikePointDao;
import app.executor.ThreadPools;
import app.export.AnalyticsHelper;
import app.export.BoundingBox;

import androidx.lifecycle.LiveData;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;

import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.data.entities.HikePoint;
import org.velvetec.android.data.entities.hike.HikeDurations;

public class RecordRepository {

    private final ThreadPools appExecutors;
    private final HikeDao hikeDao;
    private final HikePointDao hikePointDao;
    /**
     * Created once in the constructor and shared by every getCurrentHike caller. loadCurrentHike
     * returns a new query on each call.
     */
    private final LiveData<Hike> currentHike;
    private final HikeDurationsDao hikeDurationsDao;

    public RecordRepository(final ThreadPools threadPools, final HikeDao hikeDao, final HikePointDao hikePointDao, final HikeDurationsDao hikeDurationsDao) {
        this.appExecutors = threadPools;
        this.hikeDao = hikeDao;
        this.hikePointDao = hikePointDao;
        this.hikeDurationsDao = hikeDurationsDao;
        this.currentHike = this.loadCurrentHike();
    }

    /**
     * Remove all recorded points.
     */
    public void clearPoints() {
        this.appExecutors.getSingleExecutor().execute(RecordRepository.this.hikePointDao::deletePoints);
    }

    private void deleteHike(final Hike hike) {
        this.hikeDao.delete(hike);
    }

    /**
     * Sets the trackStatus of the unfinished record (trackStatus 1 or 2), as clearStaleHikes does.
     */
    private void setRecordStatus(final int status) {
        this.hikeDao.setUnfinishedRecordStatus(status);
    }

    private void deletePointById(final int hikeId) {
        this.hikePointDao.deletePointsByHike(hikeId);
    }

    public void deleteHikeAsync(final Hike hike) {
        this.appExecutors.getSingleExecutor().execute(() -> RecordRepository.this.deleteHike(hike));
    }

    public LiveData<Hike> getCurrentHike() {
        return this.currentHike;
    }

    public LiveData<BoundingBox> getBounds() {
        return this.hikeDao.observeCurrentRecordBounds();
    }

    public LiveData<Integer> getRecordStatus() {
        return this.hikeDao.observeCurrentRecordStatus();
    }

    public LiveData<List<HikePoint>> getHikePoints() {
        return this.hikePointDao.observePoints();
    }

    /**
     * Each point becomes its own task, queued in list order. The method returns before any point
     * is written.
     */
    public void savePoints(final List<HikePoint> list) {
        for (final HikePoint hikePoint : list) {
            this.savePointAsync(hikePoint);
        }
    }

    public LiveData<Hike> loadCurrentHike() {
        return this.hikeDao.observeCurrentHike();
    }

    /**
     * Sets the trackStatus of the unfinished record on the single executor.
     */
    public void setRecordStatusAsync(final int status) {
        this.appExecutors.getSingleExecutor().execute(() -> RecordRepository.this.setRecordStatus(status));
    }

    /**
     * Gives every unfinished record (trackStatus 1 or 2) the given status, as MainActivity does
     * for one left over for 20 hours.
     */
    public void clearStaleHikes(final int status) {
        this.appExecutors.getSingleExecutor().execute(() -> RecordRepository.this.hikeDao.setUnfinishedRecordStatus(status));
    }

    public void deletePointByIdAsync(final int hikeId) {
        this.appExecutors.getSingleExecutor().execute(() -> RecordRepository.this.deletePointById(hikeId));
    }

    /**
     * A new point with no hike ID (0 or less) is attached to the current hike. If there is no
     * current hike, the point is dropped without notice. A point whose ID is already stored is
     * updated as given, with no hike ID check.
     */
    private void savePoint(final HikePoint hikePoint) {
        if (this.hikePointDao.getPointById(hikePoint.getId()) == null) {
            if (hikePoint.getHikeId() <= 0) {
                final Integer currentHikeId = this.hikeDao.getCurrentHikeId();
                if (currentHikeId == null) {
                    return;
                }
                hikePoint.setHikeId(currentHikeId);
            }
            this.hikePointDao.insert(hikePoint);
        }
        else {
            this.hikePointDao.update(hikePoint);
        }
    }

    /**
     * Same merge as saveHikeRecord, but on the caller's thread, with no exception handling, no
     * durations and without taking the inserted row ID. The point deletions are still queued to
     * the single executor.
     */
    public void saveHikeRecordNow(final Hike hike, final boolean deleteHikePoints, final boolean deleteLinkedHikePoints) {
        // The current record takes precedence over a lookup by ID. When one exists, the given
        // hike overwrites it but keeps its ID, linked ID and server ID.
        Hike hikeByAppId = this.hikeDao.getCurrentRecord();
        if (hikeByAppId == null) {
            hikeByAppId = this.hikeDao.getHikeByAppId(hike.getId());
        }
        if (hikeByAppId == null) {
            this.hikeDao.insert(hike);
        }
        else {
            hike.setId(hikeByAppId.getId());
            hike.setLinkedHikeId(hikeByAppId.getLinkedHikeId());
            hike.setServerId(hikeByAppId.getServerId());
            this.hikeDao.update(hike);
        }
        if (deleteHikePoints) {
            this.deletePointByIdAsync(hike.getId());
            if (deleteLinkedHikePoints && hike.getLinkedHikeId() != null) {
                this.deletePointByIdAsync(hike.getLinkedHikeId());
            }
        }
    }

    public void saveHikeRecordAsync(final Hike hike, final boolean deleteHikePoints, final boolean deleteLinkedHikePoints) {
        this.appExecutors.getSingleExecutor().execute(() -> RecordRepository.this.saveHikeRecord(hike, deleteHikePoints, deleteLinkedHikePoints));
    }

    /**
     * Saves hike record and optionally deletes hike points.
     * @param hike hike draft
     * @param deleteHikePoints  whether to delete points
     * @param deleteLinkedHikePoints    whether to delete linked hike draft's points
     */
    private void saveHikeRecord(Hike hike, boolean deleteHikePoints, boolean deleteLinkedHikePoints) {
        // Any failure is recorded to Crashlytics and swallowed, so the executor task ends normally
        // and the caller is never told.
        try {
            Hike localHike = this.hikeDao.getCurrentRecord();
            if (localHike == null) {
                localHike = hikeDao.getHikeByAppId(hike.getId());
            }
            if (localHike == null) {
                long localHikeId = this.hikeDao.insert(hike);
                // Only a positive row ID is applied; otherwise the hike keeps the ID it came with.
                if (localHikeId > 0) {
                    hike.setId((int) localHikeId);
                }
            }
            else {
                hike.setId(localHike.getId());
                hike.setLinkedHikeId(localHike.getLinkedHikeId());
                hike.setServerId(localHike.getServerId());
                this.hikeDao.update(hike);
            }
            // Durations are written only for a positive ID. An existing row gets the new app
            // duration, and a missing one is created with app ID 0 for this hike. The duration is
            // narrowed with an int cast.
            if (hike.getId() > 0) {
                HikeDurations durations = hikeDurationsDao.getByHikeAppId(hike.getId());
                if (durations == null) {
                    durations = new HikeDurations(0, hike.getId(), (int)hike.getDuration(), null, 0);
                }
                durations.setAppDuration((int)hike.getDuration());
                this.hikeDurationsDao.insertOrIgnore(durations);
            }
            // Deletions are queued as separate tasks rather than run here. Linked points are
            // removed only when both flags are set and the hike has a linked ID.
            if (deleteHikePoints) {
                this.deletePointByIdAsync(hike.getId());
                if (deleteLinkedHikePoints && hike.getLinkedHikeId() != null) {
                    this.deletePointByIdAsync(hike.getLinkedHikeId());
                }
            }
        } catch (Throwable e) {
            AnalyticsHelper.instance.recordCrashlyticsEvent("RecordRepository_upsert_KO");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public void savePointAsync(final HikePoint hikePoint) {
        this.appExecutors.getSingleExecutor().execute(() -> RecordRepository.this.savePoint(hikePoint));
    }
}
