/*
 * Implements the tile cache management screen. It shows which storage directory holds the cache,
 * the free space there, and per offline-cache tile counts and sizes. It also lets the user move
 * the cache location, wipe the whole tile cache, or delete a single cache. The writable
 * directories are collected once, when the view is first created, as choice items whose value is
 * an absolute path. refreshUI rebuilds every displayed value from UserPreferences and a new
 * MapCachesSizes scan. It runs on each onCreateView and after each change. Deletions run
 * asynchronously, and their completion callbacks hide the waiter, refresh the screen and update
 * the cached hikes in HikeManager.
 */
package org.velvetec.android;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import fr.obderia.nxcore.helper.ALog;
import fr.obderia.nxcore.helper.UIHelper;
import fr.obderia.nxfilehelpers.FileHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.velvetec.android.adapters.ManageCacheListAdapter;
import org.velvetec.android.data.CacheItem;
import org.velvetec.android.data.UserPreferences;
import org.velvetec.android.managers.HikeManager;
import org.velvetec.android.map.VelvetecTileLayer;
import org.velvetec.android.map.VelvetecTileLayerFactory;
import org.velvetec.android.map.cache.DiskLruCache;
import org.velvetec.android.services.DownloadTilesService;

/**
 * Provides two onClick overloads: one for the screen's buttons, and one for cache rows reported by
 * ManageCacheListAdapter.
 */
public class SettingsManageCache extends AbsAppGeneralFragment implements View.OnClickListener, ManageCacheListAdapter.CacheClickListener {


    public static final String TAG = "SettingsManageCache";

    private Context mContext;
    private View mRootView;
    private TextView mTextViewDirectory;
    private TextView mTextViewFreespace;
    private TextView mTextViewCacheSummary;
    private RecyclerView mCacheList;
    private Button mBtnClearCache;
    /**
     * Choices for the storage dialog, built once in onCreateView. refreshUI also searches them to
     * turn the stored path back into a label.
     */
    private UIHelper.SingleChoiceItem[] mCacheDirectories;

    public static SettingsManageCache createInstance() {

        SettingsManageCache fragment = new SettingsManageCache();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // As on the settings screen, the view is inflated once and reused. The directory list
        // therefore reflects the storage found when the view was first created.
        if (mRootView == null) {
            mContext = inflater.getContext();
            mRootView = inflater.inflate(R.layout.fragment_settings_manage_cache, container, false);
            mTextViewDirectory = (TextView) mRootView.findViewById(R.id.manageCache_textViewDirectory);
            mTextViewFreespace = (TextView) mRootView.findViewById(R.id.manageCache_textViewFreespace);
            mTextViewCacheSummary = (TextView) mRootView.findViewById(R.id.manageCache_textViewCacheSummary);
            mCacheList = (RecyclerView) mRootView.findViewById(R.id.manageCache_cacheList);
            mBtnClearCache = (Button) mRootView.findViewById(R.id.manageCache_btnClearCache);
            mCacheList.setLayoutManager(new LinearLayoutManager(getContext()));

            mRootView.findViewById(R.id.manageCache_btnChangeStorage).setOnClickListener(this);
            mBtnClearCache.setOnClickListener(this);

            ArrayList<FileHelper.WritableDirectory> writableDirs = FileHelper.getWritableFilesDirs(mContext);
            mCacheDirectories = new UIHelper.SingleChoiceItem[writableDirs.size()];
            for (int i = 0; i < mCacheDirectories.length; i++) {
                FileHelper.WritableDirectory wd = writableDirs.get(i);
                // The value is the absolute path, and changeStorage stores exactly this string.
                // That is why refreshUI can match the stored location against these values with
                // equals.
                String dir = wd.directory.getAbsolutePath();
                String wdText;
                // Directory type: 0 = app memory, 1 = internal, 2 = external
                switch (wd.type) {
                    case 0:
                        wdText = mContext.getString(R.string.memory_app);
                        break;
                    case 1:
                        wdText = mContext.getString(R.string.memory_internal);
                        break;
                    case 2:
                        wdText = mContext.getString(R.string.memory_external);
                        break;
                    // Any type value other than 0, 1 or 2 gets the combined internal-or-external
                    // label.
                    default:
                        wdText = mContext.getString(R.string.memory_internal_or_external);
                        break;
                }

                mCacheDirectories[i] = new UIHelper.SingleChoiceItem(dir, wdText);
            }
        } else {
            if (mRootView.getParent() != null) {
                ((ViewGroup) mRootView.getParent()).removeView(mRootView);
            }
        }
        // Runs on every onCreateView, including reuse, so counts and free space are recomputed
        // each time the screen is shown.
        refreshUI();
        return mRootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.manageCache_btnClearCache:
                clearCache();
                break;
            case R.id.manageCache_btnChangeStorage:
                changeStorage();
                break;
        }
    }

    @Override
    public boolean isMainFragment() {
        return false;
    }

    /**
     * After storing the chosen path, refreshUI runs so the location label, free space and cache
     * list describe the new directory.
     */
    private void changeStorage() {
        mUIHelper.showSingleChoiceAlert(mCacheDirectories, new UIHelper.SingleChoiceAlertListener() {
            @Override
            public void onChoiceItem(@Nullable UIHelper.SingleChoiceItem item) {
                if (item != null) {
                    UserPreferences.getSingleton(mContext).setCacheLocation(item.getValueAsString());
                    refreshUI();
                }
            }
        });
    }

    /**
     * Wipes the whole tile cache directory after a confirmation. If the directory cannot be
     * resolved, only an alert is shown.
     */
    private void clearCache() {
        final File tileCacheDir = UserPreferences.getSingleton(mContext).getTileCacheDirectory();
        if (tileCacheDir == null) {
            mUIHelper.alert(R.string.cache_storage_unable_to_access);
        } else {
            mUIHelper.showQuestionAlert(R.string.cache_storage_delete_confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Once the user confirms, the waiter is shown and the download service is
                    // stopped before the recursive delete starts on a background task. The
                    // listener runs when that delete has finished.
                    mUIHelper.showWaiter();
                    DownloadTilesService.stop();
                    FileHelper.recursiveDeleteAsync(tileCacheDir, new FileHelper.AsyncRecursiveDeleteListener() {
                        @Override
                        public void onRecursiveDeleteAsyncFinish() {
                            mUIHelper.hideWaiter();
                            refreshUI();
                            // After a full wipe, every cached hike is cleared in HikeManager.
                            HikeManager.getSingleton(mContext).clearCachedHikes();
                        }
                    });
                }
            });
        }
    }

    /**
     * Deletes a single cache directory, given the path taken from a CacheItem. Unlike the full
     * wipe, it does not stop downloads, and afterwards it calls checkHikeCached instead of
     * clearing all cached hikes.
     */
    private void clearCache(String tileName, String cachePath) {
        final File tileCacheDir = new File(cachePath);
        // A path that no longer exists on disk gives the same alert as an unreachable cache.
        if (!tileCacheDir.exists()) {
            mUIHelper.alert(R.string.cache_storage_unable_to_access);
        } else {
            new AlertDialog.Builder(getContext())
                    .setMessage(getContext().getString(R.string.cache_storage_delete_typed_confirm, tileName))
                    .setNeutralButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            mUIHelper.showWaiter();
                            FileHelper.recursiveDeleteAsync(tileCacheDir, new FileHelper.AsyncRecursiveDeleteListener() {
                                @Override
                                public void onRecursiveDeleteAsyncFinish() {
                                    mUIHelper.hideWaiter();
                                    refreshUI();
                                    checkHikeCached();
                            }
                        });
                    }
                }).show();
        }
    }

    /**
     * Lets HikeManager drop cached hikes, through clearOldCachedHikes, after a single cache has
     * been deleted.
     */
    private void checkHikeCached() {
        HikeManager.getSingleton(getContext()).clearOldCachedHikes();
    }

    /**
     * Redraws the whole screen: the storage label, the free space, and either the cache summary
     * with its list or the empty message.
     */
    private void refreshUI() {
        String currentDir = UserPreferences.getSingleton(mContext).getCacheLocation();
        ALog.d(TAG, "refreshUI -> currentDir : " + currentDir);
        String cacheDir = null;
        String text = null;
        // The loop has no break, so if two directories share the stored path, the last one's label
        // is shown. If none matches, the label falls back to "unknown".
        for (UIHelper.SingleChoiceItem i : mCacheDirectories) {
            ALog.d(TAG, "refreshUI -> dir : " + i.getValueAsString());
            if (i.getValueAsString().equals(currentDir)) {
                cacheDir = i.getLabel();
            }
        }

        if (cacheDir == null) {
            cacheDir = mContext.getString(R.string.unknown);
        }

        text = mContext.getString(R.string.cache_storage_location, cacheDir);
        mTextViewDirectory.setText(text);

        File tileCacheDir = UserPreferences.getSingleton(mContext).getTileCacheDirectory();
        // When the tile cache directory cannot be resolved, only the summary changes. The free
        // space text is not rewritten in this branch.
        if (tileCacheDir == null) {
            mTextViewCacheSummary.setText(R.string.cache_storage_unable_to_access);
        } else {
            mTextViewFreespace.setText(mContext.getString(R.string.cache_storage_freespace,
                    FileHelper.formatSize(mContext, tileCacheDir.getFreeSpace())));

            // Each refresh builds a new scan of every tile layer's offline cache.
            MapCachesSizes mcs = new MapCachesSizes();

            // With at least one tile, the summary reads as the total label, the tile count, then
            // the size. The list and the clear button appear only in this branch.
            if (mcs.getTotalCount() > 0) {
                String summary = mContext.getString(R.string.cache_storage_total) + " : " +
                        mContext.getString(R.string.cache_storage_summary_tiles, mcs.getTotalCount() + "");
                summary += ", " + FileHelper.formatSize(mContext, mcs.getTotalSize());
                mTextViewCacheSummary.setGravity(Gravity.START);
                mTextViewCacheSummary.setText(summary);
                mBtnClearCache.setVisibility(View.VISIBLE);
                mCacheList.setVisibility(View.VISIBLE);

                // Rows come from HashMap values, so their order follows no particular key or title
                // order.
                ArrayList<CacheItem> items = new ArrayList<>(mcs.getItems().values());

                // A new adapter is set on every refresh, with this fragment as the row click
                // listener.
                ManageCacheListAdapter adapter = new ManageCacheListAdapter(getContext(), items, this);
                mCacheList.setAdapter(adapter);
            } else {
                mTextViewCacheSummary.setGravity(Gravity.CENTER);
                mTextViewCacheSummary.setText(R.string.cache_storage_summary_no_tiles);
                mBtnClearCache.setVisibility(View.GONE);
                mCacheList.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Called by the adapter when a cache row is tapped. It passes the row's title for the
     * confirmation text and its directory path for the delete.
     */
    @Override
    public void onClick(CacheItem cacheItem) {
        clearCache(cacheItem.getTitle(), cacheItem.getCachePath());
    }

    /**
     * Scans all tile layers once, in its constructor, to collect per-cache items and running
     * totals for refreshUI.
     */
    private class MapCachesSizes {

        private long mTotalCount;
        private long mTotalSize;
        private HashMap<String, CacheItem> mItems = new HashMap<>();

        public MapCachesSizes() {
            List<VelvetecTileLayer> tileLayers = VelvetecTileLayerFactory.getTileLayers(mContext);
            for (VelvetecTileLayer tileLayer : tileLayers) {
                // Layers without an offline cache, or with zero entries, are skipped, so they get
                // no item and add nothing to the totals.
                DiskLruCache cache = tileLayer.getOfflineCache(true);
                if (cache != null) {
                    String offlineCacheKey = tileLayer.getOfflineCacheKey();
                    String layerTitle = tileLayer.getTitle();
                    long count = cache.getEntriesCount();
                    if (count > 0) {
                        // The size is measured on disk from the cache directory, and only for
                        // caches that hold entries.
                        long size = FileHelper.getSize(cache.getDirectory());
                        // Layers sharing an offline cache are grouped under one item
                        if (mItems.get(offlineCacheKey) != null) {
                            // A later layer with the same key only adds its title to the existing
                            // item. The count, size and path stay those of the first layer seen.
                            mItems.get(offlineCacheKey).add(layerTitle);
                        } else {
                            CacheItem item = new CacheItem(offlineCacheKey, layerTitle, count, size, cache.getDirectory().getAbsolutePath());
                            mItems.put(offlineCacheKey, item);
                        }
                        // The totals are added for every layer with entries, whether that layer
                        // created a new item or joined an existing one.
                        mTotalCount += count;
                        mTotalSize += size;
                    }
                }
            }
        }

        public long getTotalCount() {
            return mTotalCount;
        }

        public long getTotalSize() {
            return mTotalSize;
        }

        /**
         * Returns the map itself; refreshUI copies its values into a list for the adapter.
         */
        public HashMap<String, CacheItem> getItems() {
            return mItems;
        }
    }
}
