package app.disposable;

import Y8.j_2;

import Z8.b_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public final class CompositeDisposable implements j_2 {
    private Set<j_2> disposables;
    private volatile boolean disposed;

    // Disposes every item and hands the collected errors on.
    private static void disposeAll(Collection<j_2> collection) {
        if (collection == null) {
            return;
        }
        List list = null;
        // A failing item does not stop the others. The list stays null when nothing throws.
        for (j_2 disposable : collection) {
            try {
                disposable.c();
            } catch (Throwable th) {
                if (list == null) {
                    list = new ArrayList();
                }
                list.add(th);
            }
        }
        b_2.c(list);
    }

    @Override
    public void c() {
        // This lock-free check returns early. The check inside the lock decides which single
        // caller disposes.
        if (this.disposed) {
            return;
        }
        Set<j_2> set;
        synchronized (this) {
            if (this.disposed) {
                return;
            }
            this.disposed = true;
            set = this.disposables;
            // The set is detached under the lock, and its items are disposed outside it.
            this.disposables = null;
        }
        disposeAll(set);
    }

    @Override
    public boolean b() {
        return this.disposed;
    }
}
