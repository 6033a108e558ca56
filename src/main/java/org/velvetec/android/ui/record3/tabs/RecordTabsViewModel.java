/*
 * Keeps the state behind a track-recording screen. observeTrack starts the track flow: each change
 * of the repository's current track may load the hike it links to, and the (track, linked hike)
 * pair is posted to trackAndHike. Report loads run at once or debounced by 2 s on a Timer, and are
 * throttled by fetch and check timestamps and a single in-flight flag; they read the linked hike
 * from trackAndHike and post into reportsResult. postTrack runs a BikeRecordLoadTask per location
 * fix when the linked hike qualifies, and finalizeTrack pairs a finalize task with a 60 s timeout.
 */
package org.velvetec.android.ui.record3.tabs;

import android.app.Application;
import android.content.Intent;
import android.location.Location;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.mapbox.mapboxsdk.geometry.LatLngBounds;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.data.entities.HikePoint;
import org.velvetec.android.services.RecordingService;

import app.viewmodel.BaseViewModel;

import app.data.dao.HikeDao;

import app.executor.ThreadPools;

import app.extensions.LocationAltitudeKt;

import app.chart.HikeHelper;

import app.hike.task.LoadHikeVariantTask;

import app.logging.Logger;

import app.nearby.CheckReportsTask;

import app.folders.HikeRepository;
import app.folders.MapLayerRepository;
import app.folders.RecordRepository;
import app.folders.ReportRepository;

import app.resource.Resource;

import app.offlinemaps2.BikeRecordLoadTask;
import app.offlinemaps2.FetchPolicy;

import app.track.task.FinalizeTrackTask;

import app.export.AnalyticsHelper;
import app.export.AppPreferences;
import app.export.AppUtils;
import app.export.DeviceUtils;

public final class RecordTabsViewModel extends BaseViewModel {

  /**
   * Its main executor carries the timed-out finalize result back to the listener.
   */
  private final ThreadPools appExecutors;

  private final HikeRepository hikeRepository;

  private final RecordRepository recordRepository;

  private final MapLayerRepository mapLayerRepository;

  private final ReportRepository reportRepository;

  private final HikeDao hikeDao;

  /**
   * Holds the pair (current track, linked hike), where the second element is null when the track
   * links to no hike. Only postTrackAndHike writes it.
   */
  private final MutableLiveData<Resource<Pair<Hike, Hike>>> trackAndHike;

  /**
   * Every report result is posted here, including those that do not end a load.
   */
  private final MutableLiveData<Resource<CheckReportsTask.ResultData>> reportsResult;

  private final LiveData<Integer> recordTrackId;

  /**
   * The repository's current recorded hike; observeTrack watches it and postTrack reads it.
   */
  private final LiveData<Hike> currentTrack;

  /**
   * Non-null while a BikeRecordLoadTask runs; its callback resets it, and postTrack starts no
   * other task meanwhile.
   */
  private BikeRecordLoadTask postTrackTask;

  /**
   * Watchdog Timer of the latest finalizeTrack call; it is cancelled when a final result arrives
   * or by cancelFinalize.
   */
  private Timer finalizeTimeout;

  private FinalizeTrackTask finalizeTask;

  /**
   * Set when a report load is accepted and cleared when a SUCCESS or ERROR result arrives, or when
   * the reports preference is off, so at most one accepted load is in flight.
   */
  private AtomicBoolean loadingReports;

  private LoadHikeVariantTask linkedHikeFetch;

  /**
   * The hike the current track links to, loaded once and kept; null until a load succeeds.
   */
  private Hike linkedHike;

  /**
   * This and lastCheckTime are currentTimeMillis values of the last successful API fetch and the
   * last successful check. Both start at 0, so the first load always finds a fetch due.
   */
  private long lastFetchTime;

  private long lastCheckTime;

  /**
   * Built from linkedHike on the first bike update and reused after that.
   */
  private RecordNavigation hikeHolder;

  /**
   * Pending debounced report load, kept so the next scheduleLoadReports call can cancel it.
   */
  private TimerTask loadTimeout;

  private Timer loadTimer;

  public RecordTabsViewModel(Application application, ThreadPools appExecutors,
                             HikeRepository hikeRepository, RecordRepository recordRepository,
                             MapLayerRepository mapLayerRepository, ReportRepository reportRepository,
                             HikeDao hikeDao) {
    super(application);
    Intrinsics.checkNotNullParameter(application, "application");
    Intrinsics.checkNotNullParameter(appExecutors, "appExecutors");
    Intrinsics.checkNotNullParameter(hikeRepository, "hikeRepository");
    Intrinsics.checkNotNullParameter(recordRepository, "recordRepository");
    Intrinsics.checkNotNullParameter(mapLayerRepository, "mapLayerRepository");
    Intrinsics.checkNotNullParameter(reportRepository, "reportRepository");
    Intrinsics.checkNotNullParameter(hikeDao, "hikeDao");

    this.appExecutors = appExecutors;
    this.hikeRepository = hikeRepository;
    this.recordRepository = recordRepository;
    this.mapLayerRepository = mapLayerRepository;
    this.reportRepository = reportRepository;
    this.hikeDao = hikeDao;

    // data sources
    this.trackAndHike = new MutableLiveData<>();
    this.reportsResult = new MutableLiveData<>();

    this.recordTrackId = recordRepository.getRecordStatus();
    this.currentTrack = recordRepository.getCurrentHike();

    this.loadingReports = new AtomicBoolean(false);
  }

  public final ThreadPools getAppExecutors() {
    return this.appExecutors;
  }



  // Data Source :  reportsResult
  public final MutableLiveData<Resource<CheckReportsTask.ResultData>> getReportsResult() {
    return this.reportsResult;
  }

  // Data Source :  trackAndHike
  public final MutableLiveData<Resource<Pair<Hike, Hike>>> getTrackAndHike() {
    return this.trackAndHike;
  }

  /**
   * Gives the listener the current track and linked hike for this location fix. It calls the
   * listener at once with null next points when a task is already running, there is no current
   * track or linked hike, HikeHelper does not count the linked hike as alternative locomotion, or
   * the bike switch preference is off.
   */
  public final void postTrack(final Location location, final LatLngBounds latLngBounds, final Double d, boolean force, boolean force2, final Function4<? super Hike, ? super Hike, ? super Location, ? super RecordNavigation.NextHikePoints, Unit> listener) {
    Intrinsics.checkNotNullParameter(location, "location");
    Intrinsics.checkNotNullParameter(listener, "listener");
    if (this.postTrackTask != null || this.currentTrack.getValue() == null || this.linkedHike == null || !HikeHelper.isAlternativeLocomotion(getApplication(), this.linkedHike) || !AppPreferences.getSwitchBike(getApplication())) {
      listener.invoke(this.currentTrack.getValue(), this.linkedHike, location, null);
    } else {
      if (this.hikeHolder == null) {
        final Hike linkedHike = this.linkedHike;
        Intrinsics.checkNotNull(linkedHike);
        this.hikeHolder = new RecordNavigation(linkedHike);
      }
      final Application application = this.getApplication();
      final ThreadPools appExecutors = this.appExecutors;
      final RecordNavigation hikeHolder = this.hikeHolder;
      Intrinsics.checkNotNull(hikeHolder);
      final Hike hike = (Hike) this.currentTrack.getValue();
      Intrinsics.checkNotNull(hike);
      final Hike linkedHike2 = this.linkedHike;
      Intrinsics.checkNotNull(linkedHike2);
      (this.postTrackTask = new BikeRecordLoadTask(application, appExecutors, hikeHolder, hike, linkedHike2, location)).start(new Function1<Resource, Unit>(){

        @Override
        public final Unit invoke(final Resource resource) {
          Intrinsics.checkNotNullParameter(resource, "it");
          // Only a successful result with data reaches the listener; on failure this fix produces
          // no listener call.
          if (resource.isSuccess() && resource.hasData()) {
            listener.invoke(RecordTabsViewModel.this.currentTrack.getValue(), RecordTabsViewModel.this.linkedHike, location, (RecordNavigation.NextHikePoints)resource.requireData());
          }
          // Cleared on every result, failed or not, so the next location fix can start a new task.
          RecordTabsViewModel.this.postTrackTask = null;
          return Unit.INSTANCE;
        }
      });
    }
    // When both bounds and zoom are given, reports load right away rather than through the
    // debounce, though the throttling in loadReportsInLatLngBounds still applies.
    if (latLngBounds != null && d != null) {
      this.loadReportsInLatLngBounds(latLngBounds, location, d, force, force2);
    }
  }

  // Default-argument bridge for postTrack: bits 2 and 4 null the bounds and zoom, bits 8 and 16 clear the force flags
  public static void postTrackDefaults(
  final RecordTabsViewModel viewModel,
  final Location location,
  LatLngBounds latLngBounds,
  Double d,
  boolean force,
  boolean force2,
  Function4 listener,
  final int mask,
  final Object marker
  ){
    boolean force2Value;
    // Bit 1 would belong to location, which has no default, so it is not tested.
    if ((mask & 2) != 0) {
      latLngBounds = null;
    }

    if ((mask & 4) != 0) {
      d = null;
    }

    boolean forceValue;
    if ((mask & 8) != 0) {
      forceValue = false;
    } else {
      forceValue = force;
    }

    if ((mask & 16) != 0) {
      force2Value = false;
    } else {
      force2Value = force2;
    }

    viewModel.postTrack(location, latLngBounds, d, forceValue, force2Value, listener);
  }

  /**
   * Logs the track state, then posts one of three outcomes: an error when there is no track,
   * (track, null) when the track links to no hike, or (track, linkedHike) once the linked hike is
   * loaded. A track whose linked hike is not loaded yet posts nothing, and onLinkedHikeLoaded
   * calls this again once it is.
   */
  private final void postTrackAndHike() {
    final Hike track = (Hike)this.currentTrack.getValue();
    final Logger.LogWriter log = Logger.Companion;
    final StringBuilder value = new StringBuilder();
    value.append("Visolog - RecordTabsFragmentViewModel3.postTrackAndHike: track.id=");
    Integer trackId;
    if (track != null) {
      trackId = track.getId();
    } else {
      trackId = null;
    }

    value.append(trackId);
    value.append(" track.linkedHikeId=");
    Integer linkedHikeId;
    if (track != null) {
      linkedHikeId = track.getLinkedHikeId();
    } else {
      linkedHikeId = null;
    }

    value.append(linkedHikeId);
    value.append(" track.points=");
    if (track != null) {
      final List<HikePoint> points = track.getPoints();
      if (points != null) {
        // The linkedHikeId local is reused to carry the point count into the log, or null when the
        // track has no point list.
        linkedHikeId = points.size();
      } else {
        linkedHikeId = null;
      }
    }

    value.append(linkedHikeId);
    log.log(value.toString());
    // Always null; it fills the second element when the track links to no hike.
    final Hike linkedHike = null;
    if (track == null) {
      // Mask 1 marks the null argument as defaulted, so the error carries the factory's default.
      this.trackAndHike.postValue(Resource.ResourceFactory.error$default(Resource.Companion, null, 1, null));
    } else {
      if (track.getLinkedHikeId() == null || this.linkedHike == null) {
        if (track.getLinkedHikeId() == null) {
          this.trackAndHike.postValue((Resource)Resource.Companion.success(new Pair(track, linkedHike)));
        }
      }
      else {
        this.trackAndHike.postValue((Resource)Resource.Companion.success(new Pair(track, this.linkedHike)));
      }
    }
  }

  /**
   * Runs on each change of currentTrack. A null track posts an error. A track with a linked id,
   * while linkedHike is still null, starts a load of that hike with FetchPolicy.NEVER. The pair is
   * posted at once in both cases, which for such a track posts nothing until the load finishes.
   */
  private static final Unit onTrackChanged(RecordTabsViewModel viewModel, Hike hike){
    if (hike == null) {
      viewModel.postTrackAndHike();
    } else {
      if (hike.getLinkedHikeId() != null && viewModel.linkedHike == null) {
        // Mask 36 is 4+32, which marks the null third argument and the false sixth argument as
        // defaulted.
        LoadHikeVariantTask task = new LoadHikeVariantTask(
        viewModel.getApplication(),
                hike.getLinkedHikeId(),
                null,
                false,
        FetchPolicy.NEVER,
                false,
        36,
                null
        );
        viewModel.linkedHikeFetch = task;
        Function1<Resource, Unit> callback = new Function1<Resource, Unit>(){
          @Override
          public Unit invoke(Resource result) {
            return onLinkedHikeLoaded(viewModel, result);
          }
        };
        task.start(callback);
      }

      viewModel.postTrackAndHike();
    }

    return Unit.INSTANCE;
  }

  /**
   * A failed or empty load leaves linkedHike null, so the next track change with a linked id
   * starts another load.
   */
  private static final Unit onLinkedHikeLoaded(RecordTabsViewModel viewModel, Resource<Hike> result){
    if (result.isSuccess() && result.hasData()) {
      viewModel.linkedHike = (Hike)result.requireData();
      viewModel.postTrackAndHike();
    }

    return Unit.INSTANCE;
  }

  /**
   * Resets the report repository before observing, then sends each track change to onTrackChanged
   * while lifecycleOwner is active. LiveData also delivers the current track, if one is set, when
   * the owner becomes active.
   */
  public final void observeTrack(final LifecycleOwner lifecycleOwner) {
    Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
    this.reportRepository.reset();
    this.currentTrack.observe(lifecycleOwner, new ObserverWrapper(new Function1<Hike, Unit>(){
      @Override
      public Unit invoke(final Hike it) {
        return onTrackChanged(RecordTabsViewModel.this, it);
      }
    }));
  }

  // Default-argument bridge for scheduleLoadReports: bits 8 and 16 clear the force flags
  public static void scheduleLoadReportsDefaults(
  RecordTabsViewModel viewModel,
  LatLngBounds latLngBounds,
  Location location,
  final double cameraZoom,
  boolean forceCheck,
  boolean forceFetch,
  final int mask,
  final Object marker
  ){
    boolean forceCheckValue;
    if ((mask & 8) != 0) {
      forceCheckValue = false;
    } else {
      forceCheckValue = forceCheck;
    }

    boolean forceFetchValue;
    if ((mask & 16) != 0) {
      forceFetchValue = false;
    } else {
      forceFetchValue = forceFetch;
    }

    viewModel.scheduleLoadReports(latLngBounds, location, cameraZoom, forceCheckValue, forceFetchValue);
  }

  /**
   * Debounces report loads. Each call cancels the pending one and schedules a load 2 s later on
   * one shared Timer thread, so only the last call in a burst runs, on that timer thread.
   */
  public final void scheduleLoadReports(final LatLngBounds latLngBounds, final Location location, final double cameraZoom, final boolean forceCheck, final boolean forceFetch) {
    Intrinsics.checkNotNullParameter(latLngBounds, "latLngBounds");
    Intrinsics.checkNotNullParameter(location, "location");
    final TimerTask loadTimeout = this.loadTimeout;
    if (loadTimeout != null) {
      loadTimeout.cancel();
    }
    // The Timer is created on first use and reused by every later call until onCleared cancels it.
    if (this.loadTimer == null) {
      this.loadTimer = new Timer();
    }
    final TimerTask loadTimeout2 = new TimerTask() {
      public void run() {
        RecordTabsViewModel.this.loadReportsInLatLngBounds(latLngBounds, location, cameraZoom, forceCheck, forceFetch);
      }
    };
    this.loadTimer.schedule(loadTimeout2, 2000L);
    this.loadTimeout = loadTimeout2;
  }

  @Override
  protected void onCleared() {
    super.onCleared();
    // Cancelling the Timer drops any pending report load. scheduleLoadReports must not run
    // afterwards, because Timer.schedule then throws IllegalStateException.
    if (this.loadTimer != null) {
      this.loadTimer.cancel();
    }
  }

  // Default-argument bridge for loadReportsInLatLngBounds: bits 8 and 16 clear the force flags
  public static void loadReportsDefaults(
  RecordTabsViewModel viewModel,
  LatLngBounds latLngBounds,
  Location location,
  double cameraZoom,
  boolean forceCheck,
  boolean forceFetch,
  int mask,
  Object marker
  ){
    boolean forceCheckValue;
    if ((mask & 8) != 0) {
      forceCheckValue = false;
    } else {
      forceCheckValue = forceCheck;
    }

    boolean forceFetchValue;
    if ((mask & 16) != 0) {
      forceFetchValue = false;
    } else {
      forceFetchValue = forceFetch;
    }

    viewModel.loadReportsInLatLngBounds(latLngBounds, location, cameraZoom, forceCheckValue, forceFetchValue);
  }

  /**
   * A fetch is due when forceFetch is set or more than 900000 ms (15 min) have passed since
   * lastFetchTime. A load goes ahead only if forceCheck is set, a fetch is due, or more than 60000
   * ms have passed since lastCheckTime, and in addition zoom is at least 11 and no other load
   * holds loadingReports.
   */
  public final void loadReportsInLatLngBounds(final LatLngBounds latLngBounds, final Location location, final double cameraZoom, final boolean forceCheck, final boolean forceFetch) {
    Intrinsics.checkNotNullParameter(latLngBounds, "latLngBounds");
    Intrinsics.checkNotNullParameter(location, "location");
    final Logger.LogWriter log = Logger.Companion;
    log.log("Visolog - RecordTabsFragmentViewModel3.loadReportsInLatLngBounds: START----------------");
    log.log("Visolog - RecordTabsFragmentViewModel3.loadReportsInLatLngBounds: latLngBounds=" + latLngBounds + " location=" + location);
    log.log("Visolog - RecordTabsFragmentViewModel3.loadReportsInLatLngBounds: cameraZoom=" + cameraZoom + " forceCheck=" + forceCheck + " forceFetch=" + forceFetch);
    log.log("Visolog - RecordTabsFragmentViewModel3.loadReportsInLatLngBounds: diffFetch=" + (System.currentTimeMillis() - this.lastFetchTime));
    log.log("Visolog - RecordTabsFragmentViewModel3.loadReportsInLatLngBounds: diffCheck=" + (System.currentTimeMillis() - this.lastCheckTime));
    log.log("Visolog - RecordTabsFragmentViewModel3.loadReportsInLatLngBounds: isWaitingLoadReportsTask=" + this.loadingReports.get());
    boolean validCheck = true;
    boolean validFetch;
    if (!forceFetch && System.currentTimeMillis() - this.lastFetchTime <= 900000L) {
      validFetch = false;
    } else {
      validFetch = true;
    }
    // the loading flag is only taken once every other condition holds
    if (!forceCheck && !validFetch && System.currentTimeMillis() - this.lastCheckTime <= 60000L || !(cameraZoom >= 11.0) || !this.loadingReports.compareAndSet(false, true)) {
      validCheck = false;
    }
    log.log("Visolog - RecordTabsFragmentViewModel3.loadReportsInLatLngBounds: validCheck=" + validCheck + " validFetch=" + validFetch);
    if (validCheck) {
      final FetchPolicy policy = validFetch ? FetchPolicy.ALWAYS : FetchPolicy.IF_NEEDED;
      log.log("Visolog - RecordTabsFragmentViewModel3.loadReportsInLatLngBounds: apiFetchType=" + policy);
      // With the map-reports preference off nothing loads, and the flag is released here so later
      // calls are not blocked.
      if (AppPreferences.isMapShowReports(this.getApplication())) {
        final Resource<Pair<Hike, Hike>> currentTrackAndHike = this.trackAndHike.getValue();
        Pair<Hike, Hike> pair;
        final Hike hike;
        // The linked hike, second in the pair, goes to the repository; it is null before any pair
        // is posted or when the track links to no hike.
        if (currentTrackAndHike != null && (pair = currentTrackAndHike.getData()) != null) {
          hike = pair.getSecond();
        } else {
          hike = null;
        }
        final Resource<CheckReportsTask.ResultData> currentReports = this.reportsResult.getValue();
        // The location is converted to a LatLng, and the reports already held go in as the
        // previous result, or null before the first one.
        this.reportRepository.loadReports(latLngBounds, hike, LocationAltitudeKt.toLatLng(location), 400, policy, currentReports != null ? currentReports.getData() : null, new Function1<Resource, Unit>(){
                  @Override
                  public final Unit invoke(final Resource it) {
                    return onReportsLoaded(RecordTabsViewModel.this, it);
                  }
                });
      } else {
        this.loadingReports.set(false);
      }
    }

    log.log("Visolog - RecordTabsFragmentViewModel3.loadReportsInLatLngBounds: FINIS ----------------");
  }

  /**
   * A successful result updates lastCheckTime. lastFetchTime moves only when the data's API status
   * is SUCCESS, so a check whose API part did not succeed leaves the 15 min fetch window where it
   * was.
   */
  private static final Unit onReportsLoaded(RecordTabsViewModel viewModel, Resource<CheckReportsTask.ResultData> result){
    Object status;
    CheckReportsTask.ResultData data;
    if (result.isSuccess()) {
      data = (CheckReportsTask.ResultData)result.getData();
      viewModel.lastCheckTime = System.currentTimeMillis();
      if (data != null) {
        status = data.getApiReportsResultStatus();
      } else {
        status = null;
      }

      if (status == Resource.Status.SUCCESS) {
        viewModel.lastFetchTime = System.currentTimeMillis();
      }
    }

    // Only SUCCESS or ERROR releases the flag; any other status keeps later loads blocked until
    // one of those arrives.
    if (result.getStatus() == Resource.Status.SUCCESS || result.getStatus() == Resource.Status.ERROR) {
      viewModel.loadingReports.set(false);
    }

    // Every result is posted, final or not, and postValue accepts it from any thread.
    viewModel.reportsResult.postValue(result);
    return Unit.INSTANCE;
  }

  /**
   * Stores the pause time in Unix seconds before setting record status 2.
   */
  public final void pauseRecording() {
    AppPreferences.setPauseTimestamp(this.getApplication(), DeviceUtils.getUnixTimeSeconds());
    this.recordRepository.setRecordStatusAsync(2);
  }

  public final void startRecording() {
    this.recordRepository.setRecordStatusAsync(1);
  }

  public final void stopRecording() {
    this.recordRepository.setRecordStatusAsync(4);
  }

  public final void saveTrack(final Hike hike) {
    Intrinsics.checkNotNullParameter(hike, "track");
    this.recordRepository.saveHikeRecordAsync(hike, false, false);
  }

  /**
   * Does nothing unless RecordingService is running. Then the label travels as the LABEL extra on
   * an ACTION_ADD_WAYPOINT intent, which startForegroundService delivers to the running service.
   */
  public final void addWaypoint(final String label) {
    Intrinsics.checkNotNullParameter(label, "label");
    if (AppUtils.isServiceRunning(this.getApplication(), RecordingService.class)) {
      final Intent intent = new Intent(this.getApplication(), RecordingService.class);
      intent.setAction("ACTION_ADD_WAYPOINT");
      intent.putExtra("LABEL", label);
      ContextCompat.startForegroundService(this.getApplication(), intent);
    }
  }

  /**
   * Stops the watchdog so no timed-out cancel result is sent, then cancels the task; this method
   * itself never calls the finalize listener.
   */
  public final void cancelFinalize() {
    final Timer finalizeTimeout = this.finalizeTimeout;
    if (finalizeTimeout != null) {
      finalizeTimeout.cancel();
    }
    final FinalizeTrackTask finalizeTask = this.finalizeTask;
    if (finalizeTask != null) {
      finalizeTask.cancel();
    }
    AnalyticsHelper.instance.logEvent("zDevAnd_FinalizeTrack_U_Cancel");
  }

  /**
   * Starts finalizing the track by its id and arms a 60000 ms (60 s) watchdog on a Timer of its
   * own. If no final result has cancelled the watchdog by then, it cancels the task, sends the
   * listener a cancelled Resource on the main executor, logs the event and stops its Timer.
   */
  public final void finalizeTrack(final Hike hike, final Function1<? super Resource<Hike>, Unit> listener) {
    Intrinsics.checkNotNullParameter(hike, "track");
    Intrinsics.checkNotNullParameter(listener, "listener");
    (this.finalizeTask = new FinalizeTrackTask(this.getApplication(), hike.getId())).start(new Function1<Resource, Unit>() {
      @Override
      public final Unit invoke(final Resource it) {
        return onFinalizeResult(RecordTabsViewModel.this, listener, it);
      }
    });
    final Timer timer = new Timer();
    final TimerTask finalizeTimeout = new TimerTask(){
      public void run() {
        final FinalizeTrackTask task;
        if (RecordTabsViewModel.this.finalizeTask != null && (task = RecordTabsViewModel.this.finalizeTask) != null) {
          task.cancel();
        }
        RecordTabsViewModel.this.getAppExecutors().getMainExecutor().execute(new ResultRunnable(listener));
        AnalyticsHelper.instance.logEvent("zDevAnd_FinalizeTrack_A_Cancel");
        // Cancelling the Timer from inside its own task ends the timer thread once this run
        // returns.
        timer.cancel();
      }
    };
    timer.schedule(finalizeTimeout, 60000L);
    // Kept so onFinalizeResult and cancelFinalize can stop it; a second finalizeTrack call
    // replaces this reference.
    this.finalizeTimeout = timer;
  }

  /**
   * An error, cancelled or success result stops the watchdog, and every result, final or not, is
   * still passed to the listener.
   */
  private static final Unit onFinalizeResult(final RecordTabsViewModel this$0, final Function1 listener, final Resource it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Intrinsics.checkNotNullParameter(listener, "$listener");
    Intrinsics.checkNotNullParameter(it, "it");
    if (it.isError() || it.isCancelled() || it.isSuccess()) {
      final Timer finalizeTimeout = this$0.finalizeTimeout;
      if (finalizeTimeout != null) {
        finalizeTimeout.cancel();
      }
    }
    listener.invoke(it);
    return Unit.INSTANCE;
  }

}
