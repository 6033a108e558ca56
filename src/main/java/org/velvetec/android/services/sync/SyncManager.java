/*
 * Process-wide singleton that starts sync runs on SyncService and passes the service's events on
 * to registered listeners. The first start binds the service through SyncServiceConnection and
 * SyncStartListener, which store the service here and launch the sync; later starts call the bound
 * service directly. The running flag only covers the window while a bind is in flight, so a start
 * arriving in that window finds neither a service nor a clear flag and does nothing. A listener
 * passed to start is kept in pendingCallbacks under the run id and called once when that run
 * finishes.
 */
package org.velvetec.android.services.sync;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SyncManager implements SyncService.SyncListener {
    // region Members

    public static final SyncManager INSTANCE;

    /**
     * True from the moment a bind is requested until SyncStartListener sees the connection or a
     * disconnect; whether a sync is actually in progress is asked of the service by isRunning.
     */
    private static final java.util.concurrent.atomic.AtomicBoolean running;

    private static SyncService service;

    /**
     * Listeners added through addListener, without duplicates; elements are cast to
     * SyncService.SyncListener when events are passed on.
     */
    private static final ArrayList listeners;

    /**
     * Maps a run id returned by startSync to the SyncManagerListener given to start for that run;
     * onSyncFinished calls and removes the entry.
     */
    private static final HashMap pendingCallbacks;


    // endregion Members

    // region Methods / Constructor

    private SyncManager() {
    }

    public static final HashMap getPendingCallbacks() {
        return pendingCallbacks;
    }

    public static final AtomicBoolean getRunning() {
        return running;
    }

    public static final void setService(SyncService service) {
        SyncManager.service = service;
    }

    // endregion Methods / Constructor

    // region Members - Computed

    public final boolean isRunning() {
        // The static field is read once so the null check and the isRunning call see the same
        // service.
        SyncService service = SyncManager.service;
        return (service != null) && service.isRunning();
    }

    // endregion Members - Computed

    // region Methods

    public final void start(Context context, boolean queueIfRunning, SyncTask.Params syncParams, SyncManagerListener listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(syncParams, "syncParams");

        if ((service == null) && !running.get()) {
            running.set(true);
            SyncServiceConnection connection = new SyncServiceConnection(new SyncStartListener(syncParams, listener));
            connection.bind(context);
        } else {
            SyncService currentService = service;
            if ((currentService != null) && !currentService.isRunning()) {
                // The returned id ties this listener to the Result of this run, which
                // onSyncFinished matches by getId.
                long id = service.startSync(syncParams);
                if (listener != null) {
                    pendingCallbacks.put(id, listener);
                }
            } else if (queueIfRunning) {
                // With queueIfRunning set, a running sync gets these params queued for another pass,
                // but the listener is not kept. Without it the request is dropped.
                if ((service != null) && service.isRunning()) {
                    if (service != null) {
                        service.setPendingSyncParams(syncParams);
                    }
                }
            }
        }
    }

    public final void cancel() {
        // Before the service is bound this does nothing; otherwise the service cancels its current
        // task.
        if (service != null) {
            service.cancelSync();
        }
    }

    @Override
    public final void onSyncStarted() {
        Iterator<Object> it = listeners.iterator();
        while (it.hasNext()) {
            ((SyncService.SyncListener) it.next()).onSyncStarted();
        }
    }

    @Override
    public final void onSyncProgress(SyncTask.SyncType syncType) {
        Intrinsics.checkNotNullParameter(syncType, "syncType");

        Iterator<Object> it = listeners.iterator();
        while (it.hasNext()) {
            ((SyncService.SyncListener) it.next()).onSyncProgress(syncType);
        }
    }

    @Override
    public final void onSyncFinished(SyncTask.Result syncTaskResult) {
        Intrinsics.checkNotNullParameter(syncTaskResult, "syncTaskResult");

        // Iterating over a copy lets a listener add or remove listeners from inside onSyncFinished
        // without disturbing this loop.
        Iterator<Object> it = new ArrayList<Object>(listeners).iterator();
        while (it.hasNext()) {
            ((SyncService.SyncListener) it.next()).onSyncFinished(syncTaskResult);
        }

        // The per-run callback runs after the general listeners, so a listener that is both
        // registered and passed to start hears onSyncFinished twice.
        SyncManagerListener syncManagerListener = (SyncManagerListener) pendingCallbacks.get(syncTaskResult.getId());
        if (syncManagerListener != null) {
            syncManagerListener.onSyncFinished(syncTaskResult);
        }

        // Removing the entry after the call means each per-run callback fires at most once; a
        // Result whose id has no entry simply finds null.
        pendingCallbacks.remove(syncTaskResult.getId());
    }

    public final void addListener(SyncManagerListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");

        // contains compares with equals, so adding the same listener twice leaves one entry.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public final void removeListener(SyncManagerListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        listeners.remove(listener);
    }

    /**
     * Bits 2, 4 and 8 mark queueIfRunning, params and listener as omitted. The defaults are
     * false, params with default fields, and no listener.
     */
    public static /* synthetic */ void startWithDefaults$default(SyncManager syncManager, Context context, boolean queueIfRunning, SyncTask.Params params, SyncManagerListener syncManagerListener, int mask, java.lang.Object p5) {
        // Example: mask 12 (bits 4 and 8) keeps the caller's queueIfRunning but replaces params
        // with new Params() and the listener with null before calling start.
        if ((mask & 2) != 0) {
            queueIfRunning = false;
        }
        if ((mask & 4) != 0) {
            params = new SyncTask.Params();
        }
        if ((mask & 8) != 0) {
            syncManagerListener = null;
        }
        syncManager.start(context, queueIfRunning, params, syncManagerListener);
    }

    // endregion Methods

    // region Nested Types

    public interface SyncManagerListener extends SyncService.SyncListener {
        // region Methods / Constructor

        final class DefaultImpls {
            // region Methods / Constructor

            public static void onSyncStarted(SyncManagerListener syncManagerListener) {
                // These helpers delegate to SyncListenerDefaults, whose methods only check their
                // arguments for null and otherwise ignore the event.
                SyncService.SyncListener.SyncListenerDefaults.onSyncStarted(syncManagerListener);
            }

            public static void onSyncProgress(SyncManagerListener syncManagerListener, SyncTask.SyncType syncType) {
                Intrinsics.checkNotNullParameter(syncType, "syncType");
                SyncService.SyncListener.SyncListenerDefaults.onSyncProgress(syncManagerListener, syncType);
            }

            public static void onSyncFinished(SyncManagerListener syncManagerListener, SyncTask.Result syncTaskResult) {
                Intrinsics.checkNotNullParameter(syncTaskResult, "syncTaskResult");
                SyncService.SyncListener.SyncListenerDefaults.onSyncFinished(syncManagerListener, syncTaskResult);
            }

            // endregion Methods / Constructor
        }

        // endregion Methods / Constructor
    }

    // endregion Nested Types

    static {
        // The singleton and its shared state are created once when the class loads: running starts
        // false and both collections start empty.
        SyncManager syncManager = new SyncManager();
        INSTANCE = syncManager;
        running = new AtomicBoolean(false);
        listeners = new ArrayList();
        pendingCallbacks = new HashMap();
    }

}
