package app.tasks;

import app.executor.ThreadPools;
import app.net.ApiExecutor;
import app.resource.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import retrofit2.Call;

/**
 * One API call run on the blocking pool, its Resource handed to the listener on the main thread:
 * loading first, then the result. A cancelled request delivers no result.
 */
public abstract class ApiRequest<T> {
    private final ThreadPools executors;
    private volatile boolean cancelled = false;

    protected ApiRequest(ThreadPools executors) {
        this.executors = executors;
    }

    /** Builds the call; runs on the blocking pool. */
    protected abstract Call<Resource<T>> createCall();

    public final ApiRequest<T> start(Function1<? super Resource<T>, Unit> listener) {
        executors.getMainExecutor().execute(() -> listener.invoke(Resource.loading()));
        executors.getBlockingPool().execute(() -> {
            Resource<T> result = ApiExecutor.INSTANCE.execute(this::createCall);
            executors.getMainExecutor().execute(() -> {
                if (!cancelled) {
                    listener.invoke(result);
                }
            });
        });
        return this;
    }

    public final void cancel() {
        cancelled = true;
    }

    public final boolean isCancelled() {
        return cancelled;
    }
}
