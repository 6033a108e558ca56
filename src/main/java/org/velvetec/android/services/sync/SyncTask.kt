/*
 * Decides which of eight sync steps to run, then runs them in a fixed order on the calling thread.
 * The choice depends on the requested list, stored last-success timestamps, sign-in state and
 * whether a recording is active. start() filters the list, hands the reduced Params to
 * runSelectedSyncs, and afterwards saves a group's start time in AppPreferences only when every
 * step of that group succeeded. Each step notifies the progress listener before running and writes
 * its duration and outcome into a shared Result. cancel() may be called from another thread; it
 * stops later steps from starting and passes the cancellation on to a running walks sync.
 */
package org.velvetec.android.services.sync

import android.app.Application
import app.net.VelvetecApi
import app.data.dao.HikeDao
import app.data.dao.MapLayerDao
import app.data.dao.ProductDao
import app.data.dao.UserDao
import app.data.dao.UserOrderDao
import app.executor.ThreadPools
import app.folders.FoldersRepository
import app.logging.Logger
import app.maplayers.SyncMapLayersResource
import org.velvetec.android.R
import org.velvetec.android.billing.BillingDao
import org.velvetec.android.data.entities.Folder
import org.velvetec.android.data.entities.Hike
import org.velvetec.android.services.RecordingService
import app.profile.SyncProfileTask
import app.offlinemaps2.PushDeviceTask
import app.offlinemaps2.SyncFavouritesTask
import app.offlinemaps2.SyncOrdersTask
import app.offlinemaps2.SyncProductsTask
import app.offlinemaps2.SyncWalksTask
import app.export.AppPreferences
import app.export.AppUtils

/**
 * Runs the selected data synchronisations one after the other, reporting progress and collecting their results.
 */
class SyncTask(

    private var syncId: Long,
    private val application: Application,
    private val appExecutors: ThreadPools,

    private val webservice: VelvetecApi,
    private val mapLayerDao: MapLayerDao,
    private val productDao: ProductDao,
    private val orderDao: UserOrderDao,
    private val billingDao: BillingDao,
    private val userDao: UserDao,
    private val hikeDao: HikeDao,
    private val foldersRepository: FoldersRepository

) {

    /**
     * Thresholds in milliseconds, each compared with the time elapsed since the matching timestamp
     * kept in AppPreferences.
     */
    companion object {
        private const val LAST_ORDERS_COMPLETE_SYNC_TIME_MAX_DELAY_FOR_FORCE_RESYNC = 300000L         // 300000 = 5 min
        private const val LAST_BILLING_INIT_SHOW_TIME_MAX_DELAY_FOR_FORCE_RESYNC = 900000L            // 900000 = 15 min
        private const val LAST_USER_COMPLETE_SYNC_TIME_MAX_DELAY_FOR_FORCE_RESYNC = 3600000L           // 3600000 = 1h
        private const val LAST_DEVICE_COMPLETE_SYNC_TIME_MAX_DELAY_FOR_FORCE_RESYNC = 3600000L         // 3600000 = 1h
    }

    /**
     * Written inside runSelectedSyncs and read by cancel(), which may run on another thread, so
     * the reference must be visible across threads.
     */
    @Volatile
    private var walksSync: SyncWalksTask? = null
    /**
     * Set by cancel() and checked before each step starts; a step already running is not
     * interrupted, except the walks sync, which also receives the cancel.
     */
    @Volatile
    private var cancelled = false

    /**
     * start() replaces syncTypes with the filtered list, so the caller's Params object is changed
     * by the call. ignoreLastSyncTime bypasses only the time thresholds; the sign-in and recording
     * checks for the user steps still apply.
     */
    data class Params (
        var syncTypes: List<SyncType> = emptyList(),
        val syncIfRecordInProgress: Boolean = false,
        val ignoreLastSyncTime: Boolean = false
    )

    /**
     * Per-step durations are wall-clock milliseconds, and per-step results stay false for any step
     * that did not run. totalSyncResult starts true and is ANDed only with the steps that ran, so
     * a run with nothing selected reports success while every step flag is false.
     */
    data class Result(
        val id: Long,
        val startTime: Long,
        var endTime: Long = 0,

        var deviceSyncDuration: Long = 0,
        var mapLayersSyncDuration: Long = 0,
        var productsSyncDuration: Long = 0,
        var ordersSyncDuration: Long = 0,

        var profileSyncDuration: Long = 0,
        var favoritesSyncDuration: Long = 0,
        var walksSyncDuration: Long = 0,
        var foldersSyncDuration: Long = 0,

        var totalSyncDuration: Long = 0,

        var deviceSyncResult: Boolean = false,
        var mapLayersSyncResult: Boolean = false,
        var productsSyncResult: Boolean = false,
        var ordersSyncResult: Boolean = false,

        var profileSyncResult: Boolean = false,
        var favoritesSyncResult: Boolean = false,
        var walksSyncResult: Boolean = false,
        var foldersSyncResult: Boolean = false,

        var totalSyncResult: Boolean = true
    ) {
        /** True when every step that ran succeeded. */
        fun isSuccess(): Boolean = totalSyncResult
    }

    /**
     * labelRes is a string resource id for the step's title. Enum constants are single shared
     * instances, so the progress fields below belong to the constant itself and are shared by
     * every SyncTask and every listener that receives it.
     */
    enum class SyncType(val labelRes: Int) {
        DEVICE(R.string.data_sync_title_device),
        MAP_LAYERS(R.string.data_sync_title_maps),
        PRODUCTS(R.string.data_sync_title_products),
        ORDERS(R.string.data_sync_title_orders),
        PROFILE(R.string.data_sync_title_profile),
        FAVORITES(R.string.data_sync_title_favorites),
        WALKS(R.string.data_sync_title_walks),
        FOLDERS(R.string.data_sync_title_folders);

        /**
         * Keeps whatever the last with() call set until the next with() call, including across
         * later plain progress reports and later syncs.
         */
        var progression: Int? = null
        var hike: Hike? = null
        var folder: Folder? = null
        /**
         * When unset, falls back to the one-based position in declaration order; for example,
         * WALKS has ordinal 6 and reports step 7.
         */
        var currentStep: Int? = null
            get() = field ?: (ordinal + 1)
        /**
         * When unset, falls back to the number of constants, which is 8.
         */
        var totalSteps: Int? = null
            get() = field ?: (values().size)

        /**
         * Mutates this shared constant and returns it, so the listener receives the same object
         * that later calls will overwrite. Any of progression, hike or folder that is not passed
         * is reset to null.
         */
        fun with(
            progression: Int? = null,
            hike: Hike? = null,
            folder: Folder? = null,
            currentStep: Int = ordinal + 1,
            totalSteps: Int = values().size
        ): SyncType {
            this.progression = progression
            this.hike = hike
            this.folder = folder
            this.currentStep = currentStep
            this.totalSteps = totalSteps
            return this
        }
    }

    /**
     * Only sets the flag and cancels a walks sync if one has been created. The flag is never
     * cleared, so after a cancel every later start() on this instance skips all steps.
     */
    fun cancel() {
        cancelled = true
        walksSync?.cancel()
    }

    fun start(
        params: Params,
        progressListener: (SyncType) -> Unit
    ): Result {
        Logger.write("Visolog - SyncTask.start: paramsAsked=$params")

        // Billing uses the opposite comparison from the other three checks. A billing screen shown
        // less than 15 minutes ago forces the map layers, products and orders steps, while the
        // other checks trigger once their last full success is older than the threshold.
        val lastBillingInitShowTime = AppPreferences.getLastBillingInitShowTime(application)
        val lastBillingInitShowDiffTime = System.currentTimeMillis() - lastBillingInitShowTime
        val isOrdersSyncRequiredBecauseBilling = lastBillingInitShowDiffTime < LAST_BILLING_INIT_SHOW_TIME_MAX_DELAY_FOR_FORCE_RESYNC

        val lastOrdersCompleteSyncTime = AppPreferences.getLastOrdersCompleteSyncTime(application)
        val lastOrdersCompleteSyncDiffTime = System.currentTimeMillis() - lastOrdersCompleteSyncTime
        val isOrdersSyncRequiredBecauseOrders = lastOrdersCompleteSyncDiffTime > LAST_ORDERS_COMPLETE_SYNC_TIME_MAX_DELAY_FOR_FORCE_RESYNC

        val lastDeviceCompleteSyncTime = AppPreferences.getLastDeviceCompleteSyncTime(application)
        val lastDeviceCompleteSyncDiffTime = System.currentTimeMillis() - lastDeviceCompleteSyncTime
        val isDeviceSyncRequired = lastDeviceCompleteSyncDiffTime > LAST_DEVICE_COMPLETE_SYNC_TIME_MAX_DELAY_FOR_FORCE_RESYNC

        val lastUserCompleteSyncTime = AppPreferences.getLastUserCompleteSyncTime(application)
        val lastUserCompleteSyncDiffTime = System.currentTimeMillis() - lastUserCompleteSyncTime
        val isUserSyncRequired = lastUserCompleteSyncDiffTime > LAST_USER_COMPLETE_SYNC_TIME_MAX_DELAY_FOR_FORCE_RESYNC

        // The start time recorded here is the value later saved as the last sync time, so the next
        // threshold is measured from the start of this run rather than its end.
        val result = Result(syncId, System.currentTimeMillis())

        // A recording counts as in progress when the recording service is running or the DAO
        // reports a current record status.
        val recordInProgress = AppUtils.isServiceRunning(application, RecordingService::class.java) || (hikeDao.getCurrentRecordStatus() != null)
        val userSignIn = AppPreferences.isLoggedIn(application)

        Logger.write("Visolog - SyncTask.start: lastBillingInitShowTime=$lastBillingInitShowTime lastBillingInitShowDiffTime=$lastBillingInitShowDiffTime isOrdersSyncRequiredBecauseBilling=$isOrdersSyncRequiredBecauseBilling")
        Logger.write("Visolog - SyncTask.start: lastOrdersCompleteSyncTime=$lastOrdersCompleteSyncTime lastOrdersCompleteSyncDiffTime=$lastOrdersCompleteSyncDiffTime isOrdersSyncRequiredBecauseOrders=$isOrdersSyncRequiredBecauseOrders isDeviceSyncRequired=$isDeviceSyncRequired")
        Logger.write("Visolog - SyncTask.start: lastDeviceCompleteSyncTime=$lastDeviceCompleteSyncTime lastDeviceCompleteSyncDiffTime=$lastDeviceCompleteSyncDiffTime isDeviceSyncRequired=$isDeviceSyncRequired")
        Logger.write("Visolog - SyncTask.start: lastUserCompleteSyncTime=$lastUserCompleteSyncTime lastUserCompleteSyncDiffTime=$lastUserCompleteSyncDiffTime isUserSyncRequired=$isUserSyncRequired")
        Logger.write("Visolog - SyncTask.start: userSignIn=$userSignIn recordInProgress=$recordInProgress")

        // Keeps the caller's order and any duplicates; runSelectedSyncs only checks membership, so
        // neither affects what runs.
        val syncTypesFiltered = mutableListOf<SyncType>()
        params.syncTypes.forEach {
            when (it) {
                // DEVICE
                SyncType.DEVICE -> {
                    // Example: with a device sync last saved 50 minutes ago, the difference is
                    // under one hour, so DEVICE is dropped unless ignoreLastSyncTime is set.
                    if (params.ignoreLastSyncTime || isDeviceSyncRequired)
                        syncTypesFiltered.add(it)
                }
                // ORDERS
                SyncType.MAP_LAYERS, SyncType.PRODUCTS, SyncType.ORDERS -> {
                    // The three purchase-related steps share one condition, so they are always
                    // kept or dropped together.
                    if (params.ignoreLastSyncTime ||
                        isOrdersSyncRequiredBecauseBilling ||
                        isOrdersSyncRequiredBecauseOrders)
                        syncTypesFiltered.add(it)
                }
                // USER
                SyncType.PROFILE,
                SyncType.FAVORITES,
                SyncType.WALKS,
                SyncType.FOLDERS -> {
                    // All three conditions must hold: signed in, stale or ignored, and no
                    // recording unless syncIfRecordInProgress is set. Example: signed in, last
                    // user sync two hours ago, a recording running and syncIfRecordInProgress
                    // false leaves all four user steps out.
                    if (userSignIn)
                        if (params.ignoreLastSyncTime || isUserSyncRequired)
                            if (!recordInProgress || params.syncIfRecordInProgress) {
                                syncTypesFiltered.add(it)
                            }
                }
            }
        }
        params.syncTypes = syncTypesFiltered
        Logger.write("Visolog - SyncTask.start: paramsUsed=$params")

        runSelectedSyncs(params, result, progressListener)

        // Each group's timestamp is saved from the run's start time, and only on success, so a
        // failed group stays due on the next call.
        when (result.deviceSyncResult) {
            true -> {
                Logger.write("Visolog - SyncTask.start: DEVICE sync OK => YES SAVE")
                AppPreferences.setLastDeviceCompleteSyncTime(application, result.startTime)
            }
            false -> {
                Logger.write("Visolog - SyncTask.start: DEVICE sync KO => NO SAVE")
            }
        }

        // All three flags must be true. A step that did not run stays false, so a cancellation or
        // a request for only PRODUCTS leaves the orders timestamp untouched and the group stays
        // due.
        when (result.mapLayersSyncResult && result.productsSyncResult && result.ordersSyncResult) {
            true -> {
                Logger.write("Visolog - SyncTask.start: ORDERS sync OK => YES SAVE")
                AppPreferences.setLastOrdersCompleteSyncTime(application, result.startTime)
            }
            false -> {
                Logger.write("Visolog - SyncTask.start: ORDERS sync KO => NO SAVE")
            }
        }

        // The same rule applies to the four user steps: requesting only PROFILE never updates the
        // user timestamp, even if it succeeds, because the other three flags remain false.
        when (
            result.profileSyncResult &&
            result.favoritesSyncResult &&
            result.walksSyncResult &&
            result.foldersSyncResult
        ) {
            true -> {
                Logger.write("Visolog - SyncTask.start: USER   sync OK => YES SAVE")
                AppPreferences.setLastUserCompleteSyncTime(application, result.startTime)
            }
            false -> {
                Logger.write("Visolog - SyncTask.start: USER   sync KO => NO SAVE")
            }
        }

        // endTime minus startTime includes the filtering and preference work, so it can exceed
        // totalSyncDuration, which sums only the timed steps.
        result.endTime = System.currentTimeMillis()
        Logger.write("Visolog - SyncTask.start: $result")

        return result
    }


    /**
     * Runs the steps in SyncType declaration order, whatever the order of params.syncTypes, and
     * each at most once. Every step follows the same pattern: skip it if unselected or cancelled,
     * notify the listener with the constant, time the blocking executeSync call, then record the
     * outcome and fold it into the totals.
     */
    private fun runSelectedSyncs(params: Params, result: Result, progressListener: (SyncType) -> Unit) {

        /**
         * Given a task block, measure its time of execution.
         */
        fun <T> timed(block: () -> T): Pair<Long, T> {
            // Uses wall-clock time, so a clock change during a step can skew a duration or even
            // make it negative.
            val startTime = System.currentTimeMillis()
            val block = block()
            val endTime = System.currentTimeMillis()
            return Pair(endTime - startTime, block)
        }


        if (params.syncTypes.contains(SyncType.DEVICE) && !cancelled) {
            progressListener(SyncType.DEVICE)
            val (duration, ok) = timed {
                PushDeviceTask(
                    application,
                    appExecutors,
                    webservice
                ).executeSync()
            }
            result.deviceSyncResult = ok.isSuccessful()
            result.deviceSyncDuration = duration
            result.totalSyncResult =
                result.totalSyncResult && result.deviceSyncResult
            result.totalSyncDuration += result.deviceSyncDuration
        }

        if (params.syncTypes.contains(SyncType.MAP_LAYERS) && !cancelled) {
            progressListener(SyncType.MAP_LAYERS)
            val (duration, ok) = timed {
                SyncMapLayersResource(
                    application,
                    appExecutors,
                    webservice,
                    mapLayerDao
                ).executeSync()
            }
            result.mapLayersSyncResult = ok.isSuccessful()
            result.mapLayersSyncDuration = duration
            result.totalSyncResult =
                result.totalSyncResult && result.mapLayersSyncResult
            result.totalSyncDuration += result.mapLayersSyncDuration
        }

        if (params.syncTypes.contains(SyncType.PRODUCTS) && !cancelled) {
            progressListener(SyncType.PRODUCTS)
            val (duration, ok) = timed {
                SyncProductsTask(
                    application,
                    appExecutors,
                    webservice,
                    productDao,
                    false
                ).executeSync()
            }
            result.productsSyncResult = ok.isSuccessful()
            result.productsSyncDuration = duration
            result.totalSyncResult =
                result.totalSyncResult && result.productsSyncResult
            result.totalSyncDuration += result.productsSyncDuration
        }

        if (params.syncTypes.contains(SyncType.ORDERS) && !cancelled) {
            progressListener(SyncType.ORDERS)
            val (duration, ok) = timed {
                SyncOrdersTask(
                    application,
                    appExecutors,
                    webservice,
                    orderDao,
                    billingDao,
                    false
                ).executeSync()
            }
            result.ordersSyncResult = ok.isSuccessful()
            result.ordersSyncDuration = duration
            result.totalSyncResult =
                result.totalSyncResult && result.ordersSyncResult
            result.totalSyncDuration += result.ordersSyncDuration
        }

        if (params.syncTypes.contains(SyncType.PROFILE) && !cancelled) {
            progressListener(SyncType.PROFILE)
            val (duration, ok) = timed {
                SyncProfileTask(
                    application,
                    appExecutors,
                    webservice,
                    userDao
                ).executeSync()
            }
            result.profileSyncResult = ok.isSuccessful()
            result.profileSyncDuration = duration
            result.totalSyncResult =
                result.totalSyncResult && result.profileSyncResult
            result.totalSyncDuration += result.profileSyncDuration
        }

        if (params.syncTypes.contains(SyncType.FAVORITES) && !cancelled) {
            progressListener(SyncType.FAVORITES)
            val (duration, ok) = timed {
                SyncFavouritesTask(
                    application,
                    appExecutors,
                    webservice,
                    hikeDao
                ).executeSync()
            }
            result.favoritesSyncResult = ok.isSuccessful()
            result.favoritesSyncDuration = duration
            result.totalSyncResult =
                result.totalSyncResult && result.favoritesSyncResult
            result.totalSyncDuration += result.favoritesSyncDuration
        }

        if (params.syncTypes.contains(SyncType.WALKS) && !cancelled) {
            progressListener(SyncType.WALKS)
            val (duration, ok) = timed {
                // The task is stored before executeSync so that cancel() on another thread can
                // reach it while the walks sync runs.
                walksSync = SyncWalksTask(
                    application,
                    appExecutors,
                    webservice,
                    hikeDao
                ) { hike, progression ->
                    progressListener(SyncType.WALKS.with(progression, hike))
                }
                // Covers a cancel() that arrived after this step's check but before walksSync was
                // assigned, when cancel() could only see the null reference.
                if (cancelled) walksSync!!.cancel()
                walksSync!!.executeSync()
            }
            result.walksSyncResult = ok.isSuccessful()
            result.walksSyncDuration = duration
            result.totalSyncResult =
                result.totalSyncResult && result.walksSyncResult
            result.totalSyncDuration += result.walksSyncDuration
        }

        if (params.syncTypes.contains(SyncType.FOLDERS) && !cancelled) {
            progressListener(SyncType.FOLDERS)
            val (duration, ok) = timed {
                // The folder is passed to with() by name because the second positional parameter
                // of with() is the hike.
                foldersRepository.syncFoldersNow(true) { folder, progression ->
                    progressListener(SyncType.FOLDERS.with(progression, folder = folder))
                }
            }
            result.foldersSyncResult = ok.isSuccessful()
            result.foldersSyncDuration = duration
            result.totalSyncResult =
                result.totalSyncResult && result.foldersSyncResult
            result.totalSyncDuration += result.foldersSyncDuration
        }
    }
}
