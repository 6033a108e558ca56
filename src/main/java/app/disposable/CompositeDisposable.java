/*
 * A subscription that, on its first unsubscribe, unsubscribes every held subscription and reports
 * their failures together. The volatile flag lets the quick check outside the lock see other
 * threads' writes, and the lock lets only one caller take the set.
 */
package app.disposable;

import rx.Subscription;

import rx.exceptions.Exceptions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public final class CompositeDisposable implements Subscription {
    private Set<Subscription> disposables;
    private volatile boolean disposed;

    // Disposes every item and hands the collected errors on.
    private static void disposeAll(Collection<Subscription> collection) {
        if (collection == null) {
            return;
        }
        // Errors are gathered so one failing item does not stop the others, then rethrown together
        // after the loop.
        List errors = null;
        for (Subscription disposable : collection) {
            try {
                disposable.unsubscribe();
            } catch (Throwable error) {
                if (errors == null) {
                    errors = new ArrayList();
                }
                errors.add(error);
            }
        }
        Exceptions.throwIfAny(errors);
    }

    @Override
    public void unsubscribe() {
        if (this.disposed) {
            return;
        }
        Set<Subscription> set;
        synchronized (this) {
            // Both threads can pass the first check, so only the one that sets the flag here takes
            // the set.
            if (this.disposed) {
                return;
            }
            this.disposed = true;
            set = this.disposables;
            this.disposables = null;
        }
        // Disposes after leaving the lock, so item callbacks do not run while holding this
        // monitor.
        disposeAll(set);
    }

    @Override
    public boolean isUnsubscribed() {
        return this.disposed;
    }
}
