/*
 * Carries content from the API or the database, along with an error message or throwable, a status
 * and an origin. Success is judged only by status, so setting content or clearing errors does not
 * change it.
 */
package org.velvetec.android.data.api.responses.v2

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GenericResult<T>(
    @SerializedName("content")
    var content: T? = null,
    @SerializedName("errorMessage")
    var errorString: String? = null,
    @Keep
    var errorThrowable: Throwable? = null,
    @Keep
    var tag: Any? = null,
    @Keep
    var status: Status = Status.ERROR,
    @Keep
    var origin: Origin = Origin.UNKNOWN
) {

    /**
     * A result built with the defaults reports ERROR until status is set to SUCCESS, even if
     * content is filled in.
     */
    @get:Keep
    val isSuccessful: Boolean
        get() = status == Status.SUCCESS

    enum class Status {
        SUCCESS,
        ERROR,
        LOADING
    }

    enum class Origin {
        API,
        DB,
        UNKNOWN
    }

    @Keep
    companion object {
        /**
         * Both factories leave content and errors null, and origin UNKNOWN.
         */
        fun <T> error(): GenericResult<T> {
            return GenericResult(status = Status.ERROR)
        }

        fun <T> loading(): GenericResult<T> {
            return GenericResult(status = Status.LOADING)
        }
    }
}
