package org.velvetec.android.ui.auth.account;

import app.extensions.ToastKt;

import org.velvetec.android.services.sync.SyncManager;
import org.velvetec.android.services.sync.SyncTask;

/**
 * Only a successful result shows a toast; failures, progress and start are ignored.
 */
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
            ToastKt.showToast( fragment.getContext(), 2132018364, null, 4, null );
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
