/*
 * Injection entry point that CacheBaseFragment.inject calls on the generated component to fill a
 * CacheDirectoriesFragment.
 */
package org.velvetec.android.ui.cache;

public interface CacheDirectoriesInjector {
    void inject(CacheDirectoriesFragment cacheDirectoriesFragment);
}
