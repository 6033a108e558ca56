/*
 * Base for background jobs that produce a Resource<T>. Building an instance injects its
 * dependencies, choosing the entry-point method by the concrete subclass type. executeAsync queues
 * a loading state on the main executor, runs doWork on the blocking pool through executeSync
 * (which turns any Throwable into an error Resource), and then posts the result back to the main
 * executor. The volatile cancelled flag is shared across these threads and suppresses that final
 * delivery. appExecutors must have been injected before executeAsync or runBlocking is called.
 */
package app.offlinemaps2

import android.app.Application
import androidx.annotation.StringRes
import app.di.EntryPointAccessor
import app.executor.ThreadPools
import app.extensions.showShortToast
import app.hike.task.GpxHikeLoadTask
import app.hike.task.HikeStatusUpdateTask
import app.hike.task.LoadHikeTask
import app.hike.task.LoadHikeVariantTask
import app.hike.task.SetFavoriteTask
import app.hike.task.SyncHikeApiToDbTask
import app.hike.task.UpdateHikeTask
import app.hikes.search.HikeListLoader
import app.hikes.search.HikeSearchLoader
import app.injection.InjectionEntryPoint
import app.logging.Logger
import app.maplayers.FetchMapLayersResource
import app.maplayers.SyncMapLayersResource
import app.resource.Resource
import app.nearby.AddReportCommentTask
import app.nearby.AddReportVoteTask
import app.nearby.CheckReportsInLatLngBoundsTask
import app.nearby.CheckReportsNextToPositionTask
import app.nearby.CheckReportsTask
import app.nearby.LoadReportTask
import app.nearby.LoadReportsTask
import app.nearby.LoadReportsTask2
import app.nearby.OldReportsCleanupTask
import app.nearby.ReportCategoriesTask
import app.nearby.ReportCommentSyncTask
import app.nearby.ReportCountTask
import app.nearby.ReportCountTask2
import app.nearby.ReportDeleteTask
import app.nearby.ReportSeenCheckTask
import app.nearby.SaveReportTask
import app.offline.DeleteOldOfflineMapsTask
import app.profile.SyncProfileTask
import app.track.task.CalibrateBarometerTask
import app.track.task.CheckTrackFollowingTask
import app.track.task.ComputeTrackDemAltitudesTask
import app.track.task.ComputeTrackTechDataTask
import app.track.task.FinalizeTrackTask
import app.track.task.FixTrackAltitudesTask
import app.track.task.HandleRecordingTrackTask
import app.track.task.SmoothAndFixTrackAltitudesTask
import app.track.task.SmoothTrackCoordinatesTask
import app.track.task.StartLinkedRecordingTask
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.IOException
import java.util.concurrent.Callable
import javax.inject.Inject
import org.velvetec.android.R
import org.velvetec.android.repositories.resources.ReportSyncTask

abstract class AbstractTask<T> @JvmOverloads constructor(
    protected val application: Application,
    private val executors: ThreadPools? = null,
) {
    /**
     * The default-argument form (mask bit 2 = executors left out) that the Java subclasses call.
     */
    constructor(application: Application, executors: ThreadPools?, mask: Int, marker: Any?) :
        this(application, if (mask and 2 != 0) null else executors)

    /**
     * Set by executeAsync and publicly readable; delivery uses the callback passed along the call
     * chain, not this field.
     */
    var callback: ((Resource<T>) -> Unit)? = null
        private set
    /**
     * Any exception, or any other Throwable, thrown here is caught by executeSync and returned as
     * an error Resource.
     */
    @Throws(IOException::class, IllegalAccessException::class, InterruptedException::class)
    protected abstract fun doWork(): Resource<T>
    /**
     * It is private and starts false, and nothing shown sets it, so deliverResult drops every
     * result once cancel has been called.
     */
    private var resultAllowedOnCancel = false
    /**
     * Only filled by the matching branch in injectWith; reading it without a match throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var appExecutors: ThreadPools
    /**
     * Volatile because cancel may run on any thread, while deliverResult reads it on the main
     * executor and subclasses poll it from the worker thread.
     */
    @Volatile
    private var cancelled = false

    /**
     * This runs inside the base constructor, so the runtime type check already sees the concrete
     * subclass, but that subclass's own initializers have not run yet.
     */
    init {
        val applicationContext = application.applicationContext
        injectWith(EntryPointAccessor.get(applicationContext, InjectionEntryPoint::class.java))
    }

    /**
     * Performs member injection for the concrete task type.
     */
    private fun injectWith(injector: InjectionEntryPoint) {
        val logger = Logger
        val className = this::class.simpleName
        val message = "VisoLog.AbstractTask.injectWith: $className"
        logger.log(message)
        // The first branch that matches wins, so a subclass of a listed type is injected by
        // whichever listed ancestor appears earliest.
        when (this) {
            is TilesDownloadStatsTask -> injector.injectTilesDownloadStatsTask(this)
            is StatisticsSyncTask -> injector.injectStatisticsSyncTask(this)
            is PushDeviceTask -> injector.injectPushDeviceTask(this)
            is OfflineMapsTask -> injector.injectOfflineMapsTask(this)
            is HikeLinkedHikeTask -> injector.injectHikeLinkedHikeTask(this)
            is SyncOrdersTask -> injector.injectSyncOrdersTask(this)
            is LoginTask -> injector.injectLoginTask(this)
            is RegisterTask -> injector.injectRegisterTask(this)
            is SyncProductsTask -> injector.injectSyncProductsTask(this)
            is SyncWalksTask -> injector.injectSyncWalksTask(this)
            is ListOfflineMapsRepeatTask -> injector.injectListOfflineMapsRepeatTask(this)
            is SyncFavouritesTask -> injector.injectSyncFavouritesTask(this)
            is SyncMapLayersTask -> injector.injectSyncMapLayersTask(this)
            is BikeRecordLoadTask -> injector.injectBikeRecordLoadTask(this)
            is HikeStatusUpdateTask -> injector.injectHikeStatusUpdateTask(this)
            is LoadHikeTask -> injector.injectLoadHikeTask(this)
            is GpxHikeLoadTask -> injector.injectGpxHikeLoadTask(this)
            is SetFavoriteTask -> injector.injectSetFavoriteTask(this)
            is FetchMapLayersResource -> injector.injectFetchMapLayersResource(this)
            is SyncMapLayersResource -> injector.injectSyncMapLayersResource(this)
            is SyncProfileTask -> injector.injectSyncProfileTask(this)
            is ReportSyncTask -> injector.injectReportSyncTask(this)
            is SyncReportCategoriesTask -> injector.injectSyncReportCategoriesTask(this)
            is AddReportVoteTask -> injector.injectAddReportVoteTask(this)
            is LoadReportTask -> injector.injectLoadReportTask(this)
            is ReportCategoriesTask -> injector.injectReportCategoriesTask(this)
            is ReportDeleteTask -> injector.injectReportDeleteTask(this)
            is LoadReportsTask -> injector.injectLoadReportsTask(this)
            is ReportCountTask2 -> injector.injectReportCountTask2(this)
            is SaveReportTask -> injector.injectSaveReportTask(this)
            is CheckReportsNextToPositionTask -> injector.injectCheckReportsNextToPositionTask(this)
            is ReportCommentSyncTask -> injector.injectReportCommentSyncTask(this)
            is AddReportCommentTask -> injector.injectAddReportCommentTask(this)
            is HikeListLoader -> injector.injectHikeListLoader(this)
            is HikeSearchLoader -> injector.injectHikeSearchLoader(this)
            is ReportCountTask -> injector.injectReportCountTask(this)
            is ReduceImageTask -> injector.injectReduceImageTask(this)
            is ReportSeenCheckTask -> injector.injectReportSeenCheckTask(this)
            is OldReportsCleanupTask -> injector.injectOldReportsCleanupTask(this)
            is WeatherHikeTask -> injector.injectWeatherHikeTask(this)
            is CheckReportsInLatLngBoundsTask -> injector.injectCheckReportsInLatLngBoundsTask(this)
            is LoadReportsTask2 -> injector.injectLoadReportsTask2(this)
            is ComputeTrackDemAltitudesTask -> injector.injectComputeTrackDemAltitudesTask(this)
            is ComputeTrackTechDataTask -> injector.injectComputeTrackTechDataTask(this)
            is HikePointAltitudeTask -> injector.injectHikePointAltitudeTask(this)
            is SmoothAndFixTrackAltitudesTask -> injector.injectSmoothAndFixTrackAltitudesTask(this)
            is FixTrackAltitudesTask -> injector.injectFixTrackAltitudesTask(this)
            is CalibrateBarometerTask -> injector.injectCalibrateBarometerTask(this)
            is HandleRecordingTrackTask -> injector.injectHandleRecordingTrackTask(this)
            is CheckTrackFollowingTask -> injector.injectCheckTrackFollowingTask(this)
            is FinalizeTrackTask -> injector.injectFinalizeTrackTask(this)
            is LoadHikeVariantTask -> injector.injectLoadHikeVariantTask(this)
            is CheckReportsTask -> injector.injectCheckReportsTask(this)
            is StartLinkedRecordingTask -> injector.injectStartLinkedRecordingTask(this)
            is SmoothTrackCoordinatesTask -> injector.injectSmoothTrackCoordinatesTask(this)
            is DeleteOldOfflineMapsTask -> injector.injectDeleteOldOfflineMapsTask(this)
            is SyncHikeApiToDbTask -> injector.injectSyncHikeApiToDbTask(this)
            is UpdateHikeTask -> injector.injectUpdateHikeTask(this)
            else -> {
                // An unlisted type is reported by toast, log and Crashlytics without throwing, so
                // construction completes with appExecutors still uninitialised.
                val errorMessage = "No injection ${this::class.simpleName}"
                showShortToast(application, message = errorMessage)
                logger.log("VisoLog.AbstractTask.injectWith: $errorMessage")
                FirebaseCrashlytics.getInstance().recordException(Exception(errorMessage))
            }
        }
    }

    private fun postLoading(callback: ((Resource<T>) -> Unit)?) {
        // Sends a loading Resource before any work has started.
        callback?.invoke(Resource.loading())
    }

    private fun deliverResult(callback: ((Resource<T>) -> Unit)?, result: Resource<T>) {
        // A result that arrives after cancel is discarded, because resultAllowedOnCancel is never
        // true.
        if (cancelled && !resultAllowedOnCancel) {
            return
        }
        callback?.invoke(result)
    }

    private fun runInBackground(callback: ((Resource<T>) -> Unit)?) {
        // Runs on the blocking pool; executeSync never throws, so a result, or an error Resource,
        // is always handed on.
        val result = executeSync()
        val mainExecutor = appExecutors.mainExecutor
        // Delivery is moved back to the main executor, where the callback is invoked.
        mainExecutor.execute { deliverResult(callback, result) }
    }

    /**
     * Long-running doWork implementations can poll this to stop early; cancel itself does not
     * interrupt the work.
     */
    protected fun isCancelled(): Boolean {
        return cancelled
    }

    open fun cancel(): Unit {
        // Only sets the flag, so doWork keeps running unless it checks isCancelled; subclasses may
        // override this to release extra resources.
        cancelled = true
    }

    /**
     * Executes [doWork] on [appExecutors].blockingPool and notifies [callback]
     * object about start, success, or error. In case the object is cancelled, the callback will
     * no longer be notified of the result.
     */
    fun executeAsync(callback: ((Resource<T>) -> Unit)? = null): AbstractTask<T> {
        // The stored callback is replaced on every call, and calling again starts a second
        // independent run.
        this.callback = callback
        // Loading is queued on the main executor before the work is submitted, so it sits ahead of
        // the result's delivery in that queue.
        appExecutors.mainExecutor.execute { postLoading(callback) }
        appExecutors.blockingPool.execute { runInBackground(callback) }
        // Returning the task lets the caller keep it and cancel it later.
        return this
    }

    /**
     * As [executeAsync].
     */
    fun start(callback: ((Resource<T>) -> Unit)?): AbstractTask<T> = executeAsync(callback)

    /**
     * Executes [doWork] synchronously.
     */
    fun executeSync(): Resource<T> {
        return try {
            // Runs on the calling thread, so a direct call from the main thread blocks it.
            doWork()
        } catch (error: Throwable) {
            Logger.e(error, "Visolog - AbstractTask.executeSync: ")
            error.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(error)
            // The error Resource carries no data, only the throwable.
            Resource.Companion.error(null, error)
        }
    }

    private fun <RESULT> invokeBlock(block: () -> RESULT): RESULT {
        return block()
    }

    /**
     * Runs the specified [block] on [appExecutors].singleExecutor and blocks
     * the calling thread until [block] has completed.
     */
    protected fun <RESULT> runBlocking(block: () -> RESULT): RESULT {
        // Future.get parks the caller until the block finishes on singleExecutor; an exception
        // thrown by the block comes back wrapped in ExecutionException, which executeSync converts
        // to an error Resource when this is called from doWork.
        return appExecutors.singleExecutor
            .submit(Callable { invokeBlock(block) })
            .get()
    }

    /**
     * Extends Throwable directly rather than Exception, and carries a string resource id for a
     * message the user can read.
     */
    open class ResourceException : Throwable {
        /**
         * [StringRes] for user-facing message
         */
        @StringRes
        var messageResId: Int = 0

        /**
         * Takes the resource id only; message and cause are left unset.
         */
        constructor(@StringRes messageResId: Int) : super() {
            this.messageResId = messageResId
        }
    }

    /**
     * Fixed to the fallback_error string.
     */
    class FallbackResourceException : ResourceException(R.string.fallback_error)
    class DefaultResourceException @JvmOverloads constructor(
        @StringRes messageResId: Int = R.string.default_error,
    ) :
        ResourceException(messageResId)
}
