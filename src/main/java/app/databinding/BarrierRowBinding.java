/*
 * Binds an ImageView, a ConstraintLayout Barrier, a plain divider View and a TextView that the
 * barrier_row layout adds into a parent supplied by the caller. The binding has no root of its
 * own: inflate puts the views directly under parent and then binds parent, so getRoot returns that
 * same parent. bind can also be given any view that already contains the four IDs.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.velvetec.android.R;

public final class BarrierRowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView label;

  private BarrierRowBinding(@NonNull final View rootView, @NonNull final ImageView image,
      @NonNull final Barrier barrier, @NonNull final View divider, @NonNull final TextView label) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.divider = divider;
    this.image = image;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BarrierRowBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent) {
    // The annotation is not enforced at runtime, so this check fails fast with the parameter name
    // before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument form attaches the inflated views to it. bind then
    // searches every child of parent, including children that were there before this call.
    inflater.inflate(R.layout.barrier_row, parent);
    return bind(parent);
  }

  @NonNull
  public static BarrierRowBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      final ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.barrier_2;
      final Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.divider_3;
      // divider is kept as a plain View with no cast, so any view type carrying divider_3 is
      // accepted.
      final View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.detailText;
      final TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The arguments follow lookup order (image, barrier, divider, label), which differs from the
      // field declaration order. The constructor assigns each one by name.
      return new BarrierRowBinding(rootView, image, barrier, divider, label);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
