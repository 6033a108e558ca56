package org.velvetec.android.repositories.utils;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import app.resource.Resource;

import java.util.Objects;

import org.velvetec.android.data.AppExecutors;
import app.network.ApiResponse;

/**
 * Emits loading(null) first, then uses the first database value to decide whether to fetch.
 * Without a fetch, it emits success for each database value. With a fetch, it emits loading(db)
 * until the network answers, then either success from a fresh query or error carrying the database
 * data.
 */
public abstract class NetworkBoundResource<ResultType, RequestType> {

    private final AppExecutors appExecutors;

    private final MediatorLiveData<Resource<ResultType>> result = new MediatorLiveData<>();

    /**
     * Calls the overridable loadFromDb and shouldFetch during construction, before subclass field
     * initialisers have run. Must be constructed on the main thread because of setValue.
     */
    public NetworkBoundResource(AppExecutors appExecutors) {
        this.appExecutors = appExecutors;
        result.setValue(Resource.loading(null));

        LiveData<ResultType> dbResult = loadFromDb();
        result.addSource(dbResult, data -> {
            // Removed first so that shouldFetch decides on the first database emission only.
            result.removeSource(dbResult);
            if (shouldFetch(data)) {
                fetchFromNetwork(dbResult);
            } else {
                result.addSource(dbResult, newData -> result.setValue(Resource.success(newData)));
            }
        });
    }

    /**
     * Drops a value equal to the current one. Only the post-fetch paths go through here; the other
     * paths call result.setValue directly and may repeat values.
     */
    @MainThread
    private void setValue(Resource<ResultType> newValue) {
        /*What this means is that if the observed LiveData produces a new value, but it’s equal to the last value that MediatorLiveData emitted, the system will ignore it.
         *MediatorLiveData has the Observer that observes all the LiveData objects passed with the addSource() method.
         */
        if (!Objects.equals(result.getValue(), newValue)) {
            result.setValue(newValue);
        }
    }

    protected RequestType processResponse(ApiResponse<RequestType> response) {
        return response.body;
    }


    private void fetchFromNetwork(LiveData<ResultType> dbSource) {
        LiveData<ApiResponse<RequestType>> apiResponse = createCall();
        // we re-attach dbSource as a new source
        // it will dispatch its latest value quickly
        result.addSource(dbSource, newData -> result.setValue(Resource.loading(newData)));
        result.addSource(apiResponse, response -> {
            // Both sources are dropped before handling, so database changes cannot overwrite the
            // final state with loading.
            result.removeSource(apiResponse);
            result.removeSource(dbSource);
            // noinspection ConstantConditions
            if (response.isSuccessful()) {
                appExecutors.diskIO().execute(() -> {
                    saveCallResult(processResponse(response));
                    // The fresh query is attached on the main thread because addSource must be
                    // called there.
                    appExecutors.mainThread().execute(() -> {
                        // we specially request a new live data,
                        // otherwise we will get immediately last cached value,
                        // which may not be updated with latest results received from network.
                        result.addSource(loadFromDb(), newData -> setValue(Resource.success(newData)));
                    });
                });
            } else {
                onFetchFailed();
                // Keeps re-emitting the error together with each later database value.
                result.addSource(dbSource, newData -> setValue(Resource.error(response.errorMessage, newData)));
            }
        });
    }

    protected void onFetchFailed() {
    }

    public final LiveData<Resource<ResultType>> getAsLiveData() {
        return result;
    }

    @WorkerThread
    protected abstract void saveCallResult(@NonNull RequestType item);

    @MainThread
    protected abstract boolean shouldFetch(@Nullable ResultType data);

    @NonNull
    @MainThread
    protected abstract LiveData<ResultType> loadFromDb();

    @NonNull
    @MainThread
    protected abstract LiveData<ApiResponse<RequestType>> createCall();
}
