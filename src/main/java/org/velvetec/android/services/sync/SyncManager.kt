package org.velvetec.android.services.sync

import android.content.Context
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Process-wide entry point. It binds SyncService once, starts syncs, and fans service callbacks
 * out to registered listeners and to the one-shot listener of each sync.
 */
object SyncManager : SyncService.SyncListener {

    /**
     * True only while the first bind is in progress. SyncStartListener clears it on connect or
     * disconnect.
     */
    @JvmStatic
    val running = AtomicBoolean(false)

    private var service: SyncService? = null

    private val listeners = ArrayList<SyncService.SyncListener>()

    /**
     * Maps a sync id to the listener passed to start. Each entry is removed when its sync
     * finishes.
     */
    @JvmStatic
    val pendingCallbacks = HashMap<Long, SyncManagerListener>()

    @JvmStatic
    fun setService(service: SyncService?) {
        this.service = service
    }

    val isRunning: Boolean
        get() = service?.isRunning == true

    /**
     * The defaults are false, params with default fields, and no listener.
     */
    @JvmOverloads
    fun start(
        context: Context,
        z: Boolean = false,
        syncParams: SyncTask.Params = SyncTask.Params(),
        listener: SyncManagerListener? = null,
    ) {
        // The first call binds. Further calls while that bind is pending fall through and are
        // dropped, since service is still null.
        if (service == null && !running.get()) {
            running.set(true)
            val connection = SyncServiceConnection(SyncStartListener(syncParams, listener))
            connection.bind(context)
        } else {
            val currentService = service
            // If the service is idle, start now and keep the listener under the returned id.
            if (currentService != null && !currentService.isRunning) {
                val id = currentService.startSync(syncParams)
                if (listener != null) {
                    pendingCallbacks[id] = listener
                }
            } else if (z) {
                // With z set, a running sync gets these params queued for another pass, but the
                // listener is not kept. Without z the request is dropped.
                if (currentService != null && currentService.isRunning) {
                    currentService.setPendingSyncParams(syncParams)
                }
            }
        }
    }

    fun cancel() {
        service?.cancelSync()
    }

    override fun onSyncStarted() {
        listeners.forEach { it.onSyncStarted() }
    }

    override fun onSyncProgress(syncType: SyncTask.SyncType) {
        listeners.forEach { it.onSyncProgress(syncType) }
    }

    override fun onSyncFinished(syncTaskResult: SyncTask.Result) {
        // Registered listeners are told first, then the per-sync listener. A listener that is in
        // both gets onSyncFinished twice.
        listeners.toList().forEach { it.onSyncFinished(syncTaskResult) }
        pendingCallbacks[syncTaskResult.id]?.onSyncFinished(syncTaskResult)
        // Removal makes each per-sync listener fire at most once.
        pendingCallbacks.remove(syncTaskResult.id)
    }

    fun addListener(listener: SyncManagerListener) {
        // Duplicates are ignored, so each listener is called once per event.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun removeListener(listener: SyncManagerListener) {
        listeners.remove(listener)
    }

    /**
     * Callbacks a listener does not override do nothing.
     */
    interface SyncManagerListener : SyncService.SyncListener {
        override fun onSyncStarted() {}

        override fun onSyncProgress(syncType: SyncTask.SyncType) {}

        override fun onSyncFinished(syncTaskResult: SyncTask.Result) {}
    }
}
