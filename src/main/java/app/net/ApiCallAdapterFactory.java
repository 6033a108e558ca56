/*
 * Adapts Retrofit calls for API methods declared to return ApiCall. The factory recognises that
 * return type and extracts the body type from it, and each adapted call is wrapped in a Delegate
 * that forwards every operation to the underlying Retrofit call.
 */
package app.net;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/** Lets API methods return ApiCall&lt;T&gt;: the Retrofit call, seen through the ApiCall interface. */
public final class ApiCallAdapterFactory extends CallAdapter.Factory {

    @Override
    public CallAdapter<?, ?> get(@NonNull Type returnType, @NonNull Annotation[] annotations, @NonNull Retrofit retrofit) {
        // Returning null tells Retrofit this factory does not handle the type, so Retrofit tries
        // the next registered factory, such as the LiveData one.
        if (getRawType(returnType) != ApiCall.class) {
            return null;
        }
        // A raw ApiCall gives no body type to convert into, so the failure happens when Retrofit
        // builds the method, not at call time.
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException("ApiCall must be declared as ApiCall<T>");
        }
        // The type argument is the body type handed to the converters; for ApiCall<? extends
        // Report> its upper bound, Report, is used.
        final Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        return new CallAdapter<Object, ApiCall<Object>>() {
            @NonNull
            @Override
            public Type responseType() {
                return responseType;
            }

            @NonNull
            @Override
            public ApiCall<Object> adapt(@NonNull Call<Object> call) {
                return new Delegate<>(call);
            }
        };
    }

    /**
     * Holds no state of its own: the executed and cancelled flags live in the wrapped call.
     */
    static final class Delegate<T> implements ApiCall<T> {
        private final Call<T> call;

        Delegate(Call<T> call) {
            this.call = call;
        }

        @NonNull
        @Override
        public Response<T> execute() throws IOException {
            return call.execute();
        }

        @Override
        public void enqueue(@NonNull Callback<T> callback) {
            call.enqueue(callback);
        }

        @Override
        public boolean isExecuted() {
            return call.isExecuted();
        }

        @Override
        public void cancel() {
            call.cancel();
        }

        @Override
        public boolean isCanceled() {
            return call.isCanceled();
        }

        @NonNull
        @Override
        public ApiCall<T> clone() {
            // Wraps a fresh clone so the copy is again an ApiCall; a call that has already run
            // must be cloned before it can run again.
            return new Delegate<>(call.clone());
        }

        @NonNull
        @Override
        public Request request() {
            return call.request();
        }

        @NonNull
        @Override
        public Timeout timeout() {
            return call.timeout();
        }
    }
}
