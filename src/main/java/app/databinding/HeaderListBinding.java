package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import org.velvetec.android.ui.views.LoadingErrorView;
import org.velvetec.android.ui.views.TouchableRecyclerView;

/**
 * Holds the views of a layout rooted at a FrameLayout, including a TouchableRecyclerView list and
 * a LoadingErrorView. Every field is non-null once bind returns.
 */
public final class HeaderListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TouchableRecyclerView itemList;

  @NonNull
  public final FrameLayout containerFrame;

  @NonNull
  public final LoadingErrorView errorView;

  @NonNull
  public final MaterialButton retryButton;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final View separatorTop;

  @NonNull
  public final View separatorBottom;

  private HeaderListBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton primaryButton,
      @NonNull ConstraintLayout headerLayout, @NonNull MaterialButton secondaryButton,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView iconImage,
      @NonNull TextView titleText, @NonNull ConstraintLayout footerLayout,
      @NonNull TouchableRecyclerView itemList, @NonNull FrameLayout containerFrame,
      @NonNull LoadingErrorView errorView, @NonNull MaterialButton retryButton,
      @NonNull MaterialButton cancelButton, @NonNull View separatorTop,
      @NonNull View separatorBottom) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.headerLayout = headerLayout;
    this.secondaryButton = secondaryButton;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.footerLayout = footerLayout;
    this.itemList = itemList;
    this.containerFrame = containerFrame;
    this.errorView = errorView;
    this.retryButton = retryButton;
    this.cancelButton = cancelButton;
    this.separatorTop = separatorTop;
    this.separatorBottom = separatorBottom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static HeaderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with false lets the inflater build layout params for the root from parent,
   * while attaching is left to addView below. When attachToParent is true, parent must be
   * non-null, because addView is called on it.
   */
  @NonNull
  public static HeaderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558484, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the inflated root, not parent, so getRoot returns the new FrameLayout.
    return bind(root);
  }

  /**
   * Resolves fifteen children in a fixed order. The first one missing ends the search with an
   * exception naming it. rootView must be a FrameLayout, or the cast in the constructor call
   * throws ClassCastException.
   */
  @NonNull
  public static HeaderListBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id pointing at the view that was not found.
    missingId: {
      id = 2131361968;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = 2131362107;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131362141;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = 2131362285;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362286;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131362287;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362288;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131362290;
      TouchableRecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = 2131362513;
      FrameLayout containerFrame = ViewBindings.findChildViewById(rootView, id);
      if (containerFrame == null) {
        break missingId;
      }

      id = 2131362514;
      LoadingErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = 2131362645;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = 2131362787;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = 2131362862;
      View separatorTop = ViewBindings.findChildViewById(rootView, id);
      if (separatorTop == null) {
        break missingId;
      }

      id = 2131363058;
      View separatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (separatorBottom == null) {
        break missingId;
      }

      return new HeaderListBinding((FrameLayout) rootView, primaryButton, headerLayout,
          secondaryButton, contentLayout, iconImage, titleText, footerLayout, itemList,
          containerFrame, errorView, retryButton, cancelButton, separatorTop, separatorBottom);
    }
    // Only reached through a break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
