/*
 * Keeps walk records in the local database in step with a web service. Read methods hand back the
 * DAO's LiveData or Maybe queries directly, and write methods run DAO calls on the disk-I/O
 * executor. User actions such as delete, edit and favourite write first and then call sync(). When
 * the device is online and the user is logged in, sync() starts a chain: syncWalks exchanges
 * created, deleted and edited walks and repeats while the server returns a lastSyncDate, then
 * syncFavourites pages through favourites using a stored start limit. The three upsert variants
 * merge incoming server walks into local rows matched by server id, each keeping a different set
 * of local fields. searchServerId is shared LiveData that getWalkDetails(Integer, String) sets to
 * the server id of the walk it fetched.
 */
package org.velvetec.android.repositories;

import android.app.Application;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.rxjava3.core.Maybe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.velvetec.android.R;
import org.velvetec.android.data.AppExecutors;
import org.velvetec.android.data.api.RequestUtils;
import org.velvetec.android.data.api.Webservice;
import org.velvetec.android.data.api.responses.FavouritesSyncResult;
import org.velvetec.android.data.api.responses.Result;
import org.velvetec.android.data.api.responses.Results;
import org.velvetec.android.data.api.responses.WalksSyncResult;
import app.network.ApiResponse;
import org.velvetec.android.data.dao.HikeDao;
import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.data.entities.SmallHike;
import org.velvetec.android.data.entities.Statistic;
import org.velvetec.android.repositories.utils.NetworkBoundResource;
import app.resource.Resource;
import org.velvetec.android.utils.Bounds;
import org.velvetec.android.utils.ConnectivityUtils;
import org.velvetec.android.utils.DeviceUtils;
import org.velvetec.android.utils.SharedPrefsHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Marked as a singleton for injection, so callers that receive it this way share searchServerId
 * and the same executors and DAO.
 */
@Singleton
public class HikeRepository {

    final AppExecutors appExecutors;
    final StatisticRepository statRepository;
    final HikeDao hikeDao;
    final Application application;
    private final Webservice webservice;
    /**
     * Server id of the walk most recently fetched by getWalkDetails(Integer, String); observers
     * see each new id.
     */
    private final MutableLiveData<Integer> searchServerId = new MutableLiveData<>();

    @Inject
    public HikeRepository(Application application,
                          AppExecutors appExecutors,
                          Webservice webservice,
                          StatisticRepository statRepository,
                          HikeDao hikeDao) {
        this.application = application;
        this.appExecutors = appExecutors;
        this.webservice = webservice;
        this.statRepository = statRepository;
        this.hikeDao = hikeDao;
    }

    public MutableLiveData<Integer> getSearchServerId() {
        return searchServerId;
    }

    /**
     * Writes only when the id changes, so observers are not notified twice for the same walk;
     * Objects.equals treats two nulls as equal. setValue is the main-thread LiveData setter, so
     * this must be called on the main thread.
     */
    public void setSearchServerId(Integer id) {
        if (Objects.equals(id, searchServerId.getValue()))
            return;
        searchServerId.setValue(id);
    }

    // Read Queries

    public LiveData<List<SmallHike>> loadFavourites() {
        // Read methods pass the DAO's observable queries through unchanged; the repository caches
        // nothing.
        return hikeDao.findAllFavourites();
    }

    public LiveData<List<SmallHike>> loadTracks() {
        return hikeDao.findAllTracks();
    }

    public LiveData<Integer> loadIdByServerId(int id) {
        return hikeDao.findIdByServerId(id);
    }

    public LiveData<Hike> loadHike(int id) {
        return hikeDao.findById(id);
    }

    public Maybe<Hike> getHikeById(int id) {
        // Unlike loadHike, this gives a one-shot RxJava Maybe rather than an observed LiveData.
        return hikeDao.findHikeById(id);
    }

    public LiveData<List<String>> loadHikeLayers(int id) {
        return hikeDao.findLayersForHike(id);
    }

    public LiveData<Bounds> loadBounds(int id) {
        return hikeDao.findBoundsForHike(id);
    }

    // Write Queries

    public void insert(Hike hike) {
        // Queued on the disk-I/O executor, so the method returns before the row is written.
        appExecutors.diskIO().execute(
                () -> hikeDao.insertOrReplace(hike)
        );
    }

    /**
     * Used for walks arriving from the walk and favourites syncs. A new server id is inserted as
     * given. An existing row keeps its id, cached labels, search distance, search order and track
     * status, while deleted and to-sync are cleared and favourite comes from the argument. The DAO
     * calls run on the caller's thread; the shown callers reach it from the disk-I/O executor.
     */
    public void upsert(Hike hike, boolean isFavourite) {
        Hike old = hikeDao.findByServerIdSync(hike.getServerId());
        if (old == null) {
            hikeDao.insert(hike);
        } else {
            // Copying the old id lets update() target the stored row rather than describe a new
            // one.
            hike.setId(old.getId());
            hike.setCachedLabels(old.getCachedLabels());
            hike.setSearchDistance(old.getSearchDistance());
            hike.setSearchOrder(old.getSearchOrder());
            hike.setTrackStatus(old.getTrackStatus());
            hike.setIsDeleted(false);
            hike.setIsFavorite(isFavourite);
            hike.setToSync(false);
            hikeDao.update(hike);
        }
    }

    /**
     * Used for single walks from the detail endpoints. Every local-state field of the old row is
     * kept, including deleted, favourite, to-sync and the start coordinates, so fetching details
     * never changes them. Only the server's content fields may replace the local ones, subject to
     * the timestamp check below. The DAO calls run on the caller's thread.
     */
    public void upsert(Hike hike) {
        Hike old = hikeDao.findByServerIdSync(hike.getServerId());
        if (old == null) {
            hikeDao.insert(hike);
        } else {
            hike.setId(old.getId());
            hike.setCachedLabels(old.getCachedLabels());
            hike.setSearchDistance(old.getSearchDistance());
            hike.setSearchOrder(old.getSearchOrder());
            hike.setTrackStatus(old.getTrackStatus());
            hike.setIsDeleted(old.isDeleted());
            hike.setIsFavorite(old.isFavorite());
            hike.setToSync(old.isToSync());
            hike.setStartLatitude(old.getStartLatitude());
            hike.setStartLongitude(old.getStartLongitude());
            // Time of the last completed walk sync, which syncWalks stores in shared preferences.
            long lastSync = SharedPrefsHelper.getSyncTimestamp(application.getApplicationContext());
            int hikeTimestamp = hike.getVersionTimestamp();
            int oldTimestamp = old.getVersionTimestamp();
            // With lastSync 100, incoming 150 and local 200, the local edits and timestamp 200 are
            // kept, and so they are with incoming 90. If local is 90 (not after the last sync),
            // the server values replace the local ones.
            if (lastSync < oldTimestamp && hikeTimestamp < oldTimestamp) {
                // Keep the local edits when they are newer than the incoming version
                hike.setVersionTimestamp(oldTimestamp);
                // Title, locomotion type and difficulty are the fields that edit() changes, so
                // these are the ones restored from the local row.
                hike.setTitle(old.getTitle());
                hike.setLocomotionType(old.getLocomotionType());
                hike.setDifficulty(old.getDifficulty());
            }
            // The merged object, carrying the old id, replaces the stored row.
            hikeDao.update(hike);
        }
    }

    /**
     * Search hits never overwrite local content or flags. An existing row takes only the new
     * search order, search distance and start coordinates, while an unknown walk is inserted
     * whole.
     */
    public void upsertSearchResult(Hike hike) {
        Hike old = hikeDao.findByServerIdSync(hike.getServerId());
        if (old == null) {
            hikeDao.insert(hike);
        } else {
            old.setSearchOrder(hike.getSearchOrder());
            old.setSearchDistance(hike.getSearchDistance());
            old.setStartLatitude(hike.getStartLatitude());
            old.setStartLongitude(hike.getStartLongitude());
            hikeDao.update(old);
        }
    }

    public void update(Hike hike) {
        // Both update overloads only queue the write; the list form sends every row to the DAO in
        // one call.
        appExecutors.diskIO().execute(
                () -> hikeDao.update(hike)
        );
    }

    public void update(List<Hike> hikes) {
        appExecutors.diskIO().execute(
                () -> hikeDao.update(hikes)
        );
    }

    public void setDeleted(int id) {
        // Each user action below writes and then calls sync() in the same disk task, so the upload
        // sees the change. When offline or logged out, the change stays local until a later sync.
        appExecutors.diskIO().execute(() -> {
            // The row is only flagged here; it is removed by server id once a walk sync succeeds.
            hikeDao.setDeleted(id, true);
            sync();
        });
    }

    public void edit(int id, String title, int difficulty, int locomotionType, long timestamp) {
        appExecutors.diskIO().execute(() -> {
            hikeDao.edit(id, title, difficulty, locomotionType, timestamp);
            sync();
        });
    }

    public void setFavouriteState(int id, boolean isFavourite) {
        appExecutors.diskIO().execute(() -> {
            hikeDao.setFavouriteById(id, isFavourite, true);
            sync();
        });
    }

    public void setSearchFavouriteState(int id, boolean isFavourite) {
        appExecutors.diskIO().execute(() -> {
            hikeDao.setSearchFavouriteState(id, isFavourite, true);
            sync();
        });
    }

    public void setCachedLabels(int id, List<String> labels) {
        appExecutors.diskIO().execute(() -> {
            // Reads the row synchronously on the disk thread, then update() queues the write as a
            // separate disk task.
            Hike hike = hikeDao.findByIdSync(id);
            hike.setCachedLabels(labels);
            update(hike);
        });
    }

    public void addCachedLabel(int id, String label) {
        appExecutors.diskIO().execute(() -> {
            Hike hike = hikeDao.findByIdSync(id);
            // Works on a copy, so the list object held by the hike is not changed in place.
            List<String> labels = new ArrayList<>(hike.getCachedLabels());
            labels.add(label);
            hike.setCachedLabels(labels);
            update(hike);
        });
    }

    public void removeCachedLabel(int id, String label) {
        appExecutors.diskIO().execute(() -> {
            Hike hike = hikeDao.findByIdSync(id);
            // An id with no row leaves nothing to do.
            if (hike != null) {
                List<String> labels = new ArrayList<>(hike.getCachedLabels());
                // List.remove(Object) drops only the first equal label and leaves the list
                // unchanged if the label is absent.
                labels.remove(label);
                hike.setCachedLabels(labels);
                update(hike);
            }
        });
    }

    public void clearAllCachedLabels() {
        appExecutors.diskIO().execute(() -> {
            // Empties the labels on every row and writes them all back with one batch update.
            List<Hike> hikes = hikeDao.findAllSync();
            for (Hike hike : hikes) {
                hike.setCachedLabels(new ArrayList<>());
            }
            update(hikes);
        });
    }

    public void clear() {
        appExecutors.diskIO().execute(
                hikeDao::deleteAll
        );
    }

    public void clearSearchResults() {
        // Both DAO calls run in one disk task, in this order.
        appExecutors.diskIO().execute(() -> {
            hikeDao.deleteTempSearch();
            hikeDao.clearSearchOrders();
        });
    }

    // Cloud Functions

    public void sync() {
        // Requires both a connection and a stored logged-in status; otherwise nothing is sent and
        // pending changes wait for a later call.
        boolean hasOnlineStatus =
                ConnectivityUtils.isOnline(application.getApplicationContext())
                        && SharedPrefsHelper.getLoggedInStatus(application.getApplicationContext());
        if (hasOnlineStatus) {
            // false: a background sync shows no toast on either failure or completion.
            syncWalks(false);
        }
    }

    /**
     * Fetches one walk by server id, or by its URL when serverId is null. The returned LiveData
     * becomes true on an HTTP success and false on an error status or a network failure. A success
     * with a body also merges the walk through upsert(Hike) and pushes a statistic with its server
     * id and the current timestamp, both on the disk executor.
     */
    public MutableLiveData<Boolean> getWalkDetails(Integer serverId, String walkUrl) {
        MutableLiveData<Boolean> data = new MutableLiveData<>();
        appExecutors.diskIO().execute(() -> {
            Map<String, Object> params =
                    RequestUtils.getAuthParams(application.getApplicationContext());
            if (serverId != null) {
                params.put("R_id", Integer.toString(serverId));
            } else {
                params.put("walkUrl", walkUrl);
            }
            webservice.getWalkDetails(params).enqueue(new Callback<Result<Hike>>() {
                @Override
                public void onResponse(@NonNull Call<Result<Hike>> call,
                                       @NonNull Response<Result<Hike>> response) {
                    // A successful response with an empty body still reports true below, although
                    // nothing is stored.
                    if (response.isSuccessful() && response.body() != null) {
                        Hike hike = response.body().getResult();
                        appExecutors.diskIO().execute(() -> {
                            upsert(hike);
                            statRepository.pushStats(new Statistic(
                                    hike.getServerId(),
                                    DeviceUtils.getTimestamp()));
                        });
                        // Called from the Retrofit callback, which on Android runs on the main
                        // thread by default, as setSearchServerId requires.
                        setSearchServerId(hike.getServerId());
                    }
                    data.setValue(response.isSuccessful());
                }

                @Override
                public void onFailure(@NonNull Call<Result<Hike>> call,
                                      @NonNull Throwable t) {
                    call.cancel();
                    data.setValue(false);
                }
            });
        });
        return data;
    }

    /**
     * The walk is observed from the database by server id and always refetched, because
     * shouldFetch returns true; a non-null result is merged through upsert(Hike) and the walk is
     * delivered wrapped in a Resource.
     */
    public LiveData<Resource<Hike>> getWalkDetails(int serverId) {
        return new NetworkBoundResource<Hike, Result<Hike>>(appExecutors) {

            @Override
            protected void saveCallResult(@NonNull Result<Hike> result) {
                // A response without a walk leaves the database untouched.
                if (result.getResult() != null) {
                    upsert(result.getResult());
                }
            }

            @Override
            protected boolean shouldFetch(@Nullable Hike hike) {
                return true;
            }

            @NonNull
            @Override
            protected LiveData<Hike> loadFromDb() {
                return hikeDao.findByServerId(serverId);
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<Result<Hike>>> createCall() {
                // Starts from an empty map and adds the auth params to it. Here serverId is sent
                // as an Integer, while the other overload sends it as a string.
                Map<String, Object> params = new HashMap<>();
                params.put("R_id", serverId);
                RequestUtils.addAuthParams(application.getApplicationContext(), params);
                return webservice.getWalkDetailsAsLiveData(params);
            }

        }.getAsLiveData();
    }

    /**
     * Runs a walk search. loadFromDb reads the stored search results, and every request refetches.
     */
    public LiveData<Resource<List<Hike>>> searchWalks(Map<String, Object> params) {
        return new NetworkBoundResource<List<Hike>, Results<Hike>>(appExecutors) {

            @Override
            protected void saveCallResult(@NonNull Results<Hike> results) {
                // Each hit's position in the response becomes its search order; for example, the
                // third hit gets 2, and upsertSearchResult writes it to a new or existing row.
                for (int i=0; i< results.getResults().size(); i++) {
                    Hike hike = results.getResults().get(i);
                    hike.setSearchOrder(i);
                    upsertSearchResult(hike);
                }
            }

            @Override
            protected boolean shouldFetch(@Nullable List<Hike> hikes) {
                return true;
            }

            @NonNull
            @Override
            protected LiveData<List<Hike>> loadFromDb() {
                return hikeDao.findSearchResults();
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<Results<Hike>>> createCall() {
                clearSearchResults();
                // The auth params are put into the caller's own map, so the map passed in is
                // changed.
                RequestUtils.addAuthParams(application.getApplicationContext(), params);
                return webservice.searchWalks(params);
            }

        }.getAsLiveData();
    }

    /**
     * The request carries the last sync timestamp, the created tracks, the server ids of tracks
     * marked deleted, and the tracks edited relative to that timestamp. On success it removes
     * deletions, attaches server ids, merges returned walks and advances the stored timestamp. A
     * reply with lastSyncDate triggers another round, and a reply without one moves on to
     * syncFavourites.
     */
    public void syncWalks(boolean showToast) {
        appExecutors.diskIO().execute(() -> {
            Map<String, Object> params =
                    RequestUtils.getAuthParams(application.getApplicationContext());
            long lastSyncDate = SharedPrefsHelper.getSyncTimestamp(
                    application.getApplicationContext());
            params.put("lastSyncWalksDate", lastSyncDate);
            params.put("appCreatedWalks", hikeDao.findAllCreatedTracks());
            final List<Integer> deletedIds = hikeDao.findAllDeletedTrackServerIds();
            params.put("appDeletedWalks", deletedIds);
            params.put("appEditedWalks", hikeDao.findAllEditedTracks(lastSyncDate));
            webservice.syncWalks(params).enqueue(new Callback<WalksSyncResult>() {
                @Override
                public void onResponse(@NonNull Call<WalksSyncResult> call,
                                       @NonNull Response<WalksSyncResult> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        WalksSyncResult result = response.body();
                        appExecutors.diskIO().execute(() -> {
                            // The server's deletions are appended to the list of ids deleted
                            // locally, so one loop removes both.
                            if (result.getDeletedIds() != null)
                                deletedIds.addAll(result.getDeletedIds());
                            for (Integer itemId : deletedIds) {
                                hikeDao.deleteByServerId(itemId);
                            }
                            if (result.getAppCreatedIds() != null) {
                                // Each key is parsed to an int and passed with its value to
                                // setServerId; a non-numeric key throws NumberFormatException and
                                // ends this task before the timestamp is saved.
                                for (Map.Entry<String, Integer> idMap : result.getAppCreatedIds().entrySet()) {
                                    hikeDao.setServerId(Integer.parseInt(idMap.getKey()), idMap.getValue());
                                }
                            }
                            if (result.getCreatedOrEditedWalks() != null) {
                                for (Hike hike : result.getCreatedOrEditedWalks()) {
                                    // Status 3 is kept only for walks that are new here; for an
                                    // existing walk, upsert(hike, false) replaces it with the
                                    // stored track status.
                                    hike.setTrackStatus(3);
                                    // false: an existing row matched by server id has its
                                    // favourite flag cleared, while a new row keeps whatever the
                                    // server sent.
                                    upsert(hike, false);
                                }
                            }
                            long newSyncDate;
                            // For example, a reply with lastSyncDate 500 stores 500 and syncs
                            // walks again, while a reply without it stores the device's current
                            // time and continues with favourites.
                            if (result.getLastSyncDate() != null) {
                                newSyncDate = result.getLastSyncDate();
                                syncWalks(false);
                            } else {
                                newSyncDate = DeviceUtils.getTimestamp();
                                syncFavourites(showToast);
                            }
                            // Written after all database changes in this task, so an exception
                            // above keeps the old timestamp.
                            SharedPrefsHelper.setSyncTimestamp(
                                    application.getApplicationContext(), newSyncDate);
                        });
                    }
                }

                @Override
                public void onFailure(@NonNull Call<WalksSyncResult> call,
                                      @NonNull Throwable t) {
                    call.cancel();
                    // Only a user-triggered sync shows the error; the toast is posted to the main
                    // thread.
                    if (showToast) {
                        appExecutors.mainThread().execute(() -> {
                            Toast.makeText(application.getApplicationContext(),
                                    R.string.error_sync, Toast.LENGTH_SHORT).show();
                        });
                    }
                }
            });
        });
    }

    /**
     * Sends the favourite ids added and removed locally, all current favourite ids, and the paging
     * offset startLimit from shared preferences. Each reply with a startLimit stores that offset
     * and requests the next page. The last page, which has no startLimit, applies the server's
     * deletions, runs deleteAllUnused, resets the offset to 0 and shows the completion toast when
     * asked.
     */
    public void syncFavourites(boolean showToast) {
        appExecutors.diskIO().execute(() -> {
            Map<String, Object> params =
                    RequestUtils.getAuthParams(application.getApplicationContext());
            final List<Integer> appCreatedWalks = hikeDao.findAllAddedFavouritesIds();
            final List<Integer> appDeletedWalks = hikeDao.findAllRemovedFavouritesIds();
            params.put("appCreatedWalks", appCreatedWalks);
            params.put("appDeletedWalks", appDeletedWalks);
            params.put("appWalks", hikeDao.findAllFavouritesIds());
            params.put("startLimit",
                    SharedPrefsHelper.getStartLimit(application.getApplicationContext()));
            webservice.syncFavourites(params).enqueue(new Callback<FavouritesSyncResult>() {
                @Override
                public void onResponse(@NonNull Call<FavouritesSyncResult> call,
                                       @NonNull Response<FavouritesSyncResult> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        FavouritesSyncResult result = response.body();
                        appExecutors.diskIO().execute(() -> {
                            // Added and removed ids are joined so one loop resets both. These are
                            // the lists read when the request was built, so changes made while it
                            // was in flight are not reset.
                            appCreatedWalks.addAll(appDeletedWalks);
                            for (Integer itemId : appCreatedWalks) {
                                hikeDao.resetToSync(itemId);
                            }
                            if (result.getCreatedWalks() != null) {
                                for (Hike hike : result.getCreatedWalks()) {
                                    hike.setIsFavorite(true);
                                    // Each returned walk is stored as a favourite, and an existing
                                    // row also has deleted and to-sync cleared.
                                    upsert(hike, true);
                                }
                            }
                            int newStartLimit;
                            if (result.getStartLimit() != null) {
                                newStartLimit = result.getStartLimit();
                                syncFavourites(showToast);
                            } else {
                                newStartLimit = 0;
                                if (result.getDeletedIds() != null) {
                                    for (Integer itemId : result.getDeletedIds()) {
                                        hikeDao.setFavouriteByServerId(itemId, false, false);
                                    }
                                }
                                // Runs only after the final page, once every favourite sent by the
                                // server has been stored.
                                hikeDao.deleteAllUnused();
                                if (showToast) {
                                    appExecutors.mainThread().execute(() -> {
                                        Toast.makeText(application.getApplicationContext(),
                                                R.string.sync_walks, Toast.LENGTH_SHORT).show();
                                    });
                                }
                            }
                            SharedPrefsHelper.setStartLimit(
                                    application.getApplicationContext(), newStartLimit);
                        });
                    }
                }

                @Override
                public void onFailure(@NonNull Call<FavouritesSyncResult> call,
                                      @NonNull Throwable t) {
                    // No toast and no retry. The stored start limit is left unchanged, so the next
                    // sync resumes from the same page.
                    call.cancel();
                }
            });
        });
    }

}
