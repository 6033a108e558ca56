package app.injection;

import h6.b_2;
import h6.c_2;
import h6.d_2;
import h6.j_2;
import h6.k_2;
import k6.a_2;

/**
 * Each provider except fixedProvider is built from a factory whose nested holder class creates one
 * instance, when that holder is first touched.
 */
public final class ProviderRegistry {
    static final a6.f_2 firstProvider = a_2.g(new FirstProviderFactory());

    static final class FirstProviderFactory implements d6.f_2<a6.f_2> {
        // Created lazily on first access
        private static final class FirstProviderHolder {
            static final a6.f_2 INSTANCE = new j_2();
        }

        @Override
        public final a6.f_2 get() {
            return FirstProviderHolder.INSTANCE;
        }
    }

    /**
     * The holder is initialised once by the JVM, so every get() returns the same instance.
     */
    static final a6.f_2 secondProvider = a_2.d(new SecondProviderFactory());

    static final class SecondProviderFactory implements d6.f_2<a6.f_2> {
        private static final class SecondProviderHolder {
            static final a6.f_2 INSTANCE = new b_2();
        }

        @Override
        public final a6.f_2 get() {
            return SecondProviderHolder.INSTANCE;
        }
    }

    /**
     * Called only after class initialisation, so cacheProvider is already assigned even though it
     * is declared below.
     */
    public static a6.f_2 getCacheProvider() {
        return a_2.k(cacheProvider);
    }

    static final a6.f_2 cacheProvider = a_2.e(new CacheProviderFactory());

    static final class CacheProviderFactory implements d6.f_2<a6.f_2> {
        private static final class CacheProviderHolder {
            static final a6.f_2 INSTANCE = new c_2();
        }

        @Override
        public final a6.f_2 get() {
            return CacheProviderHolder.INSTANCE;
        }
    }

    /**
     * Obtained directly, with no factory or holder.
     */
    static final a6.f_2 fixedProvider = k_2.e();

    static final a6.f_2 thirdProvider = a_2.f(new ThirdProviderFactory());

    static final class ThirdProviderFactory implements d6.f_2<a6.f_2> {
        private static final class ThirdProviderHolder {
            static final a6.f_2 INSTANCE = new d_2();
        }

        @Override
        public final a6.f_2 get() {
            return ThirdProviderHolder.INSTANCE;
        }
    }
}
