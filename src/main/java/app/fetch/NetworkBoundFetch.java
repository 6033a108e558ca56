/*
 * Merges a database LiveData and a network-call LiveData into one MediatorLiveData by adding and
 * removing its sources at each stage. The first database emission goes to shouldFetch, which
 * chooses between the network path and plain database updates. A successful response is saved on
 * the single executor, and the main executor then attaches a new loadFromDb query, because
 * addSource must run on the main thread.
 */
package app.fetch;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import app.executor.ThreadPools;
import app.network.ApiResponse;
import app.resource.Resource;

import java.util.Objects;

/**
 * Serves data from the database and refreshes it from the network when shouldFetch says so: it
 * emits loading, then loading with the database data while the call runs, then success with a
 * fresh database query, or an error carrying the database data. Construct it on the main thread.
 */
public abstract class NetworkBoundFetch<ResultType, RequestType> {

    private final ThreadPools appExecutors;

    private final MediatorLiveData<Resource<ResultType>> result = new MediatorLiveData<>();

    /**
     * The constructor calls the overridable loadFromDb, so fields assigned in a subclass
     * constructor are not yet set when it runs.
     */
    public NetworkBoundFetch(ThreadPools appExecutors) {
        this.appExecutors = appExecutors;
        result.setValue(Resource.loading(null));

        LiveData<ResultType> dbResult = loadFromDb();
        result.addSource(dbResult, data -> {
            // Removing the source first means shouldFetch sees only the first emission; otherwise
            // every later database change would start another call.
            result.removeSource(dbResult);
            if (shouldFetch(data)) {
                fetchFromNetwork(dbResult);
            } else {
                // Adding the same LiveData again replays its current value, so the data already
                // loaded is emitted as success at once.
                result.addSource(dbResult, newData -> result.setValue(Resource.success(newData)));
            }
        });
    }

    @MainThread
    private void setValue(Resource<ResultType> newValue) {
        // Skips a value equal to the current one, so observers get no repeated emission.
        if (!Objects.equals(result.getValue(), newValue)) {
            result.setValue(newValue);
        }
    }

    private void fetchFromNetwork(LiveData<ResultType> dbSource) {
        LiveData<ApiResponse<RequestType>> apiResponse = createCall();
        result.addSource(dbSource, newData -> result.setValue(Resource.loading(newData)));
        result.addSource(apiResponse, response -> {
            // Both sources are dropped before handling the response, so a late database change
            // cannot overwrite the final state.
            result.removeSource(apiResponse);
            result.removeSource(dbSource);
            if (response.isSuccessful()) {
                appExecutors.getSingleExecutor().execute(() -> {
                    // This runs on the single executor because saveCallResult is a worker-thread
                    // hook.
                    saveCallResult(response.body);
                    appExecutors.getMainExecutor().execute(() ->
                            result.addSource(loadFromDb(), newData -> setValue(Resource.success(newData))));
                });
            } else {
                onFetchFailed();
                // On failure the old database source returns, so later database changes keep
                // arriving with the error.
                result.addSource(dbSource, newData -> setValue(Resource.error(response.errorMessage, newData)));
            }
        });
    }

    /**
     * Runs before the error is emitted; by default it does nothing.
     */
    protected void onFetchFailed() {
    }

    public final LiveData<Resource<ResultType>> asLiveData() {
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
