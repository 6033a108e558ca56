// Stand-in for Google Play services' Tasks (not served on Maven Central): completed tasks only.
package com.google.android.gms.tasks;

/**
 * getResult of a failed task gives null here, unlike Play services, which throws
 * RuntimeExecutionException.
 */
public final class Tasks {
    private Tasks() {
    }

    public static <T> Task<T> forResult(T result) {
        return new Done<>(result, null);
    }

    public static <T> Task<T> forException(Exception e) {
        return new Done<>(null, e);
    }

    private static final class Done<T> extends Task<T> {
        private final T result;
        private final Exception exception;

        Done(T result, Exception exception) {
            this.result = result;
            this.exception = exception;
        }

        @Override public boolean isComplete() { return true; }
        @Override public boolean isSuccessful() { return exception == null; }
        @Override public boolean isCanceled() { return false; }
        @Override public T getResult() { return result; }
        @Override public Exception getException() { return exception; }
    }
}
