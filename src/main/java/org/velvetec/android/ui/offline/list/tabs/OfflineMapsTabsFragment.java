/*
 * Screen with two tabs of offline content, a total-size label and an options menu. onViewCreated
 * wires a ViewPager2 to a TabLayout through OfflineMapsTabsPagerAdapter and observes the view
 * model's content to refresh the size label. The view model is bound to the offline service from
 * onStart and unbound in onStop. Its cache info, refreshed in onCreate, feeds the storage dialog.
 * Tapping the size label or choosing storage info from the menu leads to a storage warning or, for
 * a tap past the size threshold, to the main activity's offline dialog.
 */
package org.velvetec.android.ui.offline.list.tabs;

import app.extensions.FirstFactoryProducer;
import app.extensions.SecondCreationExtrasProducer;
import app.extensions.FirstViewModelStoreProducer;
import app.extensions.FirstOwnerInitializer;
import app.extensions.FragmentOwnerProducer;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zhuinden.fragmentviewbindingdelegatekt.FragmentViewBindingDelegate;

import app.databinding.FragmentOfflineHikesAndMapsTabsBinding;


import kotlin.Unit;

import org.velvetec.android.R;
import org.velvetec.android.components.dialogs.MessageDialog;
import org.velvetec.android.ui.activities.MainActivity;
import org.velvetec.android.ui.cache.CacheDirectory;

import app.resource.Resource;

import app.chart.StorageHelper;

import app.offlinemaps2.OfflineMapsTask;

public final class OfflineMapsTabsFragment extends Hilt_OfflineMapsTabsFragment {
   /**
    * Reflection handle for the binding property; its single entry is the KProperty passed to the
    * view-binding delegate on every getBinding call.
    */
   static final kotlin.reflect.KProperty<Object>[] delegatedProperties = new kotlin.reflect.KProperty[]{kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(OfflineMapsTabsFragment.class, "binding", "getBinding()Lorg/velvetec/android/databinding/FragmentOfflineHikesAndMapsTabsBinding;", 0))};
   private final FragmentViewBindingDelegate binding = com.zhuinden.fragmentviewbindingdelegatekt.FragmentViewBindingDelegateKt.viewBinding(this, BindFunction.INSTANCE);
   /**
    * Assigned in onViewCreated. Reading it earlier, as configureTab would, throws an
    * uninitialized-property exception instead of returning null.
    */
   private OfflineMapsTabsPagerAdapter pagerAdapter;
   private final kotlin.Lazy viewModel;

   public OfflineMapsTabsFragment() {
      super(R.layout.fragment_offline_hikes_and_maps_tabs);
      FragmentOwnerProducer fragmentProvider = new FragmentOwnerProducer(this);
      // The owner is resolved once with no locking (LazyThreadSafetyMode.NONE), so this lazy
      // assumes single-threaded access. The store, creation extras and factory below all reuse it,
      // keeping them tied to the same owner.
      kotlin.Lazy viewModelLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new FirstOwnerInitializer(fragmentProvider));
      this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(OfflineMapsTabsViewModel.class), new FirstViewModelStoreProducer(viewModelLazy), new SecondCreationExtrasProducer(null, viewModelLazy), new FirstFactoryProducer(this, viewModelLazy));
   }

   private final FragmentOfflineHikesAndMapsTabsBinding getBinding() {
      return (FragmentOfflineHikesAndMapsTabsBinding)this.binding.getValue(this, delegatedProperties[0]);
   }

   private final OfflineMapsTabsViewModel getViewModel() {
      return (OfflineMapsTabsViewModel)this.viewModel.getValue();
   }

   /**
    * Called by TabLayoutMediator for each page position. Icon and title both come from the tab
    * spec the adapter builds for that position; for example, position 1 gives the bounds content
    * type's icon and title.
    */
   private static final void configureTab(OfflineMapsTabsFragment fragment, TabLayout.Tab tab, int position) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tab, "tab");
      OfflineMapsTabsPagerAdapter adapter = fragment.pagerAdapter;
      OfflineMapsTabsPagerAdapter titleAdapter = null;
      if (adapter == null) {
         kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("offlineMapsTabsPagerAdapter");
         adapter = null;
      }

      tab.setIcon(adapter.getTabIcon(position));
      adapter = fragment.pagerAdapter;
      if (adapter == null) {
         kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("offlineMapsTabsPagerAdapter");
      } else {
         titleAdapter = adapter;
      }

      tab.setText(titleAdapter.getTabTitle(position));
   }

   private static final Unit updateSizeLabel(OfflineMapsTabsFragment fragment, OfflineMapsTask.OfflineMapsContent content) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
      fragment.getBinding().sizeTextView.setText(fragment.getString(R.string.offline_total_size, StorageHelper.Companion.formatSize(content.getCompletedSize())));
      // The label turns to the warning colour once completed size reaches 1048576000 bytes (1000 ×
      // 1024 × 1024). For example, 1,100,000,000 bytes shows the warning colour and 900,000,000
      // the primary colour.
      fragment.getBinding().sizeTextView.setTextColor(androidx.core.content.ContextCompat.getColor(fragment.requireContext(), content.getCompletedSize() >= 1048576000L ? R.color.offline_size_warning : R.color.line_button_primary));
      return Unit.INSTANCE;
   }

   private static final void onDownloadClick(OfflineMapsTabsFragment fragment, View view) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
      // With no content posted yet the size counts as 0, which leads to the plain storage warning.
      OfflineMapsTask.OfflineMapsContent content = (OfflineMapsTask.OfflineMapsContent)fragment.getViewModel().getContent().getValue();
      long completedSize;
      if (content != null) {
         completedSize = content.getCompletedSize();
      } else {
         completedSize = 0L;
      }

      // At or above the 1048576000-byte threshold the main activity's offline dialog is tried
      // first; below it the storage dialog opens directly.
      if (completedSize >= 1048576000L) {
         fragment.showWarningIfNeeded();
      } else {
         fragment.showStorageWarning();
      }

   }

   private final void showStorageWarning() {
      Resource<CacheDirectory> cacheInfo = (Resource)this.getViewModel().getCacheInfo().getValue();
      CacheDirectory cacheDirectory;
      CacheDirectory.CacheDirectoryType directoryType;
      Integer backgroundStorageStringRes;
      // Any missing link (no resource, no data, no type) leaves the location out of the message.
      if (cacheInfo != null && (cacheDirectory = cacheInfo.getData()) != null && (directoryType = cacheDirectory.getType()) != null) {
         backgroundStorageStringRes = directoryType.getNameRes();
      } else {
         backgroundStorageStringRes = null;
      }
      String backgroundTitle = this.requireContext().getString(R.string.offline_storage_warning, StorageHelper.Companion.formatSize(1048576000L));
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(backgroundTitle, "getString(...)");
      if (backgroundStorageStringRes != null) {
         // Adds the storage location name after a blank line, only when the cache info names a
         // directory type.
         backgroundTitle = backgroundTitle + "\n\n" + this.requireContext().getString(R.string.offline_storage_location, this.requireContext().getString(backgroundStorageStringRes.intValue()));
      }

      MessageDialog.Factory.showDialog(this.requireContext(), null, backgroundTitle, null, null, R.string.offline_storage_title, null, R.string.ok, null, null, null);
   }

   private final void showWarningIfNeeded() {
      // Without a MainActivity dialogShown is treated as true, so nothing opens. The storage
      // warning appears only when showOfflineDialog returns false.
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
   public void onStart() {
      super.onStart();
      // Binding in onStart and unbinding in onStop keep the service listener registered only while
      // the fragment is started.
      this.getViewModel().bind(this.requireMainActivity());
   }

   @Override
   public void onStop() {
      this.getViewModel().unbindService();
      super.onStop();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // A fresh adapter is made for each view. configureTab reads this field, so it must be set
      // before the mediator attaches.
      this.pagerAdapter = new OfflineMapsTabsPagerAdapter(this);
      ViewPager2 viewPager = this.getBinding().viewPager;
      OfflineMapsTabsPagerAdapter adapter = this.pagerAdapter;
      if (adapter == null) {
         kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("offlineMapsTabsPagerAdapter");
         adapter = null;
      }

      viewPager.setAdapter(adapter);
      com.google.android.material.tabs.TabLayoutMediator tabLayoutMediator = new com.google.android.material.tabs.TabLayoutMediator(this.getBinding().tabLayout, this.getBinding().viewPager, (tab, position) -> configureTab(this, tab, position));
      tabLayoutMediator.attach();
      // With only two pages, a limit of 2 keeps both pages alive while the other is shown.
      this.getBinding().viewPager.setOffscreenPageLimit(2);
      LiveData content = this.getViewModel().getContent();
      androidx.lifecycle.LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();
      kotlin.jvm.functions.Function1 onContentChanged = (kotlin.jvm.functions.Function1<OfflineMapsTask.OfflineMapsContent, Unit>) value -> updateSizeLabel(this, value);
      // The observer is tied to getViewLifecycleOwner(), so updates stop when that owner ends.
      content.observe(lifecycleOwner, new FunctionObserver(onContentChanged));
      this.getBinding().sizeTextView.setOnClickListener(clickedView -> onDownloadClick(this, clickedView));
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Needed so the framework calls onCreateOptionsMenu and onOptionsItemSelected for this
      // fragment.
      this.setHasOptionsMenu(true);
      // Loads cache info once per fragment creation, so showStorageWarning can read the storage
      // location later.
      this.getViewModel().refreshCacheInfo();
   }

   @Override
   public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menu, "menu");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
      inflater.inflate(R.menu.menu_offline_maps, menu);
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
      if (item.getItemId() == R.id.action_storage_info) {
         this.showStorageWarning();
         return true;
      } else if (item.getItemId() == R.id.action_refresh_offline) {
         // Refresh only schedules work on the bound service and returns false, leaving the item
         // unconsumed; storage info returns true.
         this.getViewModel().refresh();
         return false;
      } else {
         return false;
      }
   }
}
