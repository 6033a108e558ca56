/*
 * Wraps the button_tabs layout, a ConstraintLayout root holding five MaterialButtons, an
 * ImageView, a TabLayout and a ViewPager2, and exposes each child as a public final field. Callers
 * either use inflate, which builds the view tree and hands it to bind, or call bind on a tree
 * inflated elsewhere. bind looks up all eight children by ID and builds the binding only once
 * every one is found; otherwise it throws a NullPointerException naming the first ID it could not
 * find. getRoot returns the root so the caller can place it on screen.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import org.velvetec.android.R;

public final class ButtonTabsBinding implements ViewBinding {
  /**
   * Private; callers reach it only through getRoot, typed as ConstraintLayout because bind casts
   * the inflated root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonFive;

  @NonNull
  public final MaterialButton buttonFour;

  @NonNull
  public final MaterialButton buttonOne;

  @NonNull
  public final MaterialButton buttonThree;

  @NonNull
  public final MaterialButton buttonTwo;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Comes from R.id.buttons_view_pager, not an ID spelled like the field; tabLayout likewise comes
   * from R.id.buttons_tab_layout.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameters follow bind's lookup order, with buttonFive last. Five MaterialButton parameters
   * share a type, so swapping two of them still compiles but binds the wrong button.
   */
  private ButtonTabsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonOne, @NonNull MaterialButton buttonTwo,
      @NonNull MaterialButton buttonThree, @NonNull MaterialButton buttonFour,
      @NonNull ImageView imageView, @NonNull ViewPager2 viewPager,
      @NonNull TabLayout tabLayout, @NonNull MaterialButton buttonFive) {
    this.rootView = rootView;
    this.buttonFive = buttonFive;
    this.buttonFour = buttonFour;
    this.buttonOne = buttonOne;
    this.buttonThree = buttonThree;
    this.buttonTwo = buttonTwo;
    this.imageView = imageView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params here and the addView below
    // attaches the view on request. With attachToParent true, parent must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.button_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonTabsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.button_one;
      // findChildViewById is generic, so this assignment casts the view it finds; a view with this
      // ID of another class throws ClassCastException here instead of counting as missing.
      MaterialButton buttonOne = ViewBindings.findChildViewById(rootView, id);
      if (buttonOne == null) {
        break missingId;
      }

      id = R.id.button_two;
      MaterialButton buttonTwo = ViewBindings.findChildViewById(rootView, id);
      if (buttonTwo == null) {
        break missingId;
      }

      id = R.id.button_three;
      MaterialButton buttonThree = ViewBindings.findChildViewById(rootView, id);
      if (buttonThree == null) {
        break missingId;
      }

      id = R.id.button_four;
      MaterialButton buttonFour = ViewBindings.findChildViewById(rootView, id);
      if (buttonFour == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.buttons_view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.buttons_tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.button_five;
      MaterialButton buttonFive = ViewBindings.findChildViewById(rootView, id);
      if (buttonFive == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a missing child is reported before a
      // root that is not a ConstraintLayout.
      return new ButtonTabsBinding((ConstraintLayout) rootView, buttonOne, buttonTwo, buttonThree,
          buttonFour, imageView, viewPager, tabLayout, buttonFive);
    }
    // id still holds the lookup that failed. If button_one is found but button_two is not, the
    // message names button_two in package:type/entry form, and the later IDs are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
