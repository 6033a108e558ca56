/*
 * Binds hike_detail_tabs, a ConstraintLayout root with a TabLayout, a ViewPager2, a
 * HikeActionsMenuView and a LoadingErrorView. inflate builds the layout and delegates to bind.
 * bind resolves the four views by ID and constructs the binding only when all are found; otherwise
 * it throws a NullPointerException naming the first missing ID. Nothing here connects the
 * TabLayout to the ViewPager2.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.velvetec.android.R;
import org.velvetec.android.ui.views.HikeActionsMenuView;
import org.velvetec.android.ui.views.LoadingErrorView;

public final class HikeDetailTabsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Comes from R.id.actionsMenu, the only camelCase ID among this layout's lookups.
   */
  @NonNull
  public final HikeActionsMenuView actionsMenu;

  @NonNull
  public final LoadingErrorView loadingErrorView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameters follow bind's lookup order, tab layout first. Each of the four types is distinct,
   * so passing arguments out of order would not compile.
   */
  private HikeDetailTabsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager,
      @NonNull HikeActionsMenuView actionsMenu, @NonNull LoadingErrorView loadingErrorView) {
    this.rootView = rootView;
    this.actionsMenu = actionsMenu;
    this.loadingErrorView = loadingErrorView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HikeDetailTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only contributes layout params. Attaching happens through
    // addView below, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.hike_detail_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HikeDetailTabsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Looked up third; if this is missing, loading_error_view is never searched.
      id = R.id.actionsMenu;
      HikeActionsMenuView actionsMenu = ViewBindings.findChildViewById(rootView, id);
      if (actionsMenu == null) {
        break missingId;
      }

      id = R.id.loading_error_view;
      LoadingErrorView loadingErrorView = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorView == null) {
        break missingId;
      }

      return new HikeDetailTabsBinding((ConstraintLayout) rootView, tabLayout, viewPager,
          actionsMenu, loadingErrorView);
    }
    // For example, with tab_layout and view_pager found but no actionsMenu, id holds
    // R.id.actionsMenu and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
