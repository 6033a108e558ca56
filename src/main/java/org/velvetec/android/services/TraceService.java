/*
 * Runs as a started Android service that records GPS fixes into the current trace and matches them
 * against the planned hike points. Static helpers change the trace through HikeManager and then
 * start or stop the single live instance, whose reference and status sit in static fields shared
 * with the listener list. Each stored fix moves the index of the nearest planned point forward,
 * marks that point done when close, derives the nearest location on the route and may raise an
 * off-route alert. Every status change is sent to listeners and decides whether the foreground
 * notification is shown or removed.
 */
package org.velvetec.android.services;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.mapbox.mapboxsdk.geometry.LatLng;

import fr.obderia.nxcore.helper.ALog;
import fr.obderia.nxcore.helper.BuildHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.velvetec.android.R;
import org.velvetec.android.api.objects.HikeModel;
import org.velvetec.android.api.objects.HikePointModel;
import org.velvetec.android.data.UserPreferences;
import org.velvetec.android.database.RealmApp;
import org.velvetec.android.managers.HikeManager;
import org.velvetec.android.managers.HikePointWrapper;
import org.velvetec.android.managers.HikeWrapper;
import org.velvetec.android.receivers.BatteryLevelReceiver;

public class TraceService extends Service implements LocationListener {

	public static final String TAG = "TraceService";
	public static final String EXTRA_PERSISTANT = "nx_notification_persistant";
	public static final String EXTRA_SMALL_ICON = "nx_notification_small_icon";
	/**
	 * Statuses are published in roughly this order over a run: STARTING from startIfNecessary,
	 * STARTED then WAIT_GPS or WAIT_FIRST_LOCATION from onCreate, RUNNING on the first stored fix,
	 * STOPPING from stopService and STOPPED from onDestroy.
	 */
	public static final int STATUS_STOPPED = 0;
	public static final int STATUS_STARTING = 1;
	public static final int STATUS_STARTED = 2;
	public static final int STATUS_WAIT_GPS = 3;
	public static final int STATUS_WAIT_FIRST_LOCATION = 4;
	public static final int STATUS_RUNNING = 5;
	public static final int STATUS_STOPPING = 6;

	/**
	 * Callbacks run synchronously on the thread that raised the event, while the listener list is
	 * locked.
	 */
	public interface TraceServiceListener {
		void onTraceServiceStatusChange(int status);

		void onTraceServiceUpdateHikePoint(HikeModel hikeModel,
				HikePointWrapper point);

		void onTraceServiceAsNewPoint(HikeModel hikeModel,
				HikePointWrapper newPoint,
				@Nullable HikePointWithWaypointWrapper hikePoint,
				@Nullable Location traceLocation);

		void onTraceServiceAskPermission();

		void onTraceServiceNoGPS();
	}

	/**
	 * Planned hike point that also links to the next waypoint ahead and the route distance to it,
	 * rounded to an int; the links are built once in onCreate by walking the points backwards.
	 */
	public class HikePointWithWaypointWrapper extends HikePointWrapper {

		private HikePointWithWaypointWrapper mNextWaypoint = null;
		private int mNextWaypointDistance = 0;

		private HikePointWithWaypointWrapper(HikePointModel point,
                                             HikePointWithWaypointWrapper waypoint, int distance) {
			super(point);
			mNextWaypoint = waypoint;
			mNextWaypointDistance = distance;
		}

		/**
		 * Skips waypoints already marked done, adding each skipped waypoint's own distance so the
		 * total stays measured from this point. Example: next waypoint A is done and 120 away, and
		 * A's next waypoint B is 80 beyond it, so B is returned with distance 200. If a done
		 * waypoint has no successor the loop stops on it and returns it; a null result resets the
		 * distance to 0.
		 */
		public HikePointWithWaypointWrapper findNextWaypoint() {
			while (mNextWaypoint != null && mNextWaypoint.isDone()) {
				if (mNextWaypoint.mNextWaypoint != null) {
					mNextWaypointDistance += mNextWaypoint.mNextWaypointDistance;
					mNextWaypoint = mNextWaypoint.mNextWaypoint;
				}
				else {
					break;
				}
			}
			if (mNextWaypoint == null) {
				mNextWaypointDistance = 0;
			}
			return mNextWaypoint;
		}

		public int getNextWaypointDistance() {
			return mNextWaypointDistance;
		}

	}

	/**
	 * Shared by every caller and guarded by synchronizing on the list itself; addListener ignores
	 * duplicates.
	 */
	private static ArrayList<TraceServiceListener> sListeners = new ArrayList<>();
	/**
	 * Status of the service as a whole, kept statically so it is readable before an instance
	 * exists and between instances.
	 */
	private static int sStatus = STATUS_STOPPED;

	private LocationManager mLocationManager;
	private HikeWrapper mHikeWrapper;
	private Location mLastLocation;
	/**
	 * Closest location on the planned route to the last stored fix, or null when no planned point
	 * is matched.
	 */
	private Location mNearTracePoint;
	private PowerManager.WakeLock mWakeLock;

	/**
	 * Index into mHikePoints of the planned point matched to the user; findNextPoint never returns
	 * a smaller index, so it only moves forward.
	 */
	private int mCurrentPointIndex = 0;
	/**
	 * Planned points in route order, each linked to its next waypoint; empty when the trace has no
	 * hike.
	 */
	private ArrayList<HikePointWithWaypointWrapper> mHikePoints = new ArrayList<>();
	/**
	 * Live instance, set near the end of a successful onCreate and cleared in onDestroy; an
	 * instance created while this is set stops itself.
	 */
	private static TraceService sSingleton;

	/**
	 * Off-route alerts are armed only after a fix has been within 75 of the route, so a trace
	 * started away from the route does not alert at once; mIsFarAway keeps the alert from firing
	 * again until the user comes back.
	 */
	private boolean mFarAwayDetectionEnabled = false;
	private boolean mIsFarAway = false;
	private Timer mBipTimer = null;

	public static void addListener(TraceServiceListener listener) {
		synchronized (sListeners) {
			if (!sListeners.contains(listener)) {
				sListeners.add(listener);
			}
		}
	}

	public static void removeListener(TraceServiceListener listener) {
		synchronized (sListeners) {
			if (sListeners.contains(listener)) {
				sListeners.remove(listener);
			}
		}
	}

	/**
	 * Starts the service only when no instance exists and the status is STOPPED, so repeated calls
	 * during startup do nothing. STARTING is published before startService so listeners see it
	 * even if onCreate then stops early. Without fine location permission, listeners are asked to
	 * request it instead.
	 */
	public static void startIfNecessary(Context context) {
		if (sSingleton == null && sStatus == STATUS_STOPPED) {
			if (ActivityCompat.checkSelfPermission(context,
					Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
				HikeModel model = HikeManager.getSingleton(context)
						.getCurrentTrace();
				if (model != null
						&& model.getTraceStatus() == 1) {
					onTraceServiceStatusChange(STATUS_STARTING);
					context.startService(new Intent(context,
							TraceService.class));
				}
			}
			else {
				onTraceServiceAskPermission();
			}
		}
	}

	/**
	 * HikeManager records the trace first because startIfNecessary and onCreate both read the
	 * current trace from it.
	 */
	public static HikeModel startTrace(Context context, HikeModel model) {
		HikeModel trace = HikeManager.getSingleton(context).startTrace(model);
		startIfNecessary(context);
		return trace;
	}

	/**
	 * The trace is paused in HikeManager either way; the service is stopped only if an instance is
	 * live.
	 */
	public static HikeModel pauseTrace(Context context) {
		HikeModel trace = HikeManager.getSingleton(context).pauseTrace();
		if (sSingleton != null) {
			stopService();
		}
		return trace;
	}

	public static HikeModel stopTrace(Context context) {
		HikeModel trace = HikeManager.getSingleton(context).finishTrace();
		if (sSingleton != null) {
			stopService();
		}
		return trace;
	}

	/**
	 * Only STOPPING is published here; STOPPED follows from onDestroy once the instance is torn
	 * down.
	 */
	private static void stopService() {
		if (sSingleton != null) {
			onTraceServiceStatusChange(STATUS_STOPPING);
			sSingleton.stopSelf();
		}
	}

	public static void addFakeLocation(LatLng point) {
	}

	/**
	 * Checks only that a GPS provider exists on the device, not that it is enabled.
	 */
	public static boolean isCompatible(Context context) {
		LocationManager locationManager = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
		List<String> providers = locationManager.getAllProviders();
		return providers.contains(LocationManager.GPS_PROVIDER);
	}


	public static TraceService getSingleton() {
		return sSingleton;
	}

	public static int getStatus() {
		return sStatus;
	}

	@Nullable
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/**
	 * Removes the foreground notification and the battery receiver when the app's task is removed;
	 * the service itself is not stopped here.
	 */
	@Override
	public void onTaskRemoved(Intent rootIntent) {
		super.onTaskRemoved(rootIntent);
		hideNotification();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// A duplicate instance stops before touching shared state; its onDestroy returns early
		// because sSingleton is not itself.
		if (sSingleton != null) {
			stopSelf();
			return;
		}
		// Each early exit below leaves sSingleton null, so the matching onDestroy publishes
		// STOPPED and startIfNecessary can run again.
		if (ActivityCompat.checkSelfPermission(this,
				Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED) {
			TraceService.onTraceServiceAskPermission();
			stopSelf();
			return;
		}
		if (!isCompatible(this)) {
			onTraceServiceNoGPS();
			stopSelf();
			return;
		}
		HikeModel trace = HikeManager.getSingleton(this).getCurrentTrace();
		// Only a trace whose status is 1 is followed, the same test startIfNecessary applies.
		if (trace == null
				|| trace.getTraceStatus() != 1) {
			stopSelf();
			return;
		}

		mHikeWrapper = new HikeWrapper(this, trace);
		// Walking from the last point back, distance accumulates from the previous wrapper and
		// resets at each waypoint, the last point counting as one. Example with P0 to P3 and P1 a
		// waypoint: P3 gets (null, 0), P2 gets (P3, d23), P1 gets (P3, d23+d12), P0 gets (P1,
		// d01). The reverse afterwards puts P0 at index 0.
		if (mHikeWrapper.hasHike()) {
			// Mapping des points et waypoints (+ Distance
			// avec le prochain waypoint
			int rIndex = mHikeWrapper.getHike().getPoints().size() - 1;
			float distance = 0;
			HikePointWrapper lastPoint = null;
			HikePointWithWaypointWrapper lastWaypoint = null;
			for (int i = rIndex; i >= 0; i--) {
				HikePointModel hikePoint = mHikeWrapper.getHike().getPoints()
						.get(i);
				if (lastPoint != null) {
					distance += lastPoint.distance(hikePoint);
				}
				HikePointWithWaypointWrapper wrapper = new HikePointWithWaypointWrapper(
						hikePoint, lastWaypoint, Math.round(distance));
				mHikePoints.add(wrapper);
				if (i == rIndex || wrapper.isWaypoint()) {
					lastWaypoint = wrapper;
					distance = 0;
				}
				// lastWaypoint is set on the first pass, where i equals rIndex, so from then on
				// each wrapper starts the next distance step.
				if (lastWaypoint != null) {
					lastPoint = wrapper;
				}
			}
			Collections.reverse(mHikePoints);
		}
		// Set before any status change below, because onTraceServiceStatusChange reaches the
		// notification only through this reference, and showNotification reads mHikeWrapper.
		sSingleton = this;

		PowerManager powerManager = (PowerManager) this
				.getSystemService(Context.POWER_SERVICE);
		mWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
				TAG);
		// The partial wake lock is released automatically after 10 minutes (600000 ms) if
		// onDestroy has not released it.
		mWakeLock.acquire(10 * 60 * 1000L);

		// STARTED falls to the default branch of onTraceServiceStatusChange, hiding any
		// notification before one of the waiting statuses shows one.
		onTraceServiceStatusChange(STATUS_STARTED);

		mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		// Fixes are requested at most every 1000 ms and only after moving the preferred minimum
		// distance; onLocationChanged checks that distance again against the last stored fix.
		mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
				1000, UserPreferences.getSingleton(this).getTraceMinDistance(),
				this);

		if (!mLocationManager
				.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
			onTraceServiceStatusChange(STATUS_WAIT_GPS);
		}
		else {
			onTraceServiceStatusChange(STATUS_WAIT_FIRST_LOCATION);
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Force le redémarrage du Activity Recognition
		Intent intent = new Intent(
				"uk.ac.shef.oak.ActivityRecognition.RestartSensor");
		this.sendBroadcast(intent);

		// Only the instance stored in sSingleton owns the wake lock, location updates and
		// notification; a duplicate returns here, and when no instance exists STOPPED is still
		// published to reset the status.
		if (sSingleton != this) {
			if (sSingleton == null) {
				onTraceServiceStatusChange(STATUS_STOPPED);
			}
			return;
		}
		stopBip();
		if (mLocationManager != null
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
			mLocationManager.removeUpdates(this);
		}
		// STOPPED is published before sSingleton is cleared so its default branch still reaches
		// this instance and hides the notification and battery receiver.
		onTraceServiceStatusChange(STATUS_STOPPED);
		sSingleton = null;
		if (mWakeLock.isHeld()) {
			mWakeLock.release();
			mWakeLock = null;
		}
	}

	public HikeWrapper getHikeWrapper() {
		return mHikeWrapper;
	}

	@Nullable
	public HikePointWithWaypointWrapper getCurrentHikeNearPoint() {
		// Returns null when the hike has no points.
		return mCurrentPointIndex >= 0
				&& mCurrentPointIndex < mHikePoints.size() ? mHikePoints
				.get(mCurrentPointIndex) : null;
	}

	@Nullable
	public HikePointWithWaypointWrapper getPreviousHikeNearPoint() {
		// Clamped at the first point, so at index 0 this returns the same point as
		// getCurrentHikeNearPoint.
		int point = mCurrentPointIndex > 0 ? mCurrentPointIndex - 1 : mCurrentPointIndex;
		return point >= 0 && point < mHikePoints.size() ? mHikePoints
				.get(point) : null;
	}

	@Nullable
	public HikePointWithWaypointWrapper getNextHikeNearPoint() {
		// Clamped at the last point in the same way.
		int point = mCurrentPointIndex < mHikePoints.size() - 1 ? mCurrentPointIndex + 1
				: mCurrentPointIndex;
		return point >= 0 && point < mHikePoints.size() ? mHikePoints
				.get(point) : null;
	}

	@Nullable
	public Location getCurrentNearTraceLocation() {
		return mNearTracePoint;
	}

	/**
	 * Returns -1 until both a stored fix and a matched route location exist.
	 */
	public int getDistanceToTrace() {
		if (mNearTracePoint != null && mLastLocation != null) {
			return Math.round(mNearTracePoint.distanceTo(mLastLocation));
		}
		return -1;
	}

	public int getDistanceToEnd() {
		// Adds the straight distance to the next planned point to that point's own
		// getDistanceToEnd. Returns -1 with no fix or no point, or once the next point is the last
		// one and done; the size() - 1 lookup runs only when nextPoint is non-null, so the list is
		// not empty then.
		HikePointWithWaypointWrapper nextPoint = getNextHikeNearPoint();
		if (nextPoint != null
				&& mLastLocation != null
				&& (nextPoint != mHikePoints.get(mHikePoints.size() - 1) || !nextPoint
						.isDone())) {
			return Math.round(nextPoint.distance(mLastLocation)
					+ nextPoint.getDistanceToEnd());
		}
		return -1;
	}

	@Nullable
	public Location getCurrentLocation() {
		return mLastLocation;
	}

	@Override
	public void onLocationChanged(Location location) {

		HikePointWrapper hikePoint = null;
		// Fixes without accuracy, with accuracy worse than 100 m, or at exactly 0,0 are dropped
		// before anything is stored.
		if (!location.hasAccuracy() || location.getAccuracy() > 100
				|| (location.getLatitude() == 0.00f
                && location.getLongitude() == 0.00f)) {
			ALog.d(TAG, "onLocationChanged Ignoré -> pas assez précis");
		}
		else if (mLastLocation == null) {
			// The first accepted fix is stored regardless of distance and moves the status to
			// RUNNING, which shows the running notification.
			mLastLocation = location;
			onTraceServiceStatusChange(STATUS_RUNNING);
			hikePoint = HikeManager.getSingleton(this).addNewPointToTrace(
					mHikeWrapper.getTrace(), mLastLocation);

		}
		else if (location.distanceTo(mLastLocation) >= UserPreferences
				.getSingleton(this).getTraceMinDistance()) {
			// Later fixes are measured against the last stored fix, not the last received one, so
			// slow drift eventually adds a point.
			mLastLocation = location;
			hikePoint = HikeManager.getSingleton(this).addNewPointToTrace(
					mHikeWrapper.getTrace(), mLastLocation);
		}
		else {
			ALog.d(TAG, "onLocationChanged Ignoré -> trop proche");
		}
		// Matching below runs only for fixes stored as trace points.
		if (hikePoint != null) {
			ALog.d(TAG, "onLocationChanged : " + hikePoint.getLatitude() + " "
					+ hikePoint.getLongitude());
			HikePointWithWaypointWrapper hikeNearPoint = null;
			// Skipped when the hike has no points, leaving hikeNearPoint and the route location
			// null.
			if (mCurrentPointIndex < mHikePoints.size()
					&& mCurrentPointIndex >= 0) {
				mCurrentPointIndex = findNextPoint(mCurrentPointIndex, location,
						false);
				// A point is marked done inside a database transaction through RealmApp once a fix
				// comes within 25 of it; done points are not reported again.
				hikeNearPoint = mHikePoints.get(mCurrentPointIndex);

				// Test si on est tout près du point
				if (!hikeNearPoint.isDone()
						&& hikeNearPoint.distance(location) < 25) {
					RealmApp.getInstance(this).beginTransaction();
					hikeNearPoint.setIsDone(true);
					RealmApp.getInstance(this).commitTransaction();
					onTraceServiceUpdateHikePoint(hikeNearPoint);
				}
			}
			Location nearLocation = null;
			if (hikeNearPoint != null) {
				Location previousNearLocation = null;
				Location nextNearLocation = null;
				// Candidates come from getNearLocation on the segment before and the segment after
				// the matched point; the one closer to the new point wins, ties going to the
				// previous segment, and with neither the matched point itself is used.
				if (mCurrentPointIndex > 0) {
					// Test distance coté point précédent
					previousNearLocation = hikePoint.getNearLocation(
							mHikePoints.get(mCurrentPointIndex - 1),
							mHikePoints.get(mCurrentPointIndex));
				}
				if (mCurrentPointIndex < mHikePoints.size() - 1) {
					// Test distance coté point suivant
					nextNearLocation = hikePoint.getNearLocation(
							mHikePoints.get(mCurrentPointIndex),
							mHikePoints.get(mCurrentPointIndex + 1));
				}
				if (previousNearLocation != null && nextNearLocation != null) {
					nearLocation = hikePoint.distance(previousNearLocation) <= hikePoint
							.distance(nextNearLocation) ? previousNearLocation
							: nextNearLocation;
				}
				else if (previousNearLocation != null) {
					nearLocation = previousNearLocation;
				}
				else if (nextNearLocation != null) {
					nearLocation = nextNearLocation;
				}
				else {
					nearLocation = hikeNearPoint.getLocation();

				}
			}
			// Listeners get the new point, the matched planned point and the route location, the
			// last two possibly null, before the off-route check.
			mNearTracePoint = nearLocation;
			onTraceServiceAsNewPoint(hikePoint, hikeNearPoint, mNearTracePoint);
			// Farther than 75 from the route raises the alert once per departure. Bip mode 1 plays
			// once on this thread, mode 2 starts a timer repeating every 60000 ms until stopBip,
			// and any other mode only marks the user as far away.
			if (mNearTracePoint != null
					&& hikePoint.distance(mNearTracePoint) > 75) {
				if (mFarAwayDetectionEnabled && !mIsFarAway) {
					mIsFarAway = true;
					switch (UserPreferences.getSingleton(this).getBipMode()) {
					case 1:
						new BipTimerTask().run();
						break;
					case 2:
						if (mBipTimer == null) {
							mBipTimer = new Timer();
							mBipTimer.schedule(new BipTimerTask(), 0, 60000);
						}
						break;
					}
				}
			}
			else {
				// Being back within 75, or having no route location, arms detection and ends any
				// alert so the next departure alerts again.
				mFarAwayDetectionEnabled = true;
				stopBip();
			}
		}
	}

	/**
	 * Also called from onDestroy so the repeating timer's thread does not outlive the service.
	 */
	public void stopBip() {
		mIsFarAway = false;
		if (mBipTimer != null) {
			mBipTimer.cancel();
			mBipTimer = null;
		}
	}

	/**
	 * Walks forward from index while each next point is closer to the location, and returns the
	 * last point of that descent. Example from index 2 with distances 50, 30, 40: point 3 is
	 * closer, point 4 is not, so 3 is returned. Equal distances stop the walk; if distances fall
	 * to the end the last index is returned. onlyTest turns off per-point logging and the recovery
	 * below, so tryToContinueTrip cannot recurse.
	 */
	private int findNextPoint(int index, Location location, boolean onlyTest) {
		float oldDistance = mHikePoints.get(index).distance(location);
		ALog.d(TAG, "findNextPoint Old Point: " + Integer.toString(index)
				+ " -> " + Float.toString(oldDistance));
		float lastDistance = oldDistance;
		for (int i = index; i < mHikePoints.size() - 1; i++) {
			float curDistance = mHikePoints.get(i + 1).distance(location);
			if (!onlyTest) {
				ALog.d(TAG, "findNextPoint Check Point : "
						+ Integer.toString(i + 1) + " -> "
						+ Float.toString(curDistance));
			}
			if (curDistance < lastDistance) {
				lastDistance = curDistance;
			}
			else {
				int newIndex = i > 0 ? i : 0;
				// When the point after the stop is more than 100 away, a later stretch of the
				// route that is closer is searched for instead.
				if (curDistance > 100 && !onlyTest) {
					newIndex = tryToContinueTrip(index, location,
							oldDistance);
				}
				if (!onlyTest) {
					ALog.d(TAG,
							"findNextPoint New Point : "
									+ Integer.toString(newIndex) + " -> "
									+ Float.toString(mHikePoints.get(newIndex)
											.distance(location)));
				}
				return newIndex;
			}
		}
		index = index < mHikePoints.size() - 1 ? mHikePoints.size() - 1 : index;
		ALog.d(TAG, "findNextPoint New Point (END) : "
				+ Integer.toString(index) + " -> "
				+ Float.toString(lastDistance));
		return index;
	}

	/**
	 * Skips forward from index past points that keep getting farther, stops at the first that is
	 * not farther than its predecessor, and finds the local minimum from there with findNextPoint
	 * in test mode. Example: index 5 at 120, points 6 to 10 at 130, 140, 135, 60, 70: the scan
	 * stops at 7, the minimum is point 9 at 60, and since 60 is not above oldDistance 120, 9 is
	 * returned; otherwise index is kept.
	 */
	private int tryToContinueTrip(int index, Location location,
			float oldDistance) {
		float lastDistance = mHikePoints.get(index).distance(location);
		ALog.d(TAG, "tryToContinueTrip : " + Integer.toString(index) + " -> "
				+ Float.toString(lastDistance));
		for (int i = index; i < mHikePoints.size() - 1; i++) {
			float curDistance = mHikePoints.get(i + 1).distance(location);
			if (!(curDistance > lastDistance)) {
				int newIndex = findNextPoint(i, location, true);
				if (mHikePoints.get(newIndex).distance(location) <= oldDistance) {
					return newIndex;
				}
				else {
					return index;
				}
			}
			lastDistance = curDistance;
		}
		return index;
	}

	/**
	 * Plays the default notification sound and vibrates for 500 ms; in bip mode 2 it runs on the
	 * Timer's own thread, where an uncaught exception would end the timer, so exceptions are
	 * printed and swallowed.
	 */
	private class BipTimerTask extends TimerTask {

		@Override
		public void run() {
			try {
				Uri notification = RingtoneManager
						.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
				Ringtone r = RingtoneManager.getRingtone(
						getApplicationContext(), notification);
				r.play();

				((Vibrator) TraceService.this.getSystemService(VIBRATOR_SERVICE))
						.vibrate(500);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}
	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	/**
	 * Tracked with its isRegistered flag so repeated showNotification calls register it at most
	 * once.
	 */
	private BatteryLevelReceiver batteryLevelReceiver;

	/**
	 * Each call replaces the foreground notification with id 1 and new text; the extras travel in
	 * the launch intent, including the trace id. Needs mHikeWrapper, which is set whenever
	 * sSingleton is.
	 */
	@SuppressLint("NewApi")
	private void showNotification(int textId) {
		Bundle extras = new Bundle();
		extras.putBoolean(EXTRA_PERSISTANT, true);
		extras.putBoolean("NotifCheckGPS", true);
		extras.putInt("NotifHikeRId", mHikeWrapper.getTrace().getR_id());
		extras.putInt(EXTRA_SMALL_ICON, R.drawable.ic_stat_trace);
		startForeground(
				1,
				getNotification(1, getString(R.string.trace_notification_title),
						getString(textId), extras));
		registerBatteryReceiver();
	}

	private void registerBatteryReceiver() {
		if (batteryLevelReceiver != null && batteryLevelReceiver.isRegistered) {
			return;
		}
		batteryLevelReceiver = new BatteryLevelReceiver();
		IntentFilter batteryLevelFilter = new IntentFilter();

		// Only power save mode changes are delivered to the receiver.
		batteryLevelFilter.addAction(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED);
		registerReceiver(batteryLevelReceiver,
				batteryLevelFilter);
		batteryLevelReceiver.isRegistered = true;
	}

	private void unregisterBatteryReceiver() {
		if (batteryLevelReceiver != null && batteryLevelReceiver.isRegistered) {
			// unregisterReceiver throws IllegalArgumentException for a receiver it does not know;
			// it is logged instead of ending teardown.
			try {
				unregisterReceiver(batteryLevelReceiver);
				batteryLevelReceiver.isRegistered = false;
			} catch (IllegalArgumentException e) {
				Log.e(TAG, "batteryLevelReceiver : Receiver was not registered");
			}
		}
	}



	/**
	 * Used only on API 26 and later, where a channel is required; it runs on every notification
	 * build, and creating a channel with an existing id does not add a second one. Low importance
	 * keeps the ongoing notification silent.
	 */
	@TargetApi(Build.VERSION_CODES.O)
	@NonNull
	private synchronized String createChannel() {

		String channelId = "snap map channel";

		NotificationManager mNotificationManager =

				(NotificationManager) getSystemService(NOTIFICATION_SERVICE);

		CharSequence name = "snap map fake location ";

		int importance = NotificationManager.IMPORTANCE_LOW;

		NotificationChannel mChannel =
				new NotificationChannel(channelId, name, importance);

		mChannel.enableLights(true);

		mChannel.setLightColor(Color.BLUE);
		if (mNotificationManager != null) {
			mNotificationManager.createNotificationChannel(mChannel);
		} else {
			stopSelf();
		}
		return channelId;

	}

	/**
	 * stopForeground(true) also removes the notification; reached for every status without a
	 * notification of its own, including STOPPED in onDestroy.
	 */
	private void hideNotification() {
		stopForeground(true);
		unregisterBatteryReceiver();
	}

	/**
	 * Builds a notification that reopens the app's launch activity with the given extras, or
	 * returns null if the package has no launch intent.
	 */
	private Notification getNotification(int notifId, String title, String text,
                                         Bundle extras) {
		PackageManager pm = getPackageManager();
		Intent notificationIntent = pm.getLaunchIntentForPackage(getPackageName());
		if (notificationIntent != null) {
			// CLEAR_TOP with SINGLE_TOP hands the extras to an existing activity instance instead
			// of stacking a new one, and FLAG_UPDATE_CURRENT with request code notifId replaces
			// the extras of an earlier PendingIntent.
			notificationIntent
					.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
							| Intent.FLAG_ACTIVITY_SINGLE_TOP);
			notificationIntent.putExtras(extras);
			PendingIntent intent = PendingIntent.getActivity(this, notifId,
					notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

			String snippet = text != null ? text : "";
			Notification notif = null;
			// Collapsed text keeps 40 characters: a 50-character text shows its first 40 plus
			// "...", while the big text style shows all of it.
			String shortText = snippet.length() > 40 ? snippet.substring(0, 40)
					+ "..." : snippet;
			String mChannel = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? createChannel() : "";
			NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, mChannel)
					.setContentTitle(title)
					.setStyle(
							new NotificationCompat.BigTextStyle()
									.bigText(snippet))
					.setContentText(shortText);
			int smallIcon;
			// An icon from the extras wins; otherwise a drawable named ic_stat_notification is
			// looked up, and if none exists the fallback icon is used with a warning.
			if (extras.getInt(EXTRA_SMALL_ICON, 0) != 0) {
				smallIcon = extras.getInt(EXTRA_SMALL_ICON);
			}
			else {
				extras.putInt(EXTRA_SMALL_ICON, 0);
				smallIcon = getResources().getIdentifier("ic_stat_notification",
						"drawable", getPackageName());
			}
			if (smallIcon != 0) {
				notificationBuilder.setSmallIcon(smallIcon);
			}
			else {
				notificationBuilder
						.setSmallIcon(R.drawable.nx_core_stat_notification_none);
				ALog.w(TAG,
						"Please add ic_stat_notification drawable or add int extra EXTRA_SMALL_ICON to bundle");
			}
			// Persistent notifications cannot be swiped away; others close when tapped.
			if (extras.getBoolean(EXTRA_PERSISTANT)) {
				notificationBuilder.setOngoing(true);
			}
			else {
				notificationBuilder.setAutoCancel(true);
			}

			notificationBuilder.setContentIntent(intent);
			notif = notificationBuilder.build();

			return notif;
		} else {
			return null;
		}
	}

	@Override
	public void onProviderEnabled(String provider) {
		// Returns to RUNNING if a fix was already stored, otherwise waits for the first one.
		if (mLastLocation == null) {
			onTraceServiceStatusChange(STATUS_WAIT_FIRST_LOCATION);
		}
		else {
			onTraceServiceStatusChange(STATUS_RUNNING);
		}
	}

	@Override
	public void onProviderDisabled(String provider) {
		onTraceServiceStatusChange(STATUS_WAIT_GPS);
	}

	/**
	 * Updates the shared status, informs listeners under the list lock, then, with a live
	 * instance, shows a notification for RUNNING, WAIT_GPS and WAIT_FIRST_LOCATION and hides it
	 * for every other status. The two waiting notifications ask for permissions instead when fine
	 * location is not granted.
	 */
	private static void onTraceServiceStatusChange(int status) {
		ALog.d(TAG, "onTraceServiceStatusChange : " + Integer.toString(status));
		sStatus = status;
		synchronized (sListeners) {
			for (TraceServiceListener listener : sListeners) {
				listener.onTraceServiceStatusChange(status);
			}
		}
		if (sSingleton != null) {
			switch (sStatus) {
			case STATUS_RUNNING:
				sSingleton.showNotification(R.string.trace_notification_running);
				break;
			case STATUS_WAIT_GPS:
				if (BuildHelper.hasPermission(sSingleton,
						Manifest.permission.ACCESS_FINE_LOCATION)) {
					sSingleton
							.showNotification(R.string.trace_notification_please_turnon_gps);

				}
				else {
					sSingleton
							.showNotification(R.string.trace_notification_please_accept_permissions);
				}
				break;
			case STATUS_WAIT_FIRST_LOCATION:
				if (BuildHelper.hasPermission(sSingleton,
						Manifest.permission.ACCESS_FINE_LOCATION)) {
					sSingleton
							.showNotification(R.string.trace_notification_wait_location);

				}
				else {
					sSingleton
							.showNotification(R.string.trace_notification_please_accept_permissions);
				}
				break;
			default:
				sSingleton.hideNotification();
				break;
			}

		}
	}

	/**
	 * Fires only while an instance with a trace exists; listeners receive that trace as the model.
	 */
	private static void onTraceServiceAsNewPoint(HikePointWrapper newPoint,
			@Nullable HikePointWithWaypointWrapper hikePoint,
			@Nullable Location traceLocation) {
		if (sSingleton != null && sSingleton.mHikeWrapper != null
				&& sSingleton.mHikeWrapper.hasTrace()) {
			synchronized (sListeners) {
				for (TraceServiceListener listener : sListeners) {
					listener.onTraceServiceAsNewPoint(sSingleton.mHikeWrapper
									.getTrace(), newPoint, hikePoint,
							traceLocation);
				}
			}
		}
	}

	/**
	 * Needs the planned hike rather than the trace, since the updated point belongs to the hike.
	 */
	private static void onTraceServiceUpdateHikePoint(HikePointWrapper point) {
		if (sSingleton != null && sSingleton.mHikeWrapper != null
				&& sSingleton.mHikeWrapper.hasHike()) {
			synchronized (sListeners) {
				for (TraceServiceListener listener : sListeners) {
					listener.onTraceServiceUpdateHikePoint(
							sSingleton.mHikeWrapper.getHike(), point);
				}
			}
		}
	}

	/**
	 * Can run with no instance, as from startIfNecessary or an onCreate that then stops.
	 */
	private static void onTraceServiceAskPermission() {
		synchronized (sListeners) {
			for (TraceServiceListener listener : sListeners) {
				listener.onTraceServiceAskPermission();
			}
		}
	}

	private static void onTraceServiceNoGPS() {
		synchronized (sListeners) {
			for (TraceServiceListener listener : sListeners) {
				listener.onTraceServiceNoGPS();
			}
		}
	}

}
