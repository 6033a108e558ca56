/*
 * Binds a ConstraintLayout root containing a HikeItemView and a MaterialButton. inflate creates
 * the layout detached, optionally attaches it to parent, and defers to bind. bind resolves
 * hike_item and then button. The first one not found stops the lookups and triggers a
 * NullPointerException naming its id. The root is cast to ConstraintLayout after both children are
 * found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import org.velvetec.android.R;
import org.velvetec.android.ui.views.HikeItemView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the hike_item_layout.xml layout file.
 * This class provides direct access to the views in the layout.
 */
public final class HikeItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final HikeItemView hikeItem;

  /**
   * hikeItem comes before button, matching the lookup order in bind; the two differ in type, so a
   * swap would not compile.
   */
  private HikeItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull HikeItemView hikeItem, @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.hikeItem = hikeItem;
    this.button = button;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HikeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params. When attachToParent is
    // true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.hike_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HikeItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.hike_item;
      // hike_item is checked before button, so if both are missing the error names hike_item.
      HikeItemView hikeItem = (HikeItemView) ViewBindings.findChildViewById(rootView, id);
      if (hikeItem == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException for a root of another type, but only
      // after both lookups succeed.
      return new HikeItemLayoutBinding((ConstraintLayout) rootView, hikeItem, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
