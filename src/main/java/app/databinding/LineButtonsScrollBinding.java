/*
 * Binds a scrolling list of line buttons whose root is a NestedScrollView holding a title, a card,
 * three LineButtonView rows and a RecyclerView. inflate inflates without attaching, optionally
 * adds the result to the parent, and passes it to bind. bind finds the six children by id, casting
 * the root partway through, and the first id that is not found is named in a NullPointerException.
 * The same scroll view becomes both the private root and the public scrollContainer.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import org.velvetec.android.R;
import org.velvetec.android.ui.views.LineButtonView;

public final class LineButtonsScrollBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootScroll;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final LineButtonView lineButtonFirst;

  @NonNull
  public final LineButtonView lineButtonSecond;

  @NonNull
  public final LineButtonView lineButtonThird;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Not a child lookup but the root itself, cast in bind.
   */
  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final TextView titleText;

  /**
   * The three LineButtonView parameters share a type and are not adjacent, so bind must pass the
   * first, second and third buttons in exactly these positions for each to land in the right
   * field.
   */
  private LineButtonsScrollBinding(@NonNull NestedScrollView rootScroll,
      @NonNull TextView titleText, @NonNull LineButtonView lineButtonFirst,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollContainer,
      @NonNull MaterialCardView cardView, @NonNull LineButtonView lineButtonSecond,
      @NonNull LineButtonView lineButtonThird) {
    this.rootScroll = rootScroll;
    this.cardView = cardView;
    this.lineButtonFirst = lineButtonFirst;
    this.lineButtonSecond = lineButtonSecond;
    this.lineButtonThird = lineButtonThird;
    this.recyclerView = recyclerView;
    this.scrollContainer = scrollContainer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootScroll;
  }

  @NonNull
  public static LineButtonsScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.line_buttons_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineButtonsScrollBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lineButtonsTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.lineButtonFirst;
      LineButtonView lineButtonFirst = ViewBindings.findChildViewById(rootView, id);
      if (lineButtonFirst == null) {
        break missingId;
      }

      id = R.id.lineButtonsRecycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast comes after the title, first button and recycler are found, so a root of the
      // wrong type fails with ClassCastException before the card and the other two buttons are
      // checked.
      NestedScrollView scrollContainer = (NestedScrollView) rootView;

      id = R.id.lineButtonsCard;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.lineButtonSecond;
      LineButtonView lineButtonSecond = ViewBindings.findChildViewById(rootView, id);
      if (lineButtonSecond == null) {
        break missingId;
      }

      id = R.id.lineButtonThird;
      LineButtonView lineButtonThird = ViewBindings.findChildViewById(rootView, id);
      if (lineButtonThird == null) {
        break missingId;
      }

      // scrollContainer fills both the first and the fifth argument.
      return new LineButtonsScrollBinding(scrollContainer, titleText, lineButtonFirst,
          recyclerView, scrollContainer, cardView, lineButtonSecond, lineButtonThird);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
