/*
 * Binds a search layout whose root is a ConstraintLayout and that holds a title text, a card, a
 * search input, a divider and a RecyclerView for results. inflate builds the layout and passes it
 * to bind. bind finds the five children by id and either returns the binding or throws with the
 * name of the first missing id. All fields are set once and point into the tree that getRoot
 * returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.velvetec.android.R;

public final class SearchBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; it is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  /**
   * Held as a plain View, so any view class under divider_2 is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TextView titleText;

  private SearchBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card,
      @NonNull View divider, @NonNull RecyclerView list, @NonNull EditText searchInput,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.card = card;
    this.divider = divider;
    this.list = list;
    this.searchInput = searchInput;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout parameters until the flag below adds
    // the root.
    View root = inflater.inflate(R.layout.search, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      // titleText is filled from R.id.label_text. It is checked first, so it is reported whenever
      // it is missing, regardless of the other views.
      id = R.id.label_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The remaining ids use numbered names: list_2, card_4, search_input_3 and divider_2.
      id = R.id.list_2;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.card_4;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.search_input_3;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after all five lookups have
      // passed.
      return new SearchBinding((ConstraintLayout) rootView, card, divider, list, searchInput,
          titleText);
    }
    // getResourceName yields the package:type/entry form of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
