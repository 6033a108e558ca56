/*
 * Gives Kotlin's Random API values drawn from the calling thread's ThreadLocalRandom. Each call
 * looks up the current thread's instance rather than keeping one.
 */
package app.random;

import kotlin.jvm.internal.Intrinsics;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

// Random source backed by the current thread's ThreadLocalRandom.
public final class ThreadLocalRandomSource extends kotlin.random.AbstractPlatformRandom {
    @Override
    public int nextInt(int from, int until) {
        ThreadLocalRandom rand = ThreadLocalRandom.current();
        // The upper bound is exclusive. ThreadLocalRandom throws IllegalArgumentException unless
        // from is less than until.
        return rand.nextInt(from, until);
    }

    @Override
    public long nextLong(long from, long until) {
        ThreadLocalRandom rand = ThreadLocalRandom.current();
        return rand.nextLong(from, until);
    }

    @Override
    public Random getImpl() {
        // The returned instance belongs to the calling thread, so hand it to other threads only
        // with care.
        Random rand = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(rand, "current(...)");

        return rand;
    }
}
