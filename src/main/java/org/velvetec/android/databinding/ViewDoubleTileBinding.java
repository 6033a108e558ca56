/*
 * Binds view_double_tile, which is inflated straight into a caller-supplied parent, so that parent
 * becomes the binding's root. The holder exposes a label plus a top and a bottom group, each with
 * an image, a layout, a text layout and primary and secondary text views. inflate adds the
 * layout's views to the parent and passes the parent to bind. bind searches the parent for eleven
 * required IDs and throws on the first one missing.
 */
package org.velvetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import org.velvetec.android.R;

public final class ViewDoubleTileBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent the layout was inflated into, not a
   * view declared by the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final LinearLayout layoutTvBottom;

  @NonNull
  public final LinearLayout layoutTvTop;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvPrimaryBottom;

  @NonNull
  public final TextView tvPrimaryTop;

  @NonNull
  public final TextView tvSecondaryBottom;

  @NonNull
  public final TextView tvSecondaryTop;

  private ViewDoubleTileBinding(@NonNull View rootView, @NonNull ImageView ivBottom,
      @NonNull ImageView ivTop, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutTop, @NonNull LinearLayout layoutTvBottom,
      @NonNull LinearLayout layoutTvTop, @NonNull TextView tvLabel,
      @NonNull TextView tvPrimaryBottom, @NonNull TextView tvPrimaryTop,
      @NonNull TextView tvSecondaryBottom, @NonNull TextView tvSecondaryTop) {
    this.rootView = rootView;
    this.ivBottom = ivBottom;
    this.ivTop = ivTop;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.layoutTvBottom = layoutTvBottom;
    this.layoutTvTop = layoutTvTop;
    this.tvLabel = tvLabel;
    this.tvPrimaryBottom = tvPrimaryBottom;
    this.tvPrimaryTop = tvPrimaryTop;
    this.tvSecondaryBottom = tvSecondaryBottom;
    this.tvSecondaryTop = tvSecondaryTop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDoubleTileBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // With a null parent, the two-argument inflate would return the views unattached and
    // bind(null) would then fail on a dereference; this check makes the error name the argument
    // instead.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this form attaches the layout's views to parent; its return value is
    // dropped because bind works on parent directly.
    inflater.inflate(R.layout.view_double_tile, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDoubleTileBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the ID that failed; e.g. if every ID up to tv_label resolves and
    // tv_primaryBottom is missing, the message names tv_primaryBottom and the last two IDs are
    // never checked.
    missingId: {
      id = R.id.iv_bottom;
      ImageView ivBottom = rootView.findViewById(id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.layout_tvBottom;
      LinearLayout layoutTvBottom = rootView.findViewById(id);
      if (layoutTvBottom == null) {
        break missingId;
      }

      id = R.id.layout_tvTop;
      LinearLayout layoutTvTop = rootView.findViewById(id);
      if (layoutTvTop == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_primaryBottom;
      TextView tvPrimaryBottom = rootView.findViewById(id);
      if (tvPrimaryBottom == null) {
        break missingId;
      }

      id = R.id.tv_primaryTop;
      TextView tvPrimaryTop = rootView.findViewById(id);
      if (tvPrimaryTop == null) {
        break missingId;
      }

      id = R.id.tv_secondaryBottom;
      TextView tvSecondaryBottom = rootView.findViewById(id);
      if (tvSecondaryBottom == null) {
        break missingId;
      }

      id = R.id.tv_secondaryTop;
      TextView tvSecondaryTop = rootView.findViewById(id);
      if (tvSecondaryTop == null) {
        break missingId;
      }

      // No cast: rootView is stored as given, so any View passed to bind, usually the parent from
      // inflate, serves as root.
      return new ViewDoubleTileBinding(rootView, ivBottom, ivTop, layoutBottom, layoutTop,
          layoutTvBottom, layoutTvTop, tvLabel, tvPrimaryBottom, tvPrimaryTop, tvSecondaryBottom,
          tvSecondaryTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
