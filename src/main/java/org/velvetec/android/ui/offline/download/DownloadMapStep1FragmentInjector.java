/*
 * Declares the single method through which the generated component injects a
 * DownloadMapStep1Fragment.
 */
package org.velvetec.android.ui.offline.download;

public interface DownloadMapStep1FragmentInjector {
    void injectDownloadMapStep1Fragment(DownloadMapStep1Fragment fragment);
}
