package util

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException

/**
 * Launches the block on the scope's dispatcher (the main thread for a view model, as UI work such
 * as the store's purchase screen needs); a failure ends it and is recorded to Crashlytics instead
 * of reaching the scope. Cancellation passes through.
 */
fun CoroutineScope.launchSafely(block: suspend CoroutineScope.() -> Unit): Job = launch {
    try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}

/**
 * As launchSafely, but off the main thread (Dispatchers.IO), for disk and network work such as
 * saving purchases.
 */
fun CoroutineScope.launchCatching(block: suspend CoroutineScope.() -> Unit): Job = launchSafely {
    withContext(Dispatchers.IO, block)
}

/** runCatching for suspending code: cancellation is rethrown, not caught. */
inline fun <T> suspendRunCatching(block: () -> T): Result<T> = try {
    Result.success(block())
} catch (e: CancellationException) {
    throw e
} catch (e: Throwable) {
    Result.failure(e)
}
