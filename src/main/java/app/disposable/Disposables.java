/*
 * Hands out one shared subscription whose unsubscribe does nothing and which always reports itself
 * as unsubscribed.
 */
package app.disposable;

import rx.Subscription;

public final class Disposables {
    /**
     * A single instance is enough because it holds no state.
     */
    private static final EmptyDisposable EMPTY = new EmptyDisposable();

    public static Subscription empty() {
        return EMPTY;
    }

    // Always reports itself as already disposed.
    static final class EmptyDisposable implements Subscription {
        @Override
        public void unsubscribe() {
        }

        @Override
        public boolean isUnsubscribed() {
            return true;
        }
    }
}
