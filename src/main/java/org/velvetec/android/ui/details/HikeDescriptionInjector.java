/*
 * Assigns a ThreadPools instance to the fragment's public appExecutors field, which
 * getAppExecutors needs.
 */
package org.velvetec.android.ui.details;

import app.executor.ThreadPools;

public final class HikeDescriptionInjector {
    public static void injectAppExecutors(HikeDescriptionFragment fragment, ThreadPools tp) {
        fragment.appExecutors = tp;
    }
}
