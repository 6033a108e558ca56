/*
 * Routes app logging through Timber under one tag. logError and error forward to logInternal at
 * error priority, and setVerbose picks which tree receives the messages: Timber's debug tree, or a
 * tree that writes only warnings and above to logcat.
 */
package app.logging;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class VisoLogger {
    public static final VisoLogger INSTANCE = new VisoLogger();

    private VisoLogger(){}

    /**
     * Only priority 3 (debug) and 6 (error) are forwarded, both tagged "VisoLog". Any other
     * priority is dropped here without output.
     */
    private final void logInternal(int priority, String message, Throwable throwable, Object... args) {
        if (priority == 3) {
            Timber.Forest.tag("VisoLog").d(message, args);
        } else if (priority == 6) {
            Timber.Forest.tag("VisoLog").e(throwable, message, args);
        }
    }

    public final void error(String message, Throwable throwable) {
        Intrinsics.checkNotNullParameter(message, "message");
        logError(message, throwable, new Object[]{null});
    }

    public final void logError(String message, Throwable throwable, Object... args) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(args, "args");
        this.logInternal(6, message, throwable, args);
    }

    /**
     * Verbose mode plants Timber's debug tree, which passes every priority on. Otherwise
     * LogcatTree's filter decides what reaches logcat.
     */
    public final void setVerbose(boolean verbose) {
        if (verbose) {
            Timber.Forest.plant(new Timber.DebugTree());
        } else {
            Timber.Forest.plant(new LogcatTree()); // Logcat
        }
    }

    // Sends only warnings and more severe messages to logcat
    private static final class LogcatTree extends Timber.Tree {
        public LogcatTree() {
        }

        @Override
        protected void log(int priority, String tag, String message, Throwable throwable) {
            Intrinsics.checkNotNullParameter(message, "message");
            if (priority >= 5) {
                Log.println(priority, tag, message);
            }
        }
    }

}
