/*
 * Holds typed references to the seven child views of an action panel whose root is a
 * ConstraintLayout, so callers reach them without repeated lookups. The static bind method works
 * on a root the caller has already inflated. It looks up each child by resource id and stops at
 * the first one that is absent, throwing with that id's resource name. Otherwise it casts the root
 * and passes every view to the private constructor, so instances come only from bind, and getRoot
 * returns the same root that was passed in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import org.velvetec.android.R;

public final class ActionPanelBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which fulfils the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final MaterialButton thirdButton;

  @NonNull
  public final MaterialTextView bodyText;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * The parameter order differs from the field order, and three buttons and two icons share types,
   * so swapping arguments in bind would still compile but wire views to the wrong fields.
   */
  private ActionPanelBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton firstButton,
      @NonNull ImageView firstIcon, @NonNull ImageView secondIcon,
      @NonNull MaterialButton secondButton, @NonNull MaterialButton thirdButton,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView bodyText) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.firstIcon = firstIcon;
    this.secondButton = secondButton;
    this.secondIcon = secondIcon;
    this.thirdButton = thirdButton;
    this.titleText = titleText;
    this.bodyText = bodyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionPanelBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.firstButton;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.firstIcon;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.secondIcon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.secondButton;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.thirdButton;
      MaterialButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      // The title field is filled from the panelTitle id, not from an id matching the field name.
      id = R.id.panelTitle;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.bodyText;
      MaterialTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded; a root that is not a ConstraintLayout
      // throws ClassCastException here instead of the missing-view exception.
      return new ActionPanelBinding((ConstraintLayout) rootView, firstButton, firstIcon, secondIcon,
          secondButton, thirdButton, titleText, bodyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
