/*
 * Searches places on the server and caches the results as search-flagged rows in the place table.
 * searchPlaces builds a NetworkBoundFetch that fetches on every call. It queues removal of the old
 * search rows, saves each result through upsertPlace, and serves the search rows from the database
 * as LiveData.
 */
package app.folders;

import app.data.dao.PlaceDao;
import app.executor.ThreadPools;
import app.fetch.NetworkBoundFetch;
import app.resource.Resource;
import app.net.DeviceParams;
import app.net.VelvetecApi;
import app.network.ApiResponse;

import android.app.Application;

import androidx.lifecycle.LiveData;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.velvetec.android.data.api.responses.ApiListResult;
import org.velvetec.android.data.entities.Place;

public class PlaceSearchRepository {

    private final Application application;
    private final PlaceDao placeDao;
    private final ThreadPools appExecutors;
    private final VelvetecApi webservice;
    /**
     * Observes every stored place, not only search results.
     */
    private final LiveData<List<Place>> places;

    public PlaceSearchRepository(final Application application, final ThreadPools threadPools, final VelvetecApi velvetecApi, final PlaceDao placeDao) {
        this.application = application;
        this.appExecutors = threadPools;
        this.webservice = velvetecApi;
        this.placeDao = placeDao;
        this.places = placeDao.observeAllPlaces();
    }
    public void refreshPlaces() {
        // The deletion is queued, not awaited; it runs later on the single executor.
        this.appExecutors.getSingleExecutor().execute(() -> PlaceSearchRepository.this.placeDao.deleteSearchPlaces());
    }

    public LiveData<Resource<List<Place>>> searchPlaces(final String term) {
        return new NetworkBoundFetch<List<Place>, ApiListResult<Place>>(this.appExecutors) {
            @Override
            protected boolean shouldFetch(final List<Place> list) {
                return true;
            }

            @Override
            protected LiveData<ApiResponse<ApiListResult<Place>>> createCall() {
                PlaceSearchRepository.this.refreshPlaces();
                final HashMap<String, Object> hashMap = new HashMap<String, Object>();
                // The request map carries the device info plus the search term under "term".
                DeviceParams.putDeviceInfo(PlaceSearchRepository.this.application.getApplicationContext(), hashMap);
                hashMap.put("term", term);
                return PlaceSearchRepository.this.webservice.searchPlacesLive(hashMap);
            }

            @Override
            protected LiveData<List<Place>> loadFromDb() {
                return PlaceSearchRepository.this.placeDao.observeSearchPlaces();
            }

            @Override
            protected void saveCallResult(final ApiListResult<Place> apiListResult) {
                final Iterator<Place> iterator = apiListResult.getContent().iterator();
                while (iterator.hasNext()) {
                    final Place place = iterator.next();
                    // The search flag is set before saving, so the stored row is marked as a
                    // search result.
                    place.setSearch(true);
                    PlaceSearchRepository.this.upsertPlace(place);
                }
            }
        }.asLiveData();
    }

    /**
     * Chooses between insert and update by title alone. A place whose title is already stored goes
     * through update; otherwise it is inserted.
     */
    public void upsertPlace(final Place place) {
        if (this.placeDao.findPlaceByTitle(place.getTitle()) == null) {
            this.placeDao.insert(place);
        }
        else {
            this.placeDao.update(place);
        }
    }
}
