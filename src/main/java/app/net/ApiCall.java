package app.net;

import retrofit2.Call;

/**
 * A Retrofit call as the API interface declares it for some endpoints; ApiCallAdapterFactory
 * makes one around the plain Call, and ApiExecutor runs it like any Call.
 */
public interface ApiCall<T> extends Call<T> {
}
