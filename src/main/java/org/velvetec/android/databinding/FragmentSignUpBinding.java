/*
 * Binds the sign-up layout's views once, after inflation, and hands them out as typed fields. bind
 * walks the fourteen ids in a fixed order, and each lookup searches only below the root. The first
 * id it cannot find stops the walk and becomes the subject of a NullPointerException. On success
 * the private constructor stores every view, and getRoot returns the root cast to FrameLayout.
 * Nothing changes after construction.
 */
package org.velvetec.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import org.velvetec.android.R;
import org.velvetec.android.ui.views.LoadingErrorView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.fragment_sign_up, the sign-up screen (SignUpFragment). Binds fourteen required children under a FrameLayout root. Instances come only from bind, on a
 * view the caller has already inflated.
 */
public final class FragmentSignUpBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which satisfies ViewBinding. It is the same
   * view that was passed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public field is final and non-null. A binding exists only when bind has found all
   * fourteen views, so callers never null-check them.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final MaterialCardView cardOne;

  @NonNull
  public final TextInputEditText textInput;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final LoadingErrorView loadingErrorView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final SwitchMaterial switchMaterial;

  @NonNull
  public final MaterialCardView cardTwo;

  @NonNull
  public final TextInputEditText textInputTwo;

  @NonNull
  public final TextInputLayout textInputLayoutTwo;

  @NonNull
  public final MaterialButton button;

  /**
   * Private, so bind is the only way in. It checks nothing itself and relies on bind having found
   * every argument.
   */
  private FragmentSignUpBinding(@NonNull final FrameLayout rootView,
      @NonNull final LinearLayout linearLayout, @NonNull final MaterialTextView titleText,
      @NonNull final ConstraintLayout constraintLayout, @NonNull final MaterialCardView cardOne,
      @NonNull final TextInputEditText textInput, @NonNull final TextInputLayout textInputLayout,
      @NonNull final MaterialTextView subtitleText, @NonNull final LoadingErrorView loadingErrorView,
      @NonNull final ImageView imageView, @NonNull final SwitchMaterial switchMaterial,
      @NonNull final MaterialCardView cardTwo, @NonNull final TextInputEditText textInputTwo,
      @NonNull final TextInputLayout textInputLayoutTwo, @NonNull final MaterialButton button) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.titleText = titleText;
    this.constraintLayout = constraintLayout;
    this.cardOne = cardOne;
    this.textInput = textInput;
    this.textInputLayout = textInputLayout;
    this.subtitleText = subtitleText;
    this.loadingErrorView = loadingErrorView;
    this.imageView = imageView;
    this.switchMaterial = switchMaterial;
    this.cardTwo = cardTwo;
    this.textInputTwo = textInputTwo;
    this.textInputLayoutTwo = textInputLayoutTwo;
    this.button = button;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout cast in bind, not a fresh lookup, so it is the exact view the caller
    // supplied.
    return rootView;
  }

  @NonNull
  public static FragmentSignUpBinding bind(@NonNull final View rootView) {
    // Declared outside the labelled block so its last value survives the break and can be named in
    // the message.
    int id;
    // Each break exits here with id set to the view just tried, so the message never names a view
    // that was found.
    missingId: {
      id = R.id.linearLayout;
      // Each cast is checked only at run time. A view with the right id but another class throws
      // ClassCastException here instead of the missing-view exception.
      final LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // Lookups follow this fixed order, so with two views missing the message names the earlier
      // one. For example, a layout lacking both title_text_4 and button_2 reports title_text_4.
      id = R.id.title_text_4;
      final MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      final ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // cardOne, textInput and textInputLayout are checked in sequence. If cardOne is missing, the
      // two after it are never looked up.
      id = R.id.card_one;
      final MaterialCardView cardOne = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardOne == null) {
        break missingId;
      }

      id = R.id.text_input;
      final TextInputEditText textInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      id = R.id.text_input_layout;
      final TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.subtitle_text_4;
      final MaterialTextView subtitleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.loading_error;
      final LoadingErrorView loadingErrorView = (LoadingErrorView) ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorView == null) {
        break missingId;
      }

      id = R.id.imageView;
      final ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The switch is required like every other child. A layout without it fails here, and this id
      // appears in the message.
      id = R.id.switch_material;
      final SwitchMaterial switchMaterial = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (switchMaterial == null) {
        break missingId;
      }

      id = R.id.card_two;
      final MaterialCardView cardTwo = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardTwo == null) {
        break missingId;
      }

      id = R.id.text_input_two;
      final TextInputEditText textInputTwo = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (textInputTwo == null) {
        break missingId;
      }

      id = R.id.text_input_layout_two;
      final TextInputLayout textInputLayoutTwo = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutTwo == null) {
        break missingId;
      }

      id = R.id.button_2;
      final MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The root cast can still fail: a root that
      // is not a FrameLayout throws ClassCastException even though every child was found.
      return new FragmentSignUpBinding((FrameLayout) rootView, linearLayout, titleText, constraintLayout,
          cardOne, textInput, textInputLayout, subtitleText, loadingErrorView, imageView,
          switchMaterial, cardTwo, textInputTwo, textInputLayoutTwo, button);
    }
    // Reached only via break. Example: a null switchMaterial leaves id at R.id.switch_material, and that
    // id's resource name ends the message.
    final String missingId = rootView.getResources().getResourceName(id);
    // getResourceName yields package:type/entry, so a missing imageView gives a message ending in
    // :id/imageView. No half-built binding escapes when any view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
