/*
 * Wraps the popup_location layout, whose root must be a ScrollView, and exposes its two images and
 * five text views as final fields so callers reach them without repeated lookups. Both inflate
 * overloads end in bind. bind looks up each required child by ID in a fixed order, then either
 * builds the holder or throws naming the first ID it could not find. After construction the holder
 * never changes, and its fields point at views that belong to the inflated tree.
 */
package org.velvetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.velvetec.android.R;

public final class PopupLocationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTurnOn;

  private PopupLocationBinding(@NonNull ScrollView rootView, @NonNull ImageView imageView,
      @NonNull ImageView imageView3, @NonNull TextView textView, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView tvCancel, @NonNull TextView tvTurnOn) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageView3 = imageView3;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.tvCancel = tvCancel;
    this.tvTurnOn = tvTurnOn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater take layout params from the parent while
    // leaving attachment to the addView below; if attachToParent is true but parent is null,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.popup_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLocationBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID just tried,
    // so the one error path below reports the first missing view; e.g. if imageView and imageView3
    // resolve but textView does not, the message names textView and the later IDs are never
    // checked.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvTurnOn;
      TextView tvTurnOn = rootView.findViewById(id);
      if (tvTurnOn == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView; any other root throws
      // ClassCastException even when every child was found.
      return new PopupLocationBinding((ScrollView) rootView, imageView, imageView3, textView,
          textView2, textView3, tvCancel, tvTurnOn);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
