package app.folders;

import android.app.Application;
import android.net.Uri;

import app.data.dao.HikeDao;
import app.executor.ThreadPools;
import app.hike.task.GpxHikeLoadTask;
import app.hike.task.LoadHikeTask;
import app.hike.task.LoadHikeVariantTask;
import app.hike.task.SetFavoriteTask;
import app.hikes.search.HikeSearchLoader;
import app.net.VelvetecApi;
import app.network.SearchResultsResponse;
import app.offlinemaps2.AbstractTask;
import app.offlinemaps2.FetchPolicy;
import app.resource.Resource;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.velvetec.android.data.entities.Hike;

/**
 * Hikes through their tasks: loading one (by app id, by server id, or from a GPX file), searching,
 * and the favourite flag. The async forms deliver on the main thread; the others block and must run
 * off it.
 */
public final class HikeRepository2 {

    private final Application application;
    private final ThreadPools executors;
    private final VelvetecApi webservice;
    private final HikeDao hikeDao;

    public HikeRepository2(Application application, ThreadPools executors, VelvetecApi webservice, HikeDao hikeDao) {
        this.application = application;
        this.executors = executors;
        this.webservice = webservice;
        this.hikeDao = hikeDao;
    }

    /** The hike with this server id; variant and alwaysFetch as LoadHikeTask takes them. */
    public AbstractTask<Hike> fetchHike(int hikeServerId, boolean variant, boolean alwaysFetch,
                                        Function1<? super Resource<Hike>, Unit> listener) {
        return loadHikeTask(hikeServerId, variant, alwaysFetch).executeAsync(listener::invoke);
    }

    public Resource<Hike> getHikeById(int hikeServerId, boolean variant, boolean alwaysFetch) {
        return loadHikeTask(hikeServerId, variant, alwaysFetch).executeSync();
    }

    private LoadHikeTask loadHikeTask(int hikeServerId, boolean variant, boolean alwaysFetch) {
        return new LoadHikeTask(application, executors, hikeDao, webservice, null, hikeServerId, variant, alwaysFetch);
    }

    /** The hike with this app id, refreshed from the server as the policy says. */
    public AbstractTask<Hike> fetch(int hikeAppId, FetchPolicy policy, Function1<? super Resource<Hike>, Unit> listener) {
        return loadByAppId(hikeAppId, policy).executeAsync(listener::invoke);
    }

    /** fetch with the policy left out (mask bit 2): IF_NEEDED. */
    public static AbstractTask<Hike> fetch$default(HikeRepository2 repository, int hikeAppId, FetchPolicy policy,
                                                   Function1<? super Resource<Hike>, Unit> listener, int mask, Object marker) {
        return repository.fetch(hikeAppId, (mask & 2) != 0 ? FetchPolicy.IF_NEEDED : policy, listener);
    }

    public Resource<Hike> findHike(int hikeAppId, FetchPolicy policy) {
        return loadByAppId(hikeAppId, policy).executeSync();
    }

    /** findHike with the policy left out (mask bit 2): IF_NEEDED. */
    public static Resource<Hike> findHike(HikeRepository2 repository, int hikeAppId, FetchPolicy policy, int mask, Object marker) {
        return repository.findHike(hikeAppId, (mask & 2) != 0 ? FetchPolicy.IF_NEEDED : policy);
    }

    private LoadHikeVariantTask loadByAppId(int hikeAppId, FetchPolicy policy) {
        return new LoadHikeVariantTask(application, hikeAppId, null, true, policy, true);
    }

    /** Imports the GPX file behind the uri as a new hike. */
    public Resource<Hike> getHikeByUri(Uri uri) {
        return new GpxHikeLoadTask(application, executors, hikeDao, uri).executeSync();
    }

    public AbstractTask<SearchResultsResponse> searchHikes(Map<String, ? extends Object> filters,
                                                           Function1<? super Resource<SearchResultsResponse>, Unit> listener) {
        return new HikeSearchLoader(application, filters, null).executeAsync(listener::invoke);
    }

    /** The search behind a web link to a search page. */
    public Resource<SearchResultsResponse> searchHikes(String url) {
        return new HikeSearchLoader(application, null, url).executeSync();
    }

    public AbstractTask<Hike> setFavorite(Hike hike, boolean isFavorite, Function1<? super Resource<Hike>, Unit> listener) {
        return new SetFavoriteTask(application, isFavorite, hike.getId(), hike.getServerId(), true).executeAsync(listener::invoke);
    }

    /**
     * Loads the hike with this app id and, for a trail in steps, each step, so that all of it is
     * stored before a sync. The progress goes from 0 to 100 over the steps.
     */
    public void prepareSync(int hikeAppId, Function1<? super Resource<Void>, Unit> listener, Function1<? super Number, Unit> progressListener) {
        executors.getBlockingPool().execute(() -> {
            Resource<Hike> loaded = new LoadHikeVariantTask(application, hikeAppId, null, true, FetchPolicy.IF_NEEDED, true).executeSync();
            Resource<Void> result;
            if (!loaded.isSuccess() || loaded.getData() == null) {
                result = loaded.copyError();
            } else {
                Hike hike = loaded.getData();
                java.util.List<Integer> stepIds = hike.getSteps() != null ? hike.getSteps().getChildrenHikeServerIds() : null;
                int count = stepIds == null ? 0 : stepIds.size();
                result = Resource.Companion.done(null);
                for (int i = 0; i < count; i++) {
                    Resource<Hike> step = new LoadHikeVariantTask(application, null, stepIds.get(i), true, FetchPolicy.IF_NEEDED, false).executeSync();
                    if (!step.isSuccess()) {
                        result = step.copyError();
                        break;
                    }
                    int progress = 100 * (i + 1) / count;
                    executors.getMainExecutor().execute(() -> progressListener.invoke(progress));
                }
            }
            Resource<Void> delivered = result;
            executors.getMainExecutor().execute(() -> listener.invoke(delivered));
        });
    }
}
