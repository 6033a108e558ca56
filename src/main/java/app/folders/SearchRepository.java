/*
 * Starts the two kinds of search, hike weather and nearby lookup, as asynchronous tasks and
 * returns their handles. It keeps no state beyond the dependencies it passes on, and only
 * searchNearby uses the executors and the web service.
 */
package app.folders;

import app.executor.ThreadPools;
import app.net.VelvetecApi;
import app.offlinemaps2.AbstractTask;
import app.offlinemaps2.NearbySearch;
import app.offlinemaps2.WeatherHikeTask;
import app.tasks.ApiRequest;
import app.resource.Resource;
import weather.WeatherHike;
import weather.WeatherLatLng;

import android.app.Application;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SearchRepository {

        private final Application application;
        private final ThreadPools executors;
        private final VelvetecApi webservice;

        public SearchRepository(Application application,
                          ThreadPools appExecutors,
                          VelvetecApi webservice) {
                Intrinsics.checkNotNullParameter(application, "application");
                Intrinsics.checkNotNullParameter(appExecutors, "appExecutors");
                Intrinsics.checkNotNullParameter(webservice, "webservice");

                this.application = application;
                this.executors = appExecutors;
                this.webservice = webservice;
        }

        /**
         * Either id may be null, since neither is checked. The task receives only the application,
         * and its result goes to resultListener. The returned AbstractTask is whatever
         * executeAsync returns.
         */
        public final AbstractTask<WeatherHike> searchHikes(Integer id, Integer serverId, Function1<? super Resource<WeatherHike>, Unit> resultListener) {
                Intrinsics.checkNotNullParameter(resultListener, "resultListener");
                return new WeatherHikeTask(this.application, id, serverId).executeAsync(resultListener);
        }

        /**
         * The NearbySearch receives the coordinates together with the executors and the web
         * service. start returns the request handle.
         */
        public final ApiRequest<WeatherLatLng> searchNearby(double lat, double lng, Function1<? super Resource<WeatherLatLng>, Unit> resultListener) {
                Intrinsics.checkNotNullParameter(resultListener, "resultListener");
                return new NearbySearch(this.application, this.executors, this.webservice, lat, lng).start(resultListener);
        }
}
