package org.velvetec.android.testsupport;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Work the app refuses on the main thread (Room's queries), run on a worker of its own. */
public final class Background {

    private Background() {
    }

    /** The call's result, run on a new worker thread and waited for. */
    public static <T> T inBackground(Callable<T> work) {
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            return worker.submit(work).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        } finally {
            worker.shutdown();
        }
    }
}
