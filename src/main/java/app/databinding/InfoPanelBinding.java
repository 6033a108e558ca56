/*
 * Binds four LinearLayout rows, two images and five text views that a layout inflates straight
 * into a caller's parent instead of under a root of its own. inflate requires a parent, inflates
 * the layout into it and then binds the parent itself, so getRoot returns the caller's ViewGroup.
 * Lookups search the children of whatever view bind receives, including children that were already
 * in the parent before inflation. bind can also be called on any view that already contains these
 * children, and throws with the name of the first id it fails to find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.velvetec.android.R;

public final class InfoPanelBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class, because the root is whatever view bind received,
   * usually the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final LinearLayout fourthRow;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearLayout thirdRow;

  @NonNull
  public final TextView valueText;

  private InfoPanelBinding(@NonNull View rootView, @NonNull ImageView arrowIcon,
      @NonNull TextView dateText, @NonNull LinearLayout firstRow, @NonNull LinearLayout fourthRow,
      @NonNull ImageView icon, @NonNull TextView nameText, @NonNull TextView noteText,
      @NonNull LinearLayout secondRow, @NonNull TextView statusText,
      @NonNull LinearLayout thirdRow, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.dateText = dateText;
    this.firstRow = firstRow;
    this.fourthRow = fourthRow;
    this.icon = icon;
    this.nameText = nameText;
    this.noteText = noteText;
    this.secondRow = secondRow;
    this.statusText = statusText;
    this.thirdRow = thirdRow;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoPanelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Even though the parameter is marked NonNull, a null parent is rejected here before the
    // inflater is used.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent. Its
    // return value is not kept because bind works from parent.
    inflater.inflate(R.layout.view_double_tile, parent);
    // The binding's root is therefore parent itself, not a view created by this call.
    return bind(parent);
  }

  @NonNull
  public static InfoPanelBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      // Field names do not follow the ids: iv_bottom fills arrowIcon and iv_top fills icon.
      // Lookups run in the order listed, and that order decides which id a failure reports.
      id = R.id.iv_bottom;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The rows map as layout_bottom to firstRow, layout_top to secondRow, layout_tvBottom to
      // thirdRow and layout_tvTop to fourthRow.
      id = R.id.layout_bottom;
      LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = R.id.layout_tvBottom;
      LinearLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      id = R.id.layout_tvTop;
      LinearLayout fourthRow = ViewBindings.findChildViewById(rootView, id);
      if (fourthRow == null) {
        break missingId;
      }

      // The texts map as tv_label to dateText, tv_primaryBottom to nameText, tv_primaryTop to
      // noteText, tv_secondaryBottom to statusText and tv_secondaryTop to valueText.
      id = R.id.tv_label;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_primaryBottom;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_primaryTop;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.tv_secondaryBottom;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tv_secondaryTop;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The root is not cast here, so a view of any class is accepted as long as all eleven
      // children are found under it.
      return new InfoPanelBinding(rootView, arrowIcon, dateText, firstRow, fourthRow, icon, nameText,
          noteText, secondRow, statusText, thirdRow, valueText);
    }
    // getResourceName yields the package:type/entry form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
