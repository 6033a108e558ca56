/*
 * Holds the folders screen state: the folder being shown, the folders that contain a given hike,
 * and a folder paired with a position, each as LiveData that repository callbacks fill in. Every
 * load goes through loadFolder, which records the request in loadParams. It then waits on a sync
 * that is already running, starts a full sync for the root folder (id 0) when asked, or goes
 * straight to handleSyncResult. handleSyncResult may show a result toast, asks whether everything
 * is synced, then fetches and times the folder. Editing methods call the repository and reload or
 * republish the current folder in their callbacks.
 */
package org.velvetec.android.ui.folders;

import kotlin.jvm.functions.Function1;

import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.export.AnalyticsHelper;
import app.folders.FoldersRepository;
import app.folders.HikeRepository2;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.velvetec.android.R;
import org.velvetec.android.data.entities.Folder;
import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.services.sync.SyncManager;
import org.velvetec.android.services.sync.SyncTask;

public final class FoldersViewModel extends AndroidViewModel {

    private final FoldersRepository foldersRepository;
    private final HikeRepository2 hikeRepository;

    /**
     * Exposed through isForceReload. It starts true and is set true after a successful sync, then
     * overwritten by the all-synced answer. createFolder and renameCurrentFolder clear it before
     * they publish their folder.
     */
    private boolean forceReload;

    @NotNull
    private final MutableLiveData<Folder> currentFolder;
    @NotNull
    private final MutableLiveData<List<Folder>> folders;
    @NotNull
    private final MutableLiveData<kotlin.Pair<Folder, Integer>> folderPosition;

    /**
     * The last request given to loadFolder. It is null until the first call, and handleSyncResult
     * does nothing while it is null. A sync's finish reads it at that moment, so a later
     * loadFolder replaces what a pending sync will load.
     */
    private LoadParams loadParams;

    /**
     * Called with null when no sync ran, or with the result of a finished sync. lp is captured
     * once, so the nested callbacks keep using the same request even if loadParams changes
     * meanwhile.
     */
    void handleSyncResult(@Nullable SyncTask.Result result) {
        final LoadParams lp = loadParams;
        if (lp == null) {
            return;
        }

        // show the result only if there was a sync
        if (result != null && lp.isShowToast()) {
            Toast.makeText(getApplication(),
                    result.getTotalSyncResult() ? R.string.sync_success : R.string.sync_failure,
                    Toast.LENGTH_SHORT).show();
        }

        // if there is a successful sync
        if (result != null && result.getTotalSyncResult()) {
            forceReload = true;
        }

        // Now check if everything has been synced
        foldersRepository.checkAllSynced(allSynced -> {
            // This overwrites the true set above, so once the check answers, forceReload equals
            // allSynced whatever the sync result was.
            forceReload = allSynced;

            // The duration logged by logFoldersLoading covers only getFolder up to its folder
            // callback, not the sync or the all-synced check.
            long startTime = System.currentTimeMillis();
            // The ids and includeHikes come from the captured request. The first callback
            // publishes the folder, and the second publishes the folder paired with a position.
            foldersRepository.getFolder(lp.getAppId(), lp.getServerId(), lp.isIncludeHikes(),
                    folder -> {
                        logFoldersLoading(startTime, folder);
                        currentFolder.setValue(folder);
                        return Unit.INSTANCE;
                    },
                    (folder, position) -> {
                        folderPosition.setValue(new kotlin.Pair<>(folder, position));
                        return Unit.INSTANCE;
                    });
            return Unit.INSTANCE;
        });
    }

    /**
     * Sends a FoldersLoadingDuration event with the elapsed milliseconds, the hike count and a
     * folder id. The id is 0 for a folder whose appId is 0, otherwise its server id, or -1 when it
     * has none; a folder with appId 5 and no server id logs FolderId -1.
     */
    private void logFoldersLoading(long start, Folder folder) {
        long diff = System.currentTimeMillis() - start;

        Bundle b = new Bundle();
        b.putLong("Duration", diff);
        b.putInt("NumHikes", folder.getHikeIds().size());

        int folderId;
        if (folder.getAppId() == 0) {
            folderId = 0;
        } else {
            Integer serverId = folder.getServerId();
            folderId = serverId != null ? serverId : -1;
        }
        b.putInt("FolderId", folderId);

        AnalyticsHelper.Companion.logFirebaseEvent("FoldersLoadingDuration", b);
    }

    public FoldersViewModel(
            @NotNull Application application, @NotNull FoldersRepository foldersRepository,
            @NotNull HikeRepository2 hikeRepository) {
        super(application);
        this.foldersRepository = foldersRepository;
        this.hikeRepository = hikeRepository;
        this.currentFolder = new MutableLiveData<>();
        this.folders = new MutableLiveData<>();
        this.folderPosition = new MutableLiveData<>();
        // The first load counts as forced until the all-synced check in handleSyncResult says
        // otherwise.
        forceReload = true;
    }

    /**
     * Immutable record of one loadFolder request; equals compares all five fields, and hashCode
     * combines the same five.
     */
    public static final class LoadParams {

        @Nullable
        private final Integer appId;

        @Nullable
        private final Integer serverId;

        // whether to sync before loading
        private final boolean sync;

        // whether to show a toast result after synchronizing
        private final boolean showToast;

        // whether to include the entries in the folder
        private final boolean includeHikes;

        /**
         * Default request: no ids, no sync, no toast, hikes included.
         */
        public LoadParams() {
            this(null, null, false, false, true);
        }

        public LoadParams(@Nullable Integer appId, @Nullable Integer serverId, boolean sync, boolean showToast,
                boolean includeHikes) {
            this.appId = appId;
            this.serverId = serverId;
            this.sync = sync;
            this.showToast = showToast;
            this.includeHikes = includeHikes;
        }

        @Nullable
        public final Integer getAppId() {
            return appId;
        }

        public final boolean isIncludeHikes() {
            return includeHikes;
        }

        @Nullable
        public final Integer getServerId() {
            return serverId;
        }

        public final boolean isShowToast() {
            return showToast;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof LoadParams)) {
                return false;
            }
            LoadParams other = (LoadParams) o;
            if (!Objects.equals(appId, other.appId)) {
                return false;
            }
            if (!Objects.equals(serverId, other.serverId)) {
                return false;
            }
            if (sync != other.sync) {
                return false;
            }
            if (showToast != other.showToast) {
                return false;
            }
            return includeHikes == other.includeHikes;
        }

        @Override
        public int hashCode() {
            // Folds the fields in declaration order with multiplier 31, with a null id counting as
            // 0, so requests that equals accepts hash alike.
            int result = appId == null ? 0 : appId.hashCode();
            result = result * 31 + (serverId != null ? serverId.hashCode() : 0);
            result = result * 31 + Boolean.hashCode(sync);
            result = result * 31 + Boolean.hashCode(showToast);
            return result * 31 + Boolean.hashCode(includeHikes);
        }

        @Override
        public String toString() {
            return "LoadParams(appId=" + appId + ", serverId=" + serverId + ", sync=" + sync + ", showToast="
                    + showToast + ", includeHikes=" + includeHikes + ")";
        }
    }

    @NotNull
    public final MutableLiveData<Folder> getCurrentFolder() {
        return currentFolder;
    }

    @NotNull
    public final MutableLiveData<List<Folder>> getFolders() {
        return folders;
    }

    @Nullable
    public final LoadParams getLoadParams() {
        return loadParams;
    }

    @NotNull
    public final MutableLiveData<kotlin.Pair<Folder, Integer>> getFolderPosition() {
        return folderPosition;
    }

    /**
     * Saves the hike, then in the callback loads the folder with appId 0 without sync or toast, so
     * currentFolder becomes that folder once it has loaded.
     */
    public final void addHike(@NotNull Hike hike) {
        foldersRepository.saveHike(hike, it -> {
            loadFolder(0, null, false, false, true);
            return Unit.INSTANCE;
        });
    }

    public final boolean isForceReload() {
        return forceReload;
    }

    public final void loadFolder(@Nullable Integer appId, @Nullable Integer serverId, boolean sync, boolean showToast,
            boolean includeHikes) {
        // precondition
        if (appId == null && serverId == null) {
            // This is thrown before loadParams is assigned, so the earlier request stays in place.
            throw new RuntimeException("appId and serverId are NULL");
        }

        // Stored before any branch, so whichever path reaches handleSyncResult loads this request.
        loadParams = new LoadParams(appId, serverId, sync, showToast, includeHikes);

        // nothing is done while a sync is running; the root folder is synced first
        // when requested, any other folder loads immediately
        SyncManager internal = SyncManager.INSTANCE;
        if (internal.isRunning()) {
            // The running sync was started elsewhere (its own listener is not this model's), so
            // this one-shot listener hands its end on to handleSyncResult.
            internal.addListener(new SyncManager.SyncManagerListener() {
                @Override
                public void onSyncStarted() {
                }

                @Override
                public void onSyncProgress(SyncTask.SyncType type) {
                }

                @Override
                public void onSyncFinished(SyncTask.Result result) {
                    // SyncManager is still going through its listeners: this one leaves after them.
                    SyncManager.SyncManagerListener self = this;
                    new Handler(Looper.getMainLooper()).post(() -> SyncManager.INSTANCE.removeListener(self));
                    handleSyncResult(result);
                }
            });
            // The sync flag of this call is not acted on here; the load happens only when the
            // running sync finishes.
            return;
        }

        // Example: loadFolder(0, null, true, ...) or loadFolder(null, 0, true, ...) starts a sync.
        // loadFolder(5, null, true, ...) skips it and loads at once, as does any call with sync
        // false.
        if (sync && (((appId != null) && appId == 0) || (serverId != null && serverId == 0))) {
            List<SyncTask.SyncType> types = kotlin.collections.CollectionsKt.mutableListOf(new SyncTask.SyncType[]{
                    SyncTask.SyncType.DEVICE, SyncTask.SyncType.MAP_LAYERS,
                    SyncTask.SyncType.PROFILE, SyncTask.SyncType.FAVORITES,
                    SyncTask.SyncType.WALKS, SyncTask.SyncType.FOLDERS});
            // FoldersSyncListener carries showToast and routes the finished result back into
            // handleSyncResult.
            internal.start(getApplication(), false,
                    new SyncTask.Params(types, true, true),
                    new FoldersSyncListener(showToast, this));
        } else {
            // A null result means no result toast, and forceReload is left alone until the
            // all-synced check.
            handleSyncResult(null);
        }
    }

    /**
     * Publishes to folders the list of folders that contain the given hike, replacing any earlier
     * list.
     */
    public final void loadFolderList(int hikeId) {
        foldersRepository.getFoldersWithHike(hikeId, it -> {
            final MutableLiveData<List<Folder>> data = folders;
            data.setValue(it);
            return Unit.INSTANCE;
        });
    }

    /**
     * Prefers the app parent id, and only when that is null loads by the server parent id;
     * loadFolder throws if that is null too. It does nothing before a folder has loaded, and
     * hasParent reports whether either id is set.
     */
    public final void loadParentFolder() {
        Folder f = currentFolder.getValue();
        if (f != null) {
            if (f.getAppParentId() != null) {
                loadFolder(f.getAppParentId(), null, false, false, true);
            } else {
                loadFolder(null, f.getServerParentId(), false, false, true);
            }
        }
    }

    /**
     * Reloads by the current folder's appId only, without sync or toast. Nothing happens before a
     * folder has loaded.
     */
    public final void reloadCurrentFolder() {
        if (currentFolder.getValue() != null) {
            Folder f = currentFolder.getValue();
            loadFolder(f.getAppId(), null, false, false, true);
        }
    }

    public final void removeHikeFromFolder(@NotNull Folder folder, int hikeId,
            @NotNull Function1<? super Boolean, Unit> listener) {
        foldersRepository.removeHikeFromFolder(folder, hikeId, listener);
    }

    /**
     * Returns Unit when a current folder exists and the request went to the repository. Otherwise
     * it returns null, and this method never hands the listener on.
     */
    public final Unit addHike(int hikeId, @NotNull Function1<? super Boolean, Unit> listener) {
        Folder f = currentFolder.getValue();
        if (f != null) {
            foldersRepository.addHikeToFolder(f, hikeId, listener);
            return Unit.INSTANCE;
        }
        return null;
    }

    /**
     * True when the current folder has an app parent id or, lacking one, a server parent id; false
     * before any folder loads.
     */
    public final boolean hasParent() {
        if (currentFolder.getValue() != null) {
            Folder f = currentFolder.getValue();

            if (f.getAppParentId() == null) {
                return currentFolder.getValue().getServerParentId() != null;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Sets or clears the favourite flag of a hike (its task then syncs the favourites), and reloads
     * the folder shown from fresh hikes.
     */
    public final void setFavourite(@NotNull Hike hike, boolean favourite) {
        hikeRepository.setFavorite(hike, favourite, resource -> {
            // resetFolders runs before reloadCurrentFolder; in the reverse order the reload would
            // start before the hikes are cleared.
            resetFolders();
            reloadCurrentFolder();
            return Unit.INSTANCE;
        });
    }

    /**
     * Acts on the shared SyncManager singleton, not on a sync owned by this model.
     */
    public final void cancelSync() {
        SyncManager.INSTANCE.cancel();
    }

    public final void resetFolders() {
        foldersRepository.clearHikes();
    }

    /**
     * Publishes the new folder as current directly, with forceReload cleared, without going
     * through loadFolder or handleSyncResult.
     */
    public final void createFolder(@NotNull String name, @NotNull Folder parent) {
        foldersRepository.createFolder(name, parent, it -> {
            forceReload = false;
            currentFolder.setValue(it);
            return Unit.INSTANCE;
        });
    }

    /**
     * Passes only the current folder's appId to setFolderFlag, then loads the parent by both
     * parent ids. loadFolder throws if both are null.
     */
    public final void deleteFolder() {
        Folder folder = currentFolder.getValue();
        if (folder != null) {
            foldersRepository.setFolderFlag(folder.getAppId(), it -> {
                loadFolder(folder.getAppParentId(), folder.getServerParentId(), false, false, true);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Re-sets currentFolder to its own value so that observers are notified again, with
     * forceReload cleared. This runs whatever success flag the repository reports.
     */
    public final void renameCurrentFolder(@NotNull String name) {
        Folder folder = this.currentFolder.getValue();
        if (folder != null) {
            foldersRepository.renameFolder(folder, name, success -> {
                forceReload = false;
                currentFolder.setValue(currentFolder.getValue());
                return Unit.INSTANCE;
            });
        }
    }
}
