/*
 * Loads one hike by handing its ids and variant flag to a LoadHikeVariantTask with step management
 * turned on, and returns that task's executeSync result. The alwaysFetch flag becomes a
 * FetchPolicy: true gives ALWAYS and false gives NEVER, so the IF_NEEDED policy is never chosen
 * from here.
 */
package app.hike.task;

import app.data.dao.HikeDao;
import app.executor.ThreadPools;
import app.net.VelvetecApi;
import app.offlinemaps2.AbstractTask;
import app.offlinemaps2.FetchPolicy;
import app.resource.Resource;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.velvetec.android.data.entities.Hike;

/**
 * Let load a Hike from DB or API.
 */
public final class LoadHikeTask extends AbstractTask<Hike> {

    @NonNull
    private final HikeDao hikeDao;

    // Input
    @Nullable
    private final VelvetecApi webservice;
    @Nullable
    private final Integer hikeAppId;
    /**
     * Needed whenever alwaysFetch is true, because the delegate rejects the ALWAYS policy without
     * a server id.
     */
    @Nullable
    private final Integer hikeServerId;
    /**
     * Passed on unchanged, and the delegate sends it to the web service as 1 or 0.
     */
    private boolean variant;
    // true = always fetch from network, false = only load local data.
    private boolean alwaysFetch;

    public LoadHikeTask(@NonNull Application application,
                        @NonNull ThreadPools appExecutors,
                        @NonNull HikeDao hikeDao,
                        @Nullable VelvetecApi webservice,
                        @Nullable Integer hikeAppId,
                        @Nullable Integer hikeServerId,
                        boolean variant,
                        boolean alwaysFetch) {
        super(application, appExecutors);
        this.hikeDao=hikeDao;
        this.webservice = webservice;
        this.hikeAppId = hikeAppId;
        this.hikeServerId = hikeServerId;
        this.variant = variant;
        this.alwaysFetch = alwaysFetch;
    }

    // Default arguments: webservice = null, hikeAppId = null, hikeServerId = null,
    // variant = true, alwaysFetch = true
    public LoadHikeTask(@NonNull Application application,
                        @NonNull ThreadPools appExecutors,
                        @NonNull HikeDao hikeDao,
                        @Nullable VelvetecApi webservice,
                        @Nullable Integer hikeAppId,
                        @Nullable Integer hikeServerId,
                        boolean variant,
                        boolean alwaysFetch,
                        int defaultsMask,
                        DefaultConstructorMarker marker) {
        // Each set mask bit replaces one argument with its default. Bits 0x08, 0x10 and 0x20 set
        // webservice, hikeAppId and hikeServerId to null, while 0x40 and 0x80 set variant and
        // alwaysFetch to true. Lower bits are not read. For example, mask 0x30 clears both ids,
        // and the delegate then answers invalid arguments.
        this(application, appExecutors, hikeDao,
                (defaultsMask & 8) != 0 ? null : webservice,
                (defaultsMask & 0x10) != 0 ? null : hikeAppId,
                (defaultsMask & 0x20) != 0 ? null : hikeServerId,
                (defaultsMask & 0x40) != 0 ? true : variant,
                (defaultsMask & 0x80) != 0 ? true : alwaysFetch);
    }

    @Override
    @NonNull
    protected Resource<Hike> doWork() {
        AbstractTask<Hike> task;
        task = new LoadHikeVariantTask(
                getApplication(),
                hikeAppId,
                hikeServerId,
                variant,
                alwaysFetch ? FetchPolicy.ALWAYS : FetchPolicy.NEVER,
                true);
        // The delegate's Resource is returned as is, including its invalid-arguments, empty or
        // error states.
        return task.executeSync();
    }
}
