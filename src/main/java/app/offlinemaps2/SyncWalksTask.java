/*
 * Runs the walk sync in three steps. It reads the local changes inside runBlocking into lists and
 * form fields, sends them in one syncWalks2 request, then applies the answer locally. Local
 * deletions and new server ids are written only after a successful answer. Server walks are stored
 * one at a time by SyncHikeApiToDbTask and reported to the listener. The sync timestamp moves
 * forward only after a full run that was not cancelled.
 */
package app.offlinemaps2;

import javax.inject.Inject;

import android.app.Application;

import app.data.dao.HikeDao;
import app.data.dao.HikeDurationsDao;
import app.data.dao.HikeStepsDao;
import app.executor.ThreadPools;
import app.export.AppPreferences;
import app.hike.task.SyncHikeApiToDbTask;
import app.net.ApiExecutor;
import app.net.DeviceParams;
import app.net.VelvetecApi;
import app.resource.Resource;

import hike.api.HikeModelApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.velvetec.android.data.api.responses.WalkSyncResultContent;
import org.velvetec.android.data.entities.Hike;

/**
 * Two-way sync of the user's recorded walks (trackStatus 3): walks recorded here go up and get
 * their server id, walks edited since the last sync go up, walks deleted here are deleted there,
 * and the server's new, edited and deleted walks come down. The progress listener gets each walk
 * stored with the percentage done.
 */
public final class SyncWalksTask extends AbstractTask<Void> {
    /** Set by TaskFieldSetters. */
    @Inject public HikeDurationsDao firstDao;
    @Inject public HikeStepsDao secondDao;

    private final VelvetecApi webservice;
    private final HikeDao hikeDao;
    private final Function2<? super Hike, ? super Integer, Unit> progressListener;

    public SyncWalksTask(Application application, ThreadPools appExecutors, VelvetecApi webservice, HikeDao hikeDao,
                         Function2<? super Hike, ? super Integer, Unit> progressListener) {
        super(application, appExecutors);
        this.webservice = webservice;
        this.hikeDao = hikeDao;
        this.progressListener = progressListener;
    }

    @Override
    protected Resource<Void> doWork() {
        // Read once and used both as lastSyncWalksDate and as the cutoff for locally edited walks,
        // so both refer to the same moment.
        final long lastSync = AppPreferences.getSyncTimestamp(getApplication());
        final List<Hike> created = new ArrayList<>();
        final List<Integer> deletedServerIds = new ArrayList<>();
        final Map<String, Object> params = DeviceParams.collectDeviceInfo(getApplication());
        runBlocking(() -> {
            // the user's tracks not yet on the server, and the server ids of those deleted here
            for (Hike hike : hikeDao.getUnsentTracks()) {
                // Only walks with track status 3 that are not marked deleted go up as new. The
                // list is kept so the server ids in the answer can be matched to them.
                if (hike.getTrackStatus() == 3 && !hike.isDeleted()) {
                    created.add(hike);
                }
            }
            // Kept outside the lambda so the same ids can be removed locally once the server has
            // answered.
            deletedServerIds.addAll(hikeDao.getDeletedTrackServerIds());
            params.put("lastSyncWalksDate", lastSync);
            params.put("appCreatedWalks", created);
            params.put("appEditedWalks", hikeDao.getHikesSince(lastSync));
            params.put("appDeletedWalks", deletedServerIds);
            return Unit.INSTANCE;
        });

        // getSuccessContent is null both for a failed answer and for a success with no content.
        // copyError then passes on the status, message and code, so a content-less success comes
        // back as SUCCESS with no data.
        Resource<WalkSyncResultContent> response = ApiExecutor.INSTANCE.execute(() -> webservice.syncWalks2(params));
        WalkSyncResultContent content = response.getSuccessContent();
        if (content == null) {
            return response.copyError();
        }

        runBlocking(() -> {
            for (Integer serverId : deletedServerIds) {
                // The local row is found by the server id recorded before the request.
                hikeDao.removeHike(hikeDao.getHikeIdByServerId(serverId));
            }
            for (Hike hike : created) {
                // The answer maps the local id, as a string, to the new server id: local walk 12
                // is looked up under "12". A walk missing from the map is left unchanged.
                Integer serverId = content.appCreatedWalks.get(String.valueOf(hike.getId()));
                if (serverId != null) {
                    hike.setServerId(serverId);
                    hikeDao.update(hike);
                }
            }
            // A server deletion for a walk that is not on this device is skipped.
            for (Integer serverId : content.serverDeletedWalks) {
                Hike hike = hikeDao.getHikeByServerId(serverId);
                if (hike != null) {
                    hikeDao.removeHike(hike.getId());
                }
            }
            return Unit.INSTANCE;
        });

        List<HikeModelApi> walks = content.serverCreatedOrEditedWalks;
        // Cancellation is checked before each walk, so the walks already stored stay stored.
        for (int i = 0; i < walks.size() && !isCancelled(); i++) {
            Resource<Hike> stored = new SyncHikeApiToDbTask(getApplication(), walks.get(i), null, 3, null, null).executeSync();
            if (progressListener != null) {
                // The multiplication comes first so integer division gives whole percentages: with
                // 3 walks the listener sees 33, 66 and 100. It receives the stored resource's data
                // as is, whatever that resource's status.
                progressListener.invoke(stored.getData(), 100 * (i + 1) / walks.size());
            }
        }
        // Returning before the timestamp update leaves lastSync unchanged, so the next run asks
        // the server for the same changes.
        if (isCancelled()) {
            return Resource.cancelled();
        }
        // The timestamp moves only when the server sends one.
        if (content.lastSync != null) {
            AppPreferences.setSyncTimestamp(getApplication(), content.lastSync);
        }
        return Resource.success(null);
    }
}
