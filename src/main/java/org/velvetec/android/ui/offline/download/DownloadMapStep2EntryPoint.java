/*
 * Hilt entry point that injects the dependencies of a DownloadMapStep2Fragment.
 */
package org.velvetec.android.ui.offline.download;

public interface DownloadMapStep2EntryPoint {
  void injectFragment(DownloadMapStep2Fragment fragment);
}
