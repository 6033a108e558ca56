/*
 * Creates, and optionally starts, a Thread that runs a Kotlin block. newThread$default fills
 * omitted arguments from bitmask i: bit 1 sets start to true, 2 sets isDaemon to false, 4 sets the
 * class loader to null, 8 sets the name to null, and 16 sets priority to -1. For example, i=17
 * defaults only start and priority.
 */
package app.thread;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ThreadsKt {
    public static /* synthetic */ Thread newThread$default(boolean start, boolean isDaemon, ClassLoader contextClassLoader, String name, int priority, Function0 block, int i, Object obj) {
        if ((i & 1) != 0) {
            start = true;
        }
        if ((i & 2) != 0) {
            isDaemon = false;
        }
        if ((i & 4) != 0) {
            contextClassLoader = null;
        }
        if ((i & 8) != 0) {
            name = null;
        }
        if ((i & 16) != 0) {
            priority = -1;
        }
        return newThread(start, isDaemon, contextClassLoader, name, priority, block);
    }

    public static final Thread newThread(boolean start, boolean isDaemon, ClassLoader contextClassLoader, String name, int priority, Function0<Unit> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        Thread thread = new Thread() {
            public void run() {
                block.invoke();
            }
        };
        if (isDaemon) {
            thread.setDaemon(true);
        }
        // Only a positive priority is applied, so the -1 default keeps the priority the thread
        // inherits at creation.
        if (priority > 0) {
            thread.setPriority(priority);
        }
        if (name != null) {
            thread.setName(name);
        }
        if (contextClassLoader != null) {
            thread.setContextClassLoader(contextClassLoader);
        }
        // Daemon status, priority, name and loader are all set before start, since
        // Thread.setDaemon throws once the thread is running.
        if (start) {
            thread.start();
        }
        return thread;
    }
}
