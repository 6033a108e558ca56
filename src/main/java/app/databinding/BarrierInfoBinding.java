/*
 * Binds the four children of a barrier-based info layout that is inflated directly into a
 * caller-supplied parent. inflate adds the layout's views to the parent and then calls bind on the
 * parent itself, so the binding's root is that parent rather than a view of its own. bind finds
 * each child by id and, when any is absent, throws naming the first missing id.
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

public final class BarrierInfoBinding implements ViewBinding {
  /**
   * Typed as a plain View with no cast, because the root is whatever ViewGroup the caller passed
   * to inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final TextView titleText;

  private BarrierInfoBinding(@NonNull View rootView, @NonNull Barrier barrier,
      @NonNull ImageView firstIcon, @NonNull TextView titleText, @NonNull ImageView secondIcon) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.firstIcon = firstIcon;
    this.titleText = titleText;
    this.secondIcon = secondIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  // The layout is inflated straight into the parent, which then serves as the binding's root.
  @NonNull
  public static BarrierInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is checked even though it is annotated non-null; without it the method fails fast
    // with a NullPointerException naming parent, before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, the inflater adds the inflated views to the
    // parent.
    inflater.inflate(R.layout.label_info_with_barrier, parent);
    return bind(parent);
  }

  @NonNull
  public static BarrierInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrierInfoFirstIcon;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.barrierInfoTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.barrierInfoSecondIcon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      return new BarrierInfoBinding(rootView, barrier, firstIcon, titleText, secondIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
