/*
 * Feeds the offline tabs pager with its page fragments and with the tab icons and titles. Each
 * page is an OfflineZonesFragment, created lazily the first time createFragment asks for its
 * position. It is configured with createTabSpec for that same position and reused on later
 * requests. getTabIcon and getTabTitle build a new tab spec on each call and read the content
 * type's resources, so they stay in step with the pages.
 */
package org.velvetec.android.ui.offline.list.tabs;

import kotlin.jvm.internal.Intrinsics;

import app.offlinemaps.OfflineZonesFragment;

import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * Two fixed pages: position 0 is hikes and position 1 is bounds. Any other position throws in
 * createFragment and in createTabSpec.
 */
public final class OfflineMapsTabsPagerAdapter extends FragmentStateAdapter {
   /**
    * Default Kotlin lazies, so each page fragment is constructed at most once per adapter, on
    * first access.
    */
   private final kotlin.Lazy boundsTab;
   private final kotlin.Lazy hikesTab;

   public OfflineMapsTabsPagerAdapter(OfflineMapsTabsFragment offlineMapsTabsFragment) {
      super(offlineMapsTabsFragment);
      Intrinsics.checkNotNullParameter(offlineMapsTabsFragment, "offlineMapsTabsFragment");
      // Alias captured by both lambdas so the factories can call createTabSpec on this adapter.
      OfflineMapsTabsPagerAdapter adapter = this;
      this.hikesTab = kotlin.LazyKt.lazy(() -> createHikesFragment(adapter));
      this.boundsTab = kotlin.LazyKt.lazy(() -> createBoundsFragment(adapter));
   }

   private static final OfflineZonesFragment createBoundsFragment(OfflineMapsTabsPagerAdapter adapter) {
      Intrinsics.checkNotNullParameter(adapter, "this$0");
      OfflineZonesFragment fragment = new OfflineZonesFragment();
      fragment.setConfiguration(adapter.createTabSpec(1));
      return fragment;
   }

   private final OfflineZonesFragment getBoundsFragment() {
      return (OfflineZonesFragment)this.boundsTab.getValue();
   }

   private final OfflineZonesFragment getHikesFragment() {
      return (OfflineZonesFragment)this.hikesTab.getValue();
   }

   private static final OfflineZonesFragment createHikesFragment(OfflineMapsTabsPagerAdapter adapter) {
      Intrinsics.checkNotNullParameter(adapter, "this$0");
      OfflineZonesFragment fragment = new OfflineZonesFragment();
      fragment.setConfiguration(adapter.createTabSpec(0));
      return fragment;
   }

   @Override
   public OfflineZonesFragment createFragment(int position) {
      OfflineZonesFragment fragment;
      switch (position) {
         case 0:
            // Repeat calls for a position return the cached fragment rather than a new one.
            fragment = this.getHikesFragment();
            break;
         case 1:
            fragment = this.getBoundsFragment();
            break;
         default:
            throw new RuntimeException("Invalid position");
      }

      return fragment;
   }

   public final OfflineZonesFragment.Configuration createTabSpec(int position) {
      OfflineZonesFragment.Configuration configuration;
      switch (position) {
         case 0:
            // Both tabs use the same false flag; only the content type differs.
            configuration = new OfflineZonesFragment.Configuration(OfflineZonesFragment.ContentType.HIKES, false);
            break;
         case 1:
            configuration = new OfflineZonesFragment.Configuration(OfflineZonesFragment.ContentType.BOUNDS, false);
            break;
         default:
            throw new RuntimeException("Invalid position");
      }

      return configuration;
   }

   public final int getTabIcon(int position) {
      // For example, getTabIcon(0) builds a HIKES configuration and returns that content type's
      // icon resource.
      return this.createTabSpec(position).getContentType().getIconRes();
   }

   @Override
   public int getItemCount() {
      // Must stay 2. A larger count reaches the throwing default branches in createFragment and createTabSpec.
      return 2;
   }

   public final int getTabTitle(int position) {
      return this.createTabSpec(position).getContentType().getTitleRes();
   }
}
