/*
 * Binds a tabbed pager layout rooted in a FrameLayout that holds an inner container, an error
 * view, the tab strip and a ViewPager2. bind works on a layout the caller has already inflated. It
 * looks up the four children by id and stops at the first absent one, throwing with its resource
 * name. Otherwise it casts the root and builds the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.velvetec.android.R;
import org.velvetec.android.ui.views.LoadingErrorView;

public final class FramedTabPagerBinding implements ViewBinding {
  /**
   * Returned by getRoot; container is a separate child frame found by id, not this root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LoadingErrorView errorView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private FramedTabPagerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull LoadingErrorView errorView, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.container = container;
    this.errorView = errorView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FramedTabPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.errorView;
      LoadingErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The pager field is filled from the framedViewPager id.
      id = R.id.framedViewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast comes after all four lookups, so a missing child is reported before a root
      // of the wrong type would be.
      return new FramedTabPagerBinding((FrameLayout) rootView, container, errorView, tabLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
