/*
 * Writes the appExecutors field of any AbstractTask directly, replacing the thread pools it was
 * built with.
 */
package app.offlinemaps2;

import app.executor.ThreadPools;

public final class TaskExecutorSetter<T> {
    public static <T> void setExecutors(AbstractTask<T> task, ThreadPools appExecutors) {
        task.appExecutors = appExecutors;
    }
}
