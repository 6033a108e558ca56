/*
 * Binds a form whose root is a ScrollView and that holds a card with an image, a
 * LinearLayoutCompat container, a text input and a submit button. inflate builds the layout and
 * hands its root to bind. bind resolves each of the five children by id and either returns the
 * binding or throws with the name of the first id it could not find. getRoot returns the
 * ScrollView, and the five public fields point to views inside it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.velvetec.android.R;

public final class ScrollFormBinding implements ViewBinding {
  /**
   * The ScrollView passed to bind; it is exposed only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView image;

  /**
   * The input is a TextInputEditText, so callers get its subclass methods directly without a cast.
   */
  @NonNull
  public final TextInputEditText inputText;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final MaterialButton submitButton;

  private ScrollFormBinding(@NonNull ScrollView rootView, @NonNull CardView card,
      @NonNull ImageView image, @NonNull TextInputEditText inputText,
      @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull MaterialButton submitButton) {
    this.rootView = rootView;
    this.card = card;
    this.image = image;
    this.inputText = inputText;
    this.linearLayoutCompat = linearLayoutCompat;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout parameters for the ScrollView until
    // the flag below adds it.
    View root = inflater.inflate(R.layout.fragment_search_advanced, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollFormBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      // The card is checked first. A form missing only its submit button fails with
      // searchFragment_BtnSearch, because every earlier lookup succeeds.
      id = R.id.cardView_qrCode;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.imageView_qrCode;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layout_qrCode;
      LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.searchFragment_BtnSearch;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.searchFragment_textViewText;
      // The text input is the last lookup, so it is reported only when the four views before it
      // exist.
      TextInputEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException after all lookups
      // have passed.
      return new ScrollFormBinding((ScrollView) rootView, card, image, inputText,
          linearLayoutCompat, submitButton);
    }
    // getResourceName yields the package:type/entry form of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
