/*
 * Sync callback that shows a toast on the account fragment when a sync succeeds; start and
 * progress events are ignored.
 */
package org.velvetec.android.ui.auth.account;

import org.velvetec.android.R;
import app.extensions.ToastKt;

import org.velvetec.android.services.sync.SyncManager;
import org.velvetec.android.services.sync.SyncTask;

public final class AccountSyncListener implements SyncManager.SyncManagerListener
{
    final AccountFragment fragment;

    AccountSyncListener ( AccountFragment fragment )
    {
        this.fragment = fragment;
    }

    @Override
    public void onSyncFinished ( SyncTask.Result syncTaskResult )
    {
        if (syncTaskResult.isSuccess())
        {
            // getContext returns null if the fragment has detached before the sync finishes; the 4
            // is the Kotlin default-argument mask for the toast call.
            ToastKt.showToast( fragment.getContext(), R.string.account_sync_done, null, 4, null );
        }
    }

    @Override
    public void onSyncProgress ( SyncTask.SyncType syncType )
    {
    }

    @Override
    public void onSyncStarted ( )
    {
    }
}
