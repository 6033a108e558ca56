package app.disposable;

import Y8.j_2;

public final class Disposables {
    private static final EmptyDisposable EMPTY = new EmptyDisposable();

    /**
     * Every call returns the same shared instance. Its c() does nothing.
     */
    public static j_2 empty() {
        return EMPTY;
    }

    // Always reports itself as already disposed.
    static final class EmptyDisposable implements j_2 {
        @Override
        public void c() {
        }

        @Override
        public boolean b() {
            return true;
        }
    }
}
