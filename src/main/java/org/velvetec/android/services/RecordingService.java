/*
 * Foreground service that records a hike track from location updates and follows the status of the
 * current hike record. onStartCommand takes a wake lock, stores the linked hike id and observes
 * the current hike from RecordRepository; manageRecordStateChanges then starts, pauses or stops
 * recording according to each emitted status. While recording, onLocationChanged refreshes the
 * notification and runs at most one track task and one barometer calibration at a time, and a
 * timer runs at most one DEM altitude task. Each of these task fields is cleared by its own result
 * callback. stopRecording saves or deletes the hike and then calls onDestroy.
 */
package org.velvetec.android.services;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.Vibrator;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import app.chart.HikeHelper;
import app.chart.NotificationChannelHelper;
import app.export.AnalyticsHelper;
import app.export.AppPreferences;
import app.export.DeviceUtils;
import app.export.UnitFormatter;
import app.extensions.DateUtilsKt;
import app.folders.HikeRepository;
import app.folders.RecordRepository;
import app.hike.task.LoadHikeVariantTask;
import androidx.navigation.NavDeepLinkBuilder;
import app.logging.Logger;
import app.offlinemaps2.FetchPolicy;
import app.resource.Resource;
import app.track.task.CalibrateBarometerTask;
import app.track.task.ComputeTrackDemAltitudesTask;
import app.track.task.HandleRecordingTrackTask;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.Unit;

import org.velvetec.android.R;
import org.velvetec.android.components.dialogs.LocationSourceDialog2;
import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.data.entities.HikePoint;
import org.velvetec.android.services.location.BarometerAltitudeManager;
import org.velvetec.android.services.location.LocationClient;
import org.velvetec.android.services.location.LocationClientManager;
import org.velvetec.android.ui.activities.MainActivity;

/**
 * Handle the tracking and recording of the path during the hike
 */
public class RecordingService extends GeneratedRecordingServiceBase implements LocationClient.LocationClientListener {

    /**
     * Supplies the observed current hike and persists it. It is used without a null check, so it
     * must be set before onStartCommand calls observeHike.
     */
    RecordRepository hikeRecorder;

    HikeRepository hikeStore;

    private NotificationManager notificationManager;
    protected LocationManager locationManager;

    private PowerManager.WakeLock wakeLock;

    private Hike currentHike;
    private Hike linkedHike;
    private Location lastLocation;

    /**
     * -1 means no linked hike; newHike copies the id into a new hike only when it differs.
     */
    private int linkedHikeId = -1;
    private int lastRecordedHikeId = -1;
    private boolean paused = false;
    private boolean locating = false;
    private boolean gpsEnabled = false;

    /**
     * Mirrors the status of the last observed hike that had fewer than 10000 points.
     */
    private int trackStatus = 1;

    /**
     * startForeground and showNotification share this id, so each update replaces the foreground
     * notification.
     */
    private int notificationId = 724;

    private CharSequence channelName = "Recording Notification Channel";
    private String channelDescription = "";
    public String channelId = "RECORDING_CHANNEL_ID";

    /**
     * alertTimer repeats beeps under alert setting 2; alertStarted stops setting 1 from beeping
     * more than once until stopAlertTimer resets it.
     */
    private Timer alertTimer = null;
    private boolean alertStarted = false;
    /**
     * idleTimer drives ElevationFetchTask and its rescheduling. lastLocationTime is in
     * milliseconds and is set only when a calibration starts.
     */
    private Timer idleTimer = null;
    private boolean hasSensor = false;
    private long lastLocationTime = 0;

    /**
     * Seconds since the epoch of the last successful DEM altitude run. It is static, so every
     * instance shares it.
     */
    public static long lastSyncTime;

    /**
     * Set once and never cleared, so the linked hike is loaded at most once per service instance,
     * even when the load fails.
     */
    private LoadHikeVariantTask linkedHikeTask = null;
    /**
     * Each of these is non-null while its task runs. A new one starts only while the field is
     * null, and the task's result handler sets it back to null.
     */
    private HandleRecordingTrackTask trackTask = null;
    private ComputeTrackDemAltitudesTask elevationTask = null;
    private CalibrateBarometerTask calibrationTask = null;

    /**
     * When the result carries a follow-track check, the alert timer starts if the check reports
     * not following and stops otherwise. A pending result leaves trackTask set, so
     * onLocationChanged starts no second task; any final result clears it, whether or not it had a
     * value.
     */
    private Unit handleTrackFollowing(Resource result) {
        if (!result.hasValue() || ((HandleRecordingTrackTask.ResultData) result.getValue()).getCheckIsFollowTrackTaskResult() == null) {
            if (result.isPending()) {
                return null;
            }
        } else {
            boolean isFollowingTrack = ((HandleRecordingTrackTask.ResultData) result.getValue()).getCheckIsFollowTrackTaskResult().isFollowing();
            Logger.debug("Visolog - RecordingService.onLocationChanged: isFollowingTrack=%s", isFollowingTrack);
            if (!isFollowingTrack) {
                startAlertTimer();
            } else {
                stopAlertTimer();
            }
            if (result.isPending()) {
                return null;
            }
        }
        this.trackTask = null;
        return null;
    }

    /**
     * The refresh-altitude and waypoint tasks are started without tracking, so these callbacks
     * ignore their results.
     */
    private static Unit discardResult(Resource result) {
        return null;
    }

    private static Unit discardWaypointResult(Resource result) {
        return null;
    }

    /**
     * A result without a value leaves linkedHike null, and onLocationChanged then passes no linked
     * points to the track task.
     */
    private Unit storeLinkedHike(Resource result) {
        if (result.hasValue()) {
            linkedHike = (Hike) result.getValue();
        }
        return null;
    }

    /**
     * Setting 2 schedules a beep every 60000 ms, starting at once, but only if no alert timer
     * exists. Setting 1 plays a single beep and then stays quiet until stopAlertTimer resets
     * alertStarted. Any other value plays nothing.
     */
    private void startAlertTimer() {
        int alertSound = AppPreferences.getDefaultAlertSound(getApplicationContext());
        if (alertSound != 1) {
            if (alertSound == 2 && this.alertTimer == null) {
                Timer timer = new Timer();
                this.alertTimer = timer;
                timer.schedule(new BeepTask(), 0, 60000);
                return;
            }
            return;
        }
        if (!this.alertStarted) {
            new BeepTask().run();
            this.alertStarted = true;
        }
    }


    private void showNotification(String details) {
        Notification notification = buildNotification(details);
        notificationManager.notify(notificationId, notification);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return super.onBind(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Logger.debug("Visolog - RecordingService.onCreate: ");

        createChannel();

        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        try {
            // An exception from building the notification or from startForeground is recorded to
            // Crashlytics instead of ending onCreate.
            Notification notification = buildNotification(getString(R.string.recording_notif_content));
            startForeground(notificationId, notification);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        // hasSensor gates the barometer calibration in onLocationChanged.
        this.hasSensor = ((SensorManager) getSystemService(Context.SENSOR_SERVICE)).getDefaultSensor(6) != null;
    }

    /**
     * Runs both from the system and from stopRecording. After the first release, the null check on
     * wakeLock skips releasing it again.
     */
    @Override
    public void onDestroy() {
        Logger.debug("Visolog - RecordingService.onDestroy: ");

        pauseRecording();

        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
            wakeLock = null;
        }

        stopSelf();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);

        Logger.debug("Visolog - RecordingService.onStartCommand: hashCode=%s intent=%s", hashCode(), intent);

        // The refresh-altitude and add-waypoint actions return before the wake lock and the
        // observer, so they only act on a hike that is already recording. A waypoint needs both a
        // current hike and a last location; the point is built at lastLocation and takes the LABEL
        // extra when that extra is present.
        if (intent != null && ("ACTION_REFRESH_TRACK_ALTITUDES".equals(intent.getAction()))) {
            if (this.currentHike != null) {
                new HandleRecordingTrackTask(getApplication(), this.currentHike, null, null, null, true)
                        .executeAsync(result -> discardResult(result));
            }
            return START_STICKY;
        } else if (intent != null && ("ACTION_ADD_WAYPOINT".equals(intent.getAction()))) {
            if (this.currentHike != null && this.lastLocation != null) {
                HandleRecordingTrackTask.Companion companion = HandleRecordingTrackTask.Companion;
                HikePoint point = companion.createHikePoint(this, this.currentHike, this.lastLocation, this.locationManager);
                point.setIsWpt(1);
                if (intent.getStringExtra("LABEL") != null) {
                    point.setLabel(intent.getStringExtra("LABEL"));
                }
                new HandleRecordingTrackTask(getApplication(), this.currentHike, point, null, null, false)
                        .executeAsync(result -> discardWaypointResult(result));
            }
            return START_STICKY;
        }

        // The lock times out after 300000 ms, that is 5 minutes. Each non-action start replaces
        // the reference, so onDestroy releases only the latest lock.
        this.wakeLock = ((PowerManager) getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "velvetecTS:wakelock");
        this.wakeLock.acquire(300000);

        if (intent != null) {
            // A null intent keeps the previous id, while an intent without the extra resets it to
            // -1.
            linkedHikeId = intent.getIntExtra("linkedHikeId", -1);
        }

        AppPreferences.setLinkedId(getApplicationContext(), linkedHikeId);

        observeHike();

        return START_STICKY;

    }

    public void observeHike() {

        // The service itself is the lifecycle owner, so emissions stop being delivered once it is
        // destroyed.
        this.hikeRecorder.getCurrentHike().observe(this, hike -> manageRecordStateChanges(hike));

    }

    private void manageRecordStateChanges(Hike hike) {
        if (hike == null) {
            return;
        }

        // At 10000 points or more, the hike is stopped and saved. stopRecording ends with
        // onDestroy, and newHike then saves a fresh hike with status 1. The statuses handled are 1
        // to record, 2 to pause and 4 to stop; any other value is ignored.
        if (hike.getPoints() != null && hike.getPoints().size() >= 10000) {
            AnalyticsHelper.instance.recordCrashlyticsEvent("Recording_MAX_POINTS");
            stopRecording(false);
            newHike();

        } else {
            this.trackStatus = hike.getTrackStatus();
            Logger.debug("VisoLog.RecordingService.manageRecordStateChanges: recordStatus=%s", this.trackStatus);
            int i = this.trackStatus;
            if (i == 1) {
                this.currentHike = hike;
                // The source is set to 31, the same value newHike uses.
                hike.setSource(31);
                startRecording();
                // The gpsEnabled check keeps repeated status-1 emissions from registering the
                // listener again.
                if (!this.gpsEnabled) {
                    startGps();
                }
                updateNotification();
            } else if (i != 2) {
                if (i == 4) {
                    AnalyticsHelper.instance.recordCrashlyticsEvent("Recording_STATUS_STOP");
                    stopRecording(true);
                }
            } else {
                AnalyticsHelper.instance.recordCrashlyticsEvent("Recording_STATUS_PAUSE");
                showNotification(getString(R.string.recording_notif_paused_content));
                if (this.gpsEnabled) {
                    pauseRecording();
                }
            }
        }
    }

    /**
     * The creation timestamp stored here is what onLocationChanged compares against its 72000 s
     * limit.
     */
    public void startRecording() {
        if (this.currentHike.getLinkedHikeId() != null && this.linkedHike == null && this.linkedHikeTask == null) {
            this.linkedHikeTask = new LoadHikeVariantTask(getApplication(), this.currentHike.getLinkedHikeId(), null, false, FetchPolicy.NEVER, true);
            this.linkedHikeTask.executeAsync(result -> storeLinkedHike(result));

        }
        AppPreferences.setCreationTimestamp(getApplicationContext(), this.currentHike.getCreationTimestamp());
        HikeHelper.getAccumulatedPause(getApplicationContext(), DeviceUtils.getUnixTimeSeconds(), true);
        startIdleTimer();
    }

    public void newHike() {
        int timestamp = DeviceUtils.getUnixTimeSeconds();
        AppPreferences.setCreationTimestamp(getApplicationContext(), timestamp);
        // create a new hike
        this.currentHike = new Hike();
        this.currentHike.setTrackStatus(1);
        this.currentHike.setCreationTimestamp(timestamp);
        this.currentHike.setSource(31);
        this.currentHike.setDuration(0L);
        if (this.linkedHikeId != -1) {
            this.currentHike.setLinkedHikeId(this.linkedHikeId);
        }
        // The new hike is saved without a points list, and startIdleTimer does nothing if a timer
        // or DEM task already exists.
        this.hikeRecorder.saveHikeRecordAsync(this.currentHike, false, false);

        startIdleTimer();
    }

    @SuppressLint({"MissingPermission"})
    public void startGps() {
        // The listener is registered only while the gps provider is enabled. Otherwise gpsEnabled
        // stays false, no locations arrive, and a later status-1 emission retries.
        this.locationManager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        if (this.locationManager != null && this.locationManager.isProviderEnabled("gps")) {
            this.gpsEnabled = true;
            LocationClientManager.INSTANCE.addListener(getApplicationContext(), this, null);
        }
    }

    @Override
    @SuppressLint("MissingPermission")
    public void onLocationChanged(Location location) {
        // Calibration runs at most once every 300 s, and only when none is running. For example,
        // after a start at 1000 s, a location at 1200 s skips calibration and one at 1301 s starts
        // it.
        if (this.hasSensor && this.calibrationTask == null && System.currentTimeMillis() - this.lastLocationTime > 300 * 1000) {
            this.lastLocationTime = System.currentTimeMillis();
            this.calibrationTask = new CalibrateBarometerTask(getApplication(), location);
            this.calibrationTask.executeAsync(result -> handleLocationAnalysis(result));
        }
        long creationTimestamp = AppPreferences.getCreationTimestamp(this);

        // 72000 s is 20 hours. Once the stored creation time is that old, status 4 is written so
        // the observer stops the recording, and this location is not recorded.
        if (creationTimestamp > 0 && DeviceUtils.getUnixTimeSeconds() - creationTimestamp >= 72000) {
            this.hikeRecorder.setRecordStatusAsync(4);
            return;
        }
        if (this.currentHike == null) {
            return;
        }

        this.lastLocation = location;

        updateNotification();

        // The track duration is in seconds, measured from the hike's creation time.
        this.currentHike.setTrackDuration(DeviceUtils.getUnixTimeSeconds() - this.currentHike.getCreationTimestamp());

        // Locations that arrive while a track task runs are not queued; they update only
        // lastLocation, the notification and the duration.
        if (this.trackTask == null) {
            List<HikePoint> linkedPoints = this.linkedHike != null ? this.linkedHike.getPoints() : null;
            this.trackTask = new HandleRecordingTrackTask(getApplication(), this.currentHike, null, location, linkedPoints, false);
            this.trackTask.executeAsync(result -> handleTrackFollowing(result));
        }
    }

    /**
     * The first DEM check fires after 120000 ms, that is 2 minutes. The guard stops startRecording
     * and newHike from stacking timers.
     */
    protected void startIdleTimer() {
        if (idleTimer == null && elevationTask == null) {
            this.idleTimer = new Timer();
            idleTimer.schedule(new ElevationFetchTask(), 2 * 60000);
        }
    }

    public void stopAlertTimer() {
        this.alertStarted = false;
        if (this.alertTimer != null) {
            this.alertTimer.cancel();
            this.alertTimer = null;
        }
    }

    /**
     * Keeps idleTimer and currentHike, so the DEM checks go on during a pause.
     */
    public void pauseRecording() {
        unregisterGps();
        stopAlertTimer();
    }

    public void stopRecording(boolean trackRecorded) {
        pauseRecording();

        if (idleTimer != null) {
            this.idleTimer.cancel();
            this.idleTimer = null;
        }

        if (this.currentHike != null) {
            // A hike with no points list or only one point is deleted, and the invalid-track toast
            // is shown.
            if (this.currentHike.getPoints() == null || this.currentHike.getPoints().size() <= 1) {
                hikeRecorder.deleteHikeAsync(this.currentHike);
                Toast.makeText(getApplicationContext(), R.string.recording_dialog_invalid_track, Toast.LENGTH_LONG).show();
            } else {
                int timestamp = DeviceUtils.getUnixTimeSeconds();
                int duration = HikeHelper.getElapsedTime(getApplicationContext(), this.currentHike, timestamp);
                this.currentHike.setVersionTimestamp(timestamp);
                this.currentHike.setTrackDuration((long) duration);
                this.currentHike.setDuration((long) duration);
                this.currentHike.setTrackStatus(3);
                // The distance is the floor of the track distance, so 1234.9 is stored as 1234.
                // Status 3 is set before saving.
                this.currentHike.setDistance((int) Math.floor(this.currentHike.getTrackDistance()));
                this.hikeRecorder.saveHikeRecordAsync(this.currentHike, true, trackRecorded);
            }
        }

        this.hikeRecorder.clearPoints();

        AppPreferences.clearPauseState(getApplicationContext());

        onDestroy();
    }

    public void unregisterGps() {
        LocationClientManager.INSTANCE.removeListener(this);
        this.gpsEnabled = false;
        this.locating = false;
    }

    /**
     * The listener callbacks below do nothing; only onLocationChanged drives recording.
     */
    @Override
    public void onHeadingChanged(double headingDegrees) {

    }

    @Override
    public void onLocationUnavailable() {

    }

    @Override
    public void onLocationAcquiring() {

    }

    @Override
    public void onGpsOn() {

    }

    @Override
    public void onResolutionRequired(ResolvableApiException exception) {

    }

    @Override
    public void onGpsOff() {

    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Logger.info("onTaskRemoved");
    }

    /**
     * These static accessors let the inner timer tasks read and write the outer service's fields.
     */
    static ComputeTrackDemAltitudesTask getElevationTask(RecordingService recordingService) {
        return recordingService.elevationTask;
    }

    static Hike getHike(RecordingService recordingService) {
        return recordingService.currentHike;
    }

    static Timer getIdleTimer(RecordingService recordingService) {
        return recordingService.idleTimer;
    }

    static void setElevationTask(RecordingService recordingService, ComputeTrackDemAltitudesTask computeTrackDemAltitudesTask) {
        recordingService.elevationTask = computeTrackDemAltitudesTask;
    }

    /**
     * Runs on idleTimer's thread. With the DEM altitude source, it computes DEM altitudes for the
     * current hike and reschedules from the result; with any other source, it reschedules at once.
     * The chain ends once stopRecording cancels idleTimer and sets it to null.
     */
    private class ElevationFetchTask extends TimerTask {
        @Override // java.util.TimerTask, java.lang.Runnable
        public void run() {
            if (getElevationTask(RecordingService.this) == null) {
                if (AppPreferences.getAltitudeSource(RecordingService.this.getApplication()) == LocationSourceDialog2.LocationSource.DEM) {
                    RecordingService.setElevationTask(RecordingService.this, new ComputeTrackDemAltitudesTask(RecordingService.this.getApplication(), RecordingService.getHike(RecordingService.this), 10));
                    RecordingService.getElevationTask(RecordingService.this).executeAsync(result -> handleElevationResult(result));
                    return;
                }
                scheduleNextCheck(Resource.Companion.success(null));
            }
        }

        private Unit handleElevationResult(Resource<Void> result) {
            if (result.isSuccess()) {
                RecordingService.lastSyncTime = System.currentTimeMillis() / 1000;
            }
            // A pending result does nothing; only a final success or error reschedules.
            if (result.isSuccess() || result.isError()) {
                scheduleNextCheck(result);
            }
            return null;
        }

        private void scheduleNextCheck(Resource<Void> result) {
            RecordingService.setElevationTask(RecordingService.this, null);
            if (RecordingService.getIdleTimer(RecordingService.this) != null) {
                // After an error, the next check comes in 120000 ms; after any other outcome, in
                // 300000 ms. Clearing elevationTask first lets the next run start a new task.
                RecordingService.getIdleTimer(RecordingService.this).schedule(new ElevationFetchTask(), result.isError() ? 120000 : 300000);
            }
        }
    }

    /**
     * Catching the exception keeps a failure to play sound or vibrate from ending the timer's
     * thread.
     */
    private class BeepTask extends TimerTask {
        private BeepTask() {
        }

        @Override
        public void run() {
            try {
                Uri alarmUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                RingtoneManager.getRingtone(RecordingService.this.getApplicationContext(), alarmUri).play();
                ((Vibrator) RecordingService.this.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(500);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void createChannel() {
        NotificationChannelHelper.createNotificationChannel2(this, channelId, channelName, channelDescription, null);
    }

    private Notification buildNotification(String spokenSubtitle) {

        // Tapping the notification opens MainActivity at the tracking fragment in the navigation
        // graph.
        PendingIntent pendingIntent = new NavDeepLinkBuilder(this)
                .setComponentName(MainActivity.class)
                .setGraph(R.navigation.nav_graph)
                .setDestination(R.id.tracking_fragment)
                .createPendingIntent();

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId)
                .setContentTitle(getString(R.string.recording_notif_title))
                .setContentText(spokenSubtitle)
                .setSmallIcon(R.drawable.ic_notification_track)
                .setContentIntent(pendingIntent);

        return builder.build();
    }

    public void updateNotification() {
        String timeStr = "";
        if (lastLocation != null) {
            long timeMs = lastLocation.getTime() / 1000;
            timeStr = DateUtilsKt.formatDateWithPattern(timeMs, "HH:mm:ss").toString();
        }

        UnitFormatter.Formatter formatter = UnitFormatter.instance;
        // Reads currentHike without a null check. Both callers reach this only after a hike is
        // set: the status-1 branch and onLocationChanged after its null return.
        String dist = formatter.formatDistanceWithUnit(this, currentHike.getTrackDistance());
        String plusD = "+" + formatter.formatElevationIntWithUnit(this, currentHike.getPosElevation());
        String minusD = "-" + formatter.formatElevationIntWithUnit(this, currentHike.getNegElevation());

        String text = getString(R.string.recording_notif_content, dist, plusD, minusD);

        showNotification(text);
    }

    private Unit handleLocationAnalysis(Resource result) {
        // A calibration is applied only when the result is both successful and cached. Any final
        // result, success or error, clears calibrationTask so a later location can start another.
        if (result.isSuccess() && result.isCached()) {
            org.velvetec.android.services.location.LocationClientManager.INSTANCE.applyCalibration((BarometerAltitudeManager.CalibrationData) result.getValue());
        }
        if (result.isSuccess() || result.isError()) {
            this.calibrationTask = null;
            return null;
        }
        return null;
    }

}
