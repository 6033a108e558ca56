package app.call;

/**
 * Declares no members, so all behaviour comes from H.b_2.
 */
public final class NoopCall<T> implements H.b_2<T> {
}
