/*
 * Searches walks on the server using caller filters, a URL, or both, plus device info. It converts
 * the returned hike models to Hike entities and copies favourite flags from local favourites.
 * doWork needs webservice and hikeDao set first, since both getters throw when a field is null. It
 * returns a SearchResultsResponse on success, or a copy of the request's error.
 */
package app.hikes.search;

import javax.inject.Inject;

import android.app.Application;

import app.net.DeviceParams;
import app.net.VelvetecApi;
import app.data.dao.HikeDao;
import app.net.ApiExecutor;
import hike.api.HikeModelApi;
import app.resource.Resource;
import org.velvetec.android.data.api.responses.SearchWalksResponse;
import app.network.SearchResultsResponse;
import app.offlinemaps2.AbstractTask;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;

import kotlin.collections.MapsKt;

import org.velvetec.android.data.entities.Hike;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class HikeSearchLoader extends AbstractTask<SearchResultsResponse> {
    @Inject public VelvetecApi webservice;

    @Inject public HikeDao hikeDao;

    private final Map<String, Object> filters;

    private final String url;

    /**
     * Each set mask bit drops one argument: 2 nulls the map and 4 nulls the url. For example, mask
     * 6 nulls both, and doWork then returns an error.
     */
    public HikeSearchLoader(Application application, Map map, String url, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(application, (mask & 2) != 0 ? null : map, (mask & 4) != 0 ? null : url);
    }

    public HikeSearchLoader(Application application, Map<String, ? extends Object> filters, String url) {
        super(application, null, 2, null);
        this.filters = (Map<String, Object>) filters;
        this.url = url;
    }

    private static final Call searchWalks$lambda$4(HikeSearchLoader this$0, Map map) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(map, "$usedParams");
        Call<Resource<SearchWalksResponse>> searchWalks3 = this$0.getWebservice().searchWalks3(map);
        Intrinsics.checkNotNullExpressionValue(searchWalks3, "searchWalks3(...)");
        return searchWalks3;
    }

    @Override
    protected Resource<SearchResultsResponse> doWork() {
        // With neither filters nor url there is nothing to search on, so it fails at once with an
        // IllegalArgumentException error.
        if (this.filters == null && this.url == null) {
            return Resource.Companion.error$default(Resource.companion, null, new IllegalArgumentException(), null, 5, null);
        }
        // Works on a copy, so the device info and url entries added below never change the
        // caller's filters map.
        Map usedParams = this.filters != null ? MapsKt.toMutableMap(this.filters) : null;
        if (usedParams == null) {
            usedParams = new LinkedHashMap();
        }
        DeviceParams.putDeviceInfo(getApplication(), usedParams);
        String url = this.url;
        if (url != null) {
            // An explicit url overwrites any "url" key the filters already held.
            usedParams.put("url", url);
        }
        Map requestParams = usedParams;
        // The request goes through ApiExecutor, so a failure comes back as an error Resource
        // rather than as an exception.
        Resource search = ApiExecutor.INSTANCE.execute(() -> searchWalks$lambda$4(this, requestParams));
        if (search.isSuccess()) {
            ArrayList arrayList = new ArrayList();
            SearchWalksResponse response = (SearchWalksResponse) search.getData();
            if (response != null) {
                List<HikeModelApi> hikeModels = response.getHikes();
                if (hikeModels != null) {
                    // A response without hikes, or a null response, gives an empty list rather
                    // than a failure.
                    for (HikeModelApi hikeModelApi : hikeModels) {
                        arrayList.add(hikeModelApi.toHike());
                    }
                }
            }
            // Local favourite hikes carry the user's favourite flags. Server results are matched
            // to them by server id.
            List<Hike> favoriteHikes = getHikeDao().getFavoriteHikes();
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                Hike hike = (Hike) it.next();
                Object localMatch = null;
                List<Hike> list = favoriteHikes;
                // Throws if the DAO returned null instead of a list.
                Intrinsics.checkNotNull(list);
                Iterator<Hike> localIterator = list.iterator();
                while (true) {
                    if (!localIterator.hasNext()) {
                        break;
                    }
                    Object next = localIterator.next();
                    // Null-safe comparison; note that two null server ids count as a match.
                    if (Intrinsics.areEqual(((Hike) next).getServerId(), hike.getServerId())) {
                        localMatch = next;
                        break;
                    }
                }
                Hike localHike = (Hike) localMatch;
                if (localHike != null) {
                    // Only matched hikes change; unmatched ones keep the flag that toHike set.
                    hike.setIsFavorite(localHike.isFavorite());
                }
            }
            // requireData is reached only on success; the result info is passed through with the
            // converted list.
            return Resource.companion.success(new SearchResultsResponse(arrayList, ((SearchWalksResponse) search.requireData()).getResultInfo()));
        }
        // Carries the search failure into a Resource of the result type.
        return Resource.Companion.copyError$default(Resource.companion, null, null, search, 3, null);
    }

    /**
     * Throws an uninitialized-property exception if injection has not run.
     */
    public final HikeDao getHikeDao() {
        HikeDao hikeDao = this.hikeDao;
        if (hikeDao != null) {
            return hikeDao;
        }
        Intrinsics.throwUninitializedPropertyAccessException("hikeDao");
        return null;
    }

    public final VelvetecApi getWebservice() {
        VelvetecApi velvetecApi = this.webservice;
        if (velvetecApi != null) {
            return velvetecApi;
        }
        Intrinsics.throwUninitializedPropertyAccessException("webservice");
        return null;
    }
}
