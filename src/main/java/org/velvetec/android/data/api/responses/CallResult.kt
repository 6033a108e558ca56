/*
 * Wraps a call outcome that counts as successful whenever no throwable is recorded.
 */
package org.velvetec.android.data.api.responses

data class CallResult<T>(var throwableError: Throwable? = null, var tag: Any? = null) :
    Result<T>() {

    val isSuccessful: Boolean
        get() = throwableError == null
}
