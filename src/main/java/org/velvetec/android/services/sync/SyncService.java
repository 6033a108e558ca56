/*
 * Bound Android service that runs a SyncTask on a background pool and reports start, progress and
 * result through one SyncListener and a notification with id 4000. startSync claims the running
 * flag, hands runSync to the blocking pool and returns a random run id. runSync loops, building a
 * new SyncTask for each pass, so params queued with setPendingSyncParams during a run cause
 * another pass under the same id. Listener callbacks are posted to the main executor, while the
 * notification is updated from the worker thread. Params queued after the loop has stopped stay
 * stored and replace the params of the next startSync.
 */
package org.velvetec.android.services.sync;

import app.data.dao.CategoryDao;
import app.data.dao.HikeDao;
import app.data.dao.MapLayerDao;
import app.data.dao.ProductDao;
import app.data.dao.ReportDao;
import app.data.dao.UserDao;
import app.data.dao.UserOrderDao;
import app.executor.ThreadPools;
import app.export.IdHelper;
import app.export.NotificationHelper;
import app.folders.FoldersRepository;
import app.folders.HikeRepository2;
import app.folders.MapLayerRepository;
import app.net.VelvetecApi;
import base.BaseSyncService;
import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;

import app.logging.Logger;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import kotlin.Unit;

import org.velvetec.android.R;
import org.velvetec.android.billing.BillingDao;
import org.velvetec.android.data.entities.Folder;
import org.velvetec.android.data.entities.Hike;

public final class SyncService extends BaseSyncService {
    // region Members

    private final LocalBinder binder = new LocalBinder();

    @Inject
    public VelvetecApi webservice;

    @Inject
    public ThreadPools appExecutors;

    @Inject
    public MapLayerDao mapLayerDao;

    @Inject
    public ProductDao productDao;

    @Inject
    public UserOrderDao orderDao;

    @Inject
    public BillingDao billingDao;

    @Inject
    public ReportDao syncDao;

    @Inject
    public CategoryDao cacheDao;

    @Inject
    public UserDao userDao;

    @Inject
    public HikeDao hikeDao;

    @Inject
    public HikeRepository2 sessionRepository;

    @Inject
    public FoldersRepository foldersRepository;
    @Inject
    public MapLayerRepository walkRepository;

    /**
     * Set by startSync and cleared only inside runSync's final lock block, once no pending params
     * remain.
     */
    private final AtomicBoolean running = new AtomicBoolean(false);

    /**
     * Guarded by this service's monitor; setPendingSyncParams overwrites it, so only the latest
     * queued params survive until the loop takes them.
     */
    private SyncTask.Params pendingSyncParams;

    private SyncListener syncListener;

    /**
     * Replaced on each pass and not cleared afterwards, so cancelSync acts on the task of the
     * current or most recent pass.
     */
    private SyncTask currentTask;

    // endregion Members

    // region Methods / Constructor

    private static final void runSync(SyncService this$0, long syncId, SyncTask.Params params) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(params, "$params");

        // With a null type the notification shows the title and empty content until the first
        // progress report arrives.
        this$0.updateNotification(null);

        // Each pass runs one SyncTask; the loop repeats only while params were queued during the
        // pass, and every pass reuses syncId.
        do {
            Logger logger = Logger.INSTANCE;
            logger.log("Visolog - SyncService.startSync: START pendingSyncParams = " + this$0.pendingSyncParams);

            Application app = this$0.getApplication();
            Intrinsics.checkNotNullExpressionValue(app, "getApplication(...)");
            this$0.currentTask = new SyncTask(syncId,
                    app,
                    this$0.getAppExecutors(),
                    this$0.getWebservice(),

                    this$0.getMapLayerDao(),
                    this$0.getProductDao(),

                    this$0.getOrderDao(),
                    this$0.getBillingDao(),
                    this$0.getUserDao(),
                    this$0.getHikeDao(),

                    this$0.getFoldersRepository());

            SyncTask.Params pending;
            // Taking and clearing the pending params under the lock means each queued set is used
            // by exactly one pass.
            synchronized (this$0) {
                pending = this$0.pendingSyncParams;
                this$0.pendingSyncParams = null;
            }
            // Queued params take priority over the ones passed in. Example: startSync(p1) runs p1;
            // if setPendingSyncParams(p2) is called meanwhile, the end check loops and the second
            // pass runs a copy of p2.
            params = pending != null ? pending.copy(pending.getSyncTypes(), pending.getSyncIfRecordInProgress(), pending.getIgnoreLastSyncTime()) : params;

            logger.log("Visolog - SyncService.startSync: START params = " + params);

            // Listener callbacks go to the main executor, so onSyncStarted may be delivered after
            // the task has already begun its work.
            this$0.getAppExecutors().getMainExecutor().execute(new Runnable() {
                public final void run() {
                    notifySyncStarted(this$0);
                }
            });

            SyncTask syncTask = this$0.currentTask;
            Intrinsics.checkNotNull(syncTask);

            // start blocks this worker thread until the pass completes; each progress report goes
            // through reportSyncProgress.
            SyncTask.Result result = syncTask.start(params, syncType -> reportSyncProgress(this$0, syncType));

            this$0.getAppExecutors().getMainExecutor().execute(new Runnable() {
                public final void run() {
                    notifySyncFinished(this$0, result);
                }
            });

            logger.log("Visolog - SyncService.startSync: FINISH pendingSyncParams = " + this$0.pendingSyncParams);

            // Checking the pending params and clearing running share the monitor with
            // setPendingSyncParams, so a queued request either triggers another pass here or stays
            // stored for the next startSync.
            synchronized (this$0) {
                if (this$0.pendingSyncParams == null) {
                    this$0.running.set(false);
                    break;
                }
            }
        } while (true);

        // The notification is removed once after the last pass, not between passes.
        this$0.dismissNotification();
    }

    private static final void notifySyncStarted(SyncService this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        SyncListener syncListener = this$0.syncListener;
        if (syncListener != null) {
            syncListener.onSyncStarted();
        }
    }

    /**
     * Returns Unit so it fits the callback type SyncTask.start takes; the notification is updated
     * on the calling thread and only the listener call is posted to the main executor.
     */
    private static final Unit reportSyncProgress(SyncService this$0, SyncTask.SyncType syncTypeFinished) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(syncTypeFinished, "syncType");

        this$0.updateNotification(syncTypeFinished);

        this$0.getAppExecutors().getMainExecutor().execute(new Runnable() {
            public final void run() {
                notifySyncProgress(this$0, syncTypeFinished);
            }
        });

        return Unit.INSTANCE;
    }

    private static final void notifySyncProgress(SyncService this$0, SyncTask.SyncType $syncTypeFinished) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($syncTypeFinished, "$syncType");

        SyncListener syncListener = this$0.syncListener;
        if (syncListener != null) {
            syncListener.onSyncProgress($syncTypeFinished);
        }
    }

    private static final void notifySyncFinished(SyncService this$0, SyncTask.Result $syncTaskResult) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($syncTaskResult, "$syncTaskResult");

        SyncListener syncListener = this$0.syncListener;
        if (syncListener != null) {
            syncListener.onSyncFinished($syncTaskResult);
        }
    }

    private final void dismissNotification() {
        NotificationHelper.Companion companion = NotificationHelper.Companion;
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        // Uses the same id 4000 that updateNotification posts under, so it removes that
        // notification.
        companion.cancelNotification(applicationContext, 4000);
    }

    /**
     * The content is the sync type's label, plus " <percent>% <name>" for WALKS and FOLDERS when a
     * progression is set. Example: WALKS at 40 with hike title "Ridge" gives label + " 40% Ridge";
     * without a title it ends in "40% ". Other types show only the label, and a null type shows
     * empty content.
     */
    private final void updateNotification(SyncTask.SyncType progressType) {
        Object idObj = progressType != null ? progressType.getLabelRes() : null;
        String idString = "";
        String prevContent = idObj != null ? getString(progressType.getLabelRes()) : "";
        Intrinsics.checkNotNull(prevContent);
        if (progressType == SyncTask.SyncType.WALKS) {
                if (progressType.getProgression() != null) {
                    Integer progressInt = progressType.getProgression();
                    Intrinsics.checkNotNull(progressInt);
                    Hike hike = progressType.getHike();
                    String curWalkTitle = hike != null ? hike.getTitle() : null;
                    String progressInfo = progressInt + "%";
                    if (curWalkTitle != null) {
                        idString = curWalkTitle;
                    }
                    idObj = " " + progressInfo + ' ' + idString;
                } else {
                    idObj = "";
                }

                prevContent = prevContent + idObj;
        } else if (progressType == SyncTask.SyncType.FOLDERS) {
            if (progressType.getProgression() != null) {
                Integer progressInt = progressType.getProgression();
                Intrinsics.checkNotNull(progressInt);
                Folder folder = progressType.getFolder();
                String curFolderName = folder != null ? folder.getName() : null;
                String progressInfo = progressInt + "%";
                idObj = " " + progressInfo + ' ' + (curFolderName != null ? curFolderName : "");
            } else {
                idObj = "";
            }

            prevContent = prevContent + idObj;
        }

        NotificationHelper.Companion companion = NotificationHelper.Companion;
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        // The channel is created before every show rather than once, so each update passes through
        // createChannel.
        companion.createChannel(applicationContext, "SyncChannel", R.string.notification_channel_background);
        Context applicationContext1 = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext1, "getApplicationContext(...)");
        companion.showNotification(applicationContext1, "SyncChannel", 4000, R.drawable.drop, null, null,
                getString(R.string.notification_download_title), prevContent, true);
    }

    public final long startSync(SyncTask.Params params) {
        Intrinsics.checkNotNullParameter(params, "params");

        // getAndSet lets only one caller start a run; any other call while a run is active returns
        // -1 and starts nothing.
        if (running.getAndSet(true)) {
            return -1L;
        }

        // The id is random, not sequential, and all passes of the loop share it, so SyncManager
        // matches every Result of this run to one callback.
        long id = IdHelper.IdGenerator.nextRandomLong();
        ThreadPools appExecutors = getAppExecutors();
        appExecutors.getBlockingPool().execute(new Runnable() {
            public final void run() {
                SyncService.runSync(SyncService.this, id, params);
            }
        });
        return id;
    }

    public final void cancelSync() {
        // With no task created yet this does nothing; otherwise the current task is asked to
        // cancel.
        SyncTask syncTask = currentTask;
        if (syncTask != null) {
            syncTask.cancel();
        }
    }

    /**
     * Each getter for an injected field returns the field or throws
     * UninitializedPropertyAccessException when injection has not set it; the return null after
     * the throw is never reached.
     */
    public final ThreadPools getAppExecutors() {
        ThreadPools executors = appExecutors;
        if (executors != null) {
            return executors;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appExecutors");
        return null;
    }

    public final BillingDao getBillingDao() {
        BillingDao dao = billingDao;
        if (dao != null) {
            return dao;
        }
        Intrinsics.throwUninitializedPropertyAccessException("billingDao");
        return null;
    }

    public final FoldersRepository getFoldersRepository() {
        FoldersRepository repository = foldersRepository;
        if (repository != null) {
            return repository;
        }
        Intrinsics.throwUninitializedPropertyAccessException("foldersRepository");
        return null;
    }

    public final HikeDao getHikeDao() {
        HikeDao dao = hikeDao;
        if (dao != null) {
            return dao;
        }
        Intrinsics.throwUninitializedPropertyAccessException("hikeDao");
        return null;
    }

    public final MapLayerDao getMapLayerDao() {
        MapLayerDao dao = mapLayerDao;
        if (dao != null) {
            return dao;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mapLayerDao");
        return null;
    }

    public final UserOrderDao getOrderDao() {
        UserOrderDao dao = orderDao;
        if (dao != null) {
            return dao;
        }
        Intrinsics.throwUninitializedPropertyAccessException("orderDao");
        return null;
    }

    public final ProductDao getProductDao() {
        ProductDao dao = productDao;
        if (dao != null) {
            return dao;
        }
        Intrinsics.throwUninitializedPropertyAccessException("productDao");
        return null;
    }

    public final UserDao getUserDao() {
        UserDao dao = userDao;
        if (dao != null) {
            return dao;
        }
        Intrinsics.throwUninitializedPropertyAccessException("userDao");
        return null;
    }

    public final VelvetecApi getWebservice() {
        VelvetecApi api = webservice;
        if (api != null) {
            return api;
        }
        Intrinsics.throwUninitializedPropertyAccessException("webservice");
        return null;
    }

    public final boolean isRunning() {
        return running.get();
    }

    @Override
    public LocalBinder onBind(Intent intent) {
        // Every client gets the same LocalBinder, which gives direct access to this instance
        // within the same process.
        return binder;
    }

    /**
     * Synchronized so the write cannot interleave with runSync's take-and-clear or with its final
     * check.
     */
    public final void setPendingSyncParams(SyncTask.Params params) {
        synchronized (this) {
            pendingSyncParams = params;
        }
    }

    /**
     * Only one listener is held; a new call replaces the previous one, and SyncStartListener
     * installs SyncManager here.
     */
    public final void setSyncListener(SyncListener listener) {
        syncListener = listener;
    }

    // endregion Methods / Constructors

    // region Nested Types

    public final class LocalBinder extends Binder {
        public final SyncService getService() {
            // Only a client in the same process can use this reference, which is what the casts in
            // the connection classes depend on.
            return SyncService.this;
        }
    }

    public interface SyncListener {
        void onSyncFinished(SyncTask.Result syncTaskResult);

        void onSyncProgress(SyncTask.SyncType syncType);

        void onSyncStarted();

        /**
         * No-op defaults: each method only checks its argument for null and ignores the event.
         */
        final class SyncListenerDefaults {
            // region Methods / Constructor

            public static void onSyncStarted(SyncListener syncListener) {
            }

            public static void onSyncProgress(SyncListener syncListener, SyncTask.SyncType syncType) {
                Intrinsics.checkNotNullParameter(syncType, "syncType");
            }

            public static void onSyncFinished(SyncListener syncListener, SyncTask.Result syncTaskResult) {
                Intrinsics.checkNotNullParameter(syncTaskResult, "syncTaskResult");
            }

            // endregion Methods / Constructor
        }
    }

    // endregion Nested Types
}
