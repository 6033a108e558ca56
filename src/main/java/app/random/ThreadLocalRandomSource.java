package app.random;

import C6.n_2;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

// Random source backed by the current thread's ThreadLocalRandom.
public final class ThreadLocalRandomSource extends G6.a_2 {
    @Override
    public int e(int from, int until) {
        // ThreadLocalRandom.current() is fetched on every call rather than stored, because it
        // returns the instance bound to whichever thread is calling. The upper bound is exclusive.
        ThreadLocalRandom rand = ThreadLocalRandom.current();
        return rand.nextInt(from, until);
    }

    @Override
    public long g(long from, long until) {
        ThreadLocalRandom rand = ThreadLocalRandom.current();
        return rand.nextLong(from, until);
    }

    @Override
    public Random h() {
        // The value is the calling thread's generator, so the caller should not hand it to other
        // threads.
        Random rand = ThreadLocalRandom.current();
        n_2.h(rand, "current(...)");

        return rand;
    }
}
