/*
 * Holds RxJava scheduler instances, each created through an RxJavaPlugins init hook so that an
 * installed handler can replace the default. The default schedulers sit in holder classes, so each
 * is built only when its factory's get is first called. Only the IO scheduler has a public
 * accessor, and it also passes through the runtime onIoScheduler hook.
 */
package app.injection;

import io.reactivex.rxjava3.internal.schedulers.ComputationScheduler;
import io.reactivex.rxjava3.internal.schedulers.IoScheduler;
import io.reactivex.rxjava3.internal.schedulers.NewThreadScheduler;
import io.reactivex.rxjava3.internal.schedulers.SingleScheduler;
import io.reactivex.rxjava3.internal.schedulers.TrampolineScheduler;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class ProviderRegistry {
    /**
     * initSingleScheduler calls the factory at class initialization unless a plugin handler
     * supplies its own scheduler.
     */
    static final io.reactivex.rxjava3.core.Scheduler firstProvider = RxJavaPlugins.initSingleScheduler(new FirstProviderFactory());

    static final class FirstProviderFactory implements io.reactivex.rxjava3.functions.Supplier<io.reactivex.rxjava3.core.Scheduler> {
        // Created lazily on first access
        private static final class FirstProviderHolder {
            static final io.reactivex.rxjava3.core.Scheduler INSTANCE = new SingleScheduler();
        }

        @Override
        public final io.reactivex.rxjava3.core.Scheduler get() {
            return FirstProviderHolder.INSTANCE;
        }
    }

    static final io.reactivex.rxjava3.core.Scheduler secondProvider = RxJavaPlugins.initComputationScheduler(new SecondProviderFactory());

    static final class SecondProviderFactory implements io.reactivex.rxjava3.functions.Supplier<io.reactivex.rxjava3.core.Scheduler> {
        private static final class SecondProviderHolder {
            static final io.reactivex.rxjava3.core.Scheduler INSTANCE = new ComputationScheduler();
        }

        @Override
        public final io.reactivex.rxjava3.core.Scheduler get() {
            return SecondProviderHolder.INSTANCE;
        }
    }

    public static io.reactivex.rxjava3.core.Scheduler getCacheProvider() {
        // The hook runs on each call, so a handler set later still takes effect.
        return RxJavaPlugins.onIoScheduler(cacheProvider);
    }

    static final io.reactivex.rxjava3.core.Scheduler cacheProvider = RxJavaPlugins.initIoScheduler(new CacheProviderFactory());

    static final class CacheProviderFactory implements io.reactivex.rxjava3.functions.Supplier<io.reactivex.rxjava3.core.Scheduler> {
        private static final class CacheProviderHolder {
            static final io.reactivex.rxjava3.core.Scheduler INSTANCE = new IoScheduler();
        }

        @Override
        public final io.reactivex.rxjava3.core.Scheduler get() {
            return CacheProviderHolder.INSTANCE;
        }
    }

    /**
     * The trampoline scheduler is taken directly, without any plugin init hook.
     */
    static final io.reactivex.rxjava3.core.Scheduler fixedProvider = TrampolineScheduler.instance();

    static final io.reactivex.rxjava3.core.Scheduler thirdProvider = RxJavaPlugins.initNewThreadScheduler(new ThirdProviderFactory());

    static final class ThirdProviderFactory implements io.reactivex.rxjava3.functions.Supplier<io.reactivex.rxjava3.core.Scheduler> {
        private static final class ThirdProviderHolder {
            static final io.reactivex.rxjava3.core.Scheduler INSTANCE = new NewThreadScheduler();
        }

        @Override
        public final io.reactivex.rxjava3.core.Scheduler get() {
            return ThirdProviderHolder.INSTANCE;
        }
    }
}
