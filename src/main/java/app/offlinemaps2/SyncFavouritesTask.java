/*
 * Syncs favourite walks both ways between HikeDao and the server, one page at a time. For each
 * page, the locally created and deleted walk ids, all app walks and the start limit go into the
 * device-info map. That map is sent with syncFavourites3, the ids are then marked synced, each
 * walk the server returned is stored, and the variants of parent walks are loaded. Paging follows
 * the server's nextStartLimit. After the last page, walks the server reports as deleted lose their
 * favourite flags, and the DAO cleans up favourites.
 */
package app.offlinemaps2;

import app.net.ApiExecutor;
import app.resource.Resource;
import app.data.dao.HikeDao;
import app.executor.ThreadPools;
import app.hike.task.LoadHikeVariantTask;
import app.hike.task.SyncHikeApiToDbTask;
import app.logging.Logger;
import app.net.DeviceParams;
import app.net.VelvetecApi;
import hike.api.HikeModelApi;

import android.app.Application;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.velvetec.android.data.api.responses.WalkSyncContent;
import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.data.entities.hike.HikeSteps;

import retrofit2.Call;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class SyncFavouritesTask extends AbstractTask<Void> {

    private final VelvetecApi webService;
    private final HikeDao hikeDao;

    public SyncFavouritesTask(
            Application application,
            ThreadPools appExecutors,
            VelvetecApi webservice,
            HikeDao hikeDao
    ) {
        super(application, appExecutors);
        this.webService = webservice;
        this.hikeDao = hikeDao;
    }

    /**
     * By the time this runs, the map also carries the local change lists and startLimit added by
     * collectLocalChanges.
     */
    private static final Call requestFavourites(SyncFavouritesTask task, Map deviceInfo) {
        return task.webService.syncFavourites3(deviceInfo);
    }

    /**
     * Calls markSynced for each id; after the merge in
     * syncFavouritesPage, the list holds both created and deleted ids.
     */
    private static final Unit markWalksSynced(ArrayList walkIds, SyncFavouritesTask task) {
        Iterator<Integer> it = walkIds.iterator();
        while (it.hasNext()) {
            int walkId = it.next().intValue();
            task.hikeDao.markSynced(walkId);
        }
        return Unit.INSTANCE;
    }

    /**
     * Runs once, after the final page: each id in serverDeletedWalks has both favourite flags
     * cleared, and cleanUpFavourites runs even when that list is null.
     */
    private static final Unit updateFavouriteFlags(WalkSyncContent result, SyncFavouritesTask task) {
        List<Integer> deletedWalkIds = result.serverDeletedWalks;
        if (deletedWalkIds != null) {
            for (Integer walkId : deletedWalkIds) {
                task.hikeDao.setFavouriteFlags(walkId, false, false);
            }
        }
        task.hikeDao.cleanUpFavourites();
        return Unit.INSTANCE;
    }

    // Syncs one page of favourites and recurses while the server returns a next start limit.
    private final boolean syncFavouritesPage(int startLimit) {
        // The map is built fresh for each page, so every request carries its own startLimit and
        // change lists.
        final Map deviceInfo = DeviceParams.collectDeviceInfo(getApplication());
        final ArrayList createdWalksIds = new ArrayList();
        final ArrayList deletedWalksIds = new ArrayList();
        // The local ids are read before the request and stored in deviceInfo as the same list
        // objects, so the lists that are sent are the ones later marked synced.
        runBlocking(() -> collectLocalChanges(createdWalksIds, this, deletedWalksIds, deviceInfo, startLimit));
        Resource<WalkSyncContent> resourceExecute = ApiExecutor.INSTANCE.execute(() -> requestFavourites(this, deviceInfo));
        if (resourceExecute.isSuccess()) {
            final WalkSyncContent result = resourceExecute.getSuccessContent();
            // Merging the deleted ids into the created ids lets one pass of markWalksSynced cover
            // both; it happens only after a successful response, so a failed request marks
            // nothing.
            createdWalksIds.addAll(deletedWalksIds);
            runBlocking(() -> markWalksSynced(createdWalksIds, this));
            List<HikeModelApi> createdWalks = result.serverCreatedWalks;
            if (createdWalks != null) {
                int index = 0;
                for (Object item : createdWalks) {
                    int nextIndex = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    HikeModelApi walk = (HikeModelApi) item;
                    // Each server walk is written to the database synchronously, before the next
                    // walk is handled.
                    Resource<Hike> resourceExecuteSync = new SyncHikeApiToDbTask(getApplication(), walk, true, 3, null, null, 48, null).executeSync();
                    Hike hike;
                    HikeSteps steps;
                    // Variants are loaded only when the stored hike has parent steps with a
                    // non-null list of child server ids; each child is fetched synchronously with
                    // FetchPolicy.IF_NEEDED.
                    if (resourceExecuteSync.isStatusSuccess() && (hike = resourceExecuteSync.getData()) != null
                            && (steps = hike.getSteps()) != null && steps.isParent()
                            && resourceExecuteSync.getSuccessContent().getSteps().getChildrenHikeServerIds() != null) {
                        List<Integer> childServerIds = resourceExecuteSync.getSuccessContent().getSteps().getChildrenHikeServerIds();
                        for (int childServerId : childServerIds) {
                            new LoadHikeVariantTask(getApplication(), null, Integer.valueOf(childServerId), true, FetchPolicy.IF_NEEDED, false, 2, null).executeSync();
                        }
                    } else if (resourceExecuteSync.isError() && resourceExecuteSync.getError() != null) {
                        FirebaseCrashlytics.getInstance().recordException(resourceExecuteSync.getError());
                        Logger.INSTANCE.e(resourceExecuteSync.getError(), "VisoLog.SyncFavoritesTask.syncFavoritesRecur: ");
                    }
                    index = nextIndex;
                }
            }
            // Example: a reply with nextStartLimit 50 starts the next page with startLimit 50; a
            // reply without it ends the chain and applies the server deletions.
            Number nextStartLimit = result.nextStartLimit;
            if (nextStartLimit != null) {
                syncFavouritesPage(nextStartLimit.intValue());
            } else {
                runBlocking(() -> updateFavouriteFlags(result, this));
            }
        }
        // Reports only this page's request status; the value returned by the recursive call is not
        // used.
        return resourceExecute.isOk();
    }

    private static final Unit collectLocalChanges(
            ArrayList createdWalksIds,
            SyncFavouritesTask task,
            ArrayList deletedWalksIds,
            Map deviceInfo,
            int startLimit
    ) {
        createdWalksIds.addAll(task.hikeDao.getAppCreatedWalkIds());
        deletedWalksIds.addAll(task.hikeDao.getAppDeletedWalkIds());
        deviceInfo.put("appCreatedWalks", createdWalksIds);
        deviceInfo.put("appDeletedWalks", deletedWalksIds);
        deviceInfo.put("appWalks", task.hikeDao.getAppWalks());
        deviceInfo.put("startLimit", startLimit);
        return Unit.INSTANCE;
    }

    @Override
    protected Resource<Void> doWork() {
        // Paging starts at startLimit 0.
        boolean synced = syncFavouritesPage(0);
        if (synced) {
            return Resource.ResourceFactory.successEmpty$default(Resource.Companion, null, 1, null);
        }
        return Resource.ResourceFactory.error$default(Resource.Companion, null, null, null, 7, null);
    }
}
