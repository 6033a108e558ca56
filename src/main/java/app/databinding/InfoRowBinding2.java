/*
 * Binds the item_list_order layout, a LinearLayout row with an icon and two texts. inflate creates
 * the row unattached, adds it to the parent only when asked, and calls bind. bind finds the icon
 * and the two texts by id and reuses the root itself as the row field, throwing with the resource
 * name of the first id that is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.velvetec.android.R;

public final class InfoRowBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * row is the root LinearLayout itself, not a separate child, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout row;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  private InfoRowBinding2(@NonNull final LinearLayout rootView, @NonNull final ImageView icon,
      @NonNull final LinearLayout row, @NonNull final TextView titleText,
      @NonNull final TextView valueText) {
    this.rootView = rootView;
    this.icon = icon;
    this.row = row;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoRowBinding2 inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true requires a non-null parent,
    // because addView is called on it.
    final View root = inflater.inflate(R.layout.item_list_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoRowBinding2 bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.imageView_orderListItem;
      final ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The row is cast from the root rather than looked up. Because this runs after the icon
      // lookup, a missing icon is reported before a root of the wrong type throws
      // ClassCastException here.
      final LinearLayout row = (LinearLayout) rootView;

      // titleText is filled from textView_orderListItemDetails and valueText from
      // textView_orderListItemTitle, so each field's name differs from its id.
      id = R.id.textView_orderListItemDetails;
      final TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.textView_orderListItemTitle;
      final TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The root is cast again for rootView, giving rootView and row the same instance.
      return new InfoRowBinding2((LinearLayout) rootView, icon, row, titleText, valueText);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
