/*
 * Keeps one planned hike stored under ID -2 and can turn it into a regular hike. Every public
 * method only queues work. getPlannedHike, hasPlannedPoints and resetHike run on the single
 * executor and report back through the main executor. finalizeHike loads the hike on the blocking
 * pool and saves it on the single executor. The private static methods are the bodies of those
 * tasks, and they share the -2 row through hikeRepository, hikeDao and hikeDurationsDao.
 */
package app.folders;

import app.data.dao.HikeDao;
import app.data.dao.HikeDurationsDao;
import app.executor.ThreadPools;
import app.export.AnalyticsHelper;
import app.export.DeviceUtils;
import app.hike.task.LoadHikeVariantTask;
import app.logging.Logger;
import app.offlinemaps2.FetchPolicy;
import app.resource.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.velvetec.android.VelvetecApplication;
import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.data.entities.hike.HikeDurations;

public final class HikePlannerRepository {

    private final ThreadPools appExecutors;
    private final HikeDao hikeDao;
    private final HikeRepository hikeRepository;
    private final HikeDurationsDao hikeDurationsDao;

    /**
     * Reads the planned hike on the single executor, then passes it to notifyHasPoints on the main
     * executor, so the listener runs there.
     */
    private static final void checkPlannedHike(final HikePlannerRepository hikePlannerRepository, final Function1<? super Boolean, Unit> resultListener) {
        Intrinsics.checkNotNullParameter(hikePlannerRepository, "this$0");
        Intrinsics.checkNotNullParameter(resultListener, "$listener");
        final Hike hike = hikePlannerRepository.hikeRepository.getHike(-2);
        hikePlannerRepository.appExecutors.getMainExecutor().execute(() -> HikePlannerRepository.notifyHasPoints(resultListener, hike));
    }

    /**
     * Creates an empty hike with ID -2 if none is stored, then reads it back so the listener gets
     * the stored row rather than the new object. A null read still reaches the listener, as an
     * error Resource.
     */
    private static final void ensurePlannedHike(final HikePlannerRepository hikePlannerRepository, final Function1<? super Resource<Hike>, Unit> resultListener) {
        Intrinsics.checkNotNullParameter(hikePlannerRepository, "this$0");
        Intrinsics.checkNotNullParameter(resultListener, "$listener");
        if (hikePlannerRepository.hikeRepository.getHike(-2) == null) {
            final HikeRepository hikeRepository = hikePlannerRepository.hikeRepository;
            final Hike hike = new Hike();
            hike.setId(-2);
            hikeRepository.insertHike(hike);
        }
        final Hike hike2 = hikePlannerRepository.hikeRepository.getHike(-2);
        hikePlannerRepository.appExecutors.getMainExecutor().execute(() -> HikePlannerRepository.notifyPlannedHike(resultListener, hike2));
    }

    /**
     * Loads hike -2 synchronously with FetchPolicy.NEVER. On success the save is queued to the
     * single executor. On failure the listener gets an error at once, on this blocking-pool
     * thread. Neither path goes through the main executor.
     */
    private static final void finalizeHikeInBackground(final VelvetecApplication velvetecApplication, final HikePlannerRepository hikePlannerRepository, final Function1<? super Resource<Hike>, Unit> resultListener) {
        Intrinsics.checkNotNullParameter(velvetecApplication, "$application");
        Intrinsics.checkNotNullParameter(hikePlannerRepository, "this$0");
        Intrinsics.checkNotNullParameter(resultListener, "$listener");
        final Resource executeSync = new LoadHikeVariantTask(velvetecApplication, -2, null, false, FetchPolicy.NEVER, false, 36, null).executeSync();
        final Hike hike = (Hike) executeSync.getData();
        Logger.log("VisoLog.PlannerRepository.finalizeHike: dbHike=" + hike);
        if (hike != null) {
            hikePlannerRepository.appExecutors.getSingleExecutor().execute(() -> HikePlannerRepository.saveFinalizedHike(hike, hikePlannerRepository, resultListener));
        }
        else {
            AnalyticsHelper.instance.recordCrashlyticsEvent("finalizeHike_KO");
            resultListener.invoke(Resource.ResourceFactory.error$default(Resource.factory, null, null, 3, null));
        }
    }

    private static final void notifyHasPoints(final Function1<? super Boolean, Unit> resultListener, final Hike hike) {
        Intrinsics.checkNotNullParameter(resultListener, "$listener");
        boolean hasPoints;
        // A missing planned hike and one with no points both report false.
        if (hike != null && !hike.getPoints().isEmpty()) {
            hasPoints = true;
        }
        else {
            hasPoints = false;
        }
        resultListener.invoke(hasPoints);
    }

    private static final void notifyPlannedHike(final Function1<? super Resource<Hike>, Unit> resultListener, final Hike hike) {
        Intrinsics.checkNotNullParameter(resultListener, "$listener");
        Resource<Hike> result;
        if (hike != null) {
            result = Resource.factory.success(hike);
        }
        else {
            result = Resource.ResourceFactory.error$default(Resource.factory, null, null, 3, null);
        }
        resultListener.invoke(result);
    }

    private static final void notifyReset(final Function0<Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "$listener");
        listener.invoke();
    }

    /**
     * Example: resetHike(7, false) with a planned hike of zero points deletes that hike and stores
     * hike 7 as a copy under ID -2. If the planned hike has points and force is false, nothing
     * changes. The listener is notified in every case.
     */
    private static final void resetPlannedHike(final HikePlannerRepository hikePlannerRepository, final Integer hikeId, final boolean force, final Function0<Unit> listener) {
        Intrinsics.checkNotNullParameter(hikePlannerRepository, "this$0");
        Intrinsics.checkNotNullParameter(listener, "$listener");
        final Hike hike = hikePlannerRepository.hikeRepository.getHike(-2);
        Hike hike2;
        if (hikeId != null) {
            hike2 = hikePlannerRepository.hikeRepository.getHike(hikeId);
        }
        else {
            hike2 = null;
        }
        // Removal needs a stored planned hike whose point list is non-null and empty, unless force
        // is set. When hikeId is null or not found, the planned hike is only deleted.
        if ((hike != null && hike.getPoints() != null && hike.getPoints().isEmpty()) || force) {
            hikePlannerRepository.hikeDao.removeHike(-2);
            if (hike2 != null) {
                // Re-keying the loaded copy to -2, with fresh timestamps and a null server ID,
                // makes the insert a separate planned row. The row stored under hikeId is not
                // rewritten.
                hike2.setId(-2);
                hike2.setCreationTimestamp(DeviceUtils.getUnixTimeSeconds());
                hike2.setVersionTimestamp(hike2.getCreationTimestamp());
                hike2.setServerId(null);
                hikePlannerRepository.hikeDao.insert(hike2);
            }
        }
        hikePlannerRepository.appExecutors.getMainExecutor().execute(() -> HikePlannerRepository.notifyReset(listener));
    }

    /**
     * Runs on the single executor after finalizeHikeInBackground has loaded the hike. The hike is
     * inserted as a new row before the -2 row is removed, so at every step a stored copy exists.
     */
    private static final void saveFinalizedHike(final Hike hike, final HikePlannerRepository hikePlannerRepository, final Function1<? super Resource<Hike>, Unit> resultListener) {
        Intrinsics.checkNotNullParameter(hikePlannerRepository, "this$0");
        Intrinsics.checkNotNullParameter(resultListener, "$listener");
        AnalyticsHelper.instance.recordCrashlyticsEvent("finalizeHike_OK");
        // ID 0 replaces -2 before insertOrIgnore. The row ID that call returns, narrowed from long
        // to int, becomes the hike's ID.
        hike.setId(0);
        hike.setId((int)hikePlannerRepository.hikeDao.insertOrIgnore(hike));
        hikePlannerRepository.hikeDao.removeHike(-2);
        HikeDurations durations;
        // A hike without durations still gets a new HikeDurations row. Its app ID is reset to 0
        // and then replaced by the inserted row ID, and only after that are the durations tied to
        // -2 deleted.
        if ((durations = hike.getDurations()) == null) {
            durations = new HikeDurations();
        }
        durations.setAppId(0);
        durations.setHikeAppId(hike.getId());
        durations.setAppId((int)hikePlannerRepository.hikeDurationsDao.insertOrIgnore(durations));
        hikePlannerRepository.hikeDurationsDao.deleteByHikeAppId(-2);
        resultListener.invoke(Resource.factory.success(hike));
    }

    public HikePlannerRepository(final ThreadPools threadPools, final HikeRepository hikeRepository, final HikeDao hikeDao, final HikeDurationsDao hikeDurationsDao) {
        Intrinsics.checkNotNullParameter(threadPools, "appExecutors");
        Intrinsics.checkNotNullParameter(hikeRepository, "hikeRepository");
        Intrinsics.checkNotNullParameter(hikeDao, "hikeDao");
        Intrinsics.checkNotNullParameter(hikeDurationsDao, "hikeDurationsDao");
        this.appExecutors = threadPools;
        this.hikeRepository = hikeRepository;
        this.hikeDao = hikeDao;
        this.hikeDurationsDao = hikeDurationsDao;
    }

    /**
     * Returns at once. The result arrives later from a background thread, not the main executor.
     */
    public final void finalizeHike(final VelvetecApplication velvetecApplication, final Function1<? super Resource<Hike>, Unit> resultListener) {
        Intrinsics.checkNotNullParameter(velvetecApplication, "application");
        Intrinsics.checkNotNullParameter(resultListener, "listener");
        this.appExecutors.getBlockingPool().execute(() -> HikePlannerRepository.finalizeHikeInBackground(velvetecApplication, HikePlannerRepository.this, resultListener));
    }

    public final void getPlannedHike(final Function1<? super Resource<Hike>, Unit> resultListener) {
        Intrinsics.checkNotNullParameter(resultListener, "listener");
        this.appExecutors.getSingleExecutor().execute(() -> HikePlannerRepository.ensurePlannedHike(HikePlannerRepository.this, resultListener));
    }

    public final void hasPlannedPoints(final Function1<? super Boolean, Unit> resultListener) {
        Intrinsics.checkNotNullParameter(resultListener, "listener");
        this.appExecutors.getSingleExecutor().execute(() -> HikePlannerRepository.checkPlannedHike(HikePlannerRepository.this, resultListener));
    }

    /**
     * hikeId may be null to only clear the planned hike. force removes the planned hike even when
     * it has points.
     */
    public final void resetHike(final Integer hikeId, final boolean force, final Function0<Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.appExecutors.getSingleExecutor().execute(() -> HikePlannerRepository.resetPlannedHike(HikePlannerRepository.this, hikeId, force, listener));
    }
}
