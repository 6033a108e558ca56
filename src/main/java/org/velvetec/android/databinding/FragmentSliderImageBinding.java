/*
 * Binds the fragment_slider_image layout, with a RelativeLayout as root, to typed fields for its
 * five child views. inflate builds the layout and delegates to bind. bind finds each view by id in
 * order and either returns a complete instance or throws, naming the first id not found.
 */
package org.velvetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import org.velvetec.android.R;

public final class FragmentSliderImageBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to RelativeLayout and returned as is by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView imageSliderCount;

  @NonNull
  public final TextView imageSliderDescription;

  @NonNull
  public final TextView imageSliderTitle;

  @NonNull
  public final ImageView imageViewCloseSlider;

  @NonNull
  public final ViewPager viewPagerImageSlider;

  private FragmentSliderImageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView imageSliderCount, @NonNull TextView imageSliderDescription,
      @NonNull TextView imageSliderTitle, @NonNull ImageView imageViewCloseSlider,
      @NonNull ViewPager viewPagerImageSlider) {
    this.rootView = rootView;
    this.imageSliderCount = imageSliderCount;
    this.imageSliderDescription = imageSliderDescription;
    this.imageSliderTitle = imageSliderTitle;
    this.imageViewCloseSlider = imageViewCloseSlider;
    this.viewPagerImageSlider = viewPagerImageSlider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSliderImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root is created without a container's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSliderImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root; the addView below attaches
    // it only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_slider_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSliderImageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    // id always holds the id of the most recent lookup. For example, if imageSliderCount is
    // present but imageSliderDescription is absent, the error names imageSliderDescription.
    missingId: {
      id = R.id.imageSliderCount;
      TextView imageSliderCount = rootView.findViewById(id);
      if (imageSliderCount == null) {
        break missingId;
      }

      id = R.id.imageSliderDescription;
      TextView imageSliderDescription = rootView.findViewById(id);
      if (imageSliderDescription == null) {
        break missingId;
      }

      id = R.id.imageSliderTitle;
      TextView imageSliderTitle = rootView.findViewById(id);
      if (imageSliderTitle == null) {
        break missingId;
      }

      id = R.id.imageView_closeSlider;
      ImageView imageViewCloseSlider = rootView.findViewById(id);
      if (imageViewCloseSlider == null) {
        break missingId;
      }

      id = R.id.viewPager_imageSlider;
      ViewPager viewPagerImageSlider = rootView.findViewById(id);
      if (viewPagerImageSlider == null) {
        break missingId;
      }

      // Only reached after all five views were found, so the instance never holds a null field.
      return new FragmentSliderImageBinding((RelativeLayout) rootView, imageSliderCount,
          imageSliderDescription, imageSliderTitle, imageViewCloseSlider, viewPagerImageSlider);
    }
    // Converts the failed numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
