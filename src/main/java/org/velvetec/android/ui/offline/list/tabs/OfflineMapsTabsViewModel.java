/*
 * Holds the state behind the offline tabs screen and relays user actions to the offline service.
 * bind posts loading states and, once MainActivity reports the service ready, stores the service
 * and registers as its listener. Each change then runs splitGroups, which deletes completed maps
 * of hike groups without a hike and posts the full content plus separate hike and bounds lists.
 * unbindService reverses the registration and clears the service, after which every action method
 * silently does nothing. Cache info is computed from the storage directories on request.
 */
package org.velvetec.android.ui.offline.list.tabs;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.viewmodel.BaseViewModel;

import app.data.dao.HikeDao;
import app.data.dao.MapLayerDao;

import app.executor.ThreadPools;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import app.offlinemaps.OfflineMapsAdapter.OfflineMapGroup;

import org.velvetec.android.data.entities.OfflineMap;
import org.velvetec.android.services.offline.OfflineService;
import org.velvetec.android.ui.activities.MainActivity;
import org.velvetec.android.ui.cache.CacheDirectory;

import app.folders.MapLayerRepository;

import app.resource.Resource;

import app.chart.StorageHelper;

import app.offlinemaps2.AbstractTask;
import app.offlinemaps2.OfflineMapsTask;
import app.offlinemaps2.OfflineMapsTask.OfflineMapsContent;

public final class OfflineMapsTabsViewModel extends BaseViewModel implements OfflineService.Listener {
   private final ThreadPools appExecutors;
   private final MapLayerDao mapLayerDao;
   private final HikeDao hikeDao;
   private final MapLayerRepository mapLayerRepository;
   @SuppressLint({"StaticFieldLeak"})
   private OfflineService offlineService;
   /**
    * All four LiveData fields are written here only with postValue, so updates can come from a
    * non-main thread.
    */
   private final MutableLiveData<Resource<CacheDirectory>> cacheInfo;
   private final MutableLiveData<OfflineMapsContent> content;
   private final MutableLiveData<Resource<List<OfflineMapGroup>>> hikeGroups;
   private final MutableLiveData<Resource<List<OfflineMapGroup>>> boundsGroups;

   public OfflineMapsTabsViewModel(Application application, ThreadPools appExecutors, MapLayerDao mapLayerDao, HikeDao hikeDao, MapLayerRepository mapLayerRepository) {
      super(application);
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appExecutors, "appExecutors");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mapLayerDao, "mapLayerDao");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hikeDao, "hikeDao");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mapLayerRepository, "mapLayerRepository");
      this.appExecutors = appExecutors;
      this.mapLayerDao = mapLayerDao;
      this.hikeDao = hikeDao;
      this.mapLayerRepository = mapLayerRepository;
      this.cacheInfo = new MutableLiveData<>();
      this.content = new MutableLiveData<>();
      this.hikeGroups = new MutableLiveData<>();
      this.boundsGroups = new MutableLiveData<>();
   }

   @Override
   public void onOfflineMapsChanged(OfflineMapsContent content) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(content, "content");
      this.splitGroups(content);
   }

   /**
    * Example: take groups A (HIKE map with a hike), B (HIKE map with no hike) and C (BOUNDS map).
    * B is an orphan, so its completed maps are deleted. content then gets all three unchanged,
    * hikeGroups gets [A] and boundsGroups gets [C]. Groups of any other type appear only in
    * content.
    */
   private final void splitGroups(OfflineMapsContent result) {
      Iterable<OfflineMapGroup> allGroups = (Iterable)result.getOfflineMapGroups();
      List<OfflineMapGroup> hikeTypeGroups = new ArrayList<>();
      for (OfflineMapGroup group : allGroups) {
         OfflineMap firstMap = group.getFirstMap();
         // Throws if a group has no first map, so every group is expected to hold one.
         kotlin.jvm.internal.Intrinsics.checkNotNull(firstMap);
         if (firstMap.getType() == OfflineMap.Type.HIKE) {
            hikeTypeGroups.add(group);
         }
      }

      // Hike groups that have no hike attached
      List<OfflineMapGroup> orphans = new ArrayList<>();
      for (OfflineMapGroup group : hikeTypeGroups) {
         OfflineMap firstMap = group.getFirstMap();
         if ((firstMap != null ? firstMap.getHike() : null) == null) {
            orphans.add(group);
         }
      }

      for (OfflineMapGroup orphan : orphans) {
         // Deletion is requested before posting, but the posted result still lists the orphan
         // groups as they were.
         this.updateCompletedMaps(orphan);
      }

      this.content.postValue(result);
      Resource.ResourceFactory factory = Resource.Factory;
      List<OfflineMapGroup> hikes = new ArrayList<>();
      for (OfflineMapGroup group : hikeTypeGroups) {
         OfflineMap firstMap = group.getFirstMap();
         kotlin.jvm.internal.Intrinsics.checkNotNull(firstMap);
         // Only hike groups with an attached hike reach the hikes tab; orphans are left out.
         if (firstMap.getHike() != null) {
            hikes.add(group);
         }
      }

      this.hikeGroups.postValue(factory.success(hikes));
      Resource.ResourceFactory boundsFactory = Resource.Factory;
      Iterable<OfflineMapGroup> groups = (Iterable)result.getOfflineMapGroups();
      List<OfflineMapGroup> bounds = new ArrayList<>();
      for (OfflineMapGroup group : groups) {
         OfflineMap firstMap = group.getFirstMap();
         kotlin.jvm.internal.Intrinsics.checkNotNull(firstMap);
         if (firstMap.getType() == OfflineMap.Type.BOUNDS) {
            bounds.add(group);
         }
      }

      this.boundsGroups.postValue(boundsFactory.success(bounds));
   }

   /**
    * Stores the ready service first, then registers for content changes.
    */
   private static final void bind$lambda$0(OfflineMapsTabsViewModel this$0, OfflineService service) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
      this$0.offlineService = service;
      service.addListener(this$0);
   }

   /**
    * For each map that is both downloading and active, asks the service to cancel its download.
    * Does nothing while no service is bound.
    */
   public final void resumeDownloads(OfflineMapGroup offlineMapGroup) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(offlineMapGroup, "offlineMapGroup");
      for (OfflineMap offlineMap : offlineMapGroup.getOfflineMaps()) {
         if (offlineMap.isDownloading() && offlineMap.isActive()) {
            OfflineService offlineService = this.offlineService;
            if (offlineService != null) {
               offlineService.cancelDownload(offlineMap, null);
            }
         }
      }

   }

   /**
    * Asks the service to delete each map whose UI status is COMPLETED; splitGroups uses this for
    * orphan hike groups.
    */
   public final void updateCompletedMaps(OfflineMapGroup offlineMapGroup) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(offlineMapGroup, "offlineMapGroup");
      for (OfflineMap offlineMap : offlineMapGroup.getOfflineMaps()) {
         if (offlineMap.getUiStatus() == OfflineMap.UiStatus.COMPLETED) {
            OfflineService offlineService = this.offlineService;
            if (offlineService != null) {
               offlineService.deleteMap(offlineMap, null);
            }
         }
      }

   }

   public final MutableLiveData<Resource<List<OfflineMapGroup>>> getBoundsGroups() {
      return this.boundsGroups;
   }

   public final MutableLiveData<Resource<CacheDirectory>> getCacheInfo() {
      return this.cacheInfo;
   }

   public final MutableLiveData<Resource<List<OfflineMapGroup>>> getHikeGroups() {
      return this.hikeGroups;
   }

   public final MutableLiveData<OfflineMapsContent> getContent() {
      return this.content;
   }

   /**
    * Both lists show loading immediately. The real values arrive only after the service is ready
    * and reports a change through onOfflineMapsChanged.
    */
   public final void bind(MainActivity mainActivity) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainActivity, "mainActivity");
      MutableLiveData<Resource<List<OfflineMapGroup>>> hikeGroups = this.hikeGroups;
      Resource.ResourceFactory factory = Resource.Factory;
      hikeGroups.postValue(factory.loading());
      this.boundsGroups.postValue(factory.loading());
      OfflineMapsTabsViewModel viewModel = this;
      mainActivity.whenOfflineReady(service -> bind$lambda$0(viewModel, service));
   }

   public final void refreshCacheInfo() {
      StorageHelper.Companion storageHelper = StorageHelper.Companion;
      // With exactly one storage directory a default resource is posted instead of looking up the
      // location.
      if (storageHelper.getStorageDirs(this.getApplication()).size() == 1) {
         this.cacheInfo.postValue(Resource.ResourceFactory.createWithDefaults(Resource.Factory, null, 1, null));
      } else {
         Resource<CacheDirectory> storageLocation = storageHelper.getStorageLocationResult(this.getApplication());
         this.cacheInfo.postValue(storageLocation);
      }

   }

   /**
    * Starts a new OfflineMapsTask on every call, hands the listener to start and returns the
    * running task to the caller.
    */
   public final AbstractTask<OfflineMapsContent> observeContent(kotlin.jvm.functions.Function1<? super Resource<OfflineMapsContent>, Unit> listener) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "listener");
      return new OfflineMapsTask(this.getApplication()).start(listener);
   }

   public final void refresh() {
      OfflineService offlineService = this.offlineService;
      if (offlineService != null) {
         // Only schedules a refresh. New content arrives later through onOfflineMapsChanged if the
         // service reports it.
         offlineService.scheduleRefresh();
      }

   }

   public final void unbindService() {
      OfflineService offlineService = this.offlineService;
      if (offlineService != null) {
         offlineService.removeListener(this);
      }

      // Cleared even if no listener was registered, so later action calls are no-ops until bind
      // delivers a service again.
      this.offlineService = null;
   }

   public final void renameGroup(OfflineMapGroup offlineMapGroup, String newName) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(offlineMapGroup, "offlineMapGroup");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newName, "label");
      // Every map in the group gets the same label, with one service call per map.
      for (OfflineMap offlineMap : offlineMapGroup.getOfflineMaps()) {
         OfflineService offlineService = this.offlineService;
         if (offlineService != null) {
            offlineService.updateMapLabel(offlineMap, newName, null);
         }
      }

   }

   public final void resumeInactiveGroup(OfflineMapGroup offlineMapGroup) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(offlineMapGroup, "offlineMapGroup");
      for (OfflineMap offlineMap : offlineMapGroup.getOfflineMaps()) {
         // Only maps that are downloading but inactive are resumed; active or finished ones are
         // skipped.
         if (offlineMap.isDownloading() && offlineMap.isInactive()) {
            OfflineService offlineService = this.offlineService;
            if (offlineService != null) {
               offlineService.resumeDownload(offlineMap);
            }
         }
      }

   }
}
