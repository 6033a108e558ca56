/*
 * Shows one tab of offline map groups, either hikes or bounded areas, in a RecyclerView, alongside
 * a loading/error panel and a card naming the storage location. onCreate gets an activity-scoped
 * MainViewModel and a tabs view model scoped to the parent fragment. onCreateView inflates the
 * binding and attaches the list adapter. onViewCreated picks a group LiveData from the
 * Configuration's content type and always observes cache info. Each Resource state drives
 * showLoading, showError or showZoneList, which switch which views are visible. Row actions arrive
 * through the adapter's listener callbacks and either navigate or open dialogs whose confirmation
 * calls back into the tabs view model.
 */
package app.offlinemaps;

import app.databinding.HikeItemBinding;
import app.databinding.OfflineZonesBinding;
import app.extensions.ToastKt;
import app.extensions.ViewKt;
import app.fastitem.FastItemAdapter;
import app.chart.DateFormatter;
import app.resource.Resource;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.FastAdapter;
import com.mapbox.mapboxsdk.offline.OfflineRegion;

import java.util.List;

import kotlin.Unit;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.velvetec.android.components.dialogs.BaseDialog;
import org.velvetec.android.components.dialogs.ConfirmDialog;
import org.velvetec.android.components.dialogs.ConfirmationDialog;
import org.velvetec.android.components.dialogs.MessageDialog;
import org.velvetec.android.data.entities.OfflineMap;
import org.velvetec.android.ui.activities.MainViewModel;
import org.velvetec.android.ui.details.HikeDetailsTabsFragmentArgs;
import org.velvetec.android.ui.offline.list.map.OfflineMapFragmentArgs;
import org.velvetec.android.ui.offline.list.tabs.OfflineMapsTabsViewModel;
import org.velvetec.android.ui.views.LoadingErrorView;
import org.velvetec.android.R;

/**
 * The fragment is its own OfflineMapActionListener, which is why the adapter field can pass this
 * to OfflineMapsAdapter during construction.
 */
public final class OfflineZonesFragment extends HiltBaseFragment implements OfflineMapsAdapter.OfflineMapActionListener {
   /**
    * Set in onCreateView. Each read below throws UninitializedPropertyAccessException("binding")
    * if it was never set.
    */
   private OfflineZonesBinding binding;
   /**
    * Created once per fragment instance and reused, so every new RecyclerView made in onCreateView
    * is given the same items adapter.
    */
   private final FastItemAdapter<OfflineMapsAdapter.OfflineMapGroup, HikeItemBinding> adapter = new FastItemAdapter<>(new OfflineMapsAdapter(this));
   private MainViewModel mainViewModel;
   /**
    * Scoped to the parent fragment, so sibling fragments under the same parent that ask for
    * OfflineMapsTabsViewModel get this same instance and share its LiveData.
    */
   private OfflineMapsTabsViewModel tabsViewModel;
   /**
    * Default is ALL with the storage card allowed. setConfiguration replaces it, and only does so
    * before onViewCreated if the observed list is to change.
    */
   private OfflineZonesFragment.Configuration configuration = new OfflineZonesFragment.Configuration(OfflineZonesFragment.ContentType.ALL, true);

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      FragmentActivity activity = this.requireActivity();
      Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
      // ViewModelProvider on the activity returns the instance held in the activity's
      // ViewModelStore and creates it on the first request.
      this.mainViewModel = (new ViewModelProvider(activity)).get(MainViewModel.class);
      // requireParentFragment throws IllegalStateException if this fragment is not nested inside
      // another fragment, so it must be hosted as a child.
      Fragment parentFragment = this.requireParentFragment();
      Intrinsics.checkNotNullExpressionValue(parentFragment, "requireParentFragment(...)");
      this.tabsViewModel = (new ViewModelProvider(parentFragment)).get(OfflineMapsTabsViewModel.class);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // attachToParent is false because the fragment framework adds the returned root to container
      // itself.
      OfflineZonesBinding currentBinding = OfflineZonesBinding.inflate(inflater, container, false);
      this.binding = currentBinding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         currentBinding = null;
      }

      RecyclerView recyclerView = currentBinding.offlineZonesRecyclerView;
      // A default LinearLayoutManager lays the groups out as a vertical list.
      recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext()));
      // FastAdapter.with wraps the item adapter in the RecyclerView.Adapter that the view actually
      // talks to.
      recyclerView.setAdapter(FastAdapter.Companion.with(this.adapter));
      currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         currentBinding = null;
      }

      // Tapping the storage card only shows an informational toast and changes no state.
      currentBinding.cacheDirectoryCardView.setOnClickListener(view -> onCacheDirectoryClick(this, view));
      currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         currentBinding = null;
      }

      ConstraintLayout root = currentBinding.getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
      return root;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // Content type is read only here, so changing the configuration after this point leaves the
      // observed list unchanged until the view is recreated. With ALL, neither group list is
      // observed.
      if (this.configuration.getContentType() == ContentType.HIKES) {
         OfflineMapsTabsViewModel hikesViewModel = this.tabsViewModel;
         if (hikesViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("offlineMapsTabsViewModel");
            hikesViewModel = null;
         }

         LiveData hikeGroups = hikesViewModel.getHikeGroups();
         // Tied to this fragment's own view lifecycle, so a recreated view drops the old observer.
         LifecycleOwner hikesOwner = this.getViewLifecycleOwner();
         // The lambda routes each Resource emission through handleHikesState on the main thread,
         // as LiveData delivers it.
         Function1<Resource, Unit> hikesObserver = state -> handleHikesState(this, state);
         hikeGroups.observe(hikesOwner, new FunctionObserver(hikesObserver));
      }

      // HIKES and BOUNDS are exclusive, so at most one of the two group observers is registered
      // per view.
      if (this.configuration.getContentType() == ContentType.BOUNDS) {
         OfflineMapsTabsViewModel boundsViewModel = this.tabsViewModel;
         if (boundsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("offlineMapsTabsViewModel");
            boundsViewModel = null;
         }

         LiveData boundsGroups = boundsViewModel.getBoundsGroups();
         LifecycleOwner boundsOwner = this.getViewLifecycleOwner();
         Function1<Resource, Unit> boundsObserver = state -> handleBoundsState(this, state);
         boundsGroups.observe(boundsOwner, new FunctionObserver(boundsObserver));
      }

      // Cache info is observed for every content type, so the storage text can fill in even on an
      // ALL tab.
      OfflineMapsTabsViewModel cacheViewModel = this.tabsViewModel;
      if (cacheViewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("offlineMapsTabsViewModel");
         cacheViewModel = null;
      }

      LiveData cacheInfo = cacheViewModel.getCacheInfo();
      // As the group lists, cache info follows this fragment's own view lifecycle.
      LifecycleOwner viewOwner = this.getViewLifecycleOwner();
      Function1<Resource, Unit> cacheObserver = info -> showStorageInfo(this, info);
      cacheInfo.observe(viewOwner, new FunctionObserver(cacheObserver));
   }

   /**
    * The isLoading, isError and isSuccess checks are independent ifs, so a Resource reporting
    * several flags runs each matching branch in that order, and the last one decides the visible
    * state.
    */
   private static final Unit handleHikesState(OfflineZonesFragment this$0, Resource state) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      if (state.isLoading()) {
         this$0.showLoading();
      }

      // On error, the panel shows the current content type's errorRes with a null message.
      if (state.isError()) {
         Throwable throwable = state.getThrowable();
         Object error;
         if (throwable != null) {
            error = throwable;
         } else {
            String stateMessage = state.getMessage();
            String message;
            if (stateMessage != null) {
               message = stateMessage;
            } else {
               message = "Unknown error";
            }

            error = new Throwable(message);
         }

         this$0.showError(null);
      }

      // An empty successful list is shown as the error state, so for HIKES the panel shows
      // offline_hikes_empty instead of an empty list.
      if (state.isSuccess()) {
         List data = (List)state.getData();
         // The success payload is read from getResult and cast unchecked to a list of groups; the
         // adapter casts its elements as it binds them.
         List result = (List)state.getResult();
         List zones = result;
         if (result.isEmpty()) {
            this$0.showError(null);
         } else {
            this$0.showZoneList(zones);
         }
      }

      return Unit.INSTANCE;
   }

   /**
    * Same state handling as handleHikesState, applied to the bounds group LiveData.
    */
   private static final Unit handleBoundsState(OfflineZonesFragment this$0, Resource state) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      if (state.isLoading()) {
         this$0.showLoading();
      }

      if (state.isError()) {
         Throwable throwable = state.getThrowable();
         Object error;
         if (throwable != null) {
            error = throwable;
         } else {
            String stateMessage = state.getMessage();
            String message;
            if (stateMessage != null) {
               message = stateMessage;
            } else {
               message = "Unknown error";
            }

            error = new Throwable(message);
         }

         this$0.showError(null);
      }

      if (state.isSuccess()) {
         List data = (List)state.getData();
         List result = (List)state.getResult();
         List zones = result;
         // For BOUNDS, an empty result shows offline_bounds_empty through showError.
         if (result.isEmpty()) {
            this$0.showError(null);
         } else {
            this$0.showZoneList(zones);
         }
      }

      return Unit.INSTANCE;
   }

   /**
    * Values without a directory are ignored. Otherwise the directory's storage type is formatted
    * into a string resource on the storage text. The card's visibility is not re-evaluated here, only in showZoneList.
    */
   private static final Unit showStorageInfo(OfflineZonesFragment this$0, Resource it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      if (it != null && it.getData() != null) {
         OfflineZonesBinding currentBinding = this$0.binding;
         if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
         }

         // The directory type's name resource is resolved first and then substituted into the
         // offline_storage_location format string. If the group list arrived earlier, the card
         // stays hidden after this text is set until the next successful list shows it again.
         currentBinding.storageInfoText.setText(this$0.requireContext().getString(R.string.offline_storage_location, this$0.requireContext().getString(((org.velvetec.android.ui.cache.CacheDirectory) it.getData()).getType().getNameRes())));
      }

      return Unit.INSTANCE;
   }

   /**
    * Hides the loading/error panel, shows the list, decides the card's visibility, and then hands
    * the groups to the adapter.
    */
   private final void showZoneList(List<OfflineMapsAdapter.OfflineMapGroup> zones) {
      OfflineZonesBinding currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         currentBinding = null;
      }

      LoadingErrorView loadingErrorView = currentBinding.loadingErrorView;
      Intrinsics.checkNotNullExpressionValue(loadingErrorView, "loadingErrorView");
      // Starts false, so the card is GONE unless both the configuration flag and non-empty storage
      // text allow it.
      boolean showCacheDirectory = false;
      ViewKt.makeGone$default(loadingErrorView, 0, 1, (Object)null);
      currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         currentBinding = null;
      }

      RecyclerView recyclerView = currentBinding.offlineZonesRecyclerView;
      Intrinsics.checkNotNullExpressionValue(recyclerView, "offlineZonesRecyclerView");
      ViewKt.makeVisible$default(recyclerView, 0, 1, (Object)null);
      currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         currentBinding = null;
      }

      CardView cacheDirectoryCardView = currentBinding.cacheDirectoryCardView;
      Intrinsics.checkNotNullExpressionValue(cacheDirectoryCardView, "cacheDirectoryCardView");
      // The storage location card only shows when enabled and once its text is known
      if (this.configuration.isShowStorageLocation()) {
         currentBinding = this.binding;
         if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
         }

         // Non-empty text means showStorageInfo has already run with a directory. Example: the
         // list arrives first, the text is empty, and the card is set to GONE.
         if (currentBinding.storageInfoText.length() > 0) {
            showCacheDirectory = true;
         }
      }

      int visibility;
      if (showCacheDirectory) {
         visibility = View.VISIBLE;
      } else {
         visibility = View.GONE;
      }

      cacheDirectoryCardView.setVisibility(visibility);
      // A null list leaves the adapter's current items in place. A non-null list replaces them
      // all.
      if (zones != null) {
         this.adapter.setItems(zones);
      }
   }

   /**
    * Every caller in this class passes null, so the panel relies on the content type's errorRes
    * for its text.
    */
   private final void showError(String message) {
      OfflineZonesBinding currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         currentBinding = null;
      }

      // The error resource is read from the configuration at call time, so a configuration set
      // later affects the next error shown.
      LoadingErrorView.showErrorState$default(currentBinding.loadingErrorView, message, this.configuration.getContentType().getErrorRes(), 0, 4, (Object)null);
      currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         currentBinding = null;
      }

      RecyclerView recyclerView = currentBinding.offlineZonesRecyclerView;
      Intrinsics.checkNotNullExpressionValue(recyclerView, "offlineZonesRecyclerView");
      // The list and the storage card are both hidden, so only the error panel remains visible.
      ViewKt.makeGone$default(recyclerView, 0, 1, (Object)null);
      currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         currentBinding = null;
      }

      CardView cacheDirectoryCardView = currentBinding.cacheDirectoryCardView;
      Intrinsics.checkNotNullExpressionValue(cacheDirectoryCardView, "cacheDirectoryCardView");
      ViewKt.makeGone$default(cacheDirectoryCardView, 0, 1, (Object)null);
   }

   /**
    * Hides the list and the card while the panel shows its default loading content. Only
    * showZoneList ever makes the card visible again.
    */
   private final void showLoading() {
      OfflineZonesBinding currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         currentBinding = null;
      }

      // updateContent is called with every argument left at its default value.
      LoadingErrorView.updateContent$default(currentBinding.loadingErrorView, null, 0, null, null, false, 31, null);
      currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         currentBinding = null;
      }

      RecyclerView recyclerView = currentBinding.offlineZonesRecyclerView;
      Intrinsics.checkNotNullExpressionValue(recyclerView, "offlineZonesRecyclerView");
      ViewKt.makeGone$default(recyclerView, 0, 1, (Object)null);
      currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         currentBinding = null;
      }

      CardView cacheDirectoryCardView = currentBinding.cacheDirectoryCardView;
      Intrinsics.checkNotNullExpressionValue(cacheDirectoryCardView, "cacheDirectoryCardView");
      ViewKt.makeGone$default(cacheDirectoryCardView, 0, 1, (Object)null);
   }

   /**
    * The new value is read live by showZoneList and showError, but the observed list was already
    * fixed in onViewCreated.
    */
   public final void setConfiguration(OfflineZonesFragment.Configuration configuration) {
      Intrinsics.checkNotNullParameter(configuration, "<set-?>");
      this.configuration = configuration;
   }

   private static final void onCacheDirectoryClick(OfflineZonesFragment this$0, View view) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      // getContext is used here rather than requireContext, so this call does not throw
      // IllegalStateException after the fragment detaches.
      ToastKt.showToast$default(this$0.getContext(), R.string.offline_storage_location_info, null, 4, null);
   }

   @Override
   public void onResume(OfflineMapsAdapter.OfflineMapGroup item) {
      Intrinsics.checkNotNullParameter(item, "item");
      OfflineMapsTabsViewModel viewModel = this.tabsViewModel;
      if (viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("offlineMapsTabsViewModel");
         viewModel = null;
      }

      viewModel.resumeInactiveGroup(item);
   }

   @Override
   public void onItemClick(OfflineMapsAdapter.OfflineMapGroup item) {
      Intrinsics.checkNotNullParameter(item, "item");
      OfflineMap firstMap = item.getFirstMap();
      if ((firstMap != null ? firstMap.getType() : null) == OfflineMap.Type.BOUNDS) {
         OfflineMap boundsMap = item.getFirstMap();
         OfflineRegion offlineRegion;
         Long regionId;
         if (boundsMap != null && (offlineRegion = boundsMap.getOfflineRegion()) != null) {
            regionId = offlineRegion.getID();
         } else {
            regionId = null;
         }

         // A BOUNDS group with a region ID returns here in every case, so a tap on an incomplete
         // area does nothing. Without a region ID the code falls through to the HIKE check, which
         // a BOUNDS map does not pass.
         if (regionId != null) {
            if (item.getUiStatus() == OfflineMap.UiStatus.COMPLETED) {
               OfflineMap completedMap = item.getFirstMap();
               Intrinsics.checkNotNull(completedMap);
               // The first map and its region are read again, and their ID becomes the
               // offlineMapId argument for the offline map screen.
               OfflineMapFragmentArgs details = (new OfflineMapFragmentArgs.Builder()).setOfflineMapId(completedMap.getOfflineRegion().getID()).build();
               DateFormatter.navigate(this, R.id.action_offlineZonesFragment_to_offlineMapFragment, details.toBundle());
            }

            return;
         }
      }

      OfflineMap hikeMap = item.getFirstMap();
      if ((hikeMap != null ? hikeMap.getType() : null) == OfflineMap.Type.HIKE) {
         OfflineMap map = item.getFirstMap();
         Intrinsics.checkNotNull(map);
         Integer hikeAppId = map.getHikeAppId();
         // Throws NullPointerException if a HIKE map carries no hikeAppId, before any navigation
         // starts.
         Intrinsics.checkNotNull(hikeAppId);
         HikeDetailsTabsFragmentArgs args = (new HikeDetailsTabsFragmentArgs.Builder()).setHikeAppId(hikeAppId).build();
         // The navigate helper on DateFormatter is given this fragment, the global hike-details
         // action and the argument bundle.
         DateFormatter.navigate(this, R.id.action_global_hikeDetailsTabsFragment, args.toBundle());
      }

   }

   @Override
   public void onCancel(final OfflineMapsAdapter.OfflineMapGroup item) {
      Intrinsics.checkNotNullParameter(item, "item");
      MessageDialog.MessageDialogFactory factory = MessageDialog.Factory;
      Context context = this.requireContext();
      Context labelContext = this.requireContext();
      Intrinsics.checkNotNullExpressionValue(labelContext, "requireContext(...)");
      String label = item.getLabel(labelContext);
      // Only onPositive is overridden. Dismissing or cancelling the dialog calls nothing on the
      // view model.
      ConfirmationDialog.DialogCallbacks callbacks = new ConfirmationDialog.DialogCallbacks() {
         @Override
         public void onPositive(ConfirmationDialog<?> dialog) {
            Intrinsics.checkNotNullParameter(dialog, "dialog");
            OfflineMapsTabsViewModel viewModel = OfflineZonesFragment.this.tabsViewModel;
            if (viewModel == null) {
               Intrinsics.throwUninitializedPropertyAccessException("offlineMapsTabsViewModel");
               viewModel = null;
            }

            viewModel.resumeDownloads(item);
         }

      };
      factory.createAndShow(context, label, null, null, null, null, null, R.string.offline_delete_message, R.string.offline_delete_action, R.string.cancel, null, null, callbacks);
   }

   @Override
   public void onDelete(final OfflineMapsAdapter.OfflineMapGroup item) {
      Intrinsics.checkNotNullParameter(item, "item");
      MessageDialog.MessageDialogFactory factory = MessageDialog.Factory;
      Context context = this.requireContext();
      Context labelContext = this.requireContext();
      Intrinsics.checkNotNullExpressionValue(labelContext, "requireContext(...)");
      String label = item.getLabel(labelContext);
      ConfirmationDialog.DialogCallbacks callbacks = new ConfirmationDialog.DialogCallbacks() {
         @Override
         public void onPositive(ConfirmationDialog<?> dialog) {
            Intrinsics.checkNotNullParameter(dialog, "dialog");
            OfflineMapsTabsViewModel viewModel = OfflineZonesFragment.this.tabsViewModel;
            if (viewModel == null) {
               Intrinsics.throwUninitializedPropertyAccessException("offlineMapsTabsViewModel");
               viewModel = null;
            }

            viewModel.updateCompletedMaps(item);
         }

      };
      factory.createAndShow(context, label, null, null, null, null, null, R.string.offline_delete_message, R.string.offline_delete_action, R.string.cancel, null, null, callbacks);
   }

   @Override
   public void onRename(final OfflineMapsAdapter.OfflineMapGroup item) {
      Intrinsics.checkNotNullParameter(item, "item");
      OfflineMap firstMap = item.getFirstMap();
      // Rename is offered only for BOUNDS groups. A HIKE group, or a group whose first map is
      // null, returns without showing a dialog.
      if ((firstMap != null ? firstMap.getType() : null) != OfflineMap.Type.BOUNDS) {
         return;
      }

      ConfirmDialog.Companion companion = ConfirmDialog.Companion;
      Context context = this.requireContext();
      Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
      Context labelContext = this.requireContext();
      Intrinsics.checkNotNullExpressionValue(labelContext, "requireContext(...)");
      // The group's current label is resolved here and passed to the dialog.
      String label = item.getLabel(labelContext);
      // Three callbacks only delegate to the interface defaults. Only onNotAskAnymoreClicked also
      // reaches the view model.
      ConfirmDialog.Listener listener = new ConfirmDialog.Listener() {
         @Override
         public void onDismissed(BaseDialog<?> dialog) {
            ConfirmDialog.Listener.DefaultImpls.onDismissed(this, dialog);
         }

         @Override
         public void onContinueClicked(ConfirmDialog dialog, String text) {
            ConfirmDialog.Listener.DefaultImpls.onContinueClicked(this, dialog, text);
         }

         @Override
         public void onCancelClicked(ConfirmDialog dialog) {
            ConfirmDialog.Listener.DefaultImpls.onCancelClicked(this, dialog);
         }

         @Override
         public void onNotAskAnymoreClicked(ConfirmDialog dialog, String text) {
            Intrinsics.checkNotNullParameter(dialog, "dialog");
            Intrinsics.checkNotNullParameter(text, "text");
            // The default handling runs first, then renameGroup receives the dialog's text, which
            // is already checked non-null above.
            ConfirmDialog.Listener.DefaultImpls.onNotAskAnymoreClicked(this, dialog, text);
            OfflineMapsTabsViewModel viewModel = OfflineZonesFragment.this.tabsViewModel;
            if (viewModel == null) {
               Intrinsics.throwUninitializedPropertyAccessException("offlineMapsTabsViewModel");
               viewModel = null;
            }

            viewModel.renameGroup(item, text);
         }
      };
      ConfirmDialog.Companion.show3$default(companion, context, null, null, label, null, null, null, null, R.string.offline_rename_title, null, null, null, R.string.offline_rename_action, R.string.not_now, null, null, 0, null, listener, 249590, null);
   }

   // Error message, tab title and icon resources of each kind of offline content
   public static enum ContentType {
      /**
       * Each constant holds its empty-state error text, tab title and icon resources, which the
       * getters below return.
       */
      HIKES(R.string.offline_hikes_empty, R.string.offline_tab_hikes, R.drawable.ic_offline_hikes),
      /**
       * BOUNDS and ALL share the areas title and zones icon and differ only in the error text
       * shown.
       */
      BOUNDS(R.string.offline_bounds_empty, R.string.offline_tab_areas, R.drawable.ic_offline_zones),
      ALL(R.string.offline_zones_empty, R.string.offline_tab_areas, R.drawable.ic_offline_zones);

      /**
       * Built once from values() when the class loads, and returned by getEntries.
       */
      private static final EnumEntries<ContentType> $ENTRIES = EnumEntriesKt.enumEntries(values());
      private final int errorRes;
      private final int titleRes;
      private final int iconRes;

      private ContentType(int errorRes, int titleRes, int iconRes) {
         this.errorRes = errorRes;
         this.titleRes = titleRes;
         this.iconRes = iconRes;
      }

      public static EnumEntries<ContentType> getEntries() {
         return $ENTRIES;
      }

      /**
       * showError reads this on every error or empty list, so the text always matches the current
       * configuration.
       */
      public final int getErrorRes() {
         return this.errorRes;
      }

      public final int getTitleRes() {
         return this.titleRes;
      }

      public final int getIconRes() {
         return this.iconRes;
      }
   }

   /**
    * Immutable pair of content type and storage-card flag, with value equality over both fields.
    */
   public static final class Configuration {
      private final ContentType contentType;
      private final boolean showStorageLocation;

      public Configuration(ContentType contentType, boolean showStorageLocation) {
         super();
         Intrinsics.checkNotNullParameter(contentType, "contentType");
         this.contentType = contentType;
         this.showStorageLocation = showStorageLocation;
      }

      public final ContentType getContentType() {
         return this.contentType;
      }

      public final boolean isShowStorageLocation() {
         return this.showStorageLocation;
      }

      @Override
      public String toString() {
         ContentType type = this.contentType;
         return "Configuration(contentType=" + type + ", showStorageLocation=" + this.showStorageLocation + ")";
      }

      @Override
      public int hashCode() {
         int result = this.contentType.hashCode();
         // Example: for showStorageLocation true, Boolean.hashCode gives 1231, so the hash is
         // contentType.hashCode() * 31 + 1231. For false it adds 1237.
         return result * 31 + Boolean.hashCode(this.showStorageLocation);
      }

      @Override
      public boolean equals(Object other) {
         // Identity is checked first, then the type. Enum constants are singletons, so != compares
         // content types correctly.
         if (this == other) {
            return true;
         } else if (!(other instanceof OfflineZonesFragment.Configuration)) {
            return false;
         } else {
            OfflineZonesFragment.Configuration configuration = (OfflineZonesFragment.Configuration)other;
            if (this.contentType != configuration.contentType) {
               return false;
            } else {
               return this.showStorageLocation == configuration.showStorageLocation;
            }
         }
      }
   }
}
