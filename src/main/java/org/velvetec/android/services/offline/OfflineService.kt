/*
 * Keeps a background service alive while offline map regions download, polling a repeating list
 * task and turning each result into per-map progress notifications and listener callbacks. Each
 * poll result arrives in onResult, which restarts maps that went from downloading to complete,
 * resumes inactive incomplete maps after requestRefresh, applies the pending UI statuses set by
 * resume, cancel and delete, and notifies listeners. Bound clients use LocalBinder to get the
 * instance. The service leaves foreground while bound, enters it on unbind if work may remain, and
 * stops polling and itself after two consecutive idle results with no listeners.
 */
package org.velvetec.android.services.offline

import app.export.AnalyticsHelper
import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.offline.DeleteOldOfflineMapsTask
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.offline.OfflineRegion
import app.offline.di.GeneratedOfflineService
import java.util.concurrent.CopyOnWriteArrayList
import app.logging.Logger
import app.folders.OfflineMapRepository
import org.velvetec.android.R
import org.velvetec.android.data.entities.Hike
import org.velvetec.android.data.entities.MapLayer
import org.velvetec.android.data.entities.OfflineMap
import org.velvetec.android.data.entities.OfflineMap.UiStatus
import org.velvetec.android.ui.activities.MainActivity
import app.data.dao.HikeDao
import app.data.dao.MapLayerDao
import app.resource.Resource
import app.auth.AuthHelper
import app.executor.ThreadPools
import app.offlinemaps2.AbstractTask
import app.offlinemaps2.ListOfflineMapsRepeatTask
import app.offlinemaps2.OfflineMapsTask.OfflineMapsContent

class OfflineService : GeneratedOfflineService(),
    ListOfflineMapsRepeatTask.OfflineMapsListener {

    /**
     * Handed to every bound client; it returns this same service instance.
     */
    private val binder: Binder = LocalBinder()
    /**
     * Maps an offline map id to the notification id it was given, so later progress updates
     * replace the same notification.
     */
    private val notificationIds = HashMap<Long, Int>()
    /**
     * Statuses set locally by resume, cancel and delete that override what the next poll reports,
     * until applyUiStatuses sees the expected outcome.
     */
    private val uiStatuses = HashMap<Long, UiStatus>()
    private val listeners = CopyOnWriteArrayList<Listener>()
    /**
     * Set by requestRefresh; the next result is then used to resume stalled downloads instead of
     * refreshing notifications and UI statuses.
     */
    private var pendingRefresh = false
    private var isForeground = false
    private lateinit var listOfflineMapsRepeatTask: ListOfflineMapsRepeatTask
    private var isBinderInUse = false
    /**
     * Counts consecutive results with nothing downloading and no listeners; any other result
     * resets it to 0.
     */
    private var errorCount = 0


    lateinit var appSettings: ThreadPools
    lateinit var mapLayerRepository: MapLayerDao
    lateinit var hikeRepository: HikeDao

    lateinit var offlineMapRepository: OfflineMapRepository


    /**
     * Most recent non-null poll content; compared with the next result to detect finished
     * downloads and sent to listeners.
     */
    private var lastResult: OfflineMapsContent? = null

    companion object {
        private const val OFFLINE_NOTIFICATION_ID = 7991
        private const val OFFLINE_NOTIFICATION_CHANNEL_ID = "offline-service"

        /**
         * Shared across instances. Only onResult writes it.
         */
        var anyDownloading = false
            private set
        /**
         * Keeps its previous value when a result carries no completedSize.
         */
        var lastOfflineMapsCompletedSize: Long? = null
            private set
    }

    private fun startForegroundMode() {
        Logger.w("Visolog - OfflineService.startForeground: ")
        isForeground = true
        // Uses a fixed id, separate from the per-map ids in notificationIds, which start at 1.
        startForeground(OFFLINE_NOTIFICATION_ID, createForegroundNotification(applicationContext))
    }

    private fun stopForegroundMode() {
        Logger.w("Visolog - OfflineService.stopForeground: ")
        isForeground = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(STOP_FOREGROUND_REMOVE)
            // Cancels the foreground notification explicitly as well as removing it through
            // stopForeground.
            NotificationManagerCompat.from(this).cancel(OFFLINE_NOTIFICATION_ID)
        } else {
            @Suppress("DEPRECATION")
            stopForeground(true)
        }
    }


    @SuppressLint("MissingPermission")
    private fun updateNotification(offlineMap: OfflineMap) {
        // Maps without an id get no notification.
        val offlineMapId = offlineMap.id ?: return
        var notificationId = notificationIds[offlineMapId] ?: -1
        // A downloading map gets a posted or updated notification. A map that is not downloading
        // only has its notification cancelled, if it had one.
        if (offlineMap.isDownloading) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channelId = OFFLINE_NOTIFICATION_CHANNEL_ID
                val channelName: CharSequence = getString(R.string.offline_channel_name)
                val importance = 2
                // Creating a channel that already exists with this id has no effect, so calling
                // this on every update is harmless.
                val notificationChannel = NotificationChannel(channelId, channelName, importance)
                (getSystemService(
                    NotificationManager::class.java
                ) as NotificationManager).createNotificationChannel(notificationChannel)
            }
            val notificationIntent = Intent(applicationContext, MainActivity::class.java)
            val pendingIntent =
                PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE)
            val notificationBuilder: NotificationCompat.Builder =
                NotificationCompat.Builder(applicationContext, OFFLINE_NOTIFICATION_CHANNEL_ID).setContentTitle(offlineMap.label())
            val notification = notificationBuilder.setContentText(
                "${offlineMap.mapLayer?.title ?: getString(R.string.unknown)} [ ${offlineMap.downloadingProgression}% ]"
            ).setSmallIcon(R.drawable.ic_notification_download_progress).setProgress(100, offlineMap.downloadingProgression, offlineMap.downloadState == 0)
                .setOngoing(true)
                .setContentIntent(pendingIntent)
                .build()

            // Next free id after the highest one in use
            if (notificationId == -1) {
                // Example: with ids 1 and 3 in use the new map gets 4; with none in use it gets 1.
                notificationId = (notificationIds.values.maxOrNull() ?: 0) + 1
            }
            notificationIds[offlineMapId] = notificationId
            NotificationManagerCompat.from(applicationContext).notify(notificationId, notification)
        } else if (notificationId > -1) {
            notificationIds.remove(offlineMapId)
            NotificationManagerCompat.from(applicationContext).cancel(notificationId)
        }
    }

    @SuppressLint("MissingPermission")
    private fun refreshNotifications(offlineMaps: List<OfflineMap>?) {
        if (offlineMaps != null) {
            for (offlineMap in offlineMaps) {
                updateNotification(offlineMap)
            }
        } else {
            // A null list cancels every notification in notificationIds. The entries stay in the
            // map, so a map that shows up again reuses its old id.
            cancelAllNotifications()
        }

        // Runs after the updates so notifications of maps missing from this result are cancelled
        // even when the list is non-null.
        cancelStaleNotifications(offlineMaps ?: emptyList())
    }

    private fun cancelAllNotifications() {
        for (notificationId in notificationIds.values) {
            NotificationManagerCompat.from(applicationContext).cancel(notificationId)
        }
    }

    private fun cancelStaleNotifications(offlineMaps: List<OfflineMap>) {
        // Only cancels; entries are not removed from notificationIds here.
        for (entry in notificationIds.entries) {
            val elementExists = offlineMaps.any { it.id == entry.key }
            if (elementExists) {
                continue
            }

            NotificationManagerCompat.from(applicationContext).cancel(entry.value)
        }
    }

    private fun createForegroundNotification(context: Context) : Notification  {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                OFFLINE_NOTIFICATION_CHANNEL_ID,
                getString(R.string.offline_channel_name),
                2
            )
            (context.getSystemService(NotificationManager::class.java) as NotificationManager).createNotificationChannel(
                notificationChannel
            )
        }
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            Intent(applicationContext, MainActivity::class.java),
            PendingIntent.FLAG_IMMUTABLE
        )

        return NotificationCompat.Builder(context, OFFLINE_NOTIFICATION_CHANNEL_ID)
            .setContentTitle(getString(R.string.offline_service_title))
            .setContentText(getString(R.string.offline_service_text))
            .setSmallIcon(R.drawable.ic_notification_offline)
            .setOngoing(true)
            .setContentIntent(pendingIntent)
            .build()
    }


    /**
     * Snapshot so listeners can be added or removed while callbacks are running.
     */
    private fun getListeners() = listeners.toList()

    /**
     * Calls startDownload again for each map that was downloading in the previous result and is
     * complete in the new one, matched by id. Example: old map 5 downloading and new map 5
     * complete gives startDownload(map 5, null). Maps complete in both results are not touched.
     */
    private fun restartMatchingDownloads(oldOfflineMaps: List<OfflineMap>, newOfflineMaps: List<OfflineMap>)
    {
        val oldDownloadingList = ArrayList<OfflineMap>()

        // OldDownloading
        for(oldMap in oldOfflineMaps)
        {
            if(oldMap.isDownloading)
                oldDownloadingList.add(oldMap)
        }

        // NewComplete
        val newNotDownloadingList = ArrayList<OfflineMap>()
        for(newMap in newOfflineMaps)
        {
            if(newMap.isComplete)
                newNotDownloadingList.add(newMap)
        }

        val matchingNewList = ArrayList<OfflineMap>()

        // InterSection
        for(newMap in newNotDownloadingList)
        {
            // With nothing downloading before, no new map can match.
            if(oldDownloadingList.isEmpty())
                continue

            for(oldMap in oldDownloadingList)
            {
                if(newMap.id == oldMap.id) {
                    matchingNewList.add(newMap)
                    break
                }
            }
        }

        // Restart
        for(matchingMap in matchingNewList)
        {
            offlineMapRepository.startDownload(matchingMap, null)
        }

    }

    /**
     * Merges the pending local statuses into the maps of the given content, drops statuses whose
     * outcome has arrived, then passes the whole content to every listener.
     */
    private fun applyUiStatuses(offlineMapsTaskResult: OfflineMapsContent? = lastResult) {
        Logger.w("VisoLog.OfflineService.preventListeners: ${getListeners().size}")
        val removeUiStatuses: MutableList<Long> = ArrayList()
        for (entry in uiStatuses.entries) {
            val uiStatus = entry.value
            val offlineMap = offlineMapsTaskResult?.offlineMaps?.firstOrNull { it.id == entry.key }
            // A cancel or delete is finished once its map no longer appears in the poll, so the
            // override is dropped.
            if (offlineMap == null && uiStatus.isIn(UiStatus.CANCELING, UiStatus.DELETING)) {
                removeUiStatuses.add(entry.key)
            }
            if (offlineMap != null) {
                // A resume is finished once the poll itself reports DOWNLOADING. Until then the
                // local status is written onto the map, so the UI shows RESUMING, CANCELING or
                // DELETING instead of the polled state.
                if (uiStatus == UiStatus.RESUMING && offlineMap.uiStatus == UiStatus.DOWNLOADING) {
                    removeUiStatuses.add(entry.key)
                } else {
                    offlineMap.uiStatus = uiStatus
                }
            }
        }
        for (removeUiStatus in removeUiStatuses) {
            uiStatuses.remove(removeUiStatus)
        }

        for (listener in getListeners()) {
            runCatching {
                // Listeners always get lastResult, which is the default argument and the only
                // value onResult passes. It is non-null here because onResult sets it before
                // calling this.
                listener.onOfflineMapsChanged(lastResult!!)
            }.onFailure {
                // A throwing listener is recorded and does not stop the remaining listeners from
                // being called.
                FirebaseCrashlytics.getInstance().recordException(it)
            }
        }
    }

    /**
     * Writes a copy of the map with the new label into the region metadata. The callback gets true
     * and a poll is scheduled on success, or false on error with no poll.
     */
    fun updateMapLabel(
        offlineMap: OfflineMap,
        label: String,
        callback: ((OfflineMap, Boolean) -> Unit)? = null,
    ) {
        val updatedOfflineMap = offlineMap.copy(label = label)
        val extraBytes = AuthHelper.instance.toMetadata(updatedOfflineMap)

        offlineMap.offlineRegion.updateMetadata(extraBytes, UpdateMetadataCallback(callback, offlineMap, this))
    }

    /**
     * The flag must be set before polling starts so that the next result goes through the resume
     * path in onResult.
     */
    fun requestRefresh() {
        pendingRefresh = true
        scheduleRefresh()
    }


    /**
     * The RESUMING override is recorded before the region becomes active, so a poll arriving in
     * between still shows RESUMING. The id must be non-null.
     */
    fun resumeDownload(offlineMap: OfflineMap) {
        uiStatuses[offlineMap.id!!] = UiStatus.RESUMING
        scheduleRefresh()

        offlineMap.offlineRegion.setDownloadState(OfflineRegion.STATE_ACTIVE)

    }

    /**
     * Results without data are ignored entirely: lastResult, notifications, listeners and the idle
     * counter stay unchanged.
     */
    override fun onResult(result: Resource<OfflineMapsContent>) {

        if (result.data != null) {
            if (lastResult?.offlineMaps != null && result.data?.offlineMaps != null)
                // Must run before lastResult is replaced, because it compares the previous result
                // with this one.
                restartMatchingDownloads(lastResult!!.offlineMaps!!, result.data!!.offlineMaps!!)

            lastResult = result.data
            lastOfflineMapsCompletedSize = result.data?.completedSize ?: lastOfflineMapsCompletedSize
            // A result used for a pending refresh only resumes maps. It does not touch
            // notifications or uiStatuses and does not notify listeners; the resumes schedule
            // another poll that does.
            if (pendingRefresh) {
                pendingRefresh = false
                val offlineMaps = result.data?.offlineMaps
                if (offlineMaps != null) {
                    for (offlineMap in offlineMaps) {
                        // Only maps that are neither active nor complete are resumed. Complete or
                        // already running maps are skipped.
                        if (offlineMap.isInactive && !offlineMap.isComplete) {
                            resumeDownload(offlineMap)
                        }
                    }
                }
            } else {
                refreshNotifications(lastResult!!.offlineMaps)
                applyUiStatuses()
            }

            val emptyListeneres = getListeners().isEmpty()
            // Computed from uiStatus after applyUiStatuses may have overwritten it, so a local
            // CANCELING or DELETING counts as not downloading.
            anyDownloading = result.data?.offlineMaps?.any { offlineMap ->
                offlineMap.uiStatus == UiStatus.DOWNLOADING
            } == true

            // Idle twice in a row without listeners: stop polling
            if (result.data != null && !anyDownloading && emptyListeneres) {
                Logger.w("Visolog - OfflineService.onListOfflineMapsTaskResult: $errorCount / 2")
                // The counter is not reset when polling stops. After scheduleRefresh restarts
                // polling, the first idle result without listeners stops it again.
                errorCount++
                if (errorCount >= 2) {
                    Logger.w("Visolog - OfflineService.onListOfflineMapsTaskResult: arrêt binder=$isBinderInUse")
                    listOfflineMapsRepeatTask.stop()
                    stopForegroundMode()

                    // While a client is still bound the service is only taken out of foreground.
                    // It stops itself once unbound.
                    if (!isBinderInUse) {
                        Logger.w("Visolog - OfflineService.onListOfflineMapsTaskResult: Pas de binder, extinction service")
                        stopSelf()
                    }

                } else {
                    Logger.w("Visolog - OfflineService.onListOfflineMapsTaskResult: continue2...")
                }
            } else {
                errorCount = 0
                Logger.w("Visolog - OfflineService.onListOfflineMapsTaskResult: continue1...")
            }
        }
    }

    /**
     * Duplicates are ignored. A new listener triggers a poll so it receives current content, and
     * its presence resets the idle counter on the next result.
     */
    fun addListener(listener: Listener) {
        if (!getListeners().contains(listener)) {
            listeners.add(listener)
            scheduleRefresh()
        }
    }

    /**
     * Also restarts polling after the idle shutdown in onResult has stopped it.
     */
    fun scheduleRefresh() {
        listOfflineMapsRepeatTask.start()
    }


    /**
     * Marks the map CANCELING, deactivates the region and deletes it. The override is dropped once
     * the map no longer appears in a poll. The id must be non-null.
     */
    fun cancelDownload(
        offlineMap: OfflineMap,
        callback: ((OfflineMap, Boolean) -> Unit)? = null,
    ) {
        uiStatuses[offlineMap.id!!] = UiStatus.CANCELING
        scheduleRefresh()

        offlineMap.offlineRegion.setDownloadState(OfflineRegion.STATE_INACTIVE)

        val callbackCancel = CancelCallback(callback, offlineMap)
        offlineMap.offlineRegion.delete(callbackCancel)
    }


    /**
     * Same sequence as cancelDownload but marked DELETING. The callback reports whether the region
     * deletion succeeded.
     */
    fun deleteMap(
        offlineMap: OfflineMap,
        callback: ((OfflineMap, Boolean) -> Unit)? = null,
    ) {
        uiStatuses[offlineMap.id!!] = UiStatus.DELETING
        scheduleRefresh()

        offlineMap.offlineRegion.setDownloadState(OfflineRegion.STATE_INACTIVE)

        val callbackCancel = DeleteCallback(callback, offlineMap)
        offlineMap.offlineRegion.delete(callbackCancel)
    }

    /**
     * A bound client sees progress through listeners, so the foreground notification is removed
     * while bound.
     */
    override fun onBind(intent: Intent?): IBinder {
        Logger.w("Visolog - OfflineService.onBind: isBinderInUse=" + isBinderInUse)
        isBinderInUse = true
        stopForegroundMode()
        return binder
    }

    override fun onCreate() {
        super.onCreate()

        Logger.w("Visolog - OfflineService.onCreate: ${this}")

        // Starting itself makes the service a started one, so it keeps running after clients
        // unbind. A failure is logged for analytics and recorded, and creation still continues.
        val runCatching = runCatching {
            startService(Intent(applicationContext, OfflineService::class.java))
        }
        if(runCatching.isSuccess) {
            AnalyticsHelper.INSTANCE.logEvent("zDevAnd_OfflineService_start_OK")
        }

        runCatching.onFailure {
            AnalyticsHelper.INSTANCE.logEvent("zDevAnd_OfflineService_start_KO")
            FirebaseCrashlytics.getInstance().recordException(it)
        }

        // Polling starts with the service. Results come back through onResult because this service
        // is the listener.
        listOfflineMapsRepeatTask = ListOfflineMapsRepeatTask(application, this)
        listOfflineMapsRepeatTask.start()
    }

    /**
     * Stops polling so no result arrives after destruction.
     */
    override fun onDestroy() {
        Logger.w("Visolog - OfflineService.onDestroy: ${this}")
        listOfflineMapsRepeatTask.stop()
        super.onDestroy()
    }

    override fun onRebind(intent: Intent?) {
        super.onRebind(intent)
        Logger.w("Visolog - OfflineService.onRebind: isBinderInUse=" + isBinderInUse)
        isBinderInUse = true
        stopForegroundMode()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger.w("Visolog - OfflineService.onStartCommand: ${this}")
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Stops the service when nothing listens and polling has already stopped. Otherwise it enters
     * foreground so it can keep running. Returning true makes the system call onRebind on the next
     * bind.
     */
    override fun onUnbind(intent: Intent?): Boolean {
        Logger.w(
            "Visolog - OfflineService.onUnbind: isBinderInUse=" + isBinderInUse + " listeners=" + getListeners().isEmpty() + " isRunning=" + listOfflineMapsRepeatTask.isRepeatTaskRunning()
        )
        isBinderInUse = false

        if (getListeners().isEmpty()) {
            if (!listOfflineMapsRepeatTask.isRepeatTaskRunning()) {
                Logger.w("Visolog - OfflineService.onUnbind: extinction service")
                stopSelf()
                return true
            }
        }

        // Keep running in the foreground while work is still pending
        runCatching {

            startForegroundMode()

        }.onSuccess {
            AnalyticsHelper.INSTANCE.logEvent("zDevAnd_OfflineService_startBg_OK")
        }.onFailure {
            AnalyticsHelper.INSTANCE.logEvent("zDevAnd_OfflineService_startBg_KO")
            FirebaseCrashlytics.getInstance().recordException(it)
        }.getOrThrow()

        return true
    }

    /**
     * Runs DeleteOldOfflineMapsTask asynchronously. The listener gets its Resource when it ends,
     * and the returned task is handed back to the caller.
     */
    fun listOfflineMapsTask(
        listener: ((Resource<Void?>) -> Unit)? = null,
    ) : AbstractTask<Void> {
        return DeleteOldOfflineMapsTask(application).executeAsync(listener)
    }


    /**
     * Delegates to the repository. Progress shows up in later poll results.
     */
    fun downloadRegion(bounds: LatLngBounds, label: String, mapLayers: List<MapLayer>) {
        offlineMapRepository.downloadBounds(bounds, label, mapLayers)
    }


    fun downloadHike(
        hike: Hike,
        mapLayers: List<MapLayer>
    ) {
        offlineMapRepository.downloadHike(hike, mapLayers)
    }

    /**
     * Does not stop polling by itself. The idle shutdown in onResult may follow once no listeners
     * remain.
     */
    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    /**
     * Only works for in-process clients, which cast the IBinder from onBind to this class.
     */
    inner class LocalBinder : Binder() {
        fun getService(): OfflineService {
            return this@OfflineService
        }
    }

    /**
     * Reports the metadata write to the caller. A successful write also schedules a poll so the
     * new label reaches listeners.
     */
    private class UpdateMetadataCallback
        (
        private val callback: ((OfflineMap, Boolean) -> Unit)?,
        private val offlineMap: OfflineMap,
        private val service: OfflineService,
    ) : OfflineRegion.OfflineRegionUpdateMetadataCallback {
        override fun onUpdate(metadata: ByteArray) {
            callback?.invoke(offlineMap, true)
            service.scheduleRefresh()
        }

        override fun onError(error: String) {
            callback?.invoke(offlineMap, false)
        }
    }

    /**
     * Reports a deletion started by deleteMap. No poll is scheduled here; the DELETING override
     * waits for a later poll.
     */
    private class DeleteCallback
        (
        private val callback: ((OfflineMap, Boolean) -> Unit)?,
        private val offlineMap: OfflineMap,
    ) : OfflineRegion.OfflineRegionDeleteCallback {
        override fun onDelete() {
            callback?.invoke(offlineMap, true)
        }

        override fun onError(error: String) {
            callback?.invoke(offlineMap, false)
        }
    }

    /**
     * Reports a deletion started by cancelDownload, with the same success and failure mapping as
     * DeleteCallback.
     */
    private class CancelCallback
        (
        private val callback: ((OfflineMap, Boolean) -> Unit)?,
        private val offlineMap: OfflineMap,
    ) : OfflineRegion.OfflineRegionDeleteCallback {
        override fun onDelete() {
            callback?.invoke(offlineMap, true)
        }

        override fun onError(error: String) {
            callback?.invoke(offlineMap, false)
        }
    }

    /**
     * Called on the thread that delivers onResult with the full content, after pending UI statuses
     * are applied.
     */
    interface Listener {
        fun onOfflineMapsChanged(
            offlineMapsTaskResult: OfflineMapsContent
        )
    }

}
