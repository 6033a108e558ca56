/*
 * Loads one hike with its durations and steps from the local database, by local id first and
 * otherwise by server id. Depending on the FetchPolicy, it also fetches the hike's details from
 * the web service and saves them through SyncHikeApiToDbTask. doWork then picks the API result or
 * the database result. For a hike split into stages, it loads the linked parent or children with
 * new instances of this task created with manageSteps false, which limits that recursion to one
 * level. The DAOs and the web service are injected fields, set through LoadHikeVariantTaskInjector
 * and read through the getters while doWork runs.
 */
package app.hike.task;

import javax.inject.Inject;

import app.data.dao.HikeDao;
import app.data.dao.HikeDurationsDao;
import app.data.dao.HikeStepsDao;
import hike.api.HikeModelApi;
import app.logging.Logger;
import app.net.ApiExecutor;
import app.net.DeviceParams;
import app.net.VelvetecApi;
import app.offlinemaps2.AbstractTask;
import app.offlinemaps2.FetchPolicy;
import app.resource.Resource;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import retrofit2.Call;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.math.MathKt;

import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.data.entities.HikePoint;
import org.velvetec.android.data.entities.hike.HikeDurations;
import org.velvetec.android.data.entities.hike.HikeSteps;

/**
 * Let load a Hike from DB and refresh data from API.
 */
public final class LoadHikeVariantTask extends AbstractTask<Hike> {

    // Input
    @Nullable
    private final Integer hikeAppId;
    /**
     * Used for the database lookup only when hikeAppId is null, and it is the only key sent to the
     * web service.
     */
    @Nullable
    private final Integer hikeServerId;
    /**
     * Sent to getHikeDetails as 1 for true and 0 for false; stage sub-tasks pass false.
     */
    private boolean variant;
    /**
     * Checked through isAlways and isIfNeeded to decide whether the web service is called, and
     * passed unchanged to the stage sub-tasks.
     */
    @NonNull
    private FetchPolicy apiFetchType;
    /**
     * Stage sub-tasks are created with false, so a parent loaded for its child, or a child loaded
     * for its parent, does not load further stages.
     */
    private boolean manageSteps;

    // Internal
    @Inject public HikeDao hikeDao;

    @Inject public HikeDurationsDao hikeDurationsDao;

    @Inject public HikeStepsDao hikeStepsDao;

    @Inject public VelvetecApi webservice;

    public LoadHikeVariantTask(@NonNull Application application,
                               @Nullable Integer hikeAppId,
                               @Nullable Integer hikeServerId,
                               boolean variant,
                               @NonNull FetchPolicy apiFetchType,
                               boolean manageSteps) {
        super(application, null, 2, null);
        this.hikeAppId = hikeAppId;
        this.hikeServerId = hikeServerId;
        this.variant = variant;
        this.apiFetchType = apiFetchType;
        this.manageSteps = manageSteps;
    }

    // Default arguments: hikeAppId = null, hikeServerId = null, variant = true,
    // apiFetchType = IF_NEEDED, manageSteps = true
    public LoadHikeVariantTask(
            @NonNull Application application,
            @Nullable Integer hikeAppId,
            @Nullable Integer hikeServerId,
            boolean variant,
            FetchPolicy apiFetchType,
            boolean manageSteps,
            int defaultsMask,
            DefaultConstructorMarker marker) {
        // Each set mask bit swaps one argument for its default. Bits 0x02 and 0x04 set hikeAppId
        // and hikeServerId to null, 0x08 sets variant to true, 0x10 sets apiFetchType to IF_NEEDED
        // and 0x20 sets manageSteps to true. Bit 0x01 is not read.
        this(application,
                (defaultsMask & 2) != 0 ? null : hikeAppId,
                (defaultsMask & 4) == 0 ? hikeServerId : null,
                (defaultsMask & 8) != 0 ? true : variant,
                (defaultsMask & 0x10) != 0 ? FetchPolicy.IF_NEEDED : apiFetchType,
                (defaultsMask & 0x20) == 0 ? manageSteps : true);
    }

    @Override
    @NonNull
    protected Resource<Hike> doWork() throws IllegalAccessException {
        Logger.log("VisoLog.LoadHikeVariantTask2.execute: 1/ hikeAppId=" + hikeAppId + " hikeServerId=" + hikeServerId + " variant=" + variant + " apiFetchType=" + apiFetchType);
        Resource<Hike> dbHikeResult;
        // 1st : load hike from db synchronously.
        if (hikeAppId == null && hikeServerId == null) {
            return Resource.ResourceFactory.invalidArguments(Resource.Companion, null, 1, null);
        }
        // The web service is queried by server id only, so the ALWAYS policy cannot work from a
        // local id alone.
        if (apiFetchType == FetchPolicy.ALWAYS && hikeServerId == null) {
            return Resource.ResourceFactory.invalidArguments(Resource.Companion, null, 1, null);
        }
        Logger.log("VisoLog.LoadHikeVariantTask2.execute: arguments valid");
        // When both ids are given, the local id decides the database lookup.
        dbHikeResult = loadLocalHike(hikeAppId, hikeServerId);
        // 2nd : load hike from Api in case of api fetch policy set to always or if needed.
        Resource<Hike> apiHikeResult = null;
        // A missing database hike counts as needing a fetch, so under IF_NEEDED a found hike skips
        // the web service.
        if (apiFetchType.isAlways() ||
                (apiFetchType.isIfNeeded() && dbHikeResult.getData() == null)) {
            // With only a local id, no request is made and apiHikeResult stays null, so the
            // database result is used.
            if (hikeServerId != null) {
                Resource<HikeModelApi> mobileApiResult = fetchHikeDetails(hikeServerId, variant);
                if (mobileApiResult.hasData()) {
                    if (mobileApiResult.getData() != null) {
                        mobileApiResult.getData().logNullFields("LoadHikeVariantTask2.execute");
                    }
                    // Mask 60 is 0x3C, which sets favorite, trackStatus, isDeleted and toSync to
                    // null, so the sync keeps those values from any stored hike. Its result is the
                    // hike reread from the database.
                    SyncHikeApiToDbTask task = new SyncHikeApiToDbTask(getApplication(), mobileApiResult.requireData(),
                            null, null, null, null, 60, null);
                    apiHikeResult = task.executeSync();
                } else {
                    // The propagated error has no data: the database result is returned further
                    // down when it holds the hike, else this error.
                    apiHikeResult = Resource.ResourceFactory.propagateError(Resource.Companion, null, null, mobileApiResult, 3, null);
                }
            }
        }
        Logger.log("VisoLog.LoadHikeVariantTask2.execute: dbHikeResult=" + dbHikeResult);
        Logger.log("VisoLog.LoadHikeVariantTask2.execute: apiHikeResult=" + apiHikeResult);
        // 3rd : execute 2nd step, for complex hikes (parent and / or child)
        Resource<Hike> usedHike = apiHikeResult != null && (apiHikeResult.hasData() || !dbHikeResult.hasData()) ? apiHikeResult : dbHikeResult;
        Hike usedHikeValue = usedHike.getData();
        Logger.log("Visolog - LoadHikeVariantTask2.executeSync: usedHike=" + usedHikeValue + " parent=" + (usedHikeValue != null && usedHikeValue.getSteps() != null ? usedHikeValue.getSteps().isParent() : null) + " child=" + (usedHikeValue != null && usedHikeValue.getSteps() != null ? usedHikeValue.getSteps().isChild() : null));
        HikeSteps steps = usedHikeValue != null ? usedHikeValue.getSteps() : null;
        // A missing parent server id counts as 0, so a child step without a parent id is not
        // expanded.
        int parentHikeServerId = steps != null && steps.getParentHikeServerId() != null ? steps.getParentHikeServerId() : 0;
        if (manageSteps &&
                steps != null &&
                (steps.isParent() || (steps.isChild() && parentHikeServerId > 0))) {
            // Any failure while loading a linked stage discards the loaded hike and yields an
            // empty Resource.
            Resource<Void> complexHikeResult = manageHikeSteps(usedHikeValue);
            if (complexHikeResult.isError()) {
                return Resource.Companion.empty();
            }
        }
        // manageHikeSteps changes usedHikeValue in place (parent hike, child hikes, points), so
        // those changes reach the caller inside usedHike.
        return usedHike;
    }

    @NonNull
    private Resource<HikeModelApi> fetchHikeDetails(int hikeServerId, boolean variant) {
        return ApiExecutor.executor.execute(() -> fetchHikeDetailsRequest(this, hikeServerId, variant));
    }

    private static Call<Resource<HikeModelApi>> fetchHikeDetailsRequest(
            @NonNull LoadHikeVariantTask owner,
            int hikeServerId,
            boolean variant) {
        Call<Resource<HikeModelApi>> req = owner.getWebservice().getHikeDetails(
                DeviceParams.collectDeviceInfo(owner.getApplication().getApplicationContext()),
                hikeServerId,
                variant ? 1 : 0);
        return req;
    }

    /**
     * Get local hike from db (synchronously).
     */
    @NonNull
    private Resource<Hike> loadLocalHike(@Nullable Integer appId, @Nullable Integer serverId) {
        Hike hike = null;
        if (appId == null && serverId == null) {
            return Resource.ResourceFactory.invalidArguments(Resource.Companion, null, 1, null);
        }
        if (appId != null) {
            hike = runBlocking(() -> getHikeByAppId(this, appId));
        } else if (serverId != null) {
            hike = runBlocking(() -> getHikeByServerId(this, serverId));
        }
        if (hike != null) {
            // The lambdas need an effectively final copy because hike is reassigned above.
            Hike finalHike = hike;
            // Durations and steps are separate rows keyed by the hike's local id, and they are
            // read only when the hike was found.
            hike.setDurations(runBlocking(() -> loadDurations(this, finalHike)));
            hike.setSteps(runBlocking(() -> loadSteps(this, finalHike)));
        }
        return hike == null ? Resource.Companion.empty() : Resource.Companion.success(hike);
    }

    private static Hike getHikeByAppId(@NonNull LoadHikeVariantTask owner, @Nullable Integer appId) {
        return owner.getHikeDao().getHikeById(appId);
    }

    private static Hike getHikeByServerId(
            @NonNull LoadHikeVariantTask owner,
            @Nullable Integer serverId) {
        return owner.getHikeDao().getHikeByServerId(serverId);
    }

    private static HikeDurations loadDurations(
            @NonNull LoadHikeVariantTask owner,
            @NonNull Hike hike) {
        return owner.getHikeDurationsDao().getByHikeAppId(hike.getId());
    }

    private static HikeSteps loadSteps(
            @NonNull LoadHikeVariantTask owner,
            @NonNull Hike hike) {
        return owner.getHikeStepsDao().getByHikeAppId(hike.getId());
    }

    /**
     * Requires non-null steps, which doWork checks before calling. A child gets its parent
     * attached, and a parent gets its children plus a point list stitched from theirs.
     */
    @NonNull
    private Resource<Void> manageHikeSteps(@NonNull Hike hikeDb) {
        HikeSteps hikeSteps = hikeDb.getSteps();
        Logger.log("Visolog - LoadHikeVariantTask2.manageHikeSteps: hikeSteps=" + hikeSteps);
        // The child case is tested first, so steps flagged as both child and parent take only this
        // branch.
        if (hikeSteps.isChild()) {
            LoadHikeVariantTask task = new LoadHikeVariantTask(
                    getApplication(),
                    null,
                    hikeSteps.getParentHikeServerId(),
                    false,
                    this.apiFetchType,
                    false);
            Resource<Hike> synchronizedParentHike = task.executeSync();
            if (synchronizedParentHike.hasData()) {
                hikeSteps.setParentHike(synchronizedParentHike.requireData());
            } else {
                return Resource.ResourceFactory.error(Resource.Companion, null, null, null, 7, null);
            }
        } else if (hikeSteps.isParent()) {
            List<HikePoint> points = new ArrayList<>();
            List<Hike> childrenHikes = new ArrayList<>();
            if (hikeSteps.getChildrenHikeServerIds() != null) {
                int currentStageIndex = 0;
                for (Integer childHikeId : hikeSteps.getChildrenHikeServerIds()) {
                    // Position in the id list, stored on the child's steps: the first child gets
                    // 0, the next 1, and so on.
                    int childIndex = currentStageIndex++;
                    LoadHikeVariantTask task = new LoadHikeVariantTask(
                            getApplication(),
                            null,
                            childHikeId,
                            false,
                            apiFetchType,
                            false);
                    Resource<Hike> synchronizedChildHike = task.executeSync();
                    if (synchronizedChildHike.hasData()) {
                        Hike childHike = synchronizedChildHike.requireData();
                        if (childHike.getSteps() != null) childHike.getSteps().setChildHikeIndex(childIndex);
                        childrenHikes.add(childHike);
                        // All waypoint flags are cleared. Then the child's first point is labelled
                        // with the child's title and becomes its only waypoint, marking where each
                        // stage starts in the stitched list.
                        for (HikePoint hikePoint : childHike.getPoints()) hikePoint.setIsWpt(0);
                        HikePoint first = CollectionsKt.firstOrNull(childHike.getPoints());
                        if (first != null) first.setLabel(childHike.getTitle());
                        HikePoint waypoint = CollectionsKt.firstOrNull(childHike.getPoints());
                        if (waypoint != null) waypoint.setIsWpt(1);
                        points.addAll(childHike.getPoints());

                    } else {
                        // One failing child stops the loop, and the children loaded so far are not
                        // stored on the steps.
                        return Resource.ResourceFactory.error(Resource.Companion, null, null, null, 7, null);
                    }
                }
            }
            hikeSteps.setChildrenHikes(childrenHikes);
            // Above 500 points, the list keeps every n-th point, where n is points/500 rounded,
            // plus every waypoint. With 1,200 points n is round(2.4) = 2, so indices 0, 2, 4 and
            // so on are kept: 600 points plus any stage start at an odd index. With 700 points n
            // is 1 and nothing is dropped.
            if (points.size() > 500) {
                List<HikePoint> quickParsedStagePoints = new ArrayList<>();
                int index = 0;
                int quickParsingIndexIncrement = MathKt.roundToInt(points.size() / 500.0);
                for (HikePoint point : points) {
                    int stagePointIndex = index++;
                    if (stagePointIndex % quickParsingIndexIncrement == 0
                        || point.getIsWpt() == 1) {
                        quickParsedStagePoints.add(point);
                    }
                }
                points = quickParsedStagePoints;
            }
            // The parent's own points are replaced by the stitched list, which is empty when the
            // parent lists no children.
            hikeDb.setPoints(points);
        }
        Logger.log("Visolog - LoadHikeVariantTask2.manageHikeSteps: hikeSteps="
                + hikeSteps
                + " points="
                + hikeDb.getPoints().size());
        return Resource.ResourceFactory.successVoid(Resource.Companion, null, 1, null);
    }

    @NonNull
    public VelvetecApi getWebservice() {
        return webservice;
    }

    @NonNull
    public HikeDao getHikeDao() {
        return hikeDao;
    }

    @NonNull
    public HikeDurationsDao getHikeDurationsDao() {
        return hikeDurationsDao;
    }

    @NonNull
    public HikeStepsDao getHikeStepsDao() {
        return hikeStepsDao;
    }
}
