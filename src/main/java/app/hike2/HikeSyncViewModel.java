/*
 * Loads a hike through a cancellable task and posts every result to hikeLive. A successful load
 * with data starts a reports fetch, plus a statistics sync the first time the hike has a server
 * id. Offline map changes from the bound OfflineService are filtered against the loaded hike into
 * offlineMapsLive. syncHike chains several steps: repository preparation, a hike reload, then a
 * SyncManager run whose outcome reaches the caller through SyncResultListener. Task callbacks are
 * static helpers that use postValue, so they can be called from any thread.
 */
package app.hike2;

import kotlin.collections.CollectionsKt;
import app.data.dao.HikeDao;
import app.data.dao.StatisticDao;
import org.velvetec.android.ui.planner.SingleLiveEvent;
import app.executor.ThreadPools;
import app.export.AppPreferences;
import app.export.NetworkUtils;
import app.folders.HikeRepository2;
import kotlin.jvm.functions.Function1;
import app.hike.task.HikeStatusUpdateTask;
import app.hike.task.LoadHikeTask;
import app.hike.task.LoadHikeVariantTask;
import app.hike.task.SetFavoriteTask;
import kotlin.Unit;
import app.resource.Resource;
import app.net.VelvetecApi;
import app.nearby.CheckReportsTask;
import app.offlinemaps.OfflineMapsAdapter.OfflineMapGroup;
import app.offlinemaps2.AbstractTask;
import app.offlinemaps2.FetchPolicy;
import app.offlinemaps2.OfflineMapsTask;
import app.offlinemaps2.StatisticsSyncTask;
import kotlin.jvm.internal.Intrinsics;
import app.track.task.StartLinkedRecordingTask;
import app.track.task.StartLinkedRecordingTask.LinkedHikeResult;
import app.viewmodel.BaseViewModel;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.mapbox.mapboxsdk.geometry.LatLngBounds;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.data.entities.OfflineMap;
import org.velvetec.android.services.offline.OfflineService;
import org.velvetec.android.services.sync.SyncManager;
import org.velvetec.android.services.sync.SyncManager.SyncManagerListener;
import org.velvetec.android.services.sync.SyncTask;
import org.velvetec.android.services.sync.SyncTask.SyncType;
import org.velvetec.android.ui.activities.MainActivity;

/**
 * It joins the OfflineService listener list only once bindToActivity's service callback fires, and
 * leaves it in detachService.
 */
public final class HikeSyncViewModel extends BaseViewModel implements OfflineService.Listener {

  private final ThreadPools appExecutors;

  private final HikeRepository2 hikeRepository;
  private final HikeDao hikeDao;
  private final StatisticDao statisticDao;
  private final VelvetecApi webservice;

  /**
   * This field is set by onServiceConnected and cleared by detachService. While it is set, this
   * view model is registered as the service's listener.
   */
  @SuppressLint("StaticFieldLeak")
  private OfflineService offlineService;

  /**
   * Only the most recently scheduled details fetch is kept; scheduleDetailsFetch cancels the older
   * one before replacing it.
   */
  private TimerTask refreshTask;

  /**
   * The timer is created lazily on the first schedule and cancelled and dropped in onCleared.
   */
  private Timer refreshTimer;

  /**
   * This is the latest hike load task, which fetchHikes cancels before creating a new one.
   */
  private LoadHikeVariantTask loadTask;
  /**
   * Holds the current hike resource. fetchHikeMaps, buildHikeFetch, the favorite update, offline
   * map filtering and the Defaults helpers all read the hike from here.
   */
  private final MutableLiveData<Resource<Hike>> hikeLive = new MutableLiveData<>();
  private final MutableLiveData<Resource<List<OfflineMapGroup>>> offlineMapsLive =
          new MutableLiveData<>();
  /**
   * Holds the last reports result. Its data is handed to the next CheckReportsTask as the previous
   * result.
   */
  private final MutableLiveData<Resource<CheckReportsTask.ResultData>> detailsLive =
          new MutableLiveData<>();
  private final SingleLiveEvent<Object> messages = new SingleLiveEvent<>();
  /**
   * Ensures StatisticsSyncTask starts at most once per view model instance, on the first
   * successful fetch whose hike has a server id. It is never reset.
   */
  private boolean serverSyncStarted;

  public HikeSyncViewModel(
          Application application,
          ThreadPools appExecutors,
          HikeRepository2 hikeRepository2,
          HikeDao hikeDao,
          StatisticDao statisticDao,
          VelvetecApi webservice) {
    super(application);
    // Each check throws if its argument is null, so construction fails before any field is
    // assigned.
    Intrinsics.checkNotNullParameter(application, "application");
    Intrinsics.checkNotNullParameter(appExecutors, "appExecutors");
    Intrinsics.checkNotNullParameter(hikeRepository2, "hikeRepository2");
    Intrinsics.checkNotNullParameter(hikeDao, "hikeDao");
    Intrinsics.checkNotNullParameter(statisticDao, "statisticDao");
    Intrinsics.checkNotNullParameter(webservice, "webservice");
    this.appExecutors = appExecutors;
    this.hikeRepository = hikeRepository2;
    this.hikeDao = hikeDao;
    this.statisticDao = statisticDao;
    this.webservice = webservice;
  }

  /**
   * Fetches or refreshes the hike (or variant), cancelling the previous fetch.
   */
  public void fetchHikes(Integer hikeAppId, Integer hikeServerId, FetchPolicy fetchPolicy) {
    Intrinsics.checkNotNullParameter(fetchPolicy, "apiFetchType");
    AbstractTask<Hike> previousTask = loadTask;
    if (previousTask != null) {
      previousTask.cancel();
    }
    // Either id may be null; both are passed to the task unchanged together with fixed flag
    // values.
    loadTask = new LoadHikeVariantTask(getApplication(), hikeAppId,
            hikeServerId, false, fetchPolicy, true);
    // onHikeFetched posts the result and, on success, triggers the follow-up reports and
    // statistics work.
    loadTask.executeAsync(resource -> onHikeFetched(this, resource));
  }

  /**
   * Fetches the hike reports for the given bounds, passing the previous result.
   */
  public void fetchDetails(
          Hike hike, LatLngBounds bounds, FetchPolicy fetchPolicy) {
    Intrinsics.checkNotNullParameter(fetchPolicy, "fetchType");
    // Nothing happens when offline or when the hike or its server id is null. No loading or error
    // state is posted in that case, so detailsLive keeps its old value.
    if (NetworkUtils.isNetworkAvailable(getApplication())) {
      if ((hike != null ? hike.getServerId() : null) != null) {
        Resource<CheckReportsTask.ResultData> previousDetails = detailsLive.getValue();
        new CheckReportsTask(getApplication(), bounds, hike, null, null,
                fetchPolicy, previousDetails != null ? previousDetails.getData() : null)
                .executeAsync(resource -> onDetailsLoaded(this, resource));
      }
    }
  }


  /**
   * Schedules a hike details refresh with current bounds
   */
  public void scheduleDetailsFetch(
          Hike hike, LatLngBounds bounds, FetchPolicy fetchPolicy) {
    Intrinsics.checkNotNullParameter(fetchPolicy, "fetchType");
    // Cancelling first keeps only the latest request. Example: two calls 500 ms apart run only the
    // second, 2000 ms after that call.
    if (refreshTask != null) {
      refreshTask.cancel();
    }
    refreshTask = new TimerTask() {
      @Override
      public void run() {
        fetchDetails(hike, bounds, fetchPolicy);
      }
    };
    // All calls share one Timer, and fetchDetails then runs on that timer's thread, not the
    // main thread.
    if (refreshTimer == null) {
      refreshTimer = new Timer();
    }
    refreshTimer.schedule(refreshTask, 2000);
  }

  @Override
  protected void onCleared() {
    super.onCleared();
    // Cancelling the timer discards any pending fetch, and nulling it lets a later schedule create
    // a fresh timer.
    if (refreshTimer != null) {
      refreshTimer.cancel();
      refreshTimer = null;
    }
  }

  public void detachService() {
    // The call is valid with no service attached, and the field is cleared either way.
    if (offlineService != null) {
      offlineService.removeListener(this);
    }
    offlineService = null;
  }

  public void fetchHikeMaps(Function1<? super Resource<LinkedHikeResult>, Unit> listener) {
    Intrinsics.checkNotNullParameter(listener, "listener");
    Resource<Hike> currentHike = hikeLive.getValue();
    // With no loaded hike nothing runs and the listener is never called. Otherwise the task's
    // result is forwarded unchanged.
    if (currentHike != null) {
      Hike hike = currentHike.getData();
      if (hike != null) {
        StartLinkedRecordingTask startHikeTask = new StartLinkedRecordingTask(getApplication(), hike);
        startHikeTask.executeAsync(resource -> forwardResult(listener, resource));
      }
    }
  }

  public void setFavorite(Hike hike, boolean isFavorite, Function1<? super Resource<Hike>, Unit> listener) {
    Intrinsics.checkNotNullParameter(hike, "hike");
    Intrinsics.checkNotNullParameter(listener, "listener");
    // The task gets the hike's app id, and onFavoriteToggled updates the loaded hike only when the
    // task succeeds.
    SetFavoriteTask favTask = new SetFavoriteTask(getApplication(), isFavorite,
            hike.getId(), null, false);
    favTask.executeAsync(resource -> onFavoriteToggled(this, listener, isFavorite,
            resource));
  }

  public void deleteHike(int hikeId) {
    HikeStatusUpdateTask removeTask = new HikeStatusUpdateTask(getApplication(), appExecutors,
            hikeDao, hikeId, null);
    // The task's result is discarded, so the caller gets no notice of success or failure.
    removeTask.executeAsync(HikeSyncViewModel::ignoreResult);
  }

  public void syncHike(int hikeId,
                       Function1<? super Integer, Unit> progressionListener,
                       Function1<? super Resource<Object>, Unit> resultListener) {
    Intrinsics.checkNotNullParameter(progressionListener, "progressionListener");
    Intrinsics.checkNotNullParameter(resultListener, "resultListener");
    // The repository reports progress, which is cast to int and forwarded as-is. Its final
    // resource goes to onPrepareSync, which continues the chain only on success.
    hikeRepository.prepareSync(hikeId, resource -> onPrepareSync(
            progressionListener,
            this,
            resultListener, resource),
            progress -> forwardProgress(progressionListener,
                    (int) progress) );
  }

  @Override
  public void onOfflineMapsChanged(OfflineMapsTask.OfflineMapsContent content) {
    Intrinsics.checkNotNullParameter(content, "content");
    Resource<Hike> currentHike = hikeLive.getValue();
    Hike hike = currentHike != null ?
          currentHike.getData() : null;
    // A parent trail matches groups whose first map's hike app id equals any child hike's id,
    // while any other hike matches only its own id. A parent whose children list is null therefore
    // matches nothing and yields an empty success list.
    boolean isParentTrail = hike != null && hike.getSteps() != null && hike.getSteps().isParent();
    List<Hike> steps = hike != null && hike.getSteps() != null ?hike.getSteps().getChildrenHikes() : null;
    if (hike != null) {
      // Refresh offline maps using the new states
      // Filter groups relevant to this trail/step
      Iterable<OfflineMapGroup> allMaps = (Iterable<OfflineMapGroup>) content.getOfflineMapGroups();
      ArrayList<OfflineMapGroup> hikesMaps = new ArrayList<>();
      for (OfflineMapGroup g : allMaps) {
        // This first pass keeps only HIKE groups whose first map has a hike app id, so the later
        // unboxing of getHikeAppId never meets null.
        if (g.getType() == OfflineMap.Type.HIKE && g.getFirstMap() != null && g.getFirstMap().getHikeAppId() != null) {
          hikesMaps.add(g);
        }
      }
      ArrayList<OfflineMapGroup> matchingMaps = new ArrayList<>();
      for (OfflineMapGroup group : hikesMaps) {
        // Example: a parent with child ids 5 and 7 keeps the groups for 5 and 7 and drops one for
        // the parent's own id. A plain hike with id 12 keeps only groups for 12.
        if (isParentTrail && steps != null) {
          boolean _test = false;
          for (Hike step : steps) {
            int id = step.getId();
            int id2 = group.getFirstMap().getHikeAppId();
            if (id == id2) {
              _test = true;
              break;
            }
          }
          if (_test) {
            matchingMaps.add(group);
          }
        } else if (!isParentTrail && hike.getId() == group.getFirstMap().getHikeAppId()) {
          matchingMaps.add(group);
        }
      }
      // Success is posted even when no group matched, so observers can tell an empty result from
      // loading.
      offlineMapsLive.postValue(Resource.Companion.successList(matchingMaps));
    } else {
      // No hike is loaded yet, so offline maps stay in the loading state until a hike arrives and
      // the service reports again.
      offlineMapsLive.postValue(Resource.Companion.loading());
    }
  }

  public MutableLiveData<Resource<Hike>> getHikeLive() {
    return hikeLive;
  }

  public MutableLiveData<Resource<List<OfflineMapGroup>>> getOfflineMapsLive() {
    return offlineMapsLive;
  }

  public MutableLiveData<Resource<CheckReportsTask.ResultData>> getDetailsLive() {
    return detailsLive;
  }

  public void bindToActivity(MainActivity mainActivity) {
    Intrinsics.checkNotNullParameter(mainActivity, "mainActivity");
    // Loading is posted before the service is ready, so observers show loading until the first
    // onOfflineMapsChanged.
    offlineMapsLive.postValue(Resource.Companion.loading());
    mainActivity.whenOfflineReady(service -> onServiceConnected(this, service));
  }

  private static void onServiceConnected(HikeSyncViewModel viewModel, OfflineService service) {
    Intrinsics.checkNotNullParameter(viewModel, "this$0");
    // From here on, onOfflineMapsChanged is called on this view model.
    viewModel.offlineService = service;
    viewModel.offlineService.addListener(viewModel);
  }

  private static Unit onHikeFetched(HikeSyncViewModel viewModel, Resource<Hike> resource) {
    Intrinsics.checkNotNullParameter(viewModel, "this$0");
    Intrinsics.checkNotNullParameter(resource, "it");
    // Every resource is posted, including loading and error states, while follow-up work runs only
    // on success with data.
    viewModel.hikeLive.postValue(resource);
    if (resource.isSuccess() && resource.hasData()) {
      Hike hike = resource.requireData();
      // Mask 2 sets only bit 2, so the bounds become null while the given hike and the ALWAYS
      // policy are kept.
      fetchDetailsDefaults(viewModel, hike,
              null, FetchPolicy.ALWAYS, 2, null);
      // The flag is set before the task starts, so later fetches with a server id do not start
      // another statistics sync.
      if (hike.getServerId() != null && !viewModel.serverSyncStarted) {
        viewModel.serverSyncStarted = true;
        new StatisticsSyncTask(viewModel.getApplication(), viewModel.appExecutors,
                        viewModel.webservice, viewModel.statisticDao, hike.getServerId()).executeAsync(null);
      }
    }
    return Unit.INSTANCE;
  }

  private static Unit onDetailsLoaded(HikeSyncViewModel viewModel, Resource<CheckReportsTask.ResultData> resource) {
    Intrinsics.checkNotNullParameter(viewModel, "this$0");
    Intrinsics.checkNotNullParameter(resource, "it");
    // The posted value becomes the previous result passed to the next fetchDetails.
    viewModel.detailsLive.postValue(resource);
    return Unit.INSTANCE;
  }

  private static Unit onHikeRefreshed(HikeSyncViewModel viewModel, Resource<Hike> resource) {
    Intrinsics.checkNotNullParameter(viewModel, "this$0");
    Intrinsics.checkNotNullParameter(resource, "it");
    // This callback is used by buildHikeFetch. Unlike onHikeFetched, it starts neither the reports
    // fetch nor the statistics sync.
    viewModel.hikeLive.postValue(resource);
    return Unit.INSTANCE;
  }

  private static Unit forwardResult(
          Function1<? super Resource<LinkedHikeResult>, Unit> listener, Resource<LinkedHikeResult> resource
  ) {
    Intrinsics.checkNotNullParameter(listener, "$listener");
    Intrinsics.checkNotNullParameter(resource, "it");
    listener.invoke(resource);
    return Unit.INSTANCE;
  }

  private static Unit onFavoriteToggled(HikeSyncViewModel viewModel,
                                        Function1<? super Resource<Hike>, Unit> listener,
                                        boolean isFavorite, Resource<Hike> result) {
    Intrinsics.checkNotNullParameter(viewModel, "this$0");
    Intrinsics.checkNotNullParameter(listener, "$listener");
    Intrinsics.checkNotNullParameter(result, "result");
    // On success the loaded Hike object is changed in place and reposted as a new success
    // resource. The listener receives the raw result whatever the outcome.
    if (result.isSuccessful()) {
      Resource<Hike> currentHike = viewModel.hikeLive.getValue();
      if (currentHike != null) {
        Hike hike = currentHike.getData();
        if (hike != null) {
          hike.setIsFavorite(isFavorite);
          viewModel.hikeLive.postValue(Resource.Companion.success(hike));
        }
      }
    }
    listener.invoke(result);
    return Unit.INSTANCE;
  }

  private static Unit ignoreResult(Resource<Void> resource) {
    Intrinsics.checkNotNullParameter(resource, "it");
    return Unit.INSTANCE;
  }

  private static Unit onPrepareSync(
          Function1<? super Integer, Unit> progressionListener,
          HikeSyncViewModel viewModel,
          Function1<? super Resource<Object>, Unit> resultListener,
          Resource<Void> resource) {
    Intrinsics.checkNotNullParameter(progressionListener, "$progressionListener");
    Intrinsics.checkNotNullParameter(viewModel, "this$0");
    Intrinsics.checkNotNullParameter(resultListener, "$resultListener");
    Intrinsics.checkNotNullParameter(resource, "it");
    // Loading resources are ignored, so neither listener fires. Any other non-success produces an
    // error whose three optional arguments are all defaulted by mask 7.
    if (resource.isSuccessful()) {
      // 99 is reported before the sync starts; completion reaches resultListener, not the progress
      // listener.
      progressionListener.invoke(99);
      // The current hike is reloaded by its app id, and the task returned by buildHikeFetch is not
      // kept.
      viewModel.buildHikeFetch();
      // The sync covers walks and favorites, and its outcome arrives through SyncResultListener.
      SyncManager.INSTANCE.start(viewModel.getApplication(),
              true, new SyncTask.Params(CollectionsKt.listOf(new SyncType[]{
              SyncType.WALKS,
              SyncType.FAVORITES}),
              true, true),
              new SyncResultListener(resultListener)
      );
    } else if (!resource.isLoading()) {
      resultListener.invoke(Resource.Companion.error$default(Resource.Companion, null, null, null, 7, null));
    }
    return Unit.INSTANCE;
  }

  private static Unit forwardProgress(
          Function1<? super Integer, Unit> progressionListener, int step) {
    Intrinsics.checkNotNullParameter(progressionListener, "$progressionListener");
    progressionListener.invoke(step);
    return Unit.INSTANCE;
  }

  /**
   * Returns null and starts nothing when no hike is loaded. Otherwise it reloads by app id and
   * posts through onHikeRefreshed.
   */
  private AbstractTask<Hike> buildHikeFetch() {
    Resource<Hike> resource = hikeLive.getValue();
    if (resource != null) {
      Hike currentHike = resource.getData();
      if (currentHike != null) {
        int hikeId = currentHike.getId();
        LoadHikeTask hikeFetchTask = new LoadHikeTask(getApplication(), appExecutors, hikeDao, null,
                hikeId, null, false, false, 40, null);
        return hikeFetchTask.executeAsync(resource1 -> onHikeRefreshed(this, resource1));
      }
    }
    return null;
  }

  /**
   * Calls fetchDetails, replacing the arguments whose bit is set in i with their defaults.
   */
  public static void fetchDetailsDefaults(
          HikeSyncViewModel hikeSyncViewModel,
          Hike hike, LatLngBounds latLngBounds,
          FetchPolicy fetchPolicy,
          int i, Object obj) {
    // Bit 1 takes the hike from hikeLive, or null if none is loaded, bit 2 nulls the bounds and
    // bit 4 selects IF_NEEDED. Example: i = 7 gives the current hike, null bounds and IF_NEEDED.
    Hike hike2 = (i & 1) != 0 ? hikeSyncViewModel.hikeLive.getValue() != null ? hikeSyncViewModel.hikeLive.getValue().getData() : null : hike;
    LatLngBounds latLngBounds2 = (i & 2) != 0 ? null : latLngBounds;
    FetchPolicy fetchPolicy2 = (i & 4) != 0 ? FetchPolicy.IF_NEEDED : fetchPolicy;
    hikeSyncViewModel.fetchDetails(hike2, latLngBounds2, fetchPolicy2);
  }

  /**
   * Calls scheduleDetailsFetch, replacing the arguments whose bit is set in i with their defaults.
   */
  public static void scheduleDetailsFetchDefaults(
          HikeSyncViewModel hikeSyncViewModel,
          Hike hike, LatLngBounds latLngBounds,
          FetchPolicy fetchPolicy, int i,
          Object obj) {
    // This uses the same bit rules as fetchDetailsDefaults. Example: i = 6 keeps the given hike
    // and uses null bounds with IF_NEEDED, delayed by the timer.
    Hike hike2 = (i & 1) != 0 ? hikeSyncViewModel.hikeLive.getValue() != null ? hikeSyncViewModel.hikeLive.getValue().getData() : null : hike;
    LatLngBounds latLngBounds2 = (i & 2) != 0 ? null : latLngBounds;
    FetchPolicy fetchPolicy2 = (i & 4) != 0 ? FetchPolicy.IF_NEEDED : fetchPolicy;
    hikeSyncViewModel.scheduleDetailsFetch(hike2, latLngBounds2, fetchPolicy2);
  }

  /**
   * Turns SyncManager callbacks into one result callback: a finished sync gives a done resource on
   * success and an error resource otherwise. The start and progress callbacks only delegate to the
   * interface defaults, so the caller sees no intermediate sync state.
   */
  public static final class SyncResultListener implements SyncManagerListener {
    SyncResultListener(Function1<? super Resource<Object>, Unit> listener) {
      this.listener = listener;
    }

    final Function1<? super Resource<Object>, Unit> listener;

    @Override
    public void onSyncFinished(SyncTask.Result syncTaskResult) {
      Intrinsics.checkNotNullParameter(syncTaskResult, "syncTaskResult");
      // The interface's default handling runs before the listener is told the outcome.
      SyncManager.SyncManagerListener.DefaultImpls.onSyncFinished(this, syncTaskResult);
      if (syncTaskResult.isSuccess()) {
        listener.invoke(Resource.Companion.done$default(Resource.Companion, null, 1, null));
      } else {
        listener.invoke(Resource.Companion.error$default(Resource.Companion, null, null, null, 7, null));
      }
    }

    @Override
    public void onSyncProgress(final SyncTask.SyncType type) {
      SyncManager.SyncManagerListener.DefaultImpls.onSyncProgress(this, type);
    }

    @Override
    public void onSyncStarted() {
      SyncManager.SyncManagerListener.DefaultImpls.onSyncStarted(this);
    }
  }
}
