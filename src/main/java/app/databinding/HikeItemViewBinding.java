/*
 * Wraps a layout whose root is itself a HikeItemView, exposed both as getRoot and as the hikeItem
 * field. inflate creates the view detached, optionally adds it to parent, and calls bind. bind
 * rejects null and casts the root, with no child lookups.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.velvetec.android.R;
import org.velvetec.android.ui.views.HikeItemView;

import androidx.viewbinding.ViewBinding;

public final class HikeItemViewBinding implements ViewBinding {
  @NonNull
  private final HikeItemView rootView;

  @NonNull
  public final HikeItemView hikeItem;

  private HikeItemViewBinding(@NonNull HikeItemView rootView, @NonNull HikeItemView hikeItem) {
    this.rootView = rootView;
    this.hikeItem = hikeItem;
  }

  @Override
  @NonNull
  public HikeItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static HikeItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hike_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HikeItemViewBinding bind(@NonNull View rootView) {
    // A null root would pass the casts below silently, so this check is the only guard behind the
    // @NonNull fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup happens here: hikeItem and rootView are the same instance. A root of another
    // class throws ClassCastException.
    HikeItemView hikeItem = (HikeItemView) rootView;

    return new HikeItemViewBinding((HikeItemView) rootView, hikeItem);
  }
}
