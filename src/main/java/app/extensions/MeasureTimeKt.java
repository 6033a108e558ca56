/*
 * Runs a block, times it with the wall clock, logs the elapsed seconds at debug level under the
 * given class name, and returns the seconds paired with the block's result.
 */
package app.extensions;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import app.logging.Logger;

import kotlin.Pair;

public final class MeasureTimeKt {

    public static final <T> Pair<Float, T> measureTime(String logClass, Function0<? extends T> block) {
        Intrinsics.checkNotNullParameter(logClass, "logClass");
        Intrinsics.checkNotNullParameter(block, "block");

        long start = System.currentTimeMillis();
        T result = block.invoke();
        // The millisecond difference over 1000 gives seconds, e.g. 1250 ms becomes 1.25; if the
        // block throws, nothing is logged and the exception propagates.
        float elapsedSeconds = (System.currentTimeMillis() - start) / 1000f;

        Logger.INSTANCE.debug("Visolog." + logClass + ": " + elapsedSeconds + "s");

        return new Pair<>(elapsedSeconds, result);
    }
}
