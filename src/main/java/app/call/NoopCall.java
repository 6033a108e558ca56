package app.call;

/**
 * Declares no members, so all behaviour comes from androidx.datastore.core.CorruptionHandler.
 */
public final class NoopCall<T> implements androidx.datastore.core.CorruptionHandler<T> {
}
