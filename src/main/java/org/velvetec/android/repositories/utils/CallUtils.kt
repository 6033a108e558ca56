/*
 * Turns Retrofit calls into result objects instead of exceptions. Each sync helper runs the call
 * on the calling thread, maps success, HTTP error and IOException into a result, and attaches the
 * caller's tag. Each async helper runs a result-producing lambda on an executor and delivers a
 * loading result first, then the final one. The 2 variants use GenericResult with an explicit
 * status; the older pair use CallResult.
 */
package org.velvetec.android.repositories.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.io.IOException
import java.util.concurrent.Executor
import org.velvetec.android.data.api.responses.CallResult
import org.velvetec.android.data.api.responses.v2.GenericResult
import retrofit2.Call

class CallUtils {
    companion object {

        @Deprecated("Use makeApiCallSync2")
        fun <T> makeApiCallSync(apiCall: () -> Call<CallResult<T>>, tag: Any? = null): CallResult<T> {
            // execute() blocks, so this must run off the main thread; only IOException is turned
            // into a result, and other exceptions reach the caller.
            return try {
                val response = apiCall.invoke().execute()
                if (response.isSuccessful) {
                    response.body()!!
                } else {
                    // For a non-2xx response the error body is not read, so the result carries
                    // only a generic exception.
                    CallResult(Exception("Error"))
                }
            } catch (e: IOException) {
                CallResult(e)
            }.apply { this.tag = tag }
        }

        @Deprecated("Use makeApiCallAsync2")
        fun <T> makeApiCallAsync(executor: Executor,
                                 apiCall: () -> CallResult<T>): LiveData<CallResult<T>> {
            val callResultLiveData = MutableLiveData<CallResult<T>>()
            executor.execute {
                callResultLiveData.postValue(apiCall.invoke())
            }
            return callResultLiveData
        }

        fun <T> makeApiCallSync2(apiCall: () -> Call<GenericResult<T>>,
                                 tag: Any? = null): GenericResult<T> {
            // Retrofit returns a null body for non-2xx responses, so those always become the ERROR
            // placeholder. A 2xx response is forced to SUCCESS whatever status its body held.
            return try {
                val response = apiCall.invoke().execute()
                // A successful response is marked as success even when it has no body
                (response.body() ?: GenericResult(
                    status = GenericResult.Status.ERROR
                )).also {
                    if (response.isSuccessful) {
                        it.status = GenericResult.Status.SUCCESS
                    }
                }
            } catch (e: IOException) {
                // The IOException is kept on the result so callers can inspect the network
                // failure.
                val result = GenericResult.error<T>().apply { errorThrowable = e }
                e.printStackTrace()
                result
            }.apply {
                // Every path, success or error, gets the same tag.
                this.tag = tag
            }
        }

        fun <T> makeApiCallAsync2(executor: Executor,
                                  apiCall: () -> GenericResult<T>): LiveData<GenericResult<T>> {
            // The LiveData is returned at once and filled later from the executor thread through
            // postValue.
            val callResultLiveData = MutableLiveData<GenericResult<T>>()
            executor.execute {
                // Loading is posted before the call starts, so observers can show a pending state.
                callResultLiveData.postValue(GenericResult.loading())
                callResultLiveData.postValue(apiCall.invoke())
            }
            return callResultLiveData
        }

        fun <T> makeApiCallAsync2(executor: Executor,
                                  apiCall: () -> GenericResult<T>,
                                  listener: (GenericResult<T>) -> Unit) {

            // The listener runs on the executor thread, not the main thread, and is called exactly
            // twice: first with loading, then with the result.
            executor.execute {
                listener.invoke(GenericResult.loading())
                listener.invoke(apiCall.invoke())
            }

        }
    }
}
