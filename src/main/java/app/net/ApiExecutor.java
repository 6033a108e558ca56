/*
 * Turns Retrofit calls whose body is a Resource into a finished Resource, running them on the
 * calling thread. Two helpers move such work onto an executor, delivering the result either to a
 * listener on the main thread or to a LiveData. Every outcome of execute, a thrown exception
 * included, comes back as a Resource, so callers check its status instead of catching.
 */
package app.net;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.resource.Resource;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Runs API calls on the calling thread and turns their outcome into a Resource: the answer's
 * Resource for a 2xx (with source API), an error with the server's errorMessage and the HTTP code
 * otherwise, and an error with the exception when the call fails.
 */
public final class ApiExecutor {

    /**
     * All five fields hold the one Companion instance, so any of these names reaches the same
     * methods.
     */
    public static final Companion Companion = new Companion();
    public static final Companion companion = Companion;
    public static final Companion INSTANCE = Companion;
    public static final Companion instance = Companion;
    public static final Companion executor = Companion;

    private ApiExecutor() {
    }

    /** For Kotlin callers: ApiExecutor.execute { call }. */
    public static <T> Resource<T> execute(Function0<? extends Call<Resource<T>>> callFactory) {
        return Companion.execute(callFactory);
    }

    public static final class Companion {

        Companion() {
        }

        public <T> Resource<T> execute(Function0<? extends Call<Resource<T>>> callFactory) {
            Call<Resource<T>> call;
            try {
                // The factory runs inside a try so that an exception while building the call also
                // becomes an error Resource.
                call = callFactory.invoke();
            } catch (RuntimeException e) {
                return Resource.error(null, e);
            }
            try {
                // Blocks until the answer arrives, so this must not run on the main thread.
                Response<Resource<T>> response = call.execute();
                if (response.isSuccessful()) {
                    Resource<T> body = response.body();
                    if (body == null) {
                        // A 2xx answer with an empty body still counts as success, with null data.
                        body = Resource.success(null);
                    }
                    return body.setSource(Resource.Source.API);
                }
                // Example: a 404 whose body is {"errorMessage":"Not found"} gives the message "Not
                // found", an HttpError reading "HTTP 404: Not found", and code 404 on the
                // Resource.
                String message = readErrorMessage(response.errorBody());
                if (message == null || message.isEmpty()) {
                    // Falls back to the HTTP status text when the body gave no message.
                    message = response.message();
                }
                Resource<T> error = new Resource<>(Resource.Status.ERROR, null, message,
                        new HttpError(response.code(), message), response.code());
                return error.setSource(Resource.Source.API);
            } catch (IOException | RuntimeException e) {
                return Resource.error(null, e);
            }
        }

        public <T> Resource<T> executeSync(Function0<? extends Call<Resource<T>>> callFactory) {
            return execute(callFactory);
        }

        public <T> Resource<T> runSync(Function0<? extends Call<Resource<T>>> callFactory) {
            return execute(callFactory);
        }

        /** As runSync, with the given object kept as the result's tag. */
        public <T> Resource<T> runSyncFor(Function0<? extends Call<Resource<T>>> callFactory, Object tag) {
            Resource<T> result = execute(callFactory);
            result.setTag(tag);
            return result;
        }

        /** Runs the work on the executor and hands its result to the listener on the main thread. */
        public <T> void executeAsync(Executor executor, Function0<? extends Resource<T>> work,
                                     Function1<? super Resource<T>, Unit> listener) {
            // A new Handler is made for each call; the listener always runs on the main thread,
            // whichever executor does the work.
            Handler main = new Handler(Looper.getMainLooper());
            executor.execute(() -> {
                Resource<T> result = work.invoke();
                main.post(() -> listener.invoke(result));
            });
        }

        /** Runs the work on the executor; the LiveData holds loading, then the result. */
        public <T> LiveData<Resource<T>> runLive(Executor executor, Function0<? extends Resource<T>> work) {
            MutableLiveData<Resource<T>> liveData = new MutableLiveData<>();
            // postValue keeps only the latest pending value, so if the work ends before the main
            // thread dispatches, observers may see only the result and never loading.
            liveData.postValue(Resource.loading());
            executor.execute(() -> liveData.postValue(work.invoke()));
            return liveData;
        }

        private static String readErrorMessage(ResponseBody errorBody) {
            if (errorBody == null) {
                return null;
            }
            try {
                // string() reads and consumes the body, so the body can be read only once, here.
                String text = errorBody.string();
                try {
                    // An empty or plain-text body throws here, because an empty string parses to
                    // JSON null and a non-object cannot be taken as one. The raw text is returned
                    // instead, and an empty text then makes the caller fall back to the status
                    // message.
                    JsonObject json = JsonParser.parseString(text).getAsJsonObject();
                    if (json.has("errorMessage") && !json.get("errorMessage").isJsonNull()) {
                        return json.get("errorMessage").getAsString();
                    }
                } catch (RuntimeException notJson) {
                    return text;
                }
                // A JSON object without errorMessage yields no message.
                return null;
            } catch (IOException e) {
                return null;
            }
        }
    }

    /** A non-2xx answer of the API. */
    public static final class HttpError extends Exception {
        private final int code;

        public HttpError(int code, String message) {
            // With a null message the text is just "HTTP 500".
            super("HTTP " + code + (message != null ? ": " + message : ""));
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
