/*
 * Binds the fragment_slider_image layout: a RelativeLayout root with three text views, a close
 * image and a ViewPager. bind looks up the five children by id in a fixed order, and a single
 * missing child stops the lookup and throws, naming that id. inflate inflates the layout and
 * passes its root to bind, and the returned binding holds final references to the views found at
 * that time.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.velvetec.android.R;

public final class PagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every view.
   */
  private PagerBinding(@NonNull final RelativeLayout rootView, @NonNull final TextView textOne,
      @NonNull final TextView textTwo, @NonNull final TextView textThree,
      @NonNull final ImageView imageView, @NonNull final ViewPager viewPager) {
    this.rootView = rootView;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.imageView = imageView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerBinding bind(@NonNull final View rootView) {
    int id;
    // Checks stop at the first null. Example: if textTwo is missing, id stays R.id.imageSliderDescription, and
    // textThree, imageView and viewPager are never looked up.
    missingId: {
      // The text views are bound from ids ending in Count, Description and Title, in the same
      // order as the fields textOne, textTwo and textThree.
      id = R.id.imageSliderCount;
      final TextView textOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.imageSliderDescription;
      final TextView textTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.imageSliderTitle;
      final TextView textThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.imageView_closeSlider;
      final ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.viewPager_imageSlider;
      final ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all five lookups succeed; any other root
      // type throws ClassCastException here.
      return new PagerBinding((RelativeLayout) rootView, textOne, textTwo, textThree, imageView,
          viewPager);
    }
    // getResourceName returns the full name of the id in package:type/entry form, which is
    // appended to the exception message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PagerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated without attaching so that parent still shapes the layout params; attachToParent
    // true then requires a non-null parent for addView.
    final View root = inflater.inflate(R.layout.fragment_slider_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
