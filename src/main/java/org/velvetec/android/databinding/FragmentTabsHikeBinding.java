/*
 * Binds the fragment_tabs_hike layout, with a CoordinatorLayout as root, to typed fields for its
 * four child views. inflate creates the layout and calls bind. bind looks up each id in a fixed
 * order and throws, naming the first absent one, instead of returning an incomplete instance.
 */
package org.velvetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import org.velvetec.android.R;
import org.velvetec.android.ui.views.HikeActionsMenuView;
import org.velvetec.android.ui.views.MapViewPager;

public final class FragmentTabsHikeBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to CoordinatorLayout; getRoot returns it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final HikeActionsMenuView hikeActionsMenuView;

  @NonNull
  public final MapViewPager pagerHike;

  @NonNull
  public final TabItem tabHikeSummary;

  @NonNull
  public final TabLayout tabsHike;

  private FragmentTabsHikeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull HikeActionsMenuView hikeActionsMenuView, @NonNull MapViewPager pagerHike,
      @NonNull TabItem tabHikeSummary, @NonNull TabLayout tabsHike) {
    this.rootView = rootView;
    this.hikeActionsMenuView = hikeActionsMenuView;
    this.pagerHike = pagerHike;
    this.tabHikeSummary = tabHikeSummary;
    this.tabsHike = tabsHike;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabsHikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabsHikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root. Attaching is done afterwards by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tabs_hike, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabsHikeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    // Because id is updated before every lookup, a break leaves it on the failing view. For
    // example, if hikeActionsMenuView and pager_hike are found but tab_hikeSummary is not, the
    // error names tab_hikeSummary.
    missingId: {
      id = R.id.hikeActionsMenuView;
      HikeActionsMenuView hikeActionsMenuView = rootView.findViewById(id);
      if (hikeActionsMenuView == null) {
        break missingId;
      }

      id = R.id.pager_hike;
      MapViewPager pagerHike = rootView.findViewById(id);
      if (pagerHike == null) {
        break missingId;
      }

      id = R.id.tab_hikeSummary;
      TabItem tabHikeSummary = rootView.findViewById(id);
      if (tabHikeSummary == null) {
        break missingId;
      }

      id = R.id.tabs_hike;
      TabLayout tabsHike = rootView.findViewById(id);
      if (tabsHike == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views.
      return new FragmentTabsHikeBinding((CoordinatorLayout) rootView, hikeActionsMenuView,
          pagerHike, tabHikeSummary, tabsHike);
    }
    // Resolves the failed id to its resource name for the message; an unknown id makes
    // getResourceName throw NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
