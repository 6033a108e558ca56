/*
 * Injection entry point that Hilt_OfflineMapsTabsFragment casts its generated component to.
 */
package org.velvetec.android.ui.offline.list.tabs;

public interface OfflineMapsTabsFragmentInjector {
   void inject(OfflineMapsTabsFragment fragment);
}
