/*
 * Groups four executors that callers inject as one object. They are a single worker thread, a
 * three-thread pool, a main-thread poster and a pool that grows on demand for blocking work. The
 * no-argument constructor is the injection point and builds all four. The four-argument
 * constructor takes executors the caller supplies.
 */
package app.executor;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class ThreadPools {

    private final ExecutorService singleExecutor;
    private final ExecutorService fixedPool;

    private final Executor mainExecutor;

    private final ExecutorService blockingPool;

    public ThreadPools(
            ExecutorService singleExecutor,
            ExecutorService fixedPool,
            Executor mainExecutor,
            ExecutorService blockingPool
    ) {
        this.singleExecutor = singleExecutor;
        this.fixedPool = fixedPool;
        this.mainExecutor = mainExecutor;
        this.blockingPool = blockingPool;
    }

    public ExecutorService getSingleExecutor() { return singleExecutor; }

    /**
     * Each call wraps the same single thread in a new dispatcher, so coroutines on any of them
     * still run one at a time.
     */
    public CoroutineDispatcher getDispatcher() { return ExecutorsKt.from(singleExecutor); }

    public ExecutorService getBlockingPool() { return blockingPool; }

    public Executor getMainExecutor() { return mainExecutor; }

    public ExecutorService getFixedPool() { return fixedPool; }

    @Inject
    public ThreadPools() {
        // The blocking pool has core size 0 and a SynchronousQueue, so each task goes straight to
        // an idle thread or to a new one, up to 100000 threads. Idle threads end after 60 seconds,
        // and a task beyond the limit is rejected with RejectedExecutionException.
        this(
                Executors.newSingleThreadExecutor(),
                Executors.newFixedThreadPool(3),
                new MainThreadExecutor(),
                new ThreadPoolExecutor(0, 100_000, 60L, TimeUnit.SECONDS, new SynchronousQueue<>())
        );
    }

    private static class MainThreadExecutor implements Executor {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            // Posts each command to the main looper, where commands run later in the order they
            // were posted.
            handler.post(command);
        }
    }

}
