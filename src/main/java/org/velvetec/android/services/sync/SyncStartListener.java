/*
 * Completes SyncManager's first start once SyncService is bound: it publishes the service, makes
 * SyncManager the service's listener, clears the bind flag and starts the sync with the saved
 * params, storing the caller's listener under the returned id. On disconnect it clears the service
 * and flag, so the next start binds again.
 */
package org.velvetec.android.services.sync;

import kotlin.jvm.internal.Intrinsics;

public final class SyncStartListener implements SyncServiceConnection.SyncServiceListener {
    // region Members

    final SyncTask.Params params;

    final SyncManager.SyncManagerListener listener;

    // endregion Members

    // region Constructor / Methods

    SyncStartListener(SyncTask.Params params, SyncManager.SyncManagerListener listener) {
        this.params = params;
        this.listener = listener;
    }

    @Override
    public void onConnected(SyncService service) {
        Intrinsics.checkNotNullParameter(service, "service");

        SyncManager.setService(service);
        service.setSyncListener(SyncManager.INSTANCE);
        SyncManager.getRunning().set(false);
        long id = service.startSync(params);

        if (listener != null) {
            SyncManager.getPendingCallbacks().put(id, listener);
        }
    }

    @Override
    public void onDisconnected() {
        SyncManager.setService(null);
        SyncManager.getRunning().set(false);
    }

// endregion Constructor / Methods
}
