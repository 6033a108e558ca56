/*
 * Queues tile downloads for map zones, given as a bounding box or taken from a hike, and runs them
 * one at a time inside a started Android service. Static methods add, cancel or query tasks;
 * adding starts the service when status is stopped, and onCreate registers the singleton, takes a
 * wake lock and pops the first queued task. Each task asks the tile layer for its map key to
 * download the zone and gets progress and outcome callbacks; finish() then clears the current task
 * and pulls the next, and an empty queue stops the service. The singleton, status, queue,
 * listeners and notification ids are static and shared between callers and the running instance.
 */
package org.velvetec.android.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PowerManager;

import com.mapbox.mapboxsdk.geometry.BoundingBox;
import com.mapbox.mapboxsdk.tileprovider.MapTile;

import fr.obderia.nxcore.helper.ALog;
import fr.obderia.nxcore.helper.LocalNotificationHelper;

import java.util.ArrayList;
import java.util.HashMap;

import org.velvetec.android.R;
import org.velvetec.android.api.objects.HikeModel;
import org.velvetec.android.database.RealmApp;
import org.velvetec.android.managers.HikeWrapper;
import org.velvetec.android.map.ObderiaTileLayer;
import org.velvetec.android.map.VelvetecTileLayer;
import org.velvetec.android.map.VelvetecTileLayerFactory;

public class DownloadTilesService extends Service {
	public static final String TAG = "DownloadTilesService";

	/**
	 * Status moves STOPPED to STARTING in start(), STARTED in onCreate, STOPPING in stop() or
	 * destroyOrKill, and back to STOPPED at the end of destroyOrKill.
	 */
	public static final int STATUS_STOPPED = 0;
	public static final int STATUS_STARTING = 1;
	public static final int STATUS_STARTED = 2;
	public static final int STATUS_STOPPING = 3;

	/**
	 * Set in onCreate and cleared in destroyOrKill; static methods reach the running instance
	 * through it, and null means no service is running.
	 */
	private static DownloadTilesService sSingleton;
	/**
	 * An uninitialised static int, so it starts at STATUS_STOPPED (0) and the first addDownload
	 * starts the service.
	 */
	private static int sStatus;
	private static ArrayList<DownloadTileServiceListener> sListeners = new ArrayList<>();

	/**
	 * Waiting tasks in FIFO order, guarded by locking the list itself; startNextDownload always
	 * takes index 0.
	 */
	private static ArrayList<TilesDownloadTask> sNextDownloads = new ArrayList<>();

	/**
	 * Ids of task notifications not yet removed by finish(), so destroyOrKill can remove whatever
	 * is left.
	 */
	private static ArrayList<Integer> mNotificationsIds = new ArrayList<>();

	private PowerManager.WakeLock mWakeLock;

	/**
	 * The one task downloading now, null between tasks; it is never also in the queue because
	 * startNextDownload removes it when it starts.
	 */
	private TilesDownloadTask mCurrentTilesDownloadTask = null;
	/**
	 * One tile layer per map key, built on first use and kept for the life of this service
	 * instance.
	 */
	private HashMap<String, ObderiaTileLayer> mTilesLayers = new HashMap<>();

	/**
	 * Duplicate adds are ignored, so a listener gets each event once.
	 */
	public static void addListener(DownloadTileServiceListener listener) {
		synchronized (sListeners) {
			if (!sListeners.contains(listener)) {
				sListeners.add(listener);
			}
		}
	}

	public static void removeListener(DownloadTileServiceListener listener) {
		synchronized (sListeners) {
			if (sListeners.contains(listener)) {
				sListeners.remove(listener);
			}
		}
	}

	/**
	 * STARTING is set before startService, so a second call made before onCreate runs finds a
	 * non-stopped status and sends no second start intent.
	 */
	private static void start(Context context) {
		// If status is stopped, we start
		if(sStatus == STATUS_STOPPED){
			onDownloadTileServiceStatusChange(STATUS_STARTING);
			context.startService(new Intent(context, DownloadTilesService.class));
		}
	}

	public static void addDownload(Context context, HikeModel hike, String mapKey) {
		addDownload(new TilesDownloadTask(context, hike, mapKey));
	}

	public static void addDownload(Context context, BoundingBox boundingBox, String mapKey) {
		addDownload(new TilesDownloadTask(context, boundingBox, mapKey));
	}

	/**
	 * Queued only if it has a bounding box and is neither waiting nor running; a rejected task
	 * gets no notification, and start() still runs, so with nothing queued a newly started service
	 * stops itself in startNextDownload.
	 */
	public static void addDownload(TilesDownloadTask tilesDownloadTask) {
		synchronized (sNextDownloads) {
			if (tilesDownloadTask.hasBoundingBox() && (!sNextDownloads.contains(tilesDownloadTask)) && (sSingleton == null || sSingleton.mCurrentTilesDownloadTask == null || !sSingleton.mCurrentTilesDownloadTask.equals(tilesDownloadTask))) {
				sNextDownloads.add(tilesDownloadTask);
				tilesDownloadTask.createNotification();
			}
		}
		start(tilesDownloadTask.mContext);
	}

	public static void cancelDownload(Context context, HikeModel hike, String mapKey) {
		cancelDownload(new TilesDownloadTask(context, hike, mapKey));
	}

	public static void cancelDownload(Context context, BoundingBox boundingBox, String mapKey) {
		cancelDownload(new TilesDownloadTask(context, boundingBox, mapKey));
	}

	public static void cancelDownload(TilesDownloadTask tilesDownloadTask) {
		synchronized (sNextDownloads) {
			if (sNextDownloads.contains(tilesDownloadTask)) {
				// The argument is usually a fresh lookup object, so it is swapped for the queued
				// instance, which holds the notification id used by finish().
				tilesDownloadTask = sNextDownloads.get(sNextDownloads.indexOf(tilesDownloadTask));
				tilesDownloadTask.cancel();
				sNextDownloads.remove(tilesDownloadTask);
			}
		}

		// Checked outside the queue lock; cancel on the running task stops its zone downloader
		// when one is active.
		if (sSingleton != null && sSingleton.mCurrentTilesDownloadTask != null && sSingleton.mCurrentTilesDownloadTask.equals(tilesDownloadTask)) {
			sSingleton.mCurrentTilesDownloadTask.cancel();
		}
	}

	public static boolean isOnDownload(Context context, HikeModel hike, String mapKey) {
		return isOnDownload(new TilesDownloadTask(context, hike, mapKey));
	}

	public static boolean isOnDownload(Context context, BoundingBox boundingBox, String mapKey) {
		return isOnDownload(new TilesDownloadTask(context, boundingBox, mapKey));
	}

	/**
	 * True only for the running task of a live service; a queued task gives false here and true
	 * from isOnWaiting.
	 */
	public static boolean isOnDownload(TilesDownloadTask tilesDownloadTask) {
		return sSingleton != null && sSingleton.mCurrentTilesDownloadTask != null && sSingleton.mCurrentTilesDownloadTask.equals(tilesDownloadTask);
	}

	public static boolean isOnWaiting(Context context, HikeModel hike, String mapKey) {
		return isOnWaiting(new TilesDownloadTask(context, hike, mapKey));
	}

	public static boolean isOnWaiting(Context context, BoundingBox boundingBox, String mapKey) {
		return isOnWaiting(new TilesDownloadTask(context, boundingBox, mapKey));
	}

	public static boolean isOnWaiting(TilesDownloadTask tilesDownloadTask) {
		synchronized (sNextDownloads) {
			return sNextDownloads.contains(tilesDownloadTask);
		}
	}

	public static DownloadTilesService getSingleton() {
		return sSingleton;
	}

	public static boolean isStarted() {
		return DownloadTilesService.sSingleton != null;
	}

	/**
	 * Only marks STOPPING and asks the service to stop; cleanup and STOPPED come later from
	 * onDestroy through destroyOrKill.
	 */
	public static void stop() {
		if (sSingleton != null) {
			onDownloadTileServiceStatusChange(STATUS_STOPPING);
			DownloadTilesService.sSingleton.stopSelf();
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// A second instance stops at once; its destroyOrKill returns early because it is not the
		// singleton, so the running one is untouched.
		if (DownloadTilesService.sSingleton != null) {
			stopSelf();
		} else {
			DownloadTilesService.sSingleton = this;
			mWakeLock = ((PowerManager) getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "DownloadTileService");
			mWakeLock.acquire(600000); // max 10min

			// STARTED must be set before startNextDownload, because finish() advances the queue
			// only while status is STARTED.
			onDownloadTileServiceStatusChange(STATUS_STARTED);
			startNextDownload();
		}
	}

	/**
	 * Does nothing while a task runs; otherwise the head of the queue becomes current before
	 * start() so isOnDownload already reports it, and an empty queue stops the service.
	 */
	private void startNextDownload() {
		if (mCurrentTilesDownloadTask == null) {
			synchronized (sNextDownloads) {
				if (sNextDownloads.size() > 0) {
					mCurrentTilesDownloadTask = sNextDownloads.get(0);
					sNextDownloads.remove(0);
					mCurrentTilesDownloadTask.start();
				} else {
					stop();
				}
			}
		}
	}

	/**
	 * Builds the layer through the factory on the first request for a map key and returns the
	 * cached one afterwards.
	 */
	private ObderiaTileLayer getTileLayer(String mapKey) {
		synchronized (mTilesLayers) {
			if (!mTilesLayers.containsKey(mapKey)) {
				mTilesLayers.put(mapKey, VelvetecTileLayerFactory.getTileLayer(this, mapKey));
			}
			return mTilesLayers.get(mapKey);
		}
	}

	/**
	 * Cleanup also runs here; if onDestroy calls destroyOrKill again, it returns early because the
	 * singleton is already null.
	 */
	@Override
	public void onTaskRemoved(Intent rootIntent) {
		destroyOrKill();
		super.onTaskRemoved(rootIntent);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		destroyOrKill();
	}

	public void destroyOrKill(){
		ALog.d(TAG, "destroyOrKill");

		// Only the singleton instance cleans up
		if(DownloadTilesService.sSingleton != this){
			ALog.d(TAG, "destroyOrKill CANCELED");
			return;
		}

		// STOPPING is set before the cancels below, so any finish() they trigger sees a status
		// other than STARTED and does not pull the next task.
		onDownloadTileServiceStatusChange(STATUS_STOPPING);

		// We want to cancel all current and waiting tasks
		synchronized (sNextDownloads) {
			for (TilesDownloadTask task : sNextDownloads) {
				task.cancel();
			}
			sNextDownloads.clear();
		}

		if (mCurrentTilesDownloadTask != null) {
			mCurrentTilesDownloadTask.cancel();
			// Dropped at once; if its downloader later reports cancellation, finish() starts
			// nothing because the singleton is gone or no longer points to this task.
			mCurrentTilesDownloadTask = null;
		}

		// Removes notifications that no task's finish() has removed yet, such as the one of a
		// current task whose downloader has not reported back.
		synchronized (mNotificationsIds) {
			for (Integer notificationId : mNotificationsIds) {
				LocalNotificationHelper.getSingleton(this).removeNotification(notificationId);
			}

			mNotificationsIds.clear();
		}

		onDownloadTileServiceStatusChange(STATUS_STOPPED);
		DownloadTilesService.sSingleton = null;

		// Release the wake lock
		if (mWakeLock.isHeld()){
			mWakeLock.release();
			mWakeLock = null;
		}
	}

	/**
	 * Listeners run only on a real change, and sStatus is updated before they are called.
	 */
	private static void onDownloadTileServiceStatusChange(int status) {
		if (status != sStatus) {
			sStatus = status;
			synchronized (sListeners) {
				for (DownloadTileServiceListener listener : sListeners) {
					listener.onDownloadTileServiceStatusChange(sStatus);
				}
			}
		}
	}

	/**
	 * Each event helper calls every listener in turn while holding the listener lock, so adding or
	 * removing a listener waits until delivery ends.
	 */
	private static void onDownloadTileServiceDownloadWaiting(final TilesDownloadTask tilesDownloadTask, final String mapKey) {
		synchronized (sListeners) {
			for (DownloadTileServiceListener listener : sListeners) {
				listener.onDownloadTileServiceDownloadWaiting(tilesDownloadTask, mapKey);
			}
		}
	}

	private static void onDownloadTileServiceDownloadStart(final TilesDownloadTask tilesDownloadTask, final String mapKey) {
		synchronized (sListeners) {
			for (DownloadTileServiceListener listener : sListeners) {
				listener.onDownloadTileServiceDownloadStart(tilesDownloadTask, mapKey);
			}
		}
	}

	private static void onDownloadTileServiceDownloadCancelled(final TilesDownloadTask tilesDownloadTask, final String mapKey) {
		synchronized (sListeners) {
			for (DownloadTileServiceListener listener : sListeners) {
				listener.onDownloadTileServiceDownloadCancelled(tilesDownloadTask, mapKey);
			}
		}
	}

	private static void onDownloadTileServiceDownloadSuccess(final TilesDownloadTask tilesDownloadTask, final String mapKey) {
		synchronized (sListeners) {
			for (DownloadTileServiceListener listener : sListeners) {
				listener.onDownloadTileServiceDownloadSuccess(tilesDownloadTask, mapKey);
			}
		}
	}

	private static void onDownloadTileServiceDownloadFailure(final TilesDownloadTask tilesDownloadTask, final String mapKey, final String message) {
		synchronized (sListeners) {
			for (DownloadTileServiceListener listener : sListeners) {
				listener.onDownloadTileServiceDownloadFailure(tilesDownloadTask, mapKey, message);
			}
		}
	}

	/**
	 * One download request, identified by map key plus a hike id or a bounding box; while running
	 * it holds its notification and the zone downloader, and it is that downloader's listener.
	 */
	public static class TilesDownloadTask implements ObderiaTileLayer.AddOfflineZoneListener {
		public static final String TAG = "TilesDownloadTask";

		private Context mContext;
		private LocalNotificationHelper mLocalNotificationHelper;

		private BoundingBox mBoundingBox;
		private String mMapKey;

		private HikeModel mHikeModel;
		/**
		 * 0 means no notification was made: lookup tasks built for queries or cancel keep 0, and
		 * finish() and the progress callbacks then skip notification work.
		 */
		private int mNotificationId = 0;

		private ObderiaTileLayer.OfflineZoneDownloader mCurrentOfflineZoneDownloader;

		private TilesDownloadTask(Context context, BoundingBox boundingBox, String mapKey) {
			this.mContext = context;
			this.mBoundingBox = boundingBox;
			this.mMapKey = mapKey;
			mLocalNotificationHelper = LocalNotificationHelper.getSingleton(mContext);
		}

		private TilesDownloadTask(Context context, HikeModel hike, String mapKey) {
			this.mContext = context;
			this.mHikeModel = hike;
			this.mMapKey = mapKey;
			// The box comes from the hike; if it is null the task is never queued, since
			// addDownload requires hasBoundingBox.
			this.mBoundingBox = new HikeWrapper(context, mHikeModel).getHikeBoundingBox();

			mLocalNotificationHelper = LocalNotificationHelper.getSingleton(mContext);
		}

		public boolean hasBoundingBox() {
			return this.mBoundingBox != null;
		}

		public boolean hasHikeModel() {
			return this.mHikeModel != null;
		}

		public BoundingBox getBoundingBox() {
			return this.mBoundingBox;
		}

		public HikeModel getHikeModel() {
			return this.mHikeModel;
		}

		/**
		 * Called only when a task is queued: shows the waiting notification titled with the hike
		 * or a zone label, records its id for cleanup and raises the waiting event.
		 */
		private void createNotification() {
			Bundle bundle = new Bundle();
			bundle.putBoolean("nx_notification_persistant", true);
			bundle.putInt("nx_notification_small_icon", android.R.drawable.stat_sys_download);

			if (mHikeModel != null) {
				bundle.putInt("NotifHikeRId", mHikeModel.getR_id());
				mNotificationId = mLocalNotificationHelper.addNotification(mHikeModel.getR_title(), mContext.getString(R.string.download_tiles_waiting), bundle);
			} else {
				mNotificationId = mLocalNotificationHelper.addNotification(mContext.getString(R.string.map_zone), mContext.getString(R.string.download_tiles_waiting), bundle);
			}

			synchronized (mNotificationsIds) {
				if (!mNotificationsIds.contains(mNotificationId)) {
					mNotificationsIds.add(mNotificationId);
				}
			}

			DownloadTilesService.onDownloadTileServiceDownloadWaiting(this, mMapKey);
		}

		/**
		 * Cancel this Download
		 */
		private void cancel() {
			ALog.d(TAG, "cancel");

			// If a zone download is running, cancel it
			if (mCurrentOfflineZoneDownloader != null) {
				mCurrentOfflineZoneDownloader.cancel(true);
				mCurrentOfflineZoneDownloader = null;
			} else {
				DownloadTilesService.onDownloadTileServiceDownloadCancelled(this, mMapKey);
				finish();
			}
		}

		private void start() {
			// Only start while the service is running
			if (DownloadTilesService.sSingleton != null) {
				// Indeterminate bar (max 0, progress 0) until the layer reports the tile count.
				mLocalNotificationHelper.setProgress(mNotificationId, mContext.getString(R.string.download_tiles_prepare), 0, 0, true);

				// Keeps the downloader so cancel() can stop it; this task gets the layer's
				// callbacks.
				mCurrentOfflineZoneDownloader = (DownloadTilesService.sSingleton.getTileLayer(mMapKey)).addOfflineZone(mBoundingBox, this);

				DownloadTilesService.onDownloadTileServiceDownloadStart(this, mMapKey);
			}
		}

		@Override
		public boolean equals(Object o) {
			// Same map key plus either the same hike id with both having a hike, or equal boxes
			// with neither having one; a hike task never equals a box task, even with the same
			// box.
			if (o instanceof TilesDownloadTask) {
				TilesDownloadTask item = (TilesDownloadTask) o;
				boolean isSameMap = item.mMapKey.equals(mMapKey);
				if (isSameMap) {
					return (mHikeModel != null && item.mHikeModel != null && item.mHikeModel.getR_id() == mHikeModel.getR_id()) || (mHikeModel == null && item.mHikeModel == null && mBoundingBox != null && item.mBoundingBox != null && mBoundingBox.equals(item.mBoundingBox));
				}
			}
			return false;
		}

		private void finish() {
			ALog.d(TAG, "finish");
			if(mNotificationId != 0) {
				synchronized (mNotificationsIds) {
					if (mNotificationsIds.contains(mNotificationId)) {
						// Boxed so remove(Object) removes the id value, not the element at that
						// index.
						mNotificationsIds.remove(new Integer(mNotificationId));
					}
				}

				mLocalNotificationHelper.removeNotification(mNotificationId);
			}

			// If this download is the current one, start the next one
			if (DownloadTilesService.sSingleton != null && DownloadTilesService.sSingleton.mCurrentTilesDownloadTask == this && DownloadTilesService.sStatus == DownloadTilesService.STATUS_STARTED) {
				DownloadTilesService.sSingleton.mCurrentTilesDownloadTask = null;
				DownloadTilesService.sSingleton.startNextDownload();
			}
		}

		@Override
		public void onAddOfflineZoneStart(ObderiaTileLayer tileLayer, MapTile[] mapTiles) {
			// Switches to a determinate bar at 0 of the tile count; the title comes only from a
			// VelvetecTileLayer, and other layer types leave the notification as it was.
			ALog.d(TAG, "onAddOfflineZoneStart : " + mapTiles.length);

			if(mNotificationId != 0) {
				if (tileLayer instanceof VelvetecTileLayer) {
					mLocalNotificationHelper.setProgress(mNotificationId, mContext.getString(R.string.download_tiles_download, ((VelvetecTileLayer) tileLayer).getTitle() + " (0/" + mapTiles.length + ")"), mapTiles.length, 0, false);
				}
			}
		}

		@Override
		public void onAddOfflineZoneProgress(ObderiaTileLayer tileLayer, int index, int mapTilesSize) {
			if(mNotificationId != 0) {
				if (tileLayer instanceof VelvetecTileLayer) {
					// For index 40 of 200 the text ends in "(40/200)" and the bar shows 40 of max
					// 200.
					mLocalNotificationHelper.setProgress(mNotificationId, mContext.getString(R.string.download_tiles_download, ((VelvetecTileLayer) tileLayer).getTitle() + " (" + index + "/" + mapTilesSize + ")"), mapTilesSize, index, false);
				}
			}
		}

		@Override
		public void onAddOfflineZoneCancelled(ObderiaTileLayer tileLayer) {
			// Cleared first so a later cancel() on this task takes the path without a downloader.
			mCurrentOfflineZoneDownloader = null;

			DownloadTilesService.onDownloadTileServiceDownloadCancelled(this, mMapKey);

			// Set the hike as not cached
			if(mHikeModel != null) {
				// A hike's cached flag changes inside a Realm transaction; a box-only task has no
				// record to update.
				RealmApp.getInstance(mContext).beginTransaction();
				mHikeModel.setIsCached(false);
				RealmApp.getInstance(mContext).commitTransaction();
			}

			finish();
		}

		@Override
		public void onAddOfflineZoneSuccess(ObderiaTileLayer tileLayer) {
			mCurrentOfflineZoneDownloader = null;

			// Mirrors the cancelled path, except the hike is marked as cached.
			DownloadTilesService.onDownloadTileServiceDownloadSuccess(this, mMapKey);

			// Set the hike as cached
			if(mHikeModel != null) {
				RealmApp.getInstance(mContext).beginTransaction();
				mHikeModel.setIsCached(true);
				RealmApp.getInstance(mContext).commitTransaction();
			}

			finish();
		}

		@Override
		public void onAddOfflineZoneFailure(ObderiaTileLayer tileLayer, int error) {
			mCurrentOfflineZoneDownloader = null;

			String errorMessage;
			// Each known code picks its message resource; any other code gets the default string.
			switch (error) {
				case 1:
					errorMessage = mContext.getString(R.string.zone_too_large);
					break;
				case 2:
					errorMessage = mContext.getString(R.string.check_internet);
					break;
				case 3:
					errorMessage = mContext.getString(R.string.zone_incomplete);
					break;
				default:
					errorMessage = mContext.getString(R.string.obderia_lib_error);
					break;
			}

			// The error is a separate new notification whose id is not stored, so finish() and
			// destroyOrKill never remove it; finish() removes only the task's progress
			// notification.
			Bundle bundle = new Bundle();
			bundle.putString("NotifMessage", errorMessage);
			bundle.putInt("nx_notification_small_icon", R.drawable.ic_stat_error);

			if (mHikeModel != null) {
				bundle.putInt("NotifHikeRId", mHikeModel.getR_id());

				LocalNotificationHelper.getSingleton(mContext).addNotification( mHikeModel.getR_title(), errorMessage, bundle);
			} else {
				LocalNotificationHelper.getSingleton(mContext).addNotification(mContext.getString(R.string.map_zone), errorMessage, bundle);
			}

			DownloadTilesService.onDownloadTileServiceDownloadFailure(this, mMapKey, errorMessage);
			finish();
		}
	}

	/**
	 * Gets status changes and per-task events with the task's map key; failure also carries the
	 * message shown in the error notification.
	 */
	public interface DownloadTileServiceListener {
		void onDownloadTileServiceStatusChange(int status);

		void onDownloadTileServiceDownloadWaiting(TilesDownloadTask tilesDownloadTask, String mapKey);

		void onDownloadTileServiceDownloadStart(TilesDownloadTask tilesDownloadTask, String mapKey);

		void onDownloadTileServiceDownloadCancelled(TilesDownloadTask tilesDownloadTask, String mapKey);

		void onDownloadTileServiceDownloadSuccess(TilesDownloadTask tilesDownloadTask, String mapKey);

		void onDownloadTileServiceDownloadFailure(TilesDownloadTask tilesDownloadTask, String mapKey, String error);
	}
}
