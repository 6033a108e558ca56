package org.velvetec.android.ui.offline.list.tabs;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.W_2;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zhuinden.fragmentviewbindingdelegatekt.FragmentViewBindingDelegate;

import app.databinding.FragmentOfflineHikesAndMapsTabsBinding;

import extensions.ExtrasProvider;
import extensions.FactoryProvider;
import extensions.FragmentProvider;
import extensions.OwnerProvider;
import extensions.StoreProvider;

import n6.x_2;

import org.velvetec.android.components.dialogs.MessageDialog;
import org.velvetec.android.ui.activities.MainActivity;
import org.velvetec.android.ui.cache.CacheDirectory;

import resources.Resource;

import app.chart.StorageHelper;

import app.offlinemaps2.OfflineMapsTask;

/**
 * Hosts two tabs, hikes and bounds, plus a size label whose click opens the offline or storage
 * dialogs.
 */
public final class OfflineMapsTabsFragment extends Hilt_OfflineMapsTabsFragment {
   static final J6.h_2<Object>[] delegatedProperties = new J6.h_2[]{C6.B_2.e(new C6.t_2(OfflineMapsTabsFragment.class, "binding", "getBinding()Lorg/velvetec/android/databinding/FragmentOfflineHikesAndMapsTabsBinding;", 0))};
   private final FragmentViewBindingDelegate binding = M5.a_2.a(this, BindFunction.INSTANCE);
   private OfflineMapsTabsPagerAdapter pagerAdapter;
   private final n6.i_2 viewModel;

   /**
    * The layout passed to super must contain the viewPager, tabLayout and sizeTextView that the
    * binding reads.
    */
   public OfflineMapsTabsFragment() {
      super(2131558498);
      FragmentProvider fragmentProvider = new FragmentProvider(this);
      n6.i_2 viewModelLazy = n6.j_2.b(n6.m_2.NONE, new OwnerProvider(fragmentProvider));
      this.viewModel = W_2.b(this, C6.B_2.b(OfflineMapsTabsViewModel.class), new StoreProvider(viewModelLazy), new ExtrasProvider(null, viewModelLazy), new FactoryProvider(this, viewModelLazy));
   }

   private final FragmentOfflineHikesAndMapsTabsBinding getBinding() {
      return (FragmentOfflineHikesAndMapsTabsBinding)this.binding.a(this, delegatedProperties[0]);
   }

   private final OfflineMapsTabsViewModel getViewModel() {
      return (OfflineMapsTabsViewModel)this.viewModel.getValue();
   }

   private static final void onViewCreated$configureTab(OfflineMapsTabsFragment this$0, TabLayout.g_2 tab, int position) {
      C6.n_2.i(this$0, "this$0");
      C6.n_2.i(tab, "tab");
      OfflineMapsTabsPagerAdapter adapter = this$0.pagerAdapter;
      OfflineMapsTabsPagerAdapter titleAdapter = null;
      if (adapter == null) {
         C6.n_2.w("offlineMapsTabsPagerAdapter");
         adapter = null;
      }

      tab.p(adapter.getTabIcon(position));
      adapter = this$0.pagerAdapter;
      if (adapter == null) {
         C6.n_2.w("offlineMapsTabsPagerAdapter");
      } else {
         titleAdapter = adapter;
      }

      tab.s(titleAdapter.getTabTitle(position));
   }

   private static final x_2 onViewCreated$updateSizeLabel(OfflineMapsTabsFragment this$0, OfflineMapsTask.OfflineMapsContent content) {
      C6.n_2.i(this$0, "this$0");
      // Shows the completed size. The color switches at 1048576000 bytes (1000 × 1024 × 1024), the
      // same threshold the click handler uses.
      this$0.getBinding().sizeTextView.setText(this$0.C1(2132018061, StorageHelper.Companion.formatSize(content.getCompletedSize())));
      this$0.getBinding().sizeTextView.setTextColor(androidx.core.content.a_2.c(this$0.i3(), content.getCompletedSize() >= 1048576000L ? 2131099758 : 2131100886));
      return x_2.a;
   }

   private static final void onViewCreated$onDownloadClick(OfflineMapsTabsFragment this$0, View view) {
      C6.n_2.i(this$0, "this$0");
      // Missing content counts as 0 bytes, so it takes the below-threshold branch.
      OfflineMapsTask.OfflineMapsContent content = (OfflineMapsTask.OfflineMapsContent)this$0.getViewModel().getContent().f();
      long completedSize;
      if (content != null) {
         completedSize = content.getCompletedSize();
      } else {
         completedSize = 0L;
      }

      // At or above 1048576000 bytes the activity's offline dialog goes first. Below it the
      // storage warning shows directly.
      if (completedSize >= 1048576000L) {
         this$0.showWarningIfNeeded();
      } else {
         this$0.showStorageWarning();
      }

   }

   private final void showStorageWarning() {
      Resource<CacheDirectory> cacheInfo = (Resource)this.getViewModel().getCacheInfo().f();
      CacheDirectory cacheDirectory;
      CacheDirectory.CacheDirectoryType directoryType;
      Integer backgroundStorageStringRes;
      // The paragraph naming the storage type is added only when cache info, its data and its type
      // are all present.
      if (cacheInfo != null && (cacheDirectory = cacheInfo.getData()) != null && (directoryType = cacheDirectory.getType()) != null) {
         backgroundStorageStringRes = directoryType.getNameRes();
      } else {
         backgroundStorageStringRes = null;
      }
      String backgroundTitle = this.i3().getString(2132018056, StorageHelper.Companion.formatSize(1048576000L));
      C6.n_2.h(backgroundTitle, "getString(...)");
      if (backgroundStorageStringRes != null) {
         backgroundTitle = backgroundTitle + "\n\n" + this.i3().getString(2132018054, this.i3().getString(backgroundStorageStringRes.intValue()));
      }

      MessageDialog.MessageDialogFactory.showWithDefaults(MessageDialog.Factory, this.i3(), null, backgroundTitle, null, null, 2132018057, null, 2132018072, null, null, null, 1882, null);
   }

   private final void showWarningIfNeeded() {
      // Without a MainActivity this counts as shown, so no dialog appears at all.
      MainActivity mainActivity = this.getMainActivityOrNull();
      boolean dialogShown;
      if (mainActivity != null) {
         dialogShown = mainActivity.showOfflineDialog();
      } else {
         dialogShown = true;
      }

      if (!dialogShown) {
         this.showStorageWarning();
      }

   }

   @Override
   public void B2() {
      super.B2();
      this.getViewModel().bind(this.requireMainActivity());
   }

   @Override
   public void C2() {
      // Unbinds before calling super, the reverse of B2's order.
      this.getViewModel().unbindService();
      super.C2();
   }

   @Override
   public void D2(View view, Bundle savedInstanceState) {
      C6.n_2.i(view, "view");
      super.D2(view, savedInstanceState);
      this.pagerAdapter = new OfflineMapsTabsPagerAdapter(this);
      ViewPager2 viewPager = this.getBinding().viewPager;
      OfflineMapsTabsPagerAdapter adapter = this.pagerAdapter;
      if (adapter == null) {
         C6.n_2.w("offlineMapsTabsPagerAdapter");
         adapter = null;
      }

      viewPager.setAdapter(adapter);
      com.google.android.material.tabs.d_2 tabLayoutMediator = new com.google.android.material.tabs.d_2(this.getBinding().tabLayout, this.getBinding().viewPager, (tab, position) -> onViewCreated$configureTab(this, tab, position));
      tabLayoutMediator.a();
      // A limit of 2 keeps both pages of the two-page adapter.
      this.getBinding().viewPager.setOffscreenPageLimit(2);
      LiveData content = this.getViewModel().getContent();
      androidx.lifecycle.x_2 lifecycleOwner = this.H1();
      B6.l_2 onContentChanged = (B6.l_2<OfflineMapsTask.OfflineMapsContent, x_2>) value -> onViewCreated$updateSizeLabel(this, value);
      // The observer is tied to H1(), so updates stop when that owner ends.
      content.j(lifecycleOwner, new FunctionObserver(onContentChanged));
      this.getBinding().sizeTextView.setOnClickListener(clickedView -> onViewCreated$onDownloadClick(this, clickedView));
   }

   @Override
   public void e2(Bundle savedInstanceState) {
      super.e2(savedInstanceState);
      this.r3(true);
      // Loads cache info early so showStorageWarning can name the storage type.
      this.getViewModel().refreshCacheInfo();
   }

   @Override
   public void h2(Menu menu, MenuInflater inflater) {
      C6.n_2.i(menu, "menu");
      C6.n_2.i(inflater, "inflater");
      inflater.inflate(2131689475, menu);
   }

   @Override
   public boolean s2(MenuItem item) {
      C6.n_2.i(item, "item");
      // This id consumes the event. Every other id returns false.
      if (item.getItemId() == 2131362583) {
         this.showStorageWarning();
         return true;
      } else if (item.getItemId() == 2131362584) {
         this.getViewModel().cancelAll();
         return false;
      } else {
         return false;
      }
   }
}
