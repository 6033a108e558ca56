/*
 * Binds a view tree that already exists: its root is a FrameLayout holding a
 * ClubPromotionFullFeatureView. There is no inflate, so the caller must create the views and pass
 * their root to bind. bind finds the promotion view by id first and casts the root only
 * afterwards, so a missing child is reported before a wrong root type.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import org.velvetec.android.R;
import org.velvetec.android.ui.club.promotion.full.ClubPromotionFullFeatureView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ClubPromotionFullBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ClubPromotionFullFeatureView promotionView;

  private ClubPromotionFullBinding(@NonNull FrameLayout rootView,
      @NonNull ClubPromotionFullFeatureView promotionView) {
    this.rootView = rootView;
    this.promotionView = promotionView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubPromotionFullBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.promotionView;
      // The lookup searches the views under rootView. A view of another class carrying this id
      // fails the cast with ClassCastException instead of taking the null branch.
      ClubPromotionFullFeatureView promotionView =
          (ClubPromotionFullFeatureView) ViewBindings.findChildViewById(rootView, id);
      if (promotionView == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after the child is found, so a non-FrameLayout root
      // surfaces as a ClassCastException here.
      return new ClubPromotionFullBinding((FrameLayout) rootView, promotionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
