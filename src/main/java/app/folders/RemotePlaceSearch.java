/*
 * Runs a place search against the web service and returns the outcome as a Resource.
 * searchPlacesSync wraps the service's ApiCall in ApiExecutor.executeSync. searchPlacesAsync runs
 * that same sync path on the fixed pool and passes its Resource to the listener. Device info from
 * DeviceParams is sent with every search.
 */
package app.folders;

import app.net.ApiCall;
import app.data.dao.PlaceDao;
import app.executor.ThreadPools;
import app.net.ApiExecutor;
import app.net.DeviceParams;
import app.net.VelvetecApi;
import app.resource.Resource;

import android.app.Application;

import java.util.List;
import java.util.concurrent.ExecutorService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.velvetec.android.data.entities.Place;

public final class RemotePlaceSearch {

    private final Application application;
    private final ThreadPools appExecutors;
    private final PlaceDao placeDao;
    private final VelvetecApi webservice;

    public RemotePlaceSearch(final Application application, final ThreadPools threadPools, final VelvetecApi velvetecApi, final PlaceDao placeDao) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(threadPools, "appExecutors");
        Intrinsics.checkNotNullParameter(velvetecApi, "webservice");
        Intrinsics.checkNotNullParameter(placeDao, "placeDao");
        this.application = application;
        this.appExecutors = threadPools;
        this.webservice = velvetecApi;
        this.placeDao = placeDao;
    }

    /**
     * Builds the service call from the device info and the raw text. checkNotNullExpressionValue
     * throws if the service returns null.
     */
    private static final ApiCall<Resource<List<Place>>> searchRemoteTask(final RemotePlaceSearch remotePlaceSearch, final String text) {
        Intrinsics.checkNotNullParameter(remotePlaceSearch, "this$0");
        Intrinsics.checkNotNullParameter(text, "$text");
        final ApiCall<Resource<List<Place>>> searchPlaces2 = remotePlaceSearch.webservice.searchPlaces(DeviceParams.collectDeviceInfo(remotePlaceSearch.application), text);
        Intrinsics.checkNotNullExpressionValue(searchPlaces2, "searchPlaces2(...)");
        return searchPlaces2;
    }

    /**
     * Body of the async task. It goes through searchPlacesSync, so both paths share one request
     * path.
     */
    private static final Resource searchTask(final RemotePlaceSearch remotePlaceSearch, final String text) {
        Intrinsics.checkNotNullParameter(remotePlaceSearch, "this$0");
        Intrinsics.checkNotNullParameter(text, "$text");
        return remotePlaceSearch.searchPlacesSync(text);
    }

    /**
     * Returns at once. The search runs on the fixed pool, and the listener gets the same Resource
     * that searchPlacesSync would return.
     */
    public final void searchPlacesAsync(final String text, final Function1<? super Resource<List<Place>>, Unit> listener) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(listener, "listener");
        final ApiExecutor.Companion companion = ApiExecutor.companion;
        final ExecutorService networkIO = this.appExecutors.getFixedPool();
        Intrinsics.checkNotNullExpressionValue(networkIO, "networkIO(...)");
        companion.executeAsync(networkIO, () -> RemotePlaceSearch.searchTask(RemotePlaceSearch.this, text), listener);
    }

    /**
     * Runs on the caller's thread. searchPlacesAsync calls it from the fixed pool instead.
     */
    public final Resource<List<Place>> searchPlacesSync(final String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        return ApiExecutor.companion.executeSync(() -> RemotePlaceSearch.searchRemoteTask(RemotePlaceSearch.this, text));
    }
}
