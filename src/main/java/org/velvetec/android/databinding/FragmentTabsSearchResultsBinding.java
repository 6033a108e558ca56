/*
 * Binds the fragment_tabs_search_results layout, with a CoordinatorLayout as root, to typed fields
 * for its four child views. inflate builds the layout and passes the root to bind. bind checks
 * each id in a fixed order and either returns a complete instance or throws, naming the first id
 * it could not find.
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
import org.velvetec.android.ui.views.MapViewPager;

public final class FragmentTabsSearchResultsBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to CoordinatorLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MapViewPager pagerSearchResults;

  @NonNull
  public final TabItem tabList;

  @NonNull
  public final TabItem tabMap;

  @NonNull
  public final TabLayout tabsSearchResults;

  private FragmentTabsSearchResultsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MapViewPager pagerSearchResults, @NonNull TabItem tabList, @NonNull TabItem tabMap,
      @NonNull TabLayout tabsSearchResults) {
    this.rootView = rootView;
    this.pagerSearchResults = pagerSearchResults;
    this.tabList = tabList;
    this.tabMap = tabMap;
    this.tabsSearchResults = tabsSearchResults;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabsSearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabsSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the layout's own root comes back; a separate addView attaches it,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tabs_search_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabsSearchResultsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    // id is assigned before each lookup, so a break leaves it on the failing view. For example, if
    // pager_search_results and tab_list are found but tab_map is not, the message names tab_map.
    missingId: {
      id = R.id.pager_search_results;
      MapViewPager pagerSearchResults = rootView.findViewById(id);
      if (pagerSearchResults == null) {
        break missingId;
      }

      id = R.id.tab_list;
      TabItem tabList = rootView.findViewById(id);
      if (tabList == null) {
        break missingId;
      }

      id = R.id.tab_map;
      TabItem tabMap = rootView.findViewById(id);
      if (tabMap == null) {
        break missingId;
      }

      id = R.id.tabs_search_results;
      TabLayout tabsSearchResults = rootView.findViewById(id);
      if (tabsSearchResults == null) {
        break missingId;
      }

      // This line runs only after all four lookups returned views.
      return new FragmentTabsSearchResultsBinding((CoordinatorLayout) rootView, pagerSearchResults,
          tabList, tabMap, tabsSearchResults);
    }
    // Resolves the failed id to its resource name; getResourceName throws NotFoundException if the
    // id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
