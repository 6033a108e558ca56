package app.extensions;

import app.functions.BitmapSupplier;

import app.ref.Intrinsics;

import app.log.Logger;

import app.lang.Pair2;

public final class MeasureTimeKt {

    /**
     * Runs block once, logs the wall-clock time in seconds, and returns (seconds, result); 1250 ms
     * gives 1.25. An exception from block propagates without logging.
     */
    public static final <T> Pair2<Float, T> measureTime(String logClass, BitmapSupplier<? extends T> block) {
        Intrinsics.checkNotNullParameter(logClass, "logClass");
        Intrinsics.checkNotNullParameter(block, "block");

        long start = System.currentTimeMillis();
        T result = block.get();
        float elapsedSeconds = (System.currentTimeMillis() - start) / 1000f;

        Logger.INSTANCE.debug("Visolog." + logClass + ": " + elapsedSeconds + "s");

        return new Pair2<>(elapsedSeconds, result);
    }
}
