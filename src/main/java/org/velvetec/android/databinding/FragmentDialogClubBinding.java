/*
 * Wraps the fragment_dialog_club layout, a ScrollView holding four buttons, a title text and an
 * image view, in typed final fields. inflate builds the tree and hands the root to bind. bind
 * looks up the six IDs in a set order, returns a full binding only when all are present, and
 * otherwise throws a NullPointerException that carries the first missing ID's resource name.
 * getRoot always returns the view that was passed to bind.
 */
package org.velvetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.velvetec.android.R;

/**
 * A view binding for the XML resource {@code R.layout.fragment_dialog_club}.
 */
public final class FragmentDialogClubBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button laterButton;

  @NonNull
  public final Button sub1yearButton;

  @NonNull
  public final Button sub3monthsButton;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Button toShopButton;

  @NonNull
  public final ImageView trackingAnimationImageView;

  private FragmentDialogClubBinding(@NonNull ScrollView rootView, @NonNull Button laterButton,
      @NonNull Button sub1yearButton, @NonNull Button sub3monthsButton,
      @NonNull TextView titleTextView, @NonNull Button toShopButton,
      @NonNull ImageView trackingAnimationImageView) {
    this.rootView = rootView;
    this.laterButton = laterButton;
    this.sub1yearButton = sub1yearButton;
    this.sub3monthsButton = sub3monthsButton;
    this.titleTextView = titleTextView;
    this.toShopButton = toShopButton;
    this.trackingAnimationImageView = trackingAnimationImageView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogClubBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the inflated root is free-standing and the caller
    // must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed as the attach flag so that inflate returns the layout root itself; the
    // parent, when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_dialog_club, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; passing attachToParent true with a null parent throws
      // NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogClubBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be named in the error.
    int id;
    missingId: {
      Button laterButton;
      id = R.id.laterButton;
      // The lookup covers rootView and its descendants. A matching ID on a view that is not a
      // Button makes the cast throw ClassCastException.
      laterButton = (Button) rootView.findViewById(id);
      if (laterButton == null) {
        break missingId;
      }

      Button sub1yearButton;
      id = R.id.sub1yearButton;
      sub1yearButton = (Button) rootView.findViewById(id);
      if (sub1yearButton == null) {
        break missingId;
      }

      Button sub3monthsButton;
      id = R.id.sub3monthsButton;
      sub3monthsButton = (Button) rootView.findViewById(id);
      if (sub3monthsButton == null) {
        break missingId;
      }

      TextView titleTextView;
      id = R.id.titleTextView;
      titleTextView = (TextView) rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      Button toShopButton;
      id = R.id.toShopButton;
      toShopButton = (Button) rootView.findViewById(id);
      if (toShopButton == null) {
        break missingId;
      }

      ImageView trackingAnimationImageView;
      id = R.id.trackingAnimationImageView;
      trackingAnimationImageView = (ImageView) rootView.findViewById(id);
      if (trackingAnimationImageView == null) {
        break missingId;
      }

      // The six views exist only when control reaches this line, which keeps every public field
      // non-null. The root must be a ScrollView for the cast to succeed.
      return new FragmentDialogClubBinding((ScrollView) rootView, laterButton, sub1yearButton,
          sub3monthsButton, titleTextView, toShopButton, trackingAnimationImageView);
    }
    // If titleTextView is absent, id holds R.id.titleTextView when the break happens, so the
    // message names titleTextView even when views checked later are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
