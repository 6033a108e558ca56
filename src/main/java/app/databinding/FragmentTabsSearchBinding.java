/*
 * Binds the search tabs screen: a tab strip, a pager and a frame for loading or error content,
 * each held as a non-null field once bind has found it. The constructor is private, so any
 * instance has gone through inflate or bind and passed their id checks.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.velvetec.android.R;

/**
 * Binds fragment_tabs_search for SearchTabsFragment: the tab strip, the pager of search forms and
 * the frame that holds the loading/error card.
 */
public final class FragmentTabsSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout loadingErrorFrameLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentTabsSearchBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout loadingErrorFrameLayout, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.loadingErrorFrameLayout = loadingErrorFrameLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent, if any, only supplies layout params until addView attaches
    // the root on request.
    View root = inflater.inflate(R.layout.fragment_tabs_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabsSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, so the first id not found is the one reported, even if later
      // ones are also absent.
      id = R.id.loading_error_frame_layout;
      FrameLayout loadingErrorFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorFrameLayout == null) {
        break missingId;
      }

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

      // The root must be a LinearLayout; any other root type throws ClassCastException here, after
      // all children have been found.
      return new FragmentTabsSearchBinding((LinearLayout) rootView, loadingErrorFrameLayout,
          tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
