/*
 * Binds the loading_card layout, a ConstraintLayout root with a card, a loading/error view and a
 * material action button. inflate creates the tree and calls bind. bind looks up the three
 * children by id and builds the binding, or throws a NullPointerException naming the first id
 * missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import org.velvetec.android.ui.views.LoadingErrorView;
import org.velvetec.android.R;

public final class LoadingCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final LoadingErrorView loadingError;

  /**
   * Takes the views in lookup order; actionButton comes last here, although it is declared before
   * loadingError among the fields.
   */
  private LoadingCardBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card,
      @NonNull LoadingErrorView loadingError, @NonNull MaterialButton actionButton) {
    this.rootView = rootView;
    this.card = card;
    this.actionButton = actionButton;
    this.loadingError = loadingError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. Attaching is left to the check below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.loading_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingCardBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // With card_3 present and both other views absent, the block is left at loading_error, and
    // that id ends up in the message.
    missingId: {
      id = R.id.card_3;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.loading_error;
      LoadingErrorView loadingError = ViewBindings.findChildViewById(rootView, id);
      if (loadingError == null) {
        break missingId;
      }

      id = R.id.action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LoadingCardBinding((ConstraintLayout) rootView, card, loadingError, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
