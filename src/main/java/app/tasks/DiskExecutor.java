package app.tasks;

import app.resource.Resource;

import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Runs local (database) work and wraps its outcome into a Resource: success with the returned
 * value, or error with the exception it threw.
 */
public final class DiskExecutor {
    public static final Companion Companion = new Companion();
    public static final Companion INSTANCE = Companion;

    private DiskExecutor() {
    }

    public static final class Companion {
        Companion() {
        }

        /** Runs the work on the calling thread. */
        public <T> Resource<T> runSync(Function0<? extends T> work) {
            try {
                return Resource.success(work.invoke());
            } catch (RuntimeException e) {
                return Resource.error(null, e);
            }
        }

        public <T> Resource<T> execute(Function0<? extends T> work) {
            return runSync(work);
        }

        /** Runs the work on background and hands its result to the listener on main. */
        public <T> void runAsync(Executor background, Executor main, Function0<? extends Resource<T>> work,
                                 Function1<? super Resource<T>, Unit> listener) {
            background.execute(() -> {
                Resource<T> result;
                try {
                    result = work.invoke();
                } catch (RuntimeException e) {
                    result = Resource.error(null, e);
                }
                Resource<T> delivered = result;
                main.execute(() -> listener.invoke(delivered));
            });
        }
    }
}
