/*
 * Binds a screen whose root is a ConstraintLayout and that holds a TabLayout, a ViewPager2, two
 * buttons and a barrier. Only bind is offered, so the caller must inflate the layout elsewhere and
 * pass its root view. bind searches that root by id for the five children and throws with the name
 * of the first one it cannot find. The class only holds the references; any linking of the tabs to
 * the pager happens in callers.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.velvetec.android.R;

public final class TabbedPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier draws nothing; its position follows the views it references.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private TabbedPagerBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The only way to obtain an instance. It expects a view that has already been inflated and whose
   * root is a ConstraintLayout.
   */
  @NonNull
  public static TabbedPagerBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      // start_barrier is checked first; the buttons come from first_button_3 and second_button_3.
      id = R.id.start_barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.first_button_3;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.second_button_3;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The pager is the last lookup, so it is reported only when the four views before it exist.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // A root of any other class throws ClassCastException here, after every lookup has
      // succeeded.
      return new TabbedPagerBinding((ConstraintLayout) rootView, barrier, firstButton, secondButton,
          tabLayout, viewPager);
    }
    // getResourceName yields the package:type/entry form of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
