package app.call;

import kotlin.coroutines.Continuation;

/**
 * Handles no corruption: the CorruptionException passes on unchanged to the DataStore caller.
 */
public final class NoopCall<T> implements androidx.datastore.core.CorruptionHandler<T> {
    @Override
    public Object handleCorruption(androidx.datastore.core.CorruptionException x, Continuation<? super T> continuation) {
        throw NoopCall.<RuntimeException>sneakyThrow(x);
    }

    // The interface method declares no checked exception; the erased cast rethrows x unchanged.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
