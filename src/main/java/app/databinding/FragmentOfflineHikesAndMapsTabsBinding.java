/*
 * Holds typed references to the tab strip, pager and size label of the offline maps tabs screen.
 * The binding is made either by inflating the layout or by binding an existing view tree. Both
 * inflate variants end in bind, which finds each child by id and throws if any is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.velvetec.android.R;

/**
 * View binding of R.layout.fragment_offline_hikes_and_maps_tabs: the offline maps tabs, their
 * pager and the total size label.
 */
public final class FragmentOfflineHikesAndMapsTabsBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the root to LinearLayout, so a root of another type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sizeTextView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentOfflineHikesAndMapsTabsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView sizeTextView, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.sizeTextView = sizeTextView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfflineHikesAndMapsTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfflineHikesAndMapsTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets the inflater derive layout params from parent;
    // attaching is left to the addView below, so it happens only on request.
    View root = inflater.inflate(R.layout.fragment_offline_hikes_and_maps_tabs, parent, false);
    if (attachToParent) {
      // parent is nullable, yet attachToParent true with a null parent throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfflineHikesAndMapsTabsBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out with id set to the failed lookup routes to the shared error at the end; the
    // success path returns from inside the block.
    missingId: {
      id = R.id.sizeTextView;
      TextView sizeTextView = ViewBindings.findChildViewById(rootView, id);
      if (sizeTextView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentOfflineHikesAndMapsTabsBinding((LinearLayout) rootView, sizeTextView,
          tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
