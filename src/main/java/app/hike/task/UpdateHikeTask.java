/*
 * Saves an edited hike and its durations locally, then can sync walks and publish the hike,
 * posting a loading resource at each stage. doWork writes both records inside runBlocking and goes
 * on only if both writes report positive values. syncWalks runs a WALKS sync and blocks on a latch
 * only when publishing is requested. publishHike sends the hike's server id with the device info.
 * A successful publish sets status 3 and saves the hike again through a nested UpdateHikeTask with
 * sync and publish turned off. Failures map to UpdateHikeError subclasses, and the injected fields
 * come from UpdateHikeTaskInjector.
 */
package app.hike.task;

import app.net.ApiExecutor;

import app.data.dao.HikeDao;
import app.data.dao.HikeDurationsDao;

import app.logging.Logger;

import org.velvetec.android.data.api.responses.PublishResult;

import app.net.DeviceParams;
import app.net.VelvetecApi;

import app.offlinemaps2.AbstractTask;

import app.resource.Resource;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.LongRef;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import javax.inject.Inject;

import org.velvetec.android.R;
import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.services.sync.SyncManager;
import org.velvetec.android.services.sync.SyncTask;

public final class UpdateHikeTask extends AbstractTask<Hike> {

    @Inject
    public VelvetecApi webService;

    @Inject
    public HikeDao hikeDao;

    @Inject
    public HikeDurationsDao hikeDurationsDao;

    @NonNull
    private final Hike hike;

    private final boolean sync;

    private final boolean publish;

    public UpdateHikeTask(@NonNull Application application, @NonNull Hike hike, boolean sync, boolean publish) {
        super(application);
        this.hike = hike;
        this.sync = sync;
        this.publish = publish;
    }

    /**
     * Posts the loading resource to the main executor, so the callback runs there. The callback is
     * read when the posted task runs; if it is null, nobody is told.
     */
    private void showProgress(UpdateStep step) {
        final Resource<Hike> loading = Resource.Companion.loading();
        loading.setMessageResId(step.getTextRes());
        getAppExecutors().getMainExecutor().execute(() -> {
            Function1<Resource<Hike>, Unit> callback = getCallback();
            if (callback != null) {
                callback.invoke(loading);
            }
        });
    }

    /**
     * ApiExecutor wraps the web call and its outcome in a Resource. The request parameters are the
     * collected device info plus "idRandonnee" set to the hike's server id.
     */
    private Resource<PublishResult> publishHike() {
        final Resource<PublishResult> callResult = ApiExecutor.INSTANCE.execute(() -> {
            Map<String, Object> params = DeviceParams.collectDeviceInfo(getApplication());
            params.put("idRandonnee", hike.getServerId());
            return getWebService().publishHikeRequest(params);
        });
        Logger.log("TrailLog.UpdateHikeTask.publish: callResult=" + callResult);
        return callResult;
    }

    /**
     * result starts as !synchronous. With synchronous false, the method returns without waiting
     * for onSyncFinished, normally with true, so the sync outcome is not reported. With true, it
     * blocks until onSyncFinished stores getWalksSyncResult() and counts the latch down.
     */
    private boolean syncWalks(boolean synchronous) throws InterruptedException {
        CountDownLatch latch = new CountDownLatch(1);
        BooleanRef result = new BooleanRef();
        result.element = !synchronous;
        SyncManager syncManager = SyncManager.INSTANCE;
        Application application = getApplication();
        List<SyncTask.SyncType> types = Collections.singletonList(SyncTask.SyncType.WALKS);
        SyncTask.Params params = new SyncTask.Params(types, true, true);
        SyncManager.SyncManagerListener listener = new SyncManager.SyncManagerListener() {
            @Override
            public void onSyncStarted() {
                SyncManager.SyncManagerListener.DefaultImpls.onSyncStarted(this);
            }

            @Override
            public void onSyncProgress(@Nullable SyncTask.SyncType type) {
                SyncManager.SyncManagerListener.DefaultImpls.onSyncProgress(this, type);
            }

            @Override
            public void onSyncFinished(@NonNull SyncTask.Result syncTaskResult) {
                SyncManager.SyncManagerListener.DefaultImpls.onSyncFinished(this, syncTaskResult);
                result.element = syncTaskResult.getWalksSyncResult();
                if (synchronous) {
                    latch.countDown();
                }
            }
        };
        syncManager.start(application, true, params, listener);

        if (synchronous) {
            // An interrupt while waiting throws InterruptedException, which propagates out of
            // doWork.
            latch.await();
        }

        return result.element;
    }

    @NonNull
    @Override
    protected Resource<Hike> doWork() throws InterruptedException {
        Logger.log("TrailLog.UpdateHikeTask.execute: hike=" + hike + " sync=" + sync + " publish=" + publish);

        // The value -1 marks "not written". The Ref wrappers let the runBlocking lambda set values
        // that are read after it returns.
        final IntRef hikeUpdateResult = new IntRef();
        hikeUpdateResult.element = -1;
        final LongRef hikeDurationsUpdateResult = new LongRef();
        hikeDurationsUpdateResult.element = -1;

        UpdateHikeTask.this.runBlocking(() -> {
                    showProgress(UpdateStep.UPDATE);

                    hikeUpdateResult.element = getHikeDao().update(hike);
                    Logger.log("TrailLog.UpdateHikeTask.execute: hikeUpdateResult=" + hikeUpdateResult.element);
                    // Defaults to 1, so a hike with null durations still passes the check after
                    // the block.
                    hikeDurationsUpdateResult.element = 1L;

                    if (hike.getDurations() != null) {
                        // Durations are written only when the hike update changed at least one
                        // row. Before that, their hikeAppId is set to the hike's id; if no row
                        // changed, -1 forces InvalidHikeError.
                        if (hikeUpdateResult.element > 0) {
                            // ensure that we have correct hike app id
                            hike.getDurations().setHikeAppId(hike.getId());
                            hikeDurationsUpdateResult.element = getHikeDurationsDao().insertOrIgnore(hike.getDurations());
                        } else {
                            hikeDurationsUpdateResult.element = -1;
                        }
                    }
                    Logger.log("TrailLog.UpdateHikeTask.execute: hikeDurationsUpdateResult=" + hikeDurationsUpdateResult.element);

                    return Unit.INSTANCE;
                }
        );

        // Example: update returns 1 and insertOrIgnore returns a positive id, so the task
        // continues. Update returns 0, or insertOrIgnore returns -1, so InvalidHikeError is
        // returned.
        if (hikeUpdateResult.element > 0 && hikeDurationsUpdateResult.element > 0) {

            Boolean syncResult = null;
            if (sync) {
                Logger.log("TrailLog.UpdateHikeTask.execute: START SYNC");
                showProgress(UpdateStep.SYNC);
                // Passing publish means the task waits only when publishing needs the sync result.
                // If sync is false, syncResult stays null and the publish step below is skipped.
                syncResult = syncWalks(publish);
                Logger.log("TrailLog.UpdateHikeTask.execute: FINISH SYNC result=" + syncResult);
            }

            Boolean publishResult = null;
            String publishMessage = null;

            if (Boolean.TRUE.equals(syncResult) && publish) {
                Logger.log("TrailLog.UpdateHikeTask.execute: START PUBLISH");
                showProgress(UpdateStep.PUBLISH);
                Resource<PublishResult> publishResponse = publishHike();
                // The success flag from the response body wins when present; otherwise the
                // Resource's own isSuccess() is used.
                publishResult = (publishResponse.getData() != null && publishResponse.getData().getSuccess() != null) ? publishResponse.getData().getSuccess() : publishResponse.isSuccess();
                publishMessage = publishResponse.getData() != null ? publishResponse.getData().getErrorMessage() : null;
                // a missing or empty error message falls back to the response message
                if (publishMessage == null || publishMessage.isEmpty()) {
                    publishMessage = publishResponse.getMessage() != null ? publishResponse.getMessage() : "Publish invalid";
                }
                Logger.log("TrailLog.UpdateHikeTask.execute: FINISH PUBLISH result=" + publishResult);

                // it is ok, update hike with new status (we ignore the result)
                if (Boolean.TRUE.equals(publishResult)) {
                    hike.setPublicationStatus(3);
                    // The nested task has sync and publish off, so it only repeats the local
                    // write; its result is not checked.
                    new UpdateHikeTask(getApplication(), hike, false, false).executeSync();
                }
            }
            // A sync failure is reported before a publish failure; only the publish error carries
            // publishMessage. A null syncResult, or a non-blocking sync, falls through to success.
            if (Boolean.FALSE.equals(syncResult)) {
                return Resource.ResourceFactory.error(Resource.Companion, null, new UpdateHikeError.SyncFailedError(), null, 5, null);
            } else if (Boolean.FALSE.equals(publishResult)) {
                return Resource.ResourceFactory.error(Resource.Companion, publishMessage, new UpdateHikeError.PublishFailedError(), null, 4, null);
            }

            return Resource.Companion.success(hike);
        } else {
            return Resource.ResourceFactory.error(Resource.Companion, null, new UpdateHikeError.InvalidHikeError(), null, 5, null);
        }
    }

    public final HikeDao getHikeDao() {
        return hikeDao;
    }

    public final HikeDurationsDao getHikeDurationsDao() {
        return hikeDurationsDao;
    }

    public final VelvetecApi getWebService() {
        return webService;
    }

    /**
     * Maps each stage to the string resource shown by showProgress; UPDATE and SYNC share the same
     * text.
     */
    public enum UpdateStep {
        UPDATE(R.string.Update_SavingData), SYNC(R.string.Update_SavingData), PUBLISH(R.string.Update_Publish),
        ;

        @StringRes
        private final int textRes;

        UpdateStep(@StringRes int textRes) {
            this.textRes = textRes;
        }

        @StringRes
        public int getTextRes() {
            return textRes;
        }
    }

    public static abstract class UpdateHikeError extends Exception {

        /**
         * The private constructor limits subclasses to the three nested error types.
         */
        private UpdateHikeError() {
        }

        public static final class InvalidHikeError extends UpdateHikeError {
            public InvalidHikeError() {
            }
        }

        public static final class SyncFailedError extends UpdateHikeError {
            public SyncFailedError() {
            }
        }

        public static final class PublishFailedError extends UpdateHikeError {
            public PublishFailedError() {
            }
        }
    }
}
