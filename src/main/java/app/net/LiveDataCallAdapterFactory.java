/*
 * Adapts Retrofit calls for API methods that return LiveData<ApiResponse<T>>. get checks the
 * return type and extracts T as the body type. adapt wraps each call in a LiveData that starts the
 * request asynchronously the first time it gains an active observer, then posts the single answer
 * it gets.
 */
package app.net;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import app.network.ApiResponse;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Lets API methods return LiveData&lt;ApiResponse&lt;T&gt;&gt;: the call is sent when the LiveData
 * becomes active (once), and its answer or failure is posted as an ApiResponse.
 */
public final class LiveDataCallAdapterFactory extends CallAdapter.Factory {

    @Override
    public CallAdapter<?, ?> get(@NonNull Type returnType, @NonNull Annotation[] annotations, @NonNull Retrofit retrofit) {
        // Returning null leaves other return types to the other registered factories.
        if (getRawType(returnType) != LiveData.class) {
            return null;
        }
        Type observableType = getParameterUpperBound(0, (ParameterizedType) returnType);
        if (getRawType(observableType) != ApiResponse.class || !(observableType instanceof ParameterizedType)) {
            throw new IllegalArgumentException("LiveData must hold ApiResponse<T>");
        }
        // For LiveData<ApiResponse<List<Report>>>, the body type converted from JSON is
        // List<Report>.
        final Type bodyType = getParameterUpperBound(0, (ParameterizedType) observableType);
        return new CallAdapter<Object, LiveData<ApiResponse<Object>>>() {
            @NonNull
            @Override
            public Type responseType() {
                return bodyType;
            }

            @NonNull
            @Override
            public LiveData<ApiResponse<Object>> adapt(@NonNull final Call<Object> call) {
                return new LiveData<ApiResponse<Object>>() {
                    private final AtomicBoolean started = new AtomicBoolean(false);

                    @Override
                    protected void onActive() {
                        // A Retrofit call may be enqueued only once. The flag stops later
                        // activations, after observers leave and return, from enqueuing it again;
                        // those observers see the value already posted.
                        if (started.compareAndSet(false, true)) {
                            call.enqueue(new Callback<Object>() {
                                @Override
                                public void onResponse(@NonNull Call<Object> c, @NonNull Response<Object> response) {
                                    // Non-2xx answers arrive here too, not in onFailure. postValue
                                    // is used because this callback need not run on the main
                                    // thread.
                                    postValue(new ApiResponse<>(response));
                                }

                                @Override
                                public void onFailure(@NonNull Call<Object> c, @NonNull Throwable throwable) {
                                    postValue(new ApiResponse<>(throwable));
                                }
                            });
                        }
                    }
                };
            }
        };
    }
}
