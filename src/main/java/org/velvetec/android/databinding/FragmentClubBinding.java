/*
 * Binds the fragment_club layout to typed fields: a ConstraintLayout root holding a barrier, three
 * buttons and an image view. inflate creates the tree and passes its root to bind. bind resolves
 * the five IDs one after another and constructs the binding only if every lookup returns a view.
 * Otherwise it throws a NullPointerException that names the first missing ID. Fields are final and
 * are assigned once, in the constructor.
 */
package org.velvetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.velvetec.android.R;

/**
 * A view binding for the XML resource {@code R.layout.fragment_club}.
 */
public final class FragmentClubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Barrier is a ConstraintLayout helper rather than a drawn widget, yet it is bound like the
   * others, so its ID must exist in the layout or bind fails.
   */
  @NonNull
  public final Barrier buttonsBarrier;

  @NonNull
  public final Button sub1yearButton;

  @NonNull
  public final Button sub3monthsButton;

  @NonNull
  public final Button toShopButton;

  @NonNull
  public final ImageView trackingAnimationImageView;

  private FragmentClubBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier buttonsBarrier, @NonNull Button sub1yearButton,
      @NonNull Button sub3monthsButton, @NonNull Button toShopButton,
      @NonNull ImageView trackingAnimationImageView) {
    this.rootView = rootView;
    this.buttonsBarrier = buttonsBarrier;
    this.sub1yearButton = sub1yearButton;
    this.sub3monthsButton = sub3monthsButton;
    this.toShopButton = toShopButton;
    this.trackingAnimationImageView = trackingAnimationImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false at inflation, so the returned view is the layout root and not the
    // parent, whatever attachToParent says.
    View root = inflater.inflate(R.layout.fragment_club, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClubBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be named in the error.
    int id;
    missingId: {
      Barrier buttonsBarrier;
      id = R.id.buttonsBarrier;
      // The cast runs before the null check, so a view with this ID but of another type throws
      // ClassCastException instead of the missing-view error.
      buttonsBarrier = (Barrier) rootView.findViewById(id);
      if (buttonsBarrier == null) {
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

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new FragmentClubBinding((ConstraintLayout) rootView, buttonsBarrier, sub1yearButton,
          sub3monthsButton, toShopButton, trackingAnimationImageView);
    }
    // The ID reported is whichever lookup broke out last; if sub3monthsButton is absent, the
    // barrier and sub1yearButton have already been found and are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
