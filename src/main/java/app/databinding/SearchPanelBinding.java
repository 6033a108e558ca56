/*
 * Binds an already inflated search-panel layout rooted in a FrameLayout; this binding has only
 * bind, so callers inflate the layout themselves. bind looks up ten required descendants in a
 * fixed order and stops at the first id it cannot find with a NullPointerException naming that id.
 * Otherwise it casts the root and hands all the views to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import org.velvetec.android.ui.views.LoadingErrorView;
import org.velvetec.android.R;

public final class SearchPanelBinding implements ViewBinding {
  /**
   * The view passed to bind, after a successful cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Filled from the id secondary_button, while actionButton above uses the id actionButton.
   */
  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final LoadingErrorView errorView;

  @NonNull
  public final MaterialCardView topCard;

  /**
   * A plain EditText, looked up under search_input_2.
   */
  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialCardView bottomCard;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView countText;

  private SearchPanelBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton actionButton,
      @NonNull NestedScrollView scrollView, @NonNull MaterialButton secondaryButton,
      @NonNull LoadingErrorView errorView, @NonNull MaterialCardView topCard,
      @NonNull EditText searchInput, @NonNull TextView titleText,
      @NonNull MaterialCardView bottomCard, @NonNull RecyclerView itemList,
      @NonNull TextView countText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.scrollView = scrollView;
    this.secondaryButton = secondaryButton;
    this.errorView = errorView;
    this.topCard = topCard;
    this.searchInput = searchInput;
    this.titleText = titleText;
    this.bottomCard = bottomCard;
    this.itemList = itemList;
    this.countText = countText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchPanelBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out of this block on a miss. Because id is updated before every lookup,
    // it always names the view that was not found when the block is left.
    missingId: {
      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The ids scrollView and loading_error are also used by ListContentBinding. Lookups here
      // only search below this root, so the shared ids do not clash between the two layouts.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.loading_error;
      LoadingErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.top_card;
      MaterialCardView topCard = ViewBindings.findChildViewById(rootView, id);
      if (topCard == null) {
        break missingId;
      }

      id = R.id.search_input_2;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.title_text_8;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.bottom_card;
      MaterialCardView bottomCard = ViewBindings.findChildViewById(rootView, id);
      if (bottomCard == null) {
        break missingId;
      }

      // item_list_2 is a different id from the item_list_3 used in ListContentBinding.
      id = R.id.item_list_2;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException when the root is not a FrameLayout, and that
      // happens only after all ten lookups have succeeded.
      return new SearchPanelBinding((FrameLayout) rootView, actionButton, scrollView,
          secondaryButton, errorView, topCard, searchInput, titleText, bottomCard, itemList,
          countText);
    }
    // getResourceName expands the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
