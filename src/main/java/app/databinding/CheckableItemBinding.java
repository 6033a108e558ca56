/*
 * Binds the checkable_item layout, a ConstraintLayout row holding a check box, an icon, title and
 * subtitle texts, and a Barrier. inflate builds the row unattached, adds it to the parent only
 * when attachToParent is true, and delegates to bind. bind resolves the five ids in order and
 * returns an instance only when all of them are present. No one-argument inflate exists, so every
 * caller passes a parent and an attach choice.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.velvetec.android.R;

public final class CheckableItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitleText;

  private CheckableItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Barrier barrier, @NonNull final CheckBox checkBox,
      @NonNull final TextView titleText, @NonNull final ImageView icon,
      @NonNull final TextView subtitleText) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.checkBox = checkBox;
    this.titleText = titleText;
    this.icon = icon;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckableItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens explicitly below and needs a
    // non-null parent.
    final View root = inflater.inflate(R.layout.checkable_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckableItemBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // The lookup order decides which id an error names when several are missing: start_barrier
      // is tested first, then check_box, titleText, imageView and time_text.
      id = R.id.start_barrier;
      final Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.check_box;
      final CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.titleText;
      final TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The field icon is filled from the id imageView, and subtitleText below is filled from the
      // id time_text, so the field names and the ids differ.
      id = R.id.imageView;
      final ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.time_text;
      final TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, matching the type getRoot returns.
      return new CheckableItemBinding((ConstraintLayout) rootView, barrier, checkBox, titleText,
          icon, subtitleText);
    }
    // id still holds the id whose lookup failed, so the message names exactly that view.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
