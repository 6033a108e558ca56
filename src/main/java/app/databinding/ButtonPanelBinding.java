/*
 * Holds typed references to the views of the fragment_dialog_evaluation layout. That layout has a
 * LinearLayout root with five buttons, an image and two row layouts. inflate builds the view tree
 * and passes it to bind, which looks up each required child by id in a fixed order. bind then
 * either builds the binding through the private constructor or throws, naming the first missing
 * id. Instances come only from bind, and every field is final and set once, so the references stay
 * fixed for the life of the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.velvetec.android.R;

public final class ButtonPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button fifthButton;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final Button fourthButton;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final Button thirdButton;

  /**
   * Parameter order follows the lookup order in bind, not the field order. Five parameters are
   * Buttons, so swapped arguments in bind still compile but wire up the wrong buttons.
   */
  private ButtonPanelBinding(@NonNull LinearLayout rootView, @NonNull Button firstButton,
      @NonNull Button secondButton, @NonNull Button thirdButton, @NonNull Button fourthButton,
      @NonNull Button fifthButton, @NonNull ImageView logo, @NonNull LinearLayout firstRow,
      @NonNull LinearLayout secondRow) {
    this.rootView = rootView;
    this.fifthButton = fifthButton;
    this.firstButton = firstButton;
    this.firstRow = firstRow;
    this.fourthButton = fourthButton;
    this.logo = logo;
    this.secondButton = secondButton;
    this.secondRow = secondRow;
    this.thirdButton = thirdButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the inflater build the root's layout
    // params from parent without adding it. Attaching is left to the boolean below.
    View root = inflater.inflate(R.layout.fragment_dialog_evaluation, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException,
      // so attaching needs a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonPanelBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups run in this order. If both the contact-us and the dismiss views are absent, the
    // message names only button_evaluationDialogContactUs, because the block is left at the first
    // miss.
    missingId: {
      id = R.id.button_evaluationDialogContactUs;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.button_evaluationDialogDoNotAsk;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.button_evaluationDialogEvaluation;
      Button thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.button_evaluationDialogNotice;
      Button fourthButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      id = R.id.button_evaluationDialogUnsatisfied;
      Button fifthButton = ViewBindings.findChildViewById(rootView, id);
      if (fifthButton == null) {
        break missingId;
      }

      id = R.id.imageView_evaluationDialogDismiss;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.layout_satisfaction;
      LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = R.id.layout_unsatisfied;
      LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      // The cast assumes the root view is a LinearLayout; any other root throws ClassCastException
      // here, after all children were found.
      return new ButtonPanelBinding((LinearLayout) rootView, firstButton, secondButton,
          thirdButton, fourthButton, fifthButton, logo, firstRow, secondRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
