/*
 * Binds the six views of the view_tile layout (an EditText, an ImageView, a LinearLayout and three
 * TextViews) after they have been inflated into a parent supplied by the caller. inflate attaches
 * the layout to parent and binds parent, so the binding's root is that parent. bind looks up each
 * ID in turn and throws naming the first one that is absent, so a returned instance has all six
 * references set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.velvetec.android.R;

public final class InputRowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText input;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView detail;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private InputRowBinding(@NonNull final View rootView, @NonNull final EditText input,
      @NonNull final ImageView icon, @NonNull final LinearLayout container,
      @NonNull final TextView detail, @NonNull final TextView subtitle,
      @NonNull final TextView title) {
    this.rootView = rootView;
    this.input = input;
    this.icon = icon;
    this.container = container;
    this.detail = detail;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InputRowBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent) {
    if (parent == null) {
      // The annotation alone does not stop a null at runtime, so the check throws before the
      // inflater is used.
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to the non-null parent. parent, not the
    // inflater's return value, is what gets bound.
    inflater.inflate(R.layout.view_tile, parent);
    return bind(parent);
  }

  @NonNull
  public static InputRowBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.editTextValue;
      final EditText input = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.iv_tile;
      final ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.linearLayoutEdit;
      final LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.textViewEditSuffix;
      final TextView detail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      // Field names do not follow the resource names: subtitle is read from tv_primary, title from
      // tv_secondary, and detail (above) from textViewEditSuffix.
      id = R.id.tv_primary;
      final TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tv_secondary;
      final TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // No cast is applied to the root here, so any View that contains the six IDs can serve as
      // root. The arguments follow lookup order.
      return new InputRowBinding(rootView, input, icon, container, detail, subtitle, title);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
