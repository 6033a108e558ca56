/*
 * Writes hike details received from the web service into the local database and returns the stored
 * hike. doWork runs syncResult through runBlocking. syncResult calls saveHikeModelApiToDb, which
 * inserts or updates the hike row, its durations row and its steps row, matched by server id. Only
 * after a successful save does it call findLocalHike to reread the hike with its durations and
 * steps. Local flags are kept over the API values, and so are some text fields when the stored
 * version is newer. The three DAOs are injected fields set through SyncHikeApiToDbTaskInjector.
 */
package app.hike.task;

import javax.inject.Inject;

import app.data.dao.HikeDao;
import app.data.dao.HikeDurationsDao;
import app.data.dao.HikeStepsDao;
import hike.api.HikeModelApi;
import app.logging.Logger;
import app.offlinemaps2.AbstractTask;
import app.resource.Resource;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Ref;

import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.data.entities.hike.HikeDurations;
import org.velvetec.android.data.entities.hike.HikeSteps;

/**
 * Let sync into {@link Hike} entity (from DB) data from {@link HikeModelApi} (from webservice)
 */
public final class SyncHikeApiToDbTask extends AbstractTask<Hike> {

    // Input
    @NonNull
    private final HikeModelApi hikeModelApi;
    /**
     * These are optional overrides, and null keeps the stored value when the hike exists. For a
     * new hike only favorite and trackStatus are applied; isDeleted and toSync matter only when a
     * stored hike is updated.
     */
    private Boolean favorite;
    private Integer trackStatus;
    private Boolean isDeleted;
    private Boolean toSync;

    @Inject public HikeDao hikeDao;

    @Inject public HikeDurationsDao hikeDurationsDao;

    @Inject public HikeStepsDao hikeStepsDao;

    // Default arguments: favorite, trackStatus, isDeleted and toSync = null
    public SyncHikeApiToDbTask(@NonNull Application application,
                               @NonNull HikeModelApi hikeModelApi,
                               @Nullable Boolean favorite,
                               @Nullable Integer trackStatus,
                               @Nullable Boolean isDeleted,
                               @Nullable Boolean toSync,
                               int defaultsMask,
                               DefaultConstructorMarker marker) {
        // Each set bit resets one override to null: 0x04 favorite, 0x08 trackStatus, 0x10
        // isDeleted, 0x20 toSync. LoadHikeVariantTask passes 60, which is 0x3C, so all four are
        // null.
        this(application, hikeModelApi,
                (defaultsMask & 4) != 0 ? null : favorite,
                (defaultsMask & 8) != 0 ? null : trackStatus,
                (defaultsMask & 0x10) != 0 ? null : isDeleted,
                (defaultsMask & 0x20) != 0 ? null : toSync);
    }

    public SyncHikeApiToDbTask(@NonNull Application application,
                               @NonNull HikeModelApi hikeModelApi,
                               @Nullable Boolean favorite,
                               @Nullable Integer trackStatus,
                               @Nullable Boolean isDeleted,
                               @Nullable Boolean toSync) {
        super(application, null, 2, null);
        this.hikeModelApi = hikeModelApi;
        this.favorite = favorite;
        this.trackStatus = trackStatus;
        this.isDeleted = isDeleted;
        this.toSync = toSync;
    }

    @Override
    @NonNull
    protected Resource<Hike> doWork() {
        // A holder object lets the lambda replace the result, since a captured local must be
        // effectively final.
        Ref.ObjectRef<Resource<Hike>> result = new Ref.ObjectRef<>();
        // Loading is only the starting value; syncResult overwrites it with the reread hike or a
        // failure.
        result.element = Resource.ResourceFactory.loading(Resource.Companion, null, null, 3, null);
        Logger.log("VisoLog.SyncHikeApiToDbTask.execute: serverId to sync = " + hikeModelApi.getServerId());
        runBlocking(() -> syncResult(this, result));
        Logger.log("VisoLog.SyncHikeApiToDbTask.execute: returnedResult=" + result.element.getStatus() + " appId=" + (result.element.getData() != null ? result.element.getData().getServerId() : null) + " appId=" + (result.element.getData() != null ? result.element.getData().getServerId() : null));
        return result.element;
    }

    private static Unit syncResult(@NonNull SyncHikeApiToDbTask owner,
                                   @NonNull Ref.ObjectRef<Resource<Hike>> result) {
        Resource<Void> saveResult = owner.saveHikeModelApiToDb();
        Logger.log("VisoLog.SyncHikeApiToDbTask.execute: saveResult=" + saveResult.getStatus());
        // The reread is skipped after a failed save, so a failure never carries a hike.
        result.element = saveResult.isSuccess() ? owner.findLocalHike() : Resource.ResourceFactory.failure(Resource.Companion, null, null, 3, null);
        return Unit.INSTANCE;
    }

    @NonNull
    private Resource<Hike> findLocalHike() {
        // Get persisted object
        if (hikeModelApi.getServerId() == null) {
            // Without a server id the stored row cannot be found.
            return Resource.ResourceFactory.invalidArguments(Resource.Companion, null, 1, null);
        }
        // Looked up by server id, so it finds the row that the save inserted or updated.
        Hike persistedHike = getHikeDao().getHikeByServerId(hikeModelApi.getServerId());
        if (persistedHike != null) {
            persistedHike.setDurations(getHikeDurationsDao().getByHikeAppId(persistedHike.getId()));
        }
        if (persistedHike != null) {
            persistedHike.setSteps(getHikeStepsDao().getByHikeAppId(persistedHike.getId()));
        }
        return persistedHike == null ?
                Resource.Companion.empty() :
                Resource.Companion.success(persistedHike);
    }

    @NonNull
    private Resource saveHikeModelApiToDb() {
        // Any exception, for instance from a missing server id being unboxed below, is turned into
        // a failure Resource instead of propagating.
        try {
            HikeDurations durationsDb;
            HikeSteps stepsDb;

            Hike hikeApi = hikeModelApi.toHike();
            // Overrides are applied before the insert, so a new hike is stored with them too.
            if (trackStatus != null) hikeApi.setTrackStatus(trackStatus);
            if (favorite != null) hikeApi.setIsFavorite(favorite);

            // Get persisted object
            Hike hikeDb = getHikeDao().getHikeByServerId(hikeApi.getServerId().intValue());
            // Existing durations and steps rows are read only for a stored hike, and whether they
            // are null decides between insert and update below.
            if (hikeDb != null) {
                stepsDb = getHikeStepsDao().getByHikeAppId(hikeDb.getId());
            } else {
                stepsDb = null;
            }
            if (hikeDb != null) {
                durationsDb = getHikeDurationsDao().getByHikeAppId(hikeDb.getId());
            } else {
                durationsDb = null;
            }

            Logger.log("VisoLog.SyncHikeApiToDbTask.saveHikeModelApiToBdd: hikeApi=" + hikeApi);
            Logger.log("VisoLog.SyncHikeApiToDbTask.saveHikeModelApiToBdd: hikeDb=" + hikeDb);
            Logger.log("VisoLog.SyncHikeApiToDbTask.saveHikeModelApiToBdd: hikeDurationsDb=" + durationsDb);
            Logger.log("VisoLog.SyncHikeApiToDbTask.saveHikeModelApiToBdd: hikeStepsDb=" + stepsDb);

            // Hike
            if (hikeDb == null) {
                // For a new hike, the insert returns the row id, narrowed to int. A value of 0 or
                // less fails the whole sync before durations and steps are written.
                hikeApi.setId((int) getHikeDao().insert(hikeApi));
                if (hikeApi.getId() <= 0) return Resource.ResourceFactory.failure(Resource.Companion, null, null, 3, null);
            } else {
                // For an existing hike, the stored id and local flags are kept unless an override
                // was given.
                hikeApi.setId(hikeDb.getId());
                // Conserve local data
                hikeApi.setTrackStatus(trackStatus != null ? trackStatus : hikeDb.getTrackStatus());
                hikeApi.setIsDeleted(isDeleted != null ? isDeleted : hikeDb.isDeleted());
                hikeApi.setIsFavorite(favorite != null ? favorite : hikeDb.isFavorite());
                hikeApi.setToSync(toSync != null ? toSync : hikeDb.isToSync());
                // A newer local version wins for timestamp, title, intro, locomotion type and
                // difficulty, and all other fields come from the API. With a stored timestamp of
                // 200 and an API timestamp of 150, the row keeps 200 and the local texts.
                if (hikeDb.getVersionTimestamp() > hikeApi.getVersionTimestamp()) {
                    // Conserve local version
                    hikeApi.setVersionTimestamp(hikeDb.getVersionTimestamp());
                    hikeApi.setTitle(hikeDb.getTitle());
                    hikeApi.setParsedIntro(hikeDb.getParsedIntro());
                    hikeApi.setLocomotionType(hikeDb.getLocomotionType());
                    hikeApi.setDifficulty(hikeDb.getDifficulty());
                }
                // Zero updated rows counts as failure.
                if (getHikeDao().update(hikeApi) <= 0)
                    return Resource.ResourceFactory.failure(Resource.Companion, null, null, 3, null);
            }

            // Durations
            if (durationsDb == null) {
                // Insert
                HikeDurations durations = hikeApi.getDurations();
                // Without API durations, no durations row is created.
                if (durations != null) {
                durations.setHikeAppId(hikeApi.getId());
                durations.setAppId((int) getHikeDurationsDao().insert(durations));
                if (durations.getAppId() <= 0)
                    return Resource.ResourceFactory.failure(Resource.Companion, null, null, 3, null);
                }
            } else {
                // Update
                if (hikeDb.getVersionTimestamp() < hikeApi.getVersionTimestamp()) {
                    // durationsDb is non-null only when hikeDb is, so hikeDb is set here. The row
                    // changes only when the API version is strictly newer than the stored hike.
                    // Missing API durations clear app and min duration to null and set the index
                    // duration to 0. The update count does not affect the result.
                    durationsDb.setAppDuration(hikeApi.getDurations() != null ?
                            hikeApi.getDurations().getAppDuration() : null);
                    durationsDb.setMinDuration(hikeApi.getDurations() != null ?
                            hikeApi.getDurations().getMinDuration() : null);
                    durationsDb.setIndexDuration(hikeApi.getDurations() != null ?
                            hikeApi.getDurations().getIndexDuration() : 0);
                    getHikeDurationsDao().update(durationsDb);
                }
            }

            // Steps
            if (hikeApi.getSteps() != null) {
                // Steps are linked to the hike's local id; when the API sends no steps, any stored
                // steps row stays as it is.
                hikeApi.getSteps().setHikeAppId(hikeApi.getId());
                if (stepsDb == null) {
                    // Insert
                    hikeApi.getSteps().setAppId(getHikeStepsDao().insert(hikeApi.getSteps()));
                    if (hikeApi.getSteps().getAppId() <= 0) {
                        return Resource.ResourceFactory.failure(Resource.Companion, null, null, 3, null);
                    }
                } else {
                    // Update
                    hikeApi.getSteps().setAppId(stepsDb.getAppId());
                    // The stored steps row id was copied in first, so this update targets that
                    // row; zero updated rows fails the sync.
                    if (getHikeStepsDao().update(hikeApi.getSteps()) <= 0) {
                        return Resource.ResourceFactory.failure(Resource.Companion, null, null, 3, null);
                    }
                }
            }
            // HikeStages, HikePoints, HikePictures not managed here

            return Resource.ResourceFactory.successEmpty(Resource.Companion, null, 1, null);
        } catch (Throwable e) {
            return Resource.ResourceFactory.failure(Resource.Companion, null, null, 3, null);
        }
    }

    @NonNull
    public HikeDao getHikeDao() {
        return hikeDao;
    }

    public HikeDurationsDao getHikeDurationsDao() {
        return hikeDurationsDao;
    }

    public HikeStepsDao getHikeStepsDao() {
        return hikeStepsDao;
    }
}
