/*
 * Lets a test implement only the end of a sync: the listener's start and progress callbacks do
 * nothing here.
 */
package org.velvetec.android.testsupport;

import org.velvetec.android.services.sync.SyncManager;
import org.velvetec.android.services.sync.SyncTask;

/** A listener of the sync's end only. */
public abstract class OnSyncFinish implements SyncManager.SyncManagerListener {
    @Override
    public void onSyncStarted() {
    }

    @Override
    public void onSyncProgress(SyncTask.SyncType type) {
    }
}
