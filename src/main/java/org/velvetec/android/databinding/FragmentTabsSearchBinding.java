/*
 * Gives typed access to the four child views of the fragment_tabs_search layout, under a
 * LinearLayout root. Both inflate overloads inflate the layout and hand the root to bind. bind
 * finds each view by id in order, and builds the instance only if none is missing.
 */
package org.velvetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import org.velvetec.android.R;

public final class FragmentTabsSearchBinding implements ViewBinding {
  /**
   * This is the root passed to bind, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 pagerSearch;

  @NonNull
  public final TabItem tabAdvanced;

  @NonNull
  public final TabItem tabSearch;

  @NonNull
  public final TabLayout tabsSearch;

  private FragmentTabsSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 pagerSearch, @NonNull TabItem tabAdvanced, @NonNull TabItem tabSearch,
      @NonNull TabLayout tabsSearch) {
    this.rootView = rootView;
    this.pagerSearch = pagerSearch;
    this.tabAdvanced = tabAdvanced;
    this.tabSearch = tabSearch;
    this.tabsSearch = tabsSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the layout's own root is returned; the addView call below requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tabs_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabsSearchBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    // id tracks the current lookup, so after a break it identifies the missing view. For example,
    // if pager_search and tab_advanced are present but tab_search is not, tab_search is reported
    // and tabs_search is never checked.
    missingId: {
      id = R.id.pager_search;
      ViewPager2 pagerSearch = rootView.findViewById(id);
      if (pagerSearch == null) {
        break missingId;
      }

      id = R.id.tab_advanced;
      TabItem tabAdvanced = rootView.findViewById(id);
      if (tabAdvanced == null) {
        break missingId;
      }

      id = R.id.tab_search;
      TabItem tabSearch = rootView.findViewById(id);
      if (tabSearch == null) {
        break missingId;
      }

      id = R.id.tabs_search;
      TabLayout tabsSearch = rootView.findViewById(id);
      if (tabsSearch == null) {
        break missingId;
      }

      // The cast of the root runs last, after all children were found.
      return new FragmentTabsSearchBinding((LinearLayout) rootView, pagerSearch, tabAdvanced,
          tabSearch, tabsSearch);
    }
    // getResourceName turns the numeric id into its name for the message, and throws
    // NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
