/*
 * Foreground service that records GPS fixes into a TrackingRepository, keeps a server tracking
 * session and pushes stored points at most every five minutes. resumeTracking runs ensureTracking
 * and then registers for GPS; each fix goes through recordLocation to repository.addPoint, and the
 * repository's observePoints feed drives handlePoints, pushPoints and onPointsFetched.
 * stateLiveData holds the TrackingState, and each change refreshes the notification. Sessions
 * older than 20 hours are stopped while running or replaced otherwise.
 */
package org.velvetec.android.services;

import androidx.navigation.NavDeepLinkBuilder;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Pair;

import androidx.core.app.NotificationCompat;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import connectivity.LocationSourceManager;

import app.chart.DateFormatter;
import app.chart.NotificationChannelHelper;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.velvetec.android.R;
import org.velvetec.android.data.api.responses.ApiResult;
import org.velvetec.android.data.entities.Tracking;
import org.velvetec.android.data.entities.TrackingPoint;
import org.velvetec.android.services.tracking.StopTrackingWorker;
import org.velvetec.android.ui.activities.MainActivity;

import app.folders.TrackingRepository;

import app.export.AppPreferences;
import app.export.DeviceUtils;

public class TrackingService extends GeneratedTrackingServiceBase implements LocationListener, LocationSourceManager.LocationSourceListener {

    TrackingRepository repository;

    /**
     * Server session the points belong to; posted null by startTracking and filled by
     * ensureTracking or onTrackingFetched.
     */
    public final MutableLiveData<Tracking> trackingLiveData = new MutableLiveData<>();
    /**
     * Starts as STARTED, which isRunning treats as not running, so the first resumeTracking passes
     * its guard.
     */
    public final MutableLiveData<TrackingState> stateLiveData = new MutableLiveData<>(TrackingState.STARTED);
    public final MutableLiveData<List<TrackingPoint>> pointsLiveData  = new MutableLiveData<>();

    /**
     * One id for startForeground, notify and cancel, so every update replaces the same
     * notification.
     */
    private final int notificationId = 89;
    public final String channelId = "TRACKING_CHANNEL_ID";
    public final String channelName = "Tracking Notification Channel";
    /**
     * Action of the notification's stop intent; onStartCommand matches it to stop as a user stop.
     */
    public final String stopAction = "org.velvetec.android.services.TrackingService.STOP";

    private NotificationManager notificationManager;

    /**
     * Keeps ensureTracking from starting a second session request until onTrackingFetched or
     * startTracking clears it.
     */
    private final AtomicBoolean requestPending = new AtomicBoolean(false);
    /**
     * Set before pushPoints and cleared in onPointsFetched, so only one push is in flight.
     */
    private final AtomicBoolean syncPending = new AtomicBoolean(false);
    private TrackingPoint lastPoint = null;
    /**
     * Last point of the latest successful push; shown in the RUNNING notification and returned by
     * getLastPoint.
     */
    private TrackingPoint lastSyncedPoint = null;
    private LocationSourceManager locationSource = null;
    private Integer trackingId = null;
    /**
     * Zero lets the first push go out at once, since the current time minus 0 exceeds five
     * minutes.
     */
    private long lastSyncTime = 0L;

    private final Binder binder = new LocalBinder();

    /**
     * Binds only while under 20 hours since the stored start time; once connected it resumes
     * tracking and unbinds. Example: a start 19 h ago gives 68400000 ms, under the limit, so it
     * binds.
     */
    public static void refreshIfRecent(Context context) {

        long currentTime = System.currentTimeMillis();
        long startTime = AppPreferences.getTrackingStartTime(context);

        long elapsedTrackingTime = currentTime - startTime;

        // a tracking session lasts at most 20 hours
        if (elapsedTrackingTime < 72000000L) {
            TrackingServiceConnection connection = new TrackingServiceConnection();
            connection.callback = new TrackingServiceConnection.ConnectionCallback() {
                @Override
                public void onConnected(TrackingService service) {
                    service.resumeTracking();
                    connection.unbind(context);
                }

                @Override
                public void onDisconnected() {
                }
            };
            connection.bind(context);
        }
    }

    /**
     * A stored tracking id means a session may be active: bind, stop it as a user stop, which
     * clears the stored session, then unbind.
     */
    public static void stopIfActive(Context context) {

        if (AppPreferences.getTrackingId(context) != null) {
            TrackingServiceConnection connection = new TrackingServiceConnection();
            connection.callback = new TrackingServiceConnection.ConnectionCallback() {
                @Override
                public void onConnected(TrackingService service) {
                    service.stopTracking(true);
                    connection.unbind(context);
                }

                @Override
                public void onDisconnected() {
                }
            };
            connection.bind(context);
        }
    }

    /**
     * RUNNING with a synced point shows that point's time in short format; any other state shows
     * its label, and a null state shows the STOPPED label.
     */
    private void updateNotification() {

        String content;

        if (stateLiveData.getValue() != null) {

            TrackingState state = stateLiveData.getValue();

            if (state == TrackingState.RUNNING && lastSyncedPoint != null) {
                content = getString(R.string.tracking_running_sync_at_format,
                                    DateFormatter.format(getString(R.string.date_format_short),
                                                          lastSyncedPoint.getDate()));
            } else{
                content = getString(state.labelRes);
            }
        } else {
            content = getString(TrackingState.STOPPED.labelRes);
        }

        notificationManager.notify(notificationId, buildNotification(content));
    }

    /**
     * postValue delivers on the main thread later, so a getValue right after may still return the
     * old state.
     */
    private void setState(TrackingState state) {
        stateLiveData.postValue(state);
    }

    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannelHelper.createNotificationChannel2(this, channelId, channelName, "", null);
        }
    }

    /**
     * A tap opens MainActivity at the tracking pager of the navigation graph; the stop action is
     * added only while the state isRunning.
     */
    private Notification buildNotification(String content) {

        PendingIntent pendingIntent = new NavDeepLinkBuilder(this).setComponentName(MainActivity.class)
                                                   .setGraph(R.navigation.nav_graph)
                                                   .setDestination(R.id.tracking_pager_fragment)
                                                   .createPendingIntent();

        PendingIntent stopIntent = null;
        if (stateLiveData.getValue() != null && stateLiveData.getValue().isRunning()) {
            Intent stopActionIntent = new Intent(getApplicationContext(), TrackingService.class);
            int flag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                    : PendingIntent.FLAG_UPDATE_CURRENT;
            stopActionIntent.setAction(stopAction);
            stopIntent = PendingIntent.getService(this, 0, stopActionIntent, flag);
        }

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, channelId)
                .setContentTitle(getString(R.string.channel_tracking_name))
                .setContentText(content)
                .setSmallIcon(R.drawable.ic_stat_notification_location)
                .setContentIntent(pendingIntent)
                .setOngoing(true);

        if (stopIntent != null) {
            mBuilder.addAction(R.drawable.ic_cancel_white, getString(R.string.tracking_stop), stopIntent);
        }

        return mBuilder.build();
    }

    /**
     * Every fix is stored at once and moves the state to RUNNING, which through onStateChanged
     * refreshes the notification.
     */
    private void recordLocation(Location location) {
        lastPoint = new TrackingPoint(location);
        repository.addPoint(lastPoint);
        setState(TrackingState.RUNNING);
    }

    @SuppressLint("MissingPermission")
    private void startGpsUpdates() {

        setState(TrackingState.RUNNING_GPS_LOCATION_WAITING);
        try {
            LocationManager locationManager;
            Context context = this.getApplicationContext();
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            locationManager.removeUpdates(this);
            // one fix every 30 seconds, whatever the distance moved
            locationManager.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER,
                    30000L,
                    0.0F,
                    this
            );
        } catch (Exception e) {
            // Any failure, such as a missing permission, is only printed, and the state stays
            // RUNNING_GPS_LOCATION_WAITING.
            e.printStackTrace();
        }
    }

    /**
     * Ignored unless running; ensureTracking may stop or renew the session first. A push needs a
     * known tracking, no push in flight and over five minutes since the last success: a success 4
     * minutes ago gives 240000 ms, under 300000, so nothing is pushed.
     */
    private void handlePoints(List<TrackingPoint> points) {

        if (stateLiveData.getValue() == null || !stateLiveData.getValue().isRunning()) {
            return;
        }

        ensureTracking();

        if (trackingLiveData.getValue() != null) {

            // push the points at most every 5 minutes
            if (System.currentTimeMillis() - lastSyncTime > 300000L && !syncPending.get()) {
                syncPending.set(true);
                int battery = DeviceUtils.getBatteryLevel(this);
                int wifi = DeviceUtils.getSignalStrength(this);

                repository.pushPoints(trackingLiveData.getValue().getId(), battery, wifi)
                          .observe(this, result -> onPointsFetched(result));
            }
        }
    }

    /**
     * Failure or a null list leaves lastSyncTime unchanged, so the next emission retries at once;
     * an empty success updates the time but keeps lastSyncedPoint.
     */
    private void onPointsFetched(Pair<Boolean, List<TrackingPoint>> pair) {

        syncPending.set(false);
        pointsLiveData.postValue(pair.second);

        if (pair.first && pair.second != null) {
            lastSyncTime = System.currentTimeMillis();
            if (pair.second.size() > 0)
                lastSyncedPoint = pair.second.get(pair.second.size() - 1);
            updateNotification();
        }
    }


    /**
     * The state argument is unused because updateNotification reads stateLiveData itself.
     */
    private void onStateChanged(TrackingState state) {
        updateNotification();
    }

    /**
     * Under 20 h, reuse the stored tracking or request one. Past 20 h, stop if running; otherwise
     * open a new session starting now. Returns false only when it stopped the tracking.
     */
    private boolean ensureTracking() {

        long currentTime = System.currentTimeMillis();
        long startTime = AppPreferences.getTrackingStartTime(this);

        boolean needTracking = false;
        boolean createNew = false;
        long elapsedTrackingTime = currentTime - startTime;

        // a tracking session lasts at most 20 hours
        if (elapsedTrackingTime < 72000000L) {

            // A stored session is reused; with none, a request is made below with the original
            // start time.
            Tracking tracking = repository.loadTracking();
            if (tracking == null) {
                needTracking = true;
            } else {
                trackingLiveData.postValue(tracking);
            }

        } else {
            if (stateLiveData.getValue() != null && stateLiveData.getValue().isRunning()) {
                stopTracking(true);
                return false;
            } else {
                // The new start is saved so later 20 hour checks count from now, and createNew
                // asks the repository for a fresh session. Example: a start 21 h ago while STOPPED
                // gives createNew with startTime set to now.
                createNew = true;
                startTime = currentTime;
                AppPreferences.setTrackingStartTime(this, startTime);
                needTracking = true;
            }
        }

        if (needTracking) {
            // Only the caller that flips requestPending from false sends the request.
            if (!requestPending.getAndSet(true)) {
                int battery = DeviceUtils.getBatteryLevel(this);
                int wifi = DeviceUtils.getSignalStrength(this);
                repository.startTracking(trackingId, battery, wifi, startTime, createNew)
                          .observe(this, result -> onTrackingFetched(result));
            }
        }
        return true;
    }

    /**
     * A null content keeps the previous tracking, but requestPending is cleared either way so a
     * later ensureTracking retries.
     */
    private void onTrackingFetched(ApiResult result) {

        if (result.getContent() != null ) {
            trackingLiveData.postValue((Tracking) result.getContent());
        }

        requestPending.set(false);
    }

    /**
     * Resets per-session fields and clears requestPending so a new request can go out, then
     * resumes, which acts only when the state is not running or is waiting for GPS activation.
     */
    public void startTracking(Integer trackingId) {
        lastPoint = null;
        lastSyncedPoint = null;
        requestPending.set(false);
        trackingLiveData.postValue(null);
        this.trackingId = trackingId;
        resumeTracking();
    }

    /**
     * A user stop clears the stored session; a known tracking is handed to StopTrackingWorker with
     * zero delay. With no active observer of trackingLiveData, state observers are removed and the
     * service leaves the foreground and stops; otherwise it stays alive in STOPPED for those
     * observers.
     */
    public void stopTracking(boolean fromUser) {
        Context context = this.getApplicationContext();
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        locationManager.removeUpdates(this);

        if (fromUser) {
            AppPreferences.clearTrackingSession(this);
        }

        if (trackingLiveData.getValue() != null) {
            StopTrackingWorker.enqueueStop(getApplicationContext(), trackingLiveData.getValue().getId(), fromUser, 0L);
        }

        boolean wasRunning = trackingLiveData.hasActiveObservers();

        if (!wasRunning)
            stateLiveData.removeObservers(this);

        setState(TrackingState.STOPPED);

        if (!wasRunning) {
            stopForeground(true);
            stopSelf();
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        recordLocation(location);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    /**
     * resumeTracking passes its guard from RUNNING_GPS_ACTIVATION_WAITING, set by
     * onProviderDisabled, and restarts GPS updates.
     */
    @Override
    public void onProviderEnabled(String provider) {
        resumeTracking();
    }

    @Override
    public void onProviderDisabled(String provider) {
        setState(TrackingState.RUNNING_GPS_ACTIVATION_WAITING);
    }

    /**
     * START_NOT_STICKY means the system does not recreate the service after killing it. The
     * startService call from onCreate carries no action and only reaches the super call.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);

        if (intent != null && stopAction.equals(intent.getAction())) {
            stopTracking(true);
        }

        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        super.onBind(intent);
        return binder;
    }

    /**
     * Stops only when the state is set and not running and no one observes trackingLiveData;
     * returning true asks for onRebind on later binds.
     */
    @Override
    public boolean onUnbind(Intent intent) {
        if (stateLiveData.getValue() != null && !stateLiveData.getValue().isRunning() && !trackingLiveData.hasActiveObservers()) {
            stopForeground(true);
            stopSelf();
        }

        return true;
    }

    /**
     * While running, regained connectivity retries ensureTracking if no tracking or no URL is
     * known; once a tracking with a URL exists, this listener is unregistered.
     */
    @Override
    public void onConnectivityChanged(boolean connected) {
        if (connected && stateLiveData.getValue() != null && stateLiveData.getValue().isRunning()) {
            if (trackingLiveData.getValue() == null || trackingLiveData.getValue().getUrl() == null) {
                ensureTracking();
            } else {
                locationSource.unregister(this);
                locationSource = null;
            }
        }
    }

    /**
     * super.onCreate runs injection first, so repository is set before it is observed.
     * startService makes the service started as well as bound, so unbinding alone does not destroy
     * it before stopSelf. The channel and notificationManager exist before the first notification,
     * and a startForeground failure is reported to Crashlytics instead of crashing.
     */
    @Override
    public void onCreate() {
        super.onCreate();


        Intent keepServiceAlive = new Intent(getApplicationContext(), TrackingService.class);
        startService(keepServiceAlive);

        repository.observePoints().observe(this, points -> handlePoints(points));

        stateLiveData.observe(this, state -> onStateChanged(state));

        createNotificationChannel();
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        try {
            startForeground(notificationId, buildNotification("Init"));
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        updateNotification();

        locationSource = LocationSourceManager.create(this, this);
    }

    @Override
    public void onDestroy() {
        if (locationSource != null) {
            locationSource.unregister(this);
            locationSource = null;
        }
        notificationManager.cancel(notificationId);
        super.onDestroy();
    }

    /**
     * labelRes is the notification text for the state; three states count as running, while
     * STARTED and STOPPED do not.
     */
    public enum TrackingState {
        STARTED(R.string.tracking_started),
        RUNNING_GPS_ACTIVATION_WAITING(R.string.tracking_running_gps_activation_waiting),
        RUNNING_GPS_LOCATION_WAITING(R.string.tracking_running_gps_location_waiting),
        RUNNING(R.string.tracking_running),
        STOPPED(R.string.tracking_stopped);

        public int labelRes;

        TrackingState(int labelRes) {
            this.labelRes = labelRes;
        }

        public boolean isRunning() {
            return this == RUNNING || this == RUNNING_GPS_ACTIVATION_WAITING || this == RUNNING_GPS_LOCATION_WAITING;
        }
    }

    /**
     * Works only for clients in the same process, which get this service instance directly.
     */
    public class LocalBinder extends Binder {
        public TrackingService getService() {
            return TrackingService.this;
        }
    }

    /**
     * Returns the last point confirmed by a push, not the latest GPS fix.
     */
    public TrackingPoint getLastPoint() {
        return lastSyncedPoint;
    }

    public void resumeTracking() {

        // Returns for null, RUNNING and RUNNING_GPS_LOCATION_WAITING; proceeds from STARTED,
        // STOPPED and RUNNING_GPS_ACTIVATION_WAITING.
        if ((stateLiveData.getValue() == null || stateLiveData.getValue().isRunning())
                && stateLiveData.getValue() != TrackingState.RUNNING_GPS_ACTIVATION_WAITING) {
            return;
        }

        // Past 20 h a running state makes ensureTracking stop the tracking, so GPS stays off.
        if (!ensureTracking()) {
            return;
        }
        startGpsUpdates();
    }

}
