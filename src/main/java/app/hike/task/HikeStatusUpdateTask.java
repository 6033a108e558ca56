package app.hike.task;

import app.data.dao.HikeDao;

import app.resource.Resource;

import app.executor.ThreadPools;

import app.offlinemaps2.AbstractTask;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;

import kotlin.Unit;

import org.velvetec.android.services.sync.SyncManager;
import org.velvetec.android.services.sync.SyncTask;

/**
 * Marks a hike as deleted, by its local or its server id, then starts a walks sync without waiting for it.
 */
public final class HikeStatusUpdateTask extends AbstractTask<Void> {

    private final Integer hikeId;
    private final Integer hikeServerId;

    private final HikeDao hikeDao;

    public HikeStatusUpdateTask(@NonNull Application application, @NonNull ThreadPools appExecutors, @NonNull HikeDao hikeDao, @Nullable Integer hikeId, @Nullable Integer hikeServerId) {
        super(application, appExecutors);
        this.hikeDao = hikeDao;
        this.hikeId = hikeId;
        this.hikeServerId = hikeServerId;
    }

    @NonNull
    @Override
    protected Resource<Void> doWork() {
        if (hikeId != null || hikeServerId != null) {
            runBlocking(() -> {
                // When both ids are given only hikeId is used and the hike is marked deleted.
                // hikeServerId alone marks the hike with that server id.
                if (hikeId != null) {
                    hikeDao.setDeleted(hikeId, true);
                } else if (hikeServerId != null) {
                    hikeDao.setDeletedByServerId(hikeServerId, true);
                }
                return Unit.INSTANCE;
            });
            SyncManager syncManager = SyncManager.INSTANCE;
            syncManager.start(getApplication(), true,
                    new SyncTask.Params(Collections.singletonList(SyncTask.SyncType.WALKS), true, true), null);
            return Resource.success(null);

        } else {
            // With neither id there is no row to mark, and no sync is started.
            return Resource.ResourceFactory.error(Resource.Companion, null, new IllegalArgumentException(), null, 5, null);
        }
    }
}
