/*
 * Serves places from the local table and runs two server searches through NetworkBoundResource,
 * storing their results with the search flag set. The constructor captures one findAll LiveData
 * that every getPlaces caller shares, while the load methods issue a fresh DAO query on each call.
 * searchPlaces clears earlier search rows, posts the term, and reads back all search-flagged rows.
 * searchPlace posts urlEG, stores the single result, and reads it back by its title. Both searches
 * write through upsert, which matches rows by title.
 */
package org.velvetec.android.repositories;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.velvetec.android.data.AppExecutors;
import org.velvetec.android.data.api.RequestUtils;
import org.velvetec.android.data.api.Webservice;
import org.velvetec.android.data.api.responses.Result;
import org.velvetec.android.data.api.responses.Results;
import app.network.ApiResponse;
import org.velvetec.android.data.dao.PlaceDao;
import org.velvetec.android.data.entities.Place;
import org.velvetec.android.repositories.utils.NetworkBoundResource;
import app.resource.Resource;

@Singleton
public class PlaceRepository {

    private final Application application;
    private final AppExecutors appExecutors;
    private final Webservice webservice;
    private final PlaceDao placeDao;
    /**
     * Created once in the constructor, so every getPlaces caller observes the same LiveData
     * instance.
     */
    private final LiveData<List<Place>> places;

    @Inject
    public PlaceRepository(Application application,
                           AppExecutors appExecutors,
                           Webservice webservice,
                           PlaceDao placeDao) {
        this.application = application;
        this.appExecutors = appExecutors;
        this.webservice = webservice;
        this.placeDao = placeDao;
        places = placeDao.findAll();
    }

    public LiveData<List<Place>> getPlaces() {
        return places;
    }

    public LiveData<List<Place>> loadPlacesFromDb() {
        return placeDao.findAll();
    }

    public LiveData<Place> loadPlaceByTitle(String title) {
        return placeDao.findByTitle(title);
    }

    public LiveData<List<Place>> loadPlaceByPattern(String t) {
        return placeDao.findByPattern(t);
    }

    public LiveData<Place> loadPlaceByCoord(double lat, double lng) {
        return placeDao.findByCoord(lat, lng);
    }

    public LiveData<Place> loadPlaceById(Integer id) {
        return placeDao.findById(id);
    }

    /**
     * Matches on title rather than id: it inserts when no row has this title and updates
     * otherwise. It blocks, so it must run off the main thread, as it does inside saveCallResult.
     */
    public void upsert(Place place) {
        if (placeDao.findByTitleSync(place.getTitle()) == null) {
            placeDao.insert(place);
        } else {
            placeDao.update(place);
        }
    }

    public void clearSearch() {
        // Only queues the delete on the disk executor and returns at once.
        appExecutors.diskIO().execute(placeDao::deleteAllSearch);
    }

    public LiveData<Resource<List<Place>>> searchPlaces(String t) {
        return new NetworkBoundResource<List<Place>, Results<Place>>(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull Results<Place> item) {
                // Each result is flagged as a search row before upsert, so that findAllSearch in
                // loadFromDb picks it up.
                for (Place place : item.getResults()) {
                    place.setSearch(true);
                    upsert(place);
                }
            }

            @Override
            protected boolean shouldFetch(@Nullable List<Place> data) {
                return true;
            }

            @NonNull
            @Override
            protected LiveData<List<Place>> loadFromDb() {
                return placeDao.findAllSearch();
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<Results<Place>>> createCall() {
                // Old search rows are dropped when a new request starts, so loadFromDb shows only
                // this term's results.
                clearSearch();
                // Builds a fresh map and lets addAuthParams fill it, where the other requests take
                // the map that getAuthParams returns.
                Map<String, Object> postBody = new HashMap<>();
                RequestUtils.addAuthParams(application.getApplicationContext(), postBody);
                postBody.put("term", t);
                return webservice.searchPlaces(postBody);
            }
        }.getAsLiveData();
    }

    public LiveData<Resource<Place>> searchPlace(String urlEG) {
        return new NetworkBoundResource<Place, Result<Place>>(appExecutors) {
            // Written in saveCallResult and read in loadFromDb; volatile makes the stored title
            // visible across the threads NetworkBoundResource uses for these steps.
            private volatile String savedTitle;

            @Override
            protected void saveCallResult(@NonNull Result<Place> item) {
                item.getResult().setSearch(true);
                upsert(item.getResult());
                savedTitle = item.getResult().getTitle();
            }

            @Override
            protected boolean shouldFetch(@Nullable Place data) {
                return true;
            }

            @NonNull
            @Override
            protected LiveData<Place> loadFromDb() {
                // The field is read once into a local, so the null check and the query see the
                // same value. Before any save it is null and the first place is returned; after a
                // save the lookup uses the stored title.
                String title = savedTitle;
                return title == null ? placeDao.findFirst() : placeDao.findByTitle(title);
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<Result<Place>>> createCall() {
                Map<String, Object> postBody = RequestUtils.getAuthParams(application.getApplicationContext());
                postBody.put("urlEG", urlEG);
                return webservice.searchPlace(postBody);
            }
        }.getAsLiveData();
    }
}
