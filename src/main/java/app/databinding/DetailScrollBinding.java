package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for a scrolling detail layout rooted in a NestedScrollView; three buttons, two texts, an
 * icon, a frame and a container are all required.
 */
public final class DetailScrollBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialButton thirdButton;

  @NonNull
  public final MaterialTextView subtitleText;

  private DetailScrollBinding(@NonNull final NestedScrollView rootView,
      @NonNull final MaterialButton firstButton, @NonNull final FrameLayout frame,
      @NonNull final ConstraintLayout container, @NonNull final MaterialButton secondButton,
      @NonNull final ImageView icon, @NonNull final MaterialTextView titleText,
      @NonNull final MaterialButton thirdButton, @NonNull final MaterialTextView subtitleText) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.frame = frame;
    this.container = container;
    this.secondButton = secondButton;
    this.icon = icon;
    this.titleText = titleText;
    this.thirdButton = thirdButton;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailScrollBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent the inflater builds no layout params for the root, so whoever adds the view
    // must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailScrollBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(2131558457, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailScrollBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // Eight views are looked up in this order; the first missing one ends the search and is the
      // one named in the exception.
      id = 2131362031;
      final MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = 2131362105;
      final FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = 2131362107;
      final ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131362115;
      final MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = 2131362323;
      final ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131362423;
      // The same id is bound as labelText in ActionPanelBinding2, so changing it in one layout
      // affects both bindings.
      final MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362660;
      final MaterialButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = 2131363045;
      // The same id is bound as subtitleText in MapBubbleBinding and as detailText in
      // ActionPanelBinding2.
      final MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The NestedScrollView cast comes last, after every child lookup succeeded.
      return new DetailScrollBinding((NestedScrollView) rootView, firstButton, frame, container,
          secondButton, icon, titleText, thirdButton, subtitleText);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
