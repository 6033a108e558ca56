package app.databinding;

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

import org.velvetec.android.ui.views.LoadingErrorView;

import s0.a_2;
import s0.b_2;

/**
 * Binds fourteen required children under a FrameLayout root. Instances come only from bind, on a
 * view the caller has already inflated.
 */
public final class SwitchCardBinding implements a_2 {
  @NonNull
  private final FrameLayout rootView;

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

  private SwitchCardBinding(@NonNull final FrameLayout rootView,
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
  public FrameLayout b() {
    return rootView;
  }

  @NonNull
  public static SwitchCardBinding bind(@NonNull final View rootView) {
    int id;
    // Each break exits here with id set to the view just tried, so the message never names a view
    // that was found.
    missingId: {
      id = 2131361982;
      final LinearLayout linearLayout = (LinearLayout) b_2.a(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131362045;
      final MaterialTextView titleText = (MaterialTextView) b_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362107;
      final ConstraintLayout constraintLayout = (ConstraintLayout) b_2.a(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // cardOne, textInput and textInputLayout are checked in sequence. If cardOne is missing, the
      // two after it are never looked up.
      id = 2131362223;
      final MaterialCardView cardOne = (MaterialCardView) b_2.a(rootView, id);
      if (cardOne == null) {
        break missingId;
      }

      id = 2131362224;
      final TextInputEditText textInput = (TextInputEditText) b_2.a(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      id = 2131362225;
      final TextInputLayout textInputLayout = (TextInputLayout) b_2.a(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = 2131362421;
      final MaterialTextView subtitleText = (MaterialTextView) b_2.a(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362514;
      final LoadingErrorView loadingErrorView = (LoadingErrorView) b_2.a(rootView, id);
      if (loadingErrorView == null) {
        break missingId;
      }

      id = 2131362520;
      final ImageView imageView = (ImageView) b_2.a(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The switch is required like every other child. A layout without it fails here, and this id
      // appears in the message.
      id = 2131362646;
      final SwitchMaterial switchMaterial = (SwitchMaterial) b_2.a(rootView, id);
      if (switchMaterial == null) {
        break missingId;
      }

      id = 2131362713;
      final MaterialCardView cardTwo = (MaterialCardView) b_2.a(rootView, id);
      if (cardTwo == null) {
        break missingId;
      }

      id = 2131362714;
      final TextInputEditText textInputTwo = (TextInputEditText) b_2.a(rootView, id);
      if (textInputTwo == null) {
        break missingId;
      }

      id = 2131362715;
      final TextInputLayout textInputLayoutTwo = (TextInputLayout) b_2.a(rootView, id);
      if (textInputLayoutTwo == null) {
        break missingId;
      }

      id = 2131362875;
      final MaterialButton button = (MaterialButton) b_2.a(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new SwitchCardBinding((FrameLayout) rootView, linearLayout, titleText, constraintLayout,
          cardOne, textInput, textInputLayout, subtitleText, loadingErrorView, imageView,
          switchMaterial, cardTwo, textInputTwo, textInputLayoutTwo, button);
    }
    // Reached only via break. Example: a null switchMaterial leaves id at 2131362646, and that
    // id's resource name ends the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
