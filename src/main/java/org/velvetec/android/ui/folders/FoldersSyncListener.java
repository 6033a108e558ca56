/*
 * Receives the end of a sync that loadFolder starts for the root folder. On a failed total result
 * it may show a download toast, and then it always passes the result to the view model's
 * handleSyncResult. Start and progress events fall back to the interface defaults.
 */
package org.velvetec.android.ui.folders;

import android.widget.Toast;

import org.velvetec.android.R;
import org.velvetec.android.services.sync.SyncManager;
import org.velvetec.android.services.sync.SyncTask;

public final class FoldersSyncListener implements SyncManager.SyncManagerListener {

    final boolean showToast;

    final FoldersViewModel viewModel;

    FoldersSyncListener(boolean showToast, FoldersViewModel viewModel) {
        this.showToast = showToast;
        this.viewModel = viewModel;
    }

    @Override
    public void onSyncFinished(SyncTask.Result syncTaskResult) {
        if (showToast && !syncTaskResult.getTotalSyncResult()) {
            Toast.makeText(viewModel.getApplication(), R.string.sync_download, Toast.LENGTH_SHORT).show();
        }

        viewModel.handleSyncResult(syncTaskResult);
    }

    @Override
    public void onSyncProgress(SyncTask.SyncType type) {
        SyncManager.SyncManagerListener.DefaultImpls.onSyncProgress(this, type);
    }

    @Override
    public void onSyncStarted() {
        SyncManager.SyncManagerListener.DefaultImpls.onSyncStarted(this);
    }

}
