/*
 * Binds the card_edit layout: a LinearLayout root holding a card, a title, an editable field and a
 * subtitle. bind looks up the four children in the order card, title, input, subtitle, and builds
 * the binding only if each lookup succeeds. inflate inflates the layout and hands its root to
 * bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.velvetec.android.R;

public final class CardEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText inputField;

  /**
   * Filled from R.id.detailText, an id that does not match this field's name, so the layout must
   * keep that id for bind to succeed.
   */
  @NonNull
  public final TextView subtitleText;

  private CardEditBinding(@NonNull final LinearLayout rootView, @NonNull final CardView cardView,
      @NonNull final TextView titleText, @NonNull final EditText inputField,
      @NonNull final TextView subtitleText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.titleText = titleText;
    this.inputField = inputField;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardEditBinding bind(@NonNull final View rootView) {
    int id;
    // Any null lookup leaves the block through break with id still naming the view that failed,
    // which skips the return.
    missingId: {
      id = R.id.card_view;
      final CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.title_text_5;
      final TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.input_field;
      final EditText inputField = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.detailText;
      final TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four children are found, so a root of
      // another type fails with ClassCastException instead of the missing-view exception.
      return new CardEditBinding((LinearLayout) rootView, cardView, titleText, inputField,
          subtitleText);
    }
    // Example: if titleText is null, id still holds R.id.title_text_5, and that id's resource name goes
    // into the NullPointerException message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CardEditBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The layout is inflated unattached and then added by hand, so a true attachToParent requires
    // a non-null parent.
    final View root = inflater.inflate(R.layout.card_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
