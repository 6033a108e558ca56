/*
 * Declares one injection method for each task type, named inject followed by the type's simple
 * name and taking that task as its only argument. The repositories build tasks such as
 * LoadHikeVariantTask, CheckReportsTask and HikeSearchLoader with little more than the
 * application, and the matching method here is what sets their injected fields. Adding a task type
 * means adding a method here, which every implementation of this interface must then provide. The
 * order of the methods has no effect.
 */
package app.injection;

import app.hike.task.GpxHikeLoadTask;
import app.hike.task.HikeStatusUpdateTask;
import app.hike.task.LoadHikeTask;
import app.hike.task.LoadHikeVariantTask;
import app.hike.task.SetFavoriteTask;
import app.hike.task.SyncHikeApiToDbTask;
import app.hike.task.UpdateHikeTask;
import app.hikes.search.HikeListLoader;
import app.hikes.search.HikeSearchLoader;
import app.maplayers.FetchMapLayersResource;
import app.maplayers.SyncMapLayersResource;
import app.nearby.AddReportCommentTask;
import app.nearby.AddReportVoteTask;
import app.nearby.CheckReportsInLatLngBoundsTask;
import app.nearby.CheckReportsNextToPositionTask;
import app.nearby.CheckReportsTask;
import app.nearby.LoadReportTask;
import app.nearby.LoadReportsTask;
import app.nearby.LoadReportsTask2;
import app.nearby.OldReportsCleanupTask;
import app.nearby.ReportCategoriesTask;
import app.nearby.ReportCommentSyncTask;
import app.nearby.ReportCountTask;
import app.nearby.ReportCountTask2;
import app.nearby.ReportDeleteTask;
import app.nearby.ReportSeenCheckTask;
import app.nearby.SaveReportTask;
import app.offline.DeleteOldOfflineMapsTask;
import app.offlinemaps2.BikeRecordLoadTask;
import app.offlinemaps2.HikeLinkedHikeTask;
import app.offlinemaps2.HikePointAltitudeTask;
import app.offlinemaps2.ListOfflineMapsRepeatTask;
import app.offlinemaps2.LoginTask;
import app.offlinemaps2.OfflineMapsTask;
import app.offlinemaps2.PushDeviceTask;
import app.offlinemaps2.ReduceImageTask;
import app.offlinemaps2.RegisterTask;
import app.offlinemaps2.StatisticsSyncTask;
import app.offlinemaps2.SyncFavouritesTask;
import app.offlinemaps2.SyncMapLayersTask;
import app.offlinemaps2.SyncOrdersTask;
import app.offlinemaps2.SyncProductsTask;
import app.offlinemaps2.SyncReportCategoriesTask;
import app.offlinemaps2.SyncWalksTask;
import app.offlinemaps2.TilesDownloadStatsTask;
import app.offlinemaps2.WeatherHikeTask;
import app.profile.SyncProfileTask;
import app.track.task.CalibrateBarometerTask;
import app.track.task.CheckTrackFollowingTask;
import app.track.task.ComputeTrackDemAltitudesTask;
import app.track.task.ComputeTrackTechDataTask;
import app.track.task.FinalizeTrackTask;
import app.track.task.FixTrackAltitudesTask;
import app.track.task.HandleRecordingTrackTask;
import app.track.task.SmoothAndFixTrackAltitudesTask;
import app.track.task.SmoothTrackCoordinatesTask;
import app.track.task.StartLinkedRecordingTask;
import org.velvetec.android.repositories.resources.ReportSyncTask;

/**
 * Fills a task's injected fields. AbstractTask picks the method matching the task's type.
 */
public interface InjectionEntryPoint {
    /**
     * The app.offlinemaps2 task methods are interleaved with those of other packages rather than
     * grouped, so find a method by its type name.
     */
    void injectTilesDownloadStatsTask(TilesDownloadStatsTask task);

    void injectStatisticsSyncTask(StatisticsSyncTask task);

    void injectPushDeviceTask(PushDeviceTask task);

    void injectOfflineMapsTask(OfflineMapsTask task);

    void injectHikeLinkedHikeTask(HikeLinkedHikeTask task);

    void injectSyncOrdersTask(SyncOrdersTask task);

    void injectLoginTask(LoginTask task);

    void injectRegisterTask(RegisterTask task);

    void injectSyncProductsTask(SyncProductsTask task);

    void injectSyncWalksTask(SyncWalksTask task);

    void injectListOfflineMapsRepeatTask(ListOfflineMapsRepeatTask task);

    void injectSyncFavouritesTask(SyncFavouritesTask task);

    void injectSyncMapLayersTask(SyncMapLayersTask task);

    void injectBikeRecordLoadTask(BikeRecordLoadTask task);

    void injectHikeStatusUpdateTask(HikeStatusUpdateTask task);

    /**
     * HikeRepository2 builds LoadHikeTask with its executors, DAO and web service passed in, yet
     * it is still injected through this method.
     */
    void injectLoadHikeTask(LoadHikeTask task);

    void injectGpxHikeLoadTask(GpxHikeLoadTask task);

    void injectSetFavoriteTask(SetFavoriteTask task);

    /**
     * FetchMapLayersResource and SyncMapLayersResource are injected the same way as the tasks,
     * despite being named as resources.
     */
    void injectFetchMapLayersResource(FetchMapLayersResource task);

    void injectSyncMapLayersResource(SyncMapLayersResource task);

    void injectSyncProfileTask(SyncProfileTask task);

    /**
     * ReportSyncTask is the one type here imported from
     * org.velvetec.android.repositories.resources rather than from an app package.
     */
    void injectReportSyncTask(ReportSyncTask task);

    void injectSyncReportCategoriesTask(SyncReportCategoriesTask task);

    /**
     * ReportRepository.vote enqueues AddReportVoteTask through its companion instead of
     * constructing it.
     */
    void injectAddReportVoteTask(AddReportVoteTask task);

    void injectLoadReportTask(LoadReportTask task);

    void injectReportCategoriesTask(ReportCategoriesTask task);

    void injectReportDeleteTask(ReportDeleteTask task);

    /**
     * LoadReportsTask and LoadReportsTask2 are separate types, as are ReportCountTask and
     * ReportCountTask2, so each has its own method.
     */
    void injectLoadReportsTask(LoadReportsTask task);

    void injectReportCountTask2(ReportCountTask2 task);

    void injectSaveReportTask(SaveReportTask task);

    void injectCheckReportsNextToPositionTask(CheckReportsNextToPositionTask task);

    void injectReportCommentSyncTask(ReportCommentSyncTask task);

    void injectAddReportCommentTask(AddReportCommentTask task);

    void injectHikeListLoader(HikeListLoader task);

    /**
     * Both searchHikes overloads in HikeRepository2 run HikeSearchLoader, one with filters and one
     * with a url.
     */
    void injectHikeSearchLoader(HikeSearchLoader task);

    void injectReportCountTask(ReportCountTask task);

    void injectReduceImageTask(ReduceImageTask task);

    void injectReportSeenCheckTask(ReportSeenCheckTask task);

    void injectOldReportsCleanupTask(OldReportsCleanupTask task);

    void injectWeatherHikeTask(WeatherHikeTask task);

    void injectCheckReportsInLatLngBoundsTask(CheckReportsInLatLngBoundsTask task);

    void injectLoadReportsTask2(LoadReportsTask2 task);

    /**
     * The app.track.task methods start here, with HikePointAltitudeTask from app.offlinemaps2
     * placed among them.
     */
    void injectComputeTrackDemAltitudesTask(ComputeTrackDemAltitudesTask task);

    void injectComputeTrackTechDataTask(ComputeTrackTechDataTask task);

    void injectHikePointAltitudeTask(HikePointAltitudeTask task);

    void injectSmoothAndFixTrackAltitudesTask(SmoothAndFixTrackAltitudesTask task);

    void injectFixTrackAltitudesTask(FixTrackAltitudesTask task);

    void injectCalibrateBarometerTask(CalibrateBarometerTask task);

    void injectHandleRecordingTrackTask(HandleRecordingTrackTask task);

    void injectCheckTrackFollowingTask(CheckTrackFollowingTask task);

    void injectFinalizeTrackTask(FinalizeTrackTask task);

    /**
     * HikeRepository2 uses LoadHikeVariantTask for every load by app id and for each step in
     * prepareSync, so all of those loads depend on this method.
     */
    void injectLoadHikeVariantTask(LoadHikeVariantTask task);

    /**
     * CheckReportsTask is the load that ReportRepository keeps as reportsTask and cancels on
     * reset.
     */
    void injectCheckReportsTask(CheckReportsTask task);

    void injectStartLinkedRecordingTask(StartLinkedRecordingTask task);

    void injectSmoothTrackCoordinatesTask(SmoothTrackCoordinatesTask task);

    void injectDeleteOldOfflineMapsTask(DeleteOldOfflineMapsTask task);

    void injectSyncHikeApiToDbTask(SyncHikeApiToDbTask task);

    void injectUpdateHikeTask(UpdateHikeTask task);
}
