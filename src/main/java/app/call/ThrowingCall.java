/*
 * Handles DataStore corruption by rethrowing the CorruptionException unchanged, so the read fails
 * with it.
 */
package app.call;

import kotlin.coroutines.Continuation;

public final class ThrowingCall<T> implements androidx.datastore.core.CorruptionHandler<T> {
    @Override
    public Object handleCorruption(androidx.datastore.core.CorruptionException x, Continuation<? super T> continuation) throws androidx.datastore.core.CorruptionException {
        throw x;
    }
}
