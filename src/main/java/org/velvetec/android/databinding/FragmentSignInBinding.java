/*
 * Maps the views of a sign-in layout onto final typed fields under a FrameLayout root. bind
 * resolves each required id in turn with ViewBindings.findChildViewById, which searches only below
 * the root, and passes the results to the private constructor once none is null. Several field
 * names do not follow their ids, so the id each field is bound to is set in bind, not by its name.
 */
package org.velvetec.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import org.velvetec.android.R;
import org.velvetec.android.ui.views.LoadingErrorView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.fragment_sign_in, the sign-in screen (SignInFragment). Binds sixteen child views under a FrameLayout root. Instances are built only through bind, from
 * a view the caller has already inflated.
 */
public final class FragmentSignInBinding implements ViewBinding {
  /**
   * An ancestor of every other field's view, since each was found by searching below it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Filled from R.id.cancel_button in bind, not from an id named after the field.
   */
  @NonNull
  public final MaterialButton buttonPrimary;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialCardView cardOne;

  /**
   * textInput and textInputLayout are looked up separately by id; bind does not check that one
   * sits inside the other.
   */
  @NonNull
  public final TextInputEditText textInput;

  @NonNull
  public final TextInputLayout textInputLayout;

  /**
   * buttonSecond comes from R.id.saveButton, and buttonFourth below comes from R.id.delete_button.
   */
  @NonNull
  public final MaterialButton buttonSecond;

  @NonNull
  public final MaterialButton buttonThird;

  @NonNull
  public final MaterialButton buttonFourth;

  /**
   * Looked up under R.id.loading_error, which is a different id from the loading_error_view used
   * by the other bindings in this package.
   */
  @NonNull
  public final LoadingErrorView loadingErrorView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialButton buttonFifth;

  /**
   * Bound to R.id.message_text_2.
   */
  @NonNull
  public final MaterialTextView messageText;

  /**
   * cardTwo, textInputTwo and textInputLayoutTwo match cardOne, textInput and textInputLayout in
   * type, and each comes from its own id.
   */
  @NonNull
  public final MaterialCardView cardTwo;

  @NonNull
  public final TextInputEditText textInputTwo;

  @NonNull
  public final TextInputLayout textInputLayoutTwo;

  @NonNull
  public final MaterialButton buttonSixth;

  /**
   * Private, so no instance exists with a null field. bind checks every argument before calling
   * it.
   */
  private FragmentSignInBinding(@NonNull final FrameLayout rootView,
      @NonNull final MaterialButton buttonPrimary, @NonNull final ScrollView scrollView,
      @NonNull final MaterialCardView cardOne, @NonNull final TextInputEditText textInput,
      @NonNull final TextInputLayout textInputLayout, @NonNull final MaterialButton buttonSecond,
      @NonNull final MaterialButton buttonThird, @NonNull final MaterialButton buttonFourth,
      @NonNull final LoadingErrorView loadingErrorView, @NonNull final ImageView imageView,
      @NonNull final MaterialButton buttonFifth, @NonNull final MaterialTextView messageText,
      @NonNull final MaterialCardView cardTwo, @NonNull final TextInputEditText textInputTwo,
      @NonNull final TextInputLayout textInputLayoutTwo,
      @NonNull final MaterialButton buttonSixth) {
    this.rootView = rootView;
    this.buttonPrimary = buttonPrimary;
    this.scrollView = scrollView;
    this.cardOne = cardOne;
    this.textInput = textInput;
    this.textInputLayout = textInputLayout;
    this.buttonSecond = buttonSecond;
    this.buttonThird = buttonThird;
    this.buttonFourth = buttonFourth;
    this.loadingErrorView = loadingErrorView;
    this.imageView = imageView;
    this.buttonFifth = buttonFifth;
    this.messageText = messageText;
    this.cardTwo = cardTwo;
    this.textInputTwo = textInputTwo;
    this.textInputLayoutTwo = textInputLayoutTwo;
    this.buttonSixth = buttonSixth;
  }

  /**
   * Returns the same FrameLayout the binding was built from; the binding never creates or replaces
   * views.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the root of the inflated sign-in layout. Passing a child leaves any view
   * above it unfound, and passing a non-ViewGroup makes every lookup return null, so cancel_button
   * is reported.
   */
  @NonNull
  public static FragmentSignInBinding bind(@NonNull final View rootView) {
    // Declared outside the labelled block, so the code after the block can still read it.
    int id;
    // id is reassigned before each lookup so that, after a break, it still names the view that was
    // missing.
    missingId: {
      id = R.id.cancel_button;
      // The explicit cast repeats the type the generic lookup already infers; a view of another
      // type under this id throws ClassCastException here instead of breaking out.
      final MaterialButton buttonPrimary = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonPrimary == null) {
        break missingId;
      }

      // The fixed order of these checks decides which id is reported when several views are
      // missing. Here, a missing buttonPrimary hides any problem with this one.
      id = R.id.scrollView;
      final ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.card_one;
      final MaterialCardView cardOne = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardOne == null) {
        break missingId;
      }

      // If cardOne above was null, this lookup and all later ones never run.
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

      id = R.id.saveButton;
      final MaterialButton buttonSecond = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonSecond == null) {
        break missingId;
      }

      id = R.id.button_third;
      final MaterialButton buttonThird = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonThird == null) {
        break missingId;
      }

      id = R.id.delete_button;
      final MaterialButton buttonFourth = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonFourth == null) {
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

      id = R.id.button_fifth;
      final MaterialButton buttonFifth = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonFifth == null) {
        break missingId;
      }

      // Worked case: if every view exists except message_text_2, eleven lookups succeed, this
      // twelfth one breaks, and the thrown message names message_text_2.
      id = R.id.message_text_2;
      final MaterialTextView messageText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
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

      // Last of the sixteen lookups; passing it is the only path to the constructor call.
      id = R.id.button_sixth;
      final MaterialButton buttonSixth = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonSixth == null) {
        break missingId;
      }

      // The FrameLayout cast comes only after all sixteen lookups pass, so a wrong root type
      // surfaces as ClassCastException, not as a missing-view error.
      return new FragmentSignInBinding((FrameLayout) rootView, buttonPrimary, scrollView, cardOne,
          textInput, textInputLayout, buttonSecond, buttonThird, buttonFourth, loadingErrorView,
          imageView, buttonFifth, messageText, cardTwo, textInputTwo, textInputLayoutTwo,
          buttonSixth);
    }
    // Turns the numeric id into a readable resource name. The exception type is
    // NullPointerException even though nothing was dereferenced.
    final String missingId = rootView.getResources().getResourceName(id);
    // Code that catches exceptions around bind sees a NullPointerException whose message carries
    // the resource name of the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
